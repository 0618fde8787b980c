/*
 * Binds the two sides of ThreeStateSwitch and sends their taps to onLeftClick and onRightClick. It
 * implements Unbinder directly and keeps the target and the two clickable views. unbind clears the
 * switch's fields, detaches the listeners and then drops the target.
 */
package pro.zensatro.zensatro.support.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;

public class ThreeStateSwitch_ViewBinding<T extends ThreeStateSwitch> implements Unbinder{
    

    private View leftClickView, rightClickView;

    /**
     * Non-null from construction until unbind; unbind treats null here as a sign of a second call.
     */
    protected T target;

    @UiThread
    public ThreeStateSwitch_ViewBinding(final T target, View source) {
        this.target = target;

        // The lookup fails with an error naming the field and method if the layout lacks the id.
        // castView fails the same way if the view is not a TextView.
        View view1 = Utils.findRequiredView(source, R.id.switch_left, "field 'leftView' and method 'onLeftClick'");
        target.leftView = Utils.castView(view1, R.id.switch_left, "field 'leftView'", TextView.class);
        leftClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onLeftClick(); }
        });

        View view2 = Utils.findRequiredView(source, R.id.switch_right, "field 'rightView' and method 'onRightClick'");
        target.rightView = Utils.castView(view2, R.id.switch_right, "field 'rightView'", TextView.class);
        rightClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onRightClick(); }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of touching views whose references were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftView = null;
        target.rightView = null;

        leftClickView.setOnClickListener(null);
        leftClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;

        // Cleared last, after the fields and listeners, so the check above fails on any later
        // call.
        this.target = null;
    }
}
