/*
 * Connects ResetPasswordConfirmActivity's three input layouts and three text fields to views in
 * the source view, and sends debounced clicks on the confirm button to onSendClick. unbind clears
 * the same six fields and removes the listener.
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

public class ResetPasswordConfirmActivity_ViewBinding<T extends ResetPasswordConfirmActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131296337;

    @UiThread
    public ResetPasswordConfirmActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws, naming the quoted field, if the id is absent or the view is of
        // another type, so a mismatched layout fails during binding instead of as a null later in
        // a validator.
        target.codeInputLayout = Utils.findRequiredViewAsType(source, R.id.input_code_layout, "field 'codeInputLayout'", TextInputLayout.class);
        target.newPassLayout = Utils.findRequiredViewAsType(source, R.id.input_new_pass_layout, "field 'newPassLayout'", TextInputLayout.class);
        target.confirmInputLayout = Utils.findRequiredViewAsType(source, R.id.input_confirm_layout, "field 'confirmInputLayout'", TextInputLayout.class);
        target.codeInput = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'codeInput'", TextView.class);
        target.newPassInput = Utils.findRequiredViewAsType(source, R.id.input_new_pass, "field 'newPassInput'", TextView.class);
        target.confirmInput = Utils.findRequiredViewAsType(source, R.id.input_confirm, "field 'confirmInput'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.button_send_confirm, "method 'onSendClick'");
        view2131296337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.codeInputLayout = null;
        target.newPassLayout = null;
        target.confirmInputLayout = null;
        target.codeInput = null;
        target.newPassInput = null;
        target.confirmInput = null;
        // Removing the listener drops the anonymous class's reference to the activity; the stored
        // view is then nulled so the binding holds no views.
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
    }
}
