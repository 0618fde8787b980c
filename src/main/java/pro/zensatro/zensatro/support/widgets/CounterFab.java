/*
 * A floating action button that draws a white count near its top-right corner whenever the count
 * is positive; setCount stores the count and invalidates so onDraw repaints.
 */
package pro.zensatro.zensatro.support.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

public class CounterFab extends FloatingActionButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;

    public CounterFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is sized from the current height: a 56 px button gets 14 px text, centred at
        // 80% of the width with its baseline 14 px from the top.
        paint.setTextSize(getHeight() / 4f);
        if (count > 0) canvas.drawText(String.valueOf(count), getWidth() * 0.8f, getHeight() / 4f, paint);
    }
}
