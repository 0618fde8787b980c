/*
 * Holds the questions shown in the list and binds each one to a SpeechQuestionHolder, forwarding
 * like taps to an ItemClickListener. The activity replaces the whole list through update, and item
 * ids come from question ids.
 */
package pro.zensatro.zensatro.screens.program.questions;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pro.zensatro.zensatro.models.content.speech.SpeechQuestion;
import pro.zensatro.zensatro.screens.base.adapters.BaseAdapter;

class SpeechQuestionAdapter extends BaseAdapter<SpeechQuestionHolder> {

    private List<SpeechQuestion> items = new ArrayList<>();

    private ItemClickListener listener;

    /**
     * Keeps the caller's list itself, sorts it in place by the questions' natural order, then
     * redraws every row.
     */
    public void update(List<SpeechQuestion> questions) {
        this.items = questions;
        Collections.sort(items);
        notifyDataSetChanged();
    }

    @Override
    public SpeechQuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SpeechQuestionHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(SpeechQuestionHolder holder, int position) {
        final SpeechQuestion question = items.get(position);

        holder.bind(question);

        // Set on each bind, so a recycled holder reports the question it now shows; the listener
        // is checked at tap time, so it may be set after binding.
        holder.likeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLikeClick(question);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Question ids serve as item ids, which the activity's setHasStableIds(true) depends on.
        return items.get(position).getId();
    }


    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    interface ItemClickListener {
        void onLikeClick(SpeechQuestion question);
    }
}
