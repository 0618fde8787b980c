/*
 * Screen that asks for an email and requests a password reset for it from the user repository.
 * Only an address that passes validation is sent. On success it opens the confirm step and closes
 * itself.
 */
package pro.zensatro.zensatro.screens.authorization;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.base.interfaces.Tracking;
import pro.zensatro.zensatro.support.utils.StringUtils;
import pro.zensatro.zensatro.support.widgets.ValidateTextWatcher;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity implements Tracking {

    @BindView(R.id.input_email_layout)
    TextInputLayout emailInputLayout;

    @BindView(R.id.input_email)
    TextView emailInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        emailInput.addTextChangedListener(new ValidateTextWatcher(this::validateEmail));
    }

    /**
     * Trims before checking, so surrounding spaces do not fail a valid address; on success
     * setErrorEnabled(false) clears any earlier message.
     */
    private boolean validateEmail() {
        String email = emailInput.getText().toString().trim();

        if (!StringUtils.isValidEmail(email)) {
            emailInputLayout.setError(getString(R.string.register_incorrect_email));
            return false;
        }

        emailInputLayout.setErrorEnabled(false);

        return true;
    }

    @OnClick(R.id.button_send_mail)
    public void onSendClick() {
        if (!validateEmail()) {
            requestFocus(emailInput);
            return;
        }

        String email = emailInput.getText().toString().trim();

        // The request runs on the io scheduler and results return on the main thread. showLoading
        // runs when this click subscribes, and doOnEach hides the indicator on any item, error or
        // completion.
        compositeSubscription.add(
                RepositoryProvider.provideUserRepository().resetPass(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showLoading)
                        .doOnEach(notification -> hideLoading())
                        .subscribe(
                                ok -> startConfirmActivity(),
                                this::handleError
                        ));
    }

    private void startConfirmActivity() {
        Intent intent = new Intent(this, ResetPasswordConfirmActivity.class);
        // FORWARD_RESULT passes the confirm screen's result to whoever started this activity,
        // which matters because finish() removes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        startActivity(intent);
        finish();
    }

    @Override
    public int getSimpleName() {
        return R.string.track_password_reset;
    }
}
