/*
 * Exercises the sign-up, sign-in and password reset screens against the shared test server. Each
 * test builds activities directly from intents popped off the previous activity, so started
 * activities are read in the order the app pushed them. setUp resets server data so that accounts
 * changed by one test, such as by a new password, do not carry over.
 */
package pro.zensatro.zensatro.screens.authorization;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.TestServer;
import pro.zensatro.zensatro.managers.AuthHelper;
import pro.zensatro.zensatro.screens.main.MainActivity;
import pro.zensatro.zensatro.screens.profile.ProfileActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pro.zensatro.zensatro.screens.main.MainActivityTest.waitFor;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
  static {
    TestServer.start();
  }

  @Before
  public void setUp() {
    TestServer.reset();
  }

  public static void click(View view) {
    view.performClick();
    // Idling the main looper runs whatever the click posted, so its effects can be checked right
    // after.
    shadowOf(getMainLooper()).idle();
  }

  private static <T extends Activity> T start(Class<T> c, Intent intent) {
    return Robolectric.buildActivity(c, intent).setup().get();
  }

  /**
   * AuthOriginActivity is passed here too, so it extends RegisterOriginActivity and shares these
   * input fields and the register view.
   */
  private static void send(RegisterOriginActivity a, String email, String password) {
    a.emailInput.setText(email);
    a.passwordInput.setText(password);
    click(a.registerView);
  }

  private static String next(Activity a) {
    // Pops the next started activity, consuming it, so successive calls walk the started
    // activities in order.
    return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
  }

  private static void assertSignedIn(Activity a) throws Exception {
    waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    // A successful sign-in must start the profile screen first and the main screen second.
    assertEquals(ProfileActivity.class.getName(), next(a));
    assertEquals(MainActivity.class.getName(), next(a));
  }

  @Test
  public void authHelperNeedsSession() {
    Activity a = start(ResetPasswordActivity.class, null);
    boolean[] ran = {false};
    AuthHelper.getInstance().call(a, () -> ran[0] = true);
    // Without a session the action is withheld and the sign-up screen is started instead; after
    // signIn the same call runs the action at once.
    assertFalse(ran[0]);
    assertEquals(RegisterOriginActivity.class.getName(), next(a));
    TestServer.signIn("anna@example.com", "anna1");
    AuthHelper.getInstance().call(a, () -> ran[0] = true);
    assertTrue(ran[0]);
  }

  @Test
  public void register() throws Exception {
    RegisterOriginActivity a = start(RegisterOriginActivity.class, null);
    // An empty name, an email lacking a domain suffix and a three-character password each set
    // their own field error.
    send(a, "gleb@example", "abc");
    assertEquals(a.getString(R.string.register_incorrect_name), a.nameInputLayout.getError());
    assertEquals(a.getString(R.string.register_incorrect_email), a.emailInputLayout.getError());
    assertEquals(a.getString(R.string.register_incorrect_password_length), a.passwordInputLayout.getError());
    click(a.pdnView);
    // The personal data link starts an activity whose data string is the URL string resource.
    assertEquals(a.getString(R.string.register_pdn_url), shadowOf(a).getNextStartedActivity().getDataString());
    a.nameInput.setText("Глеб");
    send(a, "gleb@example.com", "gleb1");
    assertSignedIn(a);
  }

  @Test
  public void signInAndReset() throws Exception {
    RegisterOriginActivity register = start(RegisterOriginActivity.class, null);
    click(register.alreadyRegisteredView);
    assertEquals(AuthOriginActivity.class.getName(), next(register));
    AuthOriginActivity auth = start(AuthOriginActivity.class, null);
    send(auth, "anna@example.com", "wrong");
    waitFor(() -> "Неверный e-mail или пароль".equals(ShadowToast.getTextOfLatestToast()));
    click(auth.alreadyRegisteredView);
    Intent intent = shadowOf(auth).getNextStartedActivity();
    ResetPasswordActivity reset = start(ResetPasswordActivity.class, intent);
    reset.emailInput.setText("anna@example.com");
    click(reset.findViewById(R.id.button_send_mail));
    waitFor(reset::isFinishing);
    Settings.Secure.putString(reset.getContentResolver(), Settings.Secure.ANDROID_ID, "d");
    ResetPasswordConfirmActivity confirm = start(ResetPasswordConfirmActivity.class, shadowOf(reset).getNextStartedActivity());
    // The confirmation code is read from the server's outbox entry for that email.
    confirm.codeInput.setText(TestServer.server().store.outbox.get("anna@example.com"));
    confirm.newPassInput.setText("new1");
    confirm.confirmInput.setText("new1");
    click(confirm.findViewById(R.id.button_send_confirm));
    waitFor(confirm::isFinishing);
    // The sign-in screen receives RESULT_OK for the intent it started and is then expected to go
    // on as signed in.
    shadowOf(auth).receiveResult(intent, Activity.RESULT_OK, null);
    assertSignedIn(auth);
    // A fresh sign-in screen then checks that the new password works.
    auth = start(AuthOriginActivity.class, null);
    send(auth, "anna@example.com", "new1");
    assertSignedIn(auth);
  }
}
