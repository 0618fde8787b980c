/*
 * Gives each position a header id; runs of equal adjacent ids share one header view, created and
 * bound on demand.
 */
package pro.zensatro.zensatro.support.widgets.chat;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T holder, int position);
}
