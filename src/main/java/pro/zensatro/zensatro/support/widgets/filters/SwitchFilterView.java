/*
 * A SwitchCompat with nothing added beyond the constructor that layouts use for inflation.
 */
package pro.zensatro.zensatro.support.widgets.filters;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

public class SwitchFilterView extends SwitchCompat {

    public SwitchFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
