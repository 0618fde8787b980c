/*
 * Keeps the text the view had when inflated as a label; setValue with "5" on a view inflated as
 * "Price" shows "Price: 5", and later calls replace the value rather than stacking.
 */
package pro.zensatro.zensatro.support.widgets.filters;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextFilterView extends AppCompatTextView {

    private final CharSequence label;

    public TextFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public void setValue(String value) {
        setText(label + ": " + value);
    }
}
