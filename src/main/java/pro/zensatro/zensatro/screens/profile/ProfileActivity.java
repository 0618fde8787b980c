/*
 * Profile screen that loads the user's profile, shows it read-only and lets the user edit and save
 * it. One floating button toggles between edit and save. The first tap enables the fields; the
 * second validates the name, collects the fields plus a "1" or "0" flag for each privacy switch,
 * and sends them. The saved profile comes back through the same show path, which leaves edit mode.
 * Other taps show the current user id as a QR code, open the avatar photo, or open password reset.
 */
package pro.zensatro.zensatro.screens.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.HashMap;
import java.util.Map;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.managers.ConfigurationManager;
import pro.zensatro.zensatro.models.content.users.UserProfile;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.authorization.ResetPasswordActivity;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.support.utils.IntentHelper;
import pro.zensatro.zensatro.support.utils.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileActivity extends BaseActivity {

  @BindView(R.id.profile_header_avatar) ImageView avatarView;
  @BindView(R.id.profile_header_email) TextView emailHeaderView;
  @BindView(R.id.profile_edit_fab) FloatingActionButton editButton;
  @BindView(R.id.scroll_view) NestedScrollView scrollView;
  @BindView(R.id.profile_info_layout) ViewGroup infoLayout;
  @BindView(R.id.profile_name) EditText nameView;
  @BindView(R.id.profile_position) EditText jobTitleView;
  @BindView(R.id.profile_company) EditText companyView;
  @BindView(R.id.qrcode) LinearLayout qrcode;
  @BindView(R.id.profile_fields_layout) ViewGroup fieldsLayout;
  @BindView(R.id.contact_phone) EditText phoneView;
  @BindView(R.id.contact_skype) EditText skypeView;
  @BindView(R.id.user_about) EditText aboutView;
  @BindView(R.id.user_soc_google) ImageView socGoogleView;
  @BindView(R.id.user_soc_facebook) ImageView socFacebookView;
  @BindView(R.id.user_soc_twitter) ImageView socTwitterView;
  @BindView(R.id.user_soc_vk) ImageView socVkView;
  @BindView(R.id.user_soc_instagram) ImageView socInstagramView;
  @BindView(R.id.user_soc_linkedin) ImageView socLinkedInView;
  @BindView(R.id.profile_private_phone) SwitchCompat privatePhone;
  @BindView(R.id.profile_private_email) SwitchCompat privateEmail;
  @BindView(R.id.profile_private_skype) SwitchCompat privateSkype;
  @BindView(R.id.profile_private_google) SwitchCompat privateGoogle;
  @BindView(R.id.profile_private_facebook) SwitchCompat privateFacebook;
  @BindView(R.id.profile_private_twitter) SwitchCompat privateTwitter;
  @BindView(R.id.profile_private_vk) SwitchCompat privateVk;
  @BindView(R.id.profile_private_instagram) SwitchCompat privateInstagram;
  @BindView(R.id.profile_private_linkedin) SwitchCompat privateLinkedIn;
  @BindView(R.id.profile_private_chat) SwitchCompat privateChat;
  @BindView(R.id.profile_change_pass) Button changePassButton;

  /**
   * Last profile shown; null until the first load succeeds, which keeps the edit button inert.
   */
  private UserProfile profile;
  /**
   * True while inputs are enabled; decides whether the button edits or saves.
   */
  private boolean editing;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_profile;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Starts read-only, so nothing can be typed before data arrives.
    setEditing(false);
    subscribe(RepositoryProvider.provideUserRepository().loadProfile());
  }

  private void subscribe(Observable<UserProfile> request) {
    // Shared by load and save: it shows the loading indicator on subscribe, hides it on any
    // notification, and displays the emitted profile.
    compositeSubscription.add(request
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::showLoading)
        .doOnEach(notification -> hideLoading())
        .subscribe(this::show, this::handleError));
  }

  private void show(UserProfile profile) {
    this.profile = profile;
    // A successful save also lands here, which takes the screen out of edit mode.
    setEditing(false);
    emailHeaderView.setText(profile.getEmail());
    nameView.setText(profile.getName());
    jobTitleView.setText(profile.getJobTitle());
    companyView.setText(profile.getCompany());
    phoneView.setText(profile.getPhone());
    skypeView.setText(profile.getSkype());
    aboutView.setText(profile.getDesc());
    SwitchCompat[] switches = switches();
    // Switch i takes isPrivate(i). The order of switches() sets the index both here and in
    // PRIVATE_KEYS when saving; for example, index 0 is privatePhone.
    for (int i = 0; i < switches.length; i++) switches[i].setChecked(profile.isPrivate(i));
    ConfigurationManager config = ConfigurationManager.getInstance();
    showSoc(socVkView, config.isSocVkSupported(), profile.getSocVkontakte());
    showSoc(socFacebookView, config.isSocFacebookSupported(), profile.getSocFacebook());
    showSoc(socTwitterView, config.isSocTwitterSupported(), profile.getSocTwitter());
    showSoc(socInstagramView, config.isSocInstagramSupported(), profile.getSocInstagram());
    showSoc(socGoogleView, config.isSocGoogleSupported(), profile.getSocGoogle());
    showSoc(socLinkedInView, config.isSocLinkedInSupported(), profile.getSocLinkedIn());
  }

  /**
   * The order pairs each switch with the same index in isPrivate and UserProfile.PRIVATE_KEYS, so
   * reordering or adding a switch must match both.
   */
  private SwitchCompat[] switches() {
    return new SwitchCompat[]{privatePhone, privateEmail, privateSkype, privateGoogle, privateFacebook, privateTwitter,
        privateVk, privateInstagram, privateLinkedIn, privateChat};
  }

  /**
   * Hidden when configuration does not support the network. When shown, an empty link dims the
   * icon to 30% opacity and a set link shows it fully.
   */
  private static void showSoc(ImageView view, boolean supported, String link) {
    view.setVisibility(supported ? View.VISIBLE : View.GONE);
    view.setAlpha(StringUtils.isEmpty(link) ? 0.3f : 1f);
  }

  private void setEditing(boolean editing) {
    this.editing = editing;
    // Enables or disables each direct child of the two field groups; setEnabled on a child group
    // does not reach that group's own children.
    for (ViewGroup group : new ViewGroup[]{infoLayout, fieldsLayout}) {
      for (int i = 0; i < group.getChildCount(); i++) group.getChildAt(i).setEnabled(editing);
    }
    // The icon shows which action the next tap will take.
    editButton.setImageResource(editing ? R.drawable.profile_save : R.drawable.profile_edit);
  }

  @OnClick(R.id.profile_edit_fab)
  public void onEditClick() {
    // Ignored until a profile has loaded.
    if (profile == null) return;
    if (!editing) {
      setEditing(true);
      return;
    }
    // Only the name is trimmed and required. An empty or whitespace-only name sets an error,
    // focuses the field and sends nothing.
    String name = nameView.getText().toString().trim();
    if (StringUtils.isEmpty(name)) {
      nameView.setError(getString(R.string.register_incorrect_name));
      requestFocus(nameView);
      return;
    }
    Map<String, String> fields = new HashMap<>();
    fields.put("name", name);
    fields.put("jobTitle", jobTitleView.getText().toString());
    fields.put("company", companyView.getText().toString());
    fields.put("phone", phoneView.getText().toString());
    fields.put("skype", skypeView.getText().toString());
    fields.put("desc", aboutView.getText().toString());
    SwitchCompat[] switches = switches();
    // Each switch is saved under the key at its index, as "1" when checked and "0" when not.
    for (int i = 0; i < switches.length; i++) fields.put(UserProfile.PRIVATE_KEYS[i], switches[i].isChecked() ? "1" : "0");
    // The response goes through show, so a successful save refreshes the view and ends editing; on
    // error, show is not called and editing stays on.
    subscribe(RepositoryProvider.provideUserRepository().saveProfile(fields));
  }

  @OnClick(R.id.qrcode)
  public void onQRClick() {
    ImageView image = new ImageView(this);
    try {
      // Encodes the current user id as decimal text into a 512 by 512 QR bitmap.
      image.setImageBitmap(new BarcodeEncoder().encodeBitmap(
          String.valueOf(AccessManager.getInstance().getCurrentUserId()), BarcodeFormat.QR_CODE, 512, 512));
    } catch (WriterException e) {
      // An encoding failure is reported and no dialog is shown.
      handleError(e);
      return;
    }
    new MaterialDialog.Builder(this).customView(image, false).positiveText(R.string.dialog_ok).show();
  }

  @OnClick(R.id.profile_header_avatar)
  public void onAvatarClick() {
    // Opens the viewer only when a profile has loaded and has a non-empty avatar.
    if (profile != null && StringUtils.isNonEmpty(profile.getAvatar())) {
      IntentHelper.wrapPhotoViewIntent(this, profile.getAvatar());
    }
  }

  @OnClick(R.id.profile_change_pass)
  public void onChangePassClick() {
    startActivity(new Intent(this, ResetPasswordActivity.class));
  }
}
