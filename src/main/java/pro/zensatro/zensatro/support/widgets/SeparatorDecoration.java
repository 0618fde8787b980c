/*
 * Paints a one-pixel line in a fixed gray color resource along the bottom edge of list rows, drawn
 * over the row content after the children themselves are drawn.
 */
package pro.zensatro.zensatro.support.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pro.zensatro.zensatro.R;

/**
 * Draws a one-pixel divider under every row but the last.
 */
public class SeparatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public SeparatorDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.ui_gray_E5));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The loop stops one short of the child count, so the last attached child gets no line.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // The rectangle covers the child's own bottom pixel row, inside its bounds.
            c.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
        }
    }
}
