/*
 * Generic pull-to-refresh list screen: subclasses supply a loader for an event id, a row holder
 * factory and a bind step, while this class wires the RecyclerView, adapter and reload cycle. Each
 * reload runs the loader for the current event on an I/O thread. On the main thread it then
 * replaces the adapter's items and updates the empty placeholder, and errors go to handleError.
 */
package pro.zensatro.zensatro.screens.content;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.screens.base.adapters.BaseAdapter;
import pro.zensatro.zensatro.screens.base.fragments.BaseListFragment;
import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;
import pro.zensatro.zensatro.support.widgets.SeparatorDecoration;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class ItemsFragment<T, VH extends BaseViewHolder> extends BaseListFragment<ItemsFragment<T, VH>.Adapter>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onViewCreated, so onRefresh can only run once the view exists.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    protected abstract Observable<List<T>> load(int eventId);

    protected abstract VH createHolder(ViewGroup parent);

    protected abstract void bind(VH holder, T item);

    /**
     * Default does nothing; subclasses override it to react to a row tap.
     */
    protected void onItemClick(T item) {
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.placeholder_empty;
    }

    @Override
    public int getEmptyText() {
        return R.string.content_empty;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        setSwipeRefreshLayoutColorScheme(swipeRefreshLayout);
        adapter = new Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SeparatorDecoration(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, not only when it is first
        // shown.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is switched off at once, not when the load finishes, so a swipe shows no
        // lasting progress indicator.
        swipeRefreshLayout.setRefreshing(false);
        compositeSubscription.add(load(AccessManager.getInstance().getCurrentEventId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // The list is replaced, not merged, and every row is redrawn;
                    // updateEmptyVisibility then reacts to the new count.
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    updateEmptyVisibility();
                }, this::handleError));
    }

    public class Adapter extends BaseAdapter<VH> {

        /**
         * Starts empty, so getItemCount is 0 until the first load completes.
         */
        private List<T> items = new ArrayList<>();

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            T item = items.get(position);
            bind(holder, item);
            // A new listener is set on each bind and captures this position's item, so a recycled
            // row never reports the item it showed before.
            holder.itemView.setOnClickListener(v -> onItemClick(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
