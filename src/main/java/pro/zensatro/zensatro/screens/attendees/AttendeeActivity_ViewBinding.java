/*
 * Binds AttendeeActivity's views on top of the base toolbar binding. The constructor sets infoView
 * and wires the write button to onWriteClick, and unbind reverses both.
 */
package pro.zensatro.zensatro.screens.attendees;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

public class AttendeeActivity_ViewBinding<T extends AttendeeActivity> extends BaseActivity_ViewBinding<T> {

    private View writeView;

    @UiThread
    public AttendeeActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.infoView = Utils.findRequiredViewAsType(source, R.id.attendee_info, "field 'infoView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.attendee_write, "method 'onWriteClick'");

        writeView = view;
        // A debouncing listener, so rapid repeated taps are filtered before they reach
        // onWriteClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWriteClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read before super.unbind, which sets this.target to null and throws if unbind
        // was already called.
        T target = this.target;

        super.unbind();

        target.infoView = null;

        writeView.setOnClickListener(null);
        writeView = null;
    }
}
