/*
 * Connects RegisterOriginActivity's fields and click handlers to views in the supplied source
 * view, and undoes that link on unbind. The constructor first lets the base binding run. It then
 * looks up three input layouts, three edit texts and three clickable views by id. Each clickable
 * view is stored in a private field and given a debouncing listener that calls the matching method
 * on the target. unbind reverses this: it nulls every field it set on the target, then removes and
 * drops each listener.
 */
package pro.zensatro.zensatro.screens.authorization;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

public class RegisterOriginActivity_ViewBinding<T extends RegisterOriginActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131296334;
    private View view2131296335;
    private View view2131296330;

    @UiThread
    public RegisterOriginActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // layout or the view has another type, so a layout change shows up at bind time rather
        // than as a later null.
        target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.input_name_layout, "field 'nameInputLayout'", TextInputLayout.class);
        target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_email_layout, "field 'emailInputLayout'", TextInputLayout.class);
        target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_password_layout, "field 'passwordInputLayout'", TextInputLayout.class);
        target.nameInput = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'nameInput'", EditText.class);
        target.emailInput = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailInput'", EditText.class);
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInput'", EditText.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both; castView then checks the type separately.
        View view = Utils.findRequiredView(source, R.id.button_register, "field 'registerView' and method 'onRegisterClick'");
        target.registerView = Utils.castView(view, R.id.button_register, "field 'registerView'", Button.class);
        // The view is kept so unbind can detach this listener later; the anonymous listener
        // captures target, so leaving it attached would keep the activity reachable from the view.
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_register_pdn, "field 'pdnView' and method 'onPdnClick'");
        target.pdnView = Utils.castView(view, R.id.button_register_pdn, "field 'pdnView'", TextView.class);
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPdnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_already_registered, "field 'alreadyRegisteredView' and method 'onAuthClick'");
        target.alreadyRegisteredView = Utils.castView(view, R.id.button_already_registered, "field 'alreadyRegisteredView'", Button.class);
        view2131296330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.nameInputLayout = null;
        target.emailInputLayout = null;
        target.passwordInputLayout = null;
        target.nameInput = null;
        target.emailInput = null;
        target.passwordInput = null;
        target.registerView = null;
        target.pdnView = null;
        target.alreadyRegisteredView = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296330.setOnClickListener(null);
        view2131296330 = null;
    }
}
