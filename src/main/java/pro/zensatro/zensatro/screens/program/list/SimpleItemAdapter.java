package pro.zensatro.zensatro.screens.program.list;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.adapters.BaseAdapter;
import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;

public class SimpleItemAdapter extends BaseAdapter<BaseViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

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
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(BaseViewHolder.generateView(parent, R.layout.item_list_simple)) {
        };
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(items.get(position)[0]);
        ((TextView) holder.itemView.findViewById(R.id.item_subtitle)).setText(items.get(position)[1]);
        if (listener != null) holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
