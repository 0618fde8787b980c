/*
 * Lists Speech items through SpeechHolder and reports a tapped row's Speech object, not its
 * position, to the listener; update replaces the whole list at once.
 */
package pro.zensatro.zensatro.screens.program.list;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pro.zensatro.zensatro.models.content.speech.Speech;
import pro.zensatro.zensatro.screens.base.adapters.BaseAdapter;

public class SpeechAdapter extends BaseAdapter<SpeechHolder> {

    public interface ItemClickListener {
        void onSpeechClick(Speech speech);
    }

    private List<Speech> items = new ArrayList<>();
    private final ItemClickListener listener;

    public SpeechAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public void update(List<Speech> speeches) {
        // Keeps the given list itself rather than a copy, then redraws every row.
        items = speeches;
        notifyDataSetChanged();
    }

    @Override
    public SpeechHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SpeechHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(SpeechHolder holder, int position) {
        Speech speech = items.get(position);
        // The flag is true for every row but the last: with three speeches, positions 0 and 1 get
        // true and position 2 gets false.
        holder.bind(speech, position < items.size() - 1);
        // The listener is called without a null check, so it must be non-null.
        holder.itemView.setOnClickListener(v -> listener.onSpeechClick(speech));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
