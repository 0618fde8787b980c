/*
 * Shows a RecyclerView list of title and subtitle rows bound through SimpleHolder, with an
 * optional click callback that receives the row position.
 */
package pro.zensatro.zensatro.screens.program.list;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pro.zensatro.zensatro.screens.base.adapters.BaseAdapter;
import pro.zensatro.zensatro.screens.content.SimpleHolder;

public class SimpleItemAdapter extends BaseAdapter<SimpleHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Each entry is a two-element array {title, subtitle}, read back by index 0 and 1 in
     * onBindViewHolder.
     */
    private final List<String[]> items = new ArrayList<>();
    private final ItemClickListener listener;

    public SimpleItemAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void add(String title, String subtitle) {
        items.add(new String[]{title, subtitle});
        notifyDataSetChanged();
    }

    @Override
    public SimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SimpleHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(SimpleHolder holder, int position) {
        holder.bind(items.get(position)[0], items.get(position)[1]);
        // A null listener leaves rows without a click handler; the position reported is the one
        // captured when the row was bound.
        if (listener != null) holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
