/*
 * Rating bar whose constructor fixes five stars and whole-star steps after the superclass has read
 * the XML attributes, so layout values for these are replaced.
 */
package pro.zensatro.zensatro.support.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

public class SimpleRatingBar extends AppCompatRatingBar {

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1);
    }
}
