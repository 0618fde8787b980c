/*
 * Robolectric tests of the profile screen: editing and saving fields, privacy flags as another
 * account sees them, and the profile QR code. Before each test the server is reset and user 1
 * signs in. open waits for the profile to load, then clicks the edit button to enter editing. save
 * clicks the same button again and waits for the fields to lock.
 */
package pro.zensatro.zensatro.screens.profile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.TestServer;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.users.Attendee;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.chat.room.ChatRoomActivity;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static pro.zensatro.zensatro.screens.authorization.AuthTest.click;
import static pro.zensatro.zensatro.screens.main.MainActivityTest.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
  static {
    TestServer.start();
  }

  @Before
  public void setUp() {
    TestServer.reset();
    TestServer.signIn("anna@example.com", "anna1");
  }

  private static ProfileActivity open() throws Exception {
    ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    // The email header gets text only once the profile is shown, so the edit click waits for it.
    waitFor(() -> a.emailHeaderView.length() > 0);
    click(a.editButton);
    return a;
  }

  private static void save(ProfileActivity a) throws Exception {
    click(a.editButton);
    // A disabled name field is the sign that the save finished and editing ended.
    waitFor(() -> !a.nameView.isEnabled());
  }

  @Test
  public void editAndSave() throws Exception {
    ProfileActivity a = open();
    // These checks depend on user 1's seeded contact data: socFacebookView is drawn fainter than
    // socVkView, and socTwitterView is hidden.
    assertTrue(a.socFacebookView.getAlpha() < a.socVkView.getAlpha());
    assertFalse(a.socTwitterView.isShown());
    // A blank name is rejected with an error and editing stays on. If it did not, the click inside
    // save would re-enter editing, the name field would stay enabled, and waitFor would time out.
    a.nameView.setText(" ");
    click(a.editButton);
    assertEquals(a.getString(R.string.register_incorrect_name), a.nameView.getError());
    a.nameView.setText("Анна К");
    a.privateEmail.setChecked(true);
    save(a);
    // A fresh activity loads the profile again, so the new values must have been saved.
    ProfileActivity again = open();
    assertEquals("Анна К", again.nameView.getText().toString());
    assertTrue(again.privateEmail.isChecked());
  }

  @Test
  public void privatePhoneAndClosedChatHoldForOthers() throws Exception {
    ProfileActivity a = open();
    a.privatePhone.setChecked(true);
    a.privateChat.setChecked(true);
    save(a);
    // Switching to a second account shows how user 1's private flags look to someone else.
    TestServer.signIn("boris@example.com", "boris1");
    for (Attendee attendee : RepositoryProvider.provideAttendeeRepository().loadAttendees(1).toBlocking().first()) {
      // User 1's hidden phone comes back as an empty string to other users.
      if (attendee.getId() == 1) assertEquals("", attendee.getPhone());
    }
    AccessManager.getInstance().setCurrentEventId(1);
    // The bare Activity only captures the intent that startActivity builds; the room is then
    // created from that intent.
    Activity from = Robolectric.buildActivity(Activity.class).get();
    ChatRoomActivity.startActivity(from, 1);
    ActivityController<ChatRoomActivity> room = Robolectric.buildActivity(ChatRoomActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    ((EditText) room.get().findViewById(R.id.send_input)).setText("Привет");
    room.get().findViewById(R.id.send_action).performClick();
    // Sending to user 1, whose chat is closed, must end in the server's error message shown as a
    // toast.
    waitFor(() -> "Пользователь закрыл личные сообщения".equals(ShadowToast.getTextOfLatestToast()));
    room.pause().stop().destroy();
    // lets EventBus deliver what it posted, or a looper reset leaves its main-thread poster stuck for later classes
    shadowOf(getMainLooper()).idle();
    // A message to chatmate 0, the general chat, is not blocked by privateChat. The count of 7
    // includes it but not the rejected private message.
    RepositoryProvider.provideChatRepository().send(0, "Всем").toBlocking().first();
    assertEquals(7, TestServer.server().store.table("chatMessages").size());
  }

  @Test
  public void qrCodeIdentifiesUser() throws Exception {
    click(open().qrcode);
    ImageView image = (ImageView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
    Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
    // The width is used for both sides, so the bitmap must be square. RGBLuminanceSource turns the
    // ARGB pixels into luminance for the reader, and the decoded text must be user 1's id.
    int size = bitmap.getWidth();
    int[] pixels = new int[size * size];
    bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
    RGBLuminanceSource source = new RGBLuminanceSource(size, size, pixels);
    assertEquals("1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
  }
}
