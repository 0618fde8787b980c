/*
 * RecyclerView adapter base that only requires holders to extend BaseViewHolder.
 */
package pro.zensatro.zensatro.screens.base.adapters;

import android.support.v7.widget.RecyclerView;

import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;

public abstract class BaseAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
}
