/*
 * Opens a gap above the first new message and writes a centered red label into it. getItemOffsets
 * and onDraw both go through height, so the reserved space and the drawn text always agree.
 */
package pro.zensatro.zensatro.support.widgets.chat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pro.zensatro.zensatro.R;

public class ChatNewMessagesDecoration extends RecyclerView.ItemDecoration {

    private final ChatNewMessages adapter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChatNewMessagesDecoration(ChatNewMessages adapter) {
        this.adapter = adapter;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.RED);
    }

    private int height(RecyclerView parent, View child) {
        int position = adapter.getNewMessagesPosition();
        // Only the child at the adapter's reported position gets the dimension-resource height;
        // every other child, and every child when the position is negative, gets 0.
        return position >= 0 && parent.getChildAdapterPosition(child) == position ? parent.getResources().getDimensionPixelSize(R.dimen.ui_margin_32dp) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = height(parent, view);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int height = height(parent, child);
            paint.setTextSize(height / 2f);
            // Text size is half the gap and the baseline sits a third of the gap above the child,
            // e.g. a 64 px gap gives 32 px text with its baseline about 21 px above the row.
            if (height > 0) c.drawText(parent.getContext().getString(R.string.chat_new_messages), parent.getWidth() / 2f, child.getTop() - height / 3f, paint);
        }
    }
}
