package pro.zensatro.zensatro.screens.base.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.interfaces.EmptyLayout;

/**
 * A list with the empty layout that shows while the adapter has no items.
 */
public abstract class BaseListFragment<A extends RecyclerView.Adapter> extends BaseFragment implements EmptyLayout {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    public View emptyLayout;
    @BindView(R.id.empty_image)
    public ImageView emptyImage;
    @BindView(R.id.empty_text)
    public TextView emptyText;

    protected A adapter;

    @Override
    protected int getLayoutId() {
        // fragment_list must contain the recycler, the empty layout, and the image and text views
        // bound above.
        return R.layout.fragment_list;
    }

    /**
     * Sets the image and text from the EmptyLayout methods on each call. Shows the empty layout
     * when the adapter is null or has 0 items. Visibility changes only when this runs, so call it
     * after the data changes.
     */
    protected void updateEmptyVisibility() {
        emptyImage.setImageResource(getEmptyImage());
        emptyText.setText(getEmptyText());
        emptyLayout.setVisibility(adapter == null || adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
