/*
 * Feeds a list of quest questions to a RecyclerView, one QuestQuestionHolder row each, and reports
 * row taps to an optional listener. update() swaps the list in and redraws all rows, and
 * areAllAnswered() checks that same list.
 */
package pro.zensatro.zensatro.screens.quest;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.quest.QuestQuestion;

public class QuestQuestionAdapter extends RecyclerView.Adapter<QuestQuestionHolder> {

    /**
     * Starts empty so counts and checks work before the first update(); update() keeps the passed
     * list itself, not a copy.
     */
    private List<QuestQuestion> items = new ArrayList<>();
    private ItemClickListener listener;

    public void update(List<QuestQuestion> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public QuestQuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_list_quest_question, parent, false);
        return new QuestQuestionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(QuestQuestionHolder holder, int position) {
        holder.setData(items.get(position));
        // The listener is checked at tap time, so it can be set or changed after rows are bound.
        holder.rootView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(items.get(position));
        });
    }

    /**
     * An item counts as unanswered only when isAnswered() returns 0, and an empty list gives true;
     * for example, flags 1, 1, 0 give false.
     */
    public boolean areAllAnswered() {
        for (QuestQuestion item : items)
            if (item.isAnswered() == 0) return false;
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    interface ItemClickListener {
        void onItemClick(QuestQuestion question);
    }

}
