/*
 * Second step of a password reset. The user enters a code and a new password twice, and the code,
 * the password and this device's ANDROID_ID are sent to the user repository. Each field is bound
 * to its own validator through ValidateTextWatcher, and the send click reruns all three. The
 * request runs on the io scheduler with a loading indicator and reports back on the main thread.
 * On success the screen sets RESULT_OK and finishes.
 */
package pro.zensatro.zensatro.screens.authorization;

import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.support.utils.StringUtils;
import pro.zensatro.zensatro.support.widgets.ValidateTextWatcher;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordConfirmActivity extends BaseActivity {
    @BindView(R.id.input_code_layout)
    TextInputLayout codeInputLayout;

    @BindView(R.id.input_new_pass_layout)
    TextInputLayout newPassLayout;

    @BindView(R.id.input_confirm_layout)
    TextInputLayout confirmInputLayout;

    @BindView(R.id.input_code)
    TextView codeInput;

    @BindView(R.id.input_new_pass)
    TextView newPassInput;

    @BindView(R.id.input_confirm)
    TextView confirmInput;

    private String udid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password_confirm;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        // ANDROID_ID is read once per creation and sent with the confirm request as udid.
        udid = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private void initViews() {
        ValidateTextWatcher.bindWatcher(codeInput, this::validateCode);
        ValidateTextWatcher.bindWatcher(newPassInput, this::validateNewPass);
        ValidateTextWatcher.bindWatcher(confirmInput, this::validateConfirm);
    }

    @OnClick(R.id.button_send_confirm)
    public void onSendClick() {
        // All three validators run before the check, with no short-circuit, so every invalid field
        // shows its error at once. Focus then goes to the first invalid field in screen order; for
        // example, a valid code with both passwords wrong focuses the new password field.
        boolean codeValid = validateCode();
        boolean newPassValid = validateNewPass();
        boolean newPassConfirmValid = validateConfirm();

        if (!codeValid || !newPassValid || !newPassConfirmValid) {
            if (!codeValid) {
                requestFocus(codeInput);
            } else if (!newPassValid) {
                requestFocus(newPassInput);
            } else {
                requestFocus(confirmInput);
            }

            return;
        }

        String code = codeInput.getText().toString().trim();
        String password = newPassInput.getText().toString().trim();

        compositeSubscription.add(
                RepositoryProvider.provideUserRepository().resetPassConfirm(code, password, udid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showLoading)
                        .doOnEach(notification -> hideLoading())
                        .subscribe(
                                user -> {
                                    // If this screen was opened with FORWARD_RESULT, RESULT_OK
                                    // reaches the activity that started the reset flow.
                                    setResult(RESULT_OK);
                                    finish();
                                },
                                this::handleError
                        ));
    }

    private boolean validateCode() {
        String code = codeInput.getText().toString().trim();

        if (StringUtils.isEmpty(code)) {
            codeInputLayout.setError(getString(R.string.reset_password_incorrect_code));
            return false;
        }

        codeInputLayout.setErrorEnabled(false);
        return true;
    }

    private boolean validateNewPass() {
        // Unlike the other fields, the password is not trimmed, so a space anywhere counts. For
        // example, 'abc' fails on length, 'ab cd' passes the four-character minimum but fails on
        // whitespace, and 'abcd' is accepted.
        String password = newPassInput.getText().toString();

        if (StringUtils.isEmpty(password) || password.length() < 4) {
            newPassLayout.setError(getString(R.string.register_incorrect_password_length));
            return false;
        }

        if (password.contains(" ")) {
            newPassLayout.setError(getString(R.string.register_incorrect_password_whitespace));
            return false;
        }

        newPassLayout.setErrorEnabled(false);

        return true;
    }

    private boolean validateConfirm() {
        // Both values are trimmed before comparison, so 'pass1' and 'pass1 ' match. An empty
        // confirm equals an empty password, which leaves the length error to validateNewPass.
        String password = newPassInput.getText().toString().trim();
        String confirm = confirmInput.getText().toString().trim();

        if (!password.equals(confirm)) {
            confirmInputLayout.setError(getString(R.string.reset_password_incorrect_confirm));
            return false;
        }

        confirmInputLayout.setErrorEnabled(false);

        return true;
    }

}
