/*
 * Registration screen and base of the login screen. Each input revalidates as it changes. The
 * register button validates all three inputs, then either focuses the first invalid one or sends
 * the request. Requests go through subscribe, which shows a loading dialog while they run and on
 * success replaces the task with MainActivity.
 */
package pro.zensatro.zensatro.screens.authorization;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.managers.ConfigurationManager;
import pro.zensatro.zensatro.models.content.users.UserSession;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.main.MainActivity;
import pro.zensatro.zensatro.screens.profile.ProfileActivity;
import pro.zensatro.zensatro.support.utils.StringUtils;
import pro.zensatro.zensatro.support.widgets.ValidateTextWatcher;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterOriginActivity extends BaseActivity {

  @BindView(R.id.input_name_layout) TextInputLayout nameInputLayout;
  @BindView(R.id.input_email_layout) TextInputLayout emailInputLayout;
  @BindView(R.id.input_password_layout) TextInputLayout passwordInputLayout;
  @BindView(R.id.input_name) EditText nameInput;
  @BindView(R.id.input_email) EditText emailInput;
  @BindView(R.id.input_password) EditText passwordInput;
  @BindView(R.id.button_register) Button registerView;
  @BindView(R.id.button_register_pdn) TextView pdnView;
  @BindView(R.id.button_already_registered) Button alreadyRegisteredView;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_register_origin;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ValidateTextWatcher.bindWatcher(nameInput, this::validateName);
    ValidateTextWatcher.bindWatcher(emailInput, this::validateEmail);
    ValidateTextWatcher.bindWatcher(passwordInput, this::validatePassword);
  }

  private boolean validateName() {
    return check(nameInputLayout, StringUtils.isEmpty(text(nameInput)) ? R.string.register_incorrect_name : 0);
  }

  boolean validateEmail() {
    return check(emailInputLayout, StringUtils.isValidEmail(text(emailInput).trim()) ? 0 : R.string.register_incorrect_email);
  }

  /**
   * Empty input or fewer than 4 characters gives the length error; otherwise any space gives the
   * whitespace error. So "abc" gets the length error and "ab cd" the whitespace one. The password
   * is not trimmed.
   */
  boolean validatePassword() {
    String password = text(passwordInput);
    return check(passwordInputLayout, StringUtils.isEmpty(password) || password.length() < 4 ? R.string.register_incorrect_password_length
        : password.contains(" ") ? R.string.register_incorrect_password_whitespace : 0);
  }

  static String text(TextView view) {
    return view.getText().toString();
  }

  /**
   * An error of 0 means valid and clears the layout's error; any other value is a string resource
   * shown as the error. Returns whether the input is valid.
   */
  private boolean check(TextInputLayout layout, int error) {
    if (error != 0) {
      layout.setError(getString(error));
      return false;
    }
    layout.setErrorEnabled(false);
    return true;
  }

  @OnClick(R.id.button_register)
  public void onRegisterClick() {
    // All three validators run before the condition, because short-circuiting would skip later
    // ones and leave their errors unshown. Focus goes to name, then email, then password.
    boolean nameValid = validateName();
    boolean emailValid = validateEmail();
    if (!validatePassword() || !nameValid || !emailValid) {
      requestFocus(!nameValid ? nameInput : !emailValid ? emailInput : passwordInput);
      return;
    }
    subscribe(RepositoryProvider.provideUserRepository().register(text(nameInput).trim(),
        text(emailInput).trim(), text(passwordInput)));
  }

  /**
   * Loading shows on subscribe and is hidden on each notification, whether value, error or
   * completion. A session opens the main screen and an error goes to handleError. The subscription
   * joins compositeSubscription, so destroying the activity cancels it.
   */
  void subscribe(Observable<UserSession> request) {
    compositeSubscription.add(request
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::showLoading)
        .doOnEach(notification -> hideLoading())
        .subscribe(session -> openMain(), this::handleError));
  }

  void openMain() {
    // NEW_TASK with CLEAR_TASK removes the auth screens from the back stack. When the
    // configuration asks for it, ProfileActivity is stacked on top, so it shows first and Back
    // leads to main.
    Intent main = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivities(ConfigurationManager.getInstance().needOpenProfileAfterAuth()
        ? new Intent[]{main, new Intent(this, ProfileActivity.class)} : new Intent[]{main});
    finish();
  }

  @OnClick(R.id.button_register_pdn)
  public void onPdnClick() {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.register_pdn_url))));
  }

  @OnClick(R.id.button_already_registered)
  public void onAuthClick() {
    startActivity(new Intent(this, AuthOriginActivity.class));
  }
}
