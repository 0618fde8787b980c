/*
 * Adapts the registration screen's layout, validation and request handling for login. It hides the
 * name input and the pdn button, relabels the two buttons and overrides both click handlers. A
 * successful login opens the main screen through openMain, and so does the reset screen when it
 * finishes with RESULT_OK.
 */
package pro.zensatro.zensatro.screens.authorization;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.repository.RepositoryProvider;

// Sign-in: the registration form without the name; its last button asks for a password reset.
public class AuthOriginActivity extends RegisterOriginActivity {

  private static final int REQUEST_RESET = 1;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    nameInputLayout.setVisibility(View.GONE);
    pdnView.setVisibility(View.GONE);
    registerView.setText(R.string.auth_button);
    alreadyRegisteredView.setText(R.string.auth_forgot);
  }

  @Override
  public void onRegisterClick() {
    // Email is validated first and kept, so both inputs show their errors. Focus then goes to the
    // email field if it is invalid, otherwise to the password.
    boolean emailValid = validateEmail();
    if (!validatePassword() || !emailValid) {
      requestFocus(emailValid ? passwordInput : emailInput);
      return;
    }
    subscribe(RepositoryProvider.provideUserRepository().login(text(emailInput).trim(), text(passwordInput)));
  }

  @Override
  public void onAuthClick() {
    startActivityForResult(new Intent(this, ResetPasswordActivity.class), REQUEST_RESET);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_RESET && resultCode == RESULT_OK) openMain();
  }
}
