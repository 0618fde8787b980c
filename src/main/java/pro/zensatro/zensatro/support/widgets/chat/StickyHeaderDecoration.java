/*
 * Groups list rows by header id, reserves space above the first row of each group, draws a header
 * there, and pins the header of the topmost visible row at the list's top edge. Header views are
 * built once per id and cached, so getItemOffsets and onDrawOver use the same measured view.
 */
package pro.zensatro.zensatro.support.widgets.chat;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    private final Map<Long, View> headers = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean hasHeader(int position) {
        // Only the previous position is compared, so a group is a run of equal adjacent ids; an id
        // that reappears later starts a new group but reuses the cached view.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private View getHeader(RecyclerView parent, int position) {
        View header = headers.get(adapter.getHeaderId(position));
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            // Width is forced to the list width; a height spec of 0 means unspecified mode, so the
            // header takes its natural height.
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY), 0);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(adapter.getHeaderId(position), header);
        }
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position >= 0 && hasHeader(position) ? getHeader(parent, position).getHeight() : 0;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows without an adapter position are skipped, and so are rows that don't start a
            // group, except the first child.
            if (position < 0 || i > 0 && !hasHeader(position)) continue;
            int top = parent.getLayoutManager().getDecoratedTop(child);
            c.save();
            // The first child always draws its group's header; a negative decorated top, say -40
            // after scrolling, is clamped to 0 so the header stays at the top.
            c.translate(0, i == 0 ? Math.max(0, top) : top);
            getHeader(parent, position).draw(c);
            c.restore();
        }
    }
}
