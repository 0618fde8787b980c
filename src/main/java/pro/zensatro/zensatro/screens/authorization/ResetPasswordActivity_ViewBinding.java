/*
 * Connects ResetPasswordActivity's email layout and email field to views in the source view, and
 * routes clicks on the send button through a debouncing listener to onSendClick; unbind nulls both
 * fields and detaches that listener.
 */
package pro.zensatro.zensatro.screens.authorization;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131296338;

    @UiThread
    public ResetPasswordActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email_layout, "field 'emailInputLayout'", TextInputLayout.class);
        target.emailInput = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailInput'", TextView.class);
        // The button has no field on the target, so it is kept only here, letting unbind remove
        // the listener that captures the activity.
        View view = Utils.findRequiredView(source, R.id.button_send_mail, "method 'onSendClick'");
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so the fields below are cleared through the
        // reference held on entry.
        T target = this.target;

        super.unbind();

        target.emailInputLayout = null;
        target.emailInput = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
