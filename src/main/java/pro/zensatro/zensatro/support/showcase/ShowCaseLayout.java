package pro.zensatro.zensatro.support.showcase;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import pro.zensatro.zensatro.R;

/**
 * An overlay over the whole screen that explains it; a tap dismisses it.
 */
public class ShowCaseLayout extends FrameLayout {

    public ShowCaseLayout(Context context) {
        super(context);
        setBackgroundResource(R.color.showcase_background);
        setOnClickListener(v -> dismiss());
    }

    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
    }
}
