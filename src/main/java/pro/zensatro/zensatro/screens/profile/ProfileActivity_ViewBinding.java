/*
 * Wires a ProfileActivity to the views of its inflated layout. The constructor looks up each
 * required view under `source`, casts it to the field's type and stores it on the target. Four of
 * those views also get click listeners that forward to the activity's handler methods. Each view
 * that gets a listener is also kept in a field of this binding, so unbind() can detach the
 * listener after the target's own fields have been cleared. The constructor must finish before the
 * activity reads its view fields, and unbind() undoes both halves of that work.
 */
package pro.zensatro.zensatro.screens.profile;

import android.support.annotation.UiThread;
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;

/**
 * Extends the base binding, whose constructor runs first and whose unbind() is called before this
 * class clears its own fields.
 */
public class ProfileActivity_ViewBinding<T extends ProfileActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the avatar view only so its click listener can be removed in unbind(); the four fields
   * here pair with the four views that take clicks.
   */
  private View view2131296649;
  private View view2131296642;
  private View view2131296669;
  private View view2131296640;

  /**
   * Must run on the UI thread. Every view is looked up with the required variant, so a layout
   * missing one of these ids, or holding one of another type, fails here with the quoted
   * description naming the field or method, instead of leaving a null field for later.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The avatar both fills a field and takes clicks, so it is found once as a plain View and then
    // cast, and the same object receives the listener below.
    view = Utils.findRequiredView(source, R.id.profile_header_avatar, "field 'avatarView' and method 'onAvatarClick'");
    target.avatarView = Utils.castView(view, R.id.profile_header_avatar, "field 'avatarView'", ImageView.class);
    view2131296649 = view;
    // The debouncing listener filters out a tap that follows the previous one too closely, so a
    // double tap calls onAvatarClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    // A view that only fills a field is found and cast in one call and gets no listener.
    target.emailHeaderView = Utils.findRequiredViewAsType(source, R.id.profile_header_email, "field 'emailHeaderView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_edit_fab, "field 'editButton' and method 'onEditClick'");
    target.editButton = Utils.castView(view, R.id.profile_edit_fab, "field 'editButton'", FloatingActionButton.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.profile_info_layout, "field 'infoLayout'", ViewGroup.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'nameView'", EditText.class);
    target.jobTitleView = Utils.findRequiredViewAsType(source, R.id.profile_position, "field 'jobTitleView'", EditText.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.profile_company, "field 'companyView'", EditText.class);
    // The QR block is bound as a LinearLayout and takes clicks as a whole, so a tap that reaches
    // this container calls onQRClick.
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onQRClick'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", LinearLayout.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRClick();
      }
    });
    target.fieldsLayout = Utils.findRequiredViewAsType(source, R.id.profile_fields_layout, "field 'fieldsLayout'", ViewGroup.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'phoneView'", EditText.class);
    target.skypeView = Utils.findRequiredViewAsType(source, R.id.contact_skype, "field 'skypeView'", EditText.class);
    target.aboutView = Utils.findRequiredViewAsType(source, R.id.user_about, "field 'aboutView'", EditText.class);
    target.socGoogleView = Utils.findRequiredViewAsType(source, R.id.user_soc_google, "field 'socGoogleView'", ImageView.class);
    target.socFacebookView = Utils.findRequiredViewAsType(source, R.id.user_soc_facebook, "field 'socFacebookView'", ImageView.class);
    target.socTwitterView = Utils.findRequiredViewAsType(source, R.id.user_soc_twitter, "field 'socTwitterView'", ImageView.class);
    target.socVkView = Utils.findRequiredViewAsType(source, R.id.user_soc_vk, "field 'socVkView'", ImageView.class);
    target.socInstagramView = Utils.findRequiredViewAsType(source, R.id.user_soc_instagram, "field 'socInstagramView'", ImageView.class);
    target.socLinkedInView = Utils.findRequiredViewAsType(source, R.id.user_soc_linkedin, "field 'socLinkedInView'", ImageView.class);
    // The ten switches, privatePhone through privateChat, are bound as SwitchCompat; a view under
    // any of these ids of another type fails the cast here.
    target.privatePhone = Utils.findRequiredViewAsType(source, R.id.profile_private_phone, "field 'privatePhone'", SwitchCompat.class);
    target.privateEmail = Utils.findRequiredViewAsType(source, R.id.profile_private_email, "field 'privateEmail'", SwitchCompat.class);
    target.privateSkype = Utils.findRequiredViewAsType(source, R.id.profile_private_skype, "field 'privateSkype'", SwitchCompat.class);
    target.privateGoogle = Utils.findRequiredViewAsType(source, R.id.profile_private_google, "field 'privateGoogle'", SwitchCompat.class);
    target.privateFacebook = Utils.findRequiredViewAsType(source, R.id.profile_private_facebook, "field 'privateFacebook'", SwitchCompat.class);
    target.privateTwitter = Utils.findRequiredViewAsType(source, R.id.profile_private_twitter, "field 'privateTwitter'", SwitchCompat.class);
    target.privateVk = Utils.findRequiredViewAsType(source, R.id.profile_private_vk, "field 'privateVk'", SwitchCompat.class);
    target.privateInstagram = Utils.findRequiredViewAsType(source, R.id.profile_private_instagram, "field 'privateInstagram'", SwitchCompat.class);
    target.privateLinkedIn = Utils.findRequiredViewAsType(source, R.id.profile_private_linkedin, "field 'privateLinkedIn'", SwitchCompat.class);
    target.privateChat = Utils.findRequiredViewAsType(source, R.id.profile_private_chat, "field 'privateChat'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.profile_change_pass, "field 'changePassButton' and method 'onChangePassClick'");
    target.changePassButton = Utils.castView(view, R.id.profile_change_pass, "field 'changePassButton'", Button.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassClick();
      }
    });
  }

  /**
   * Call once per binding; afterwards every field set in the constructor is null, including the
   * stored click views.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the fields can still be
    // cleared even if the base class drops its own reference.
    ProfileActivity target = this.target;
    super.unbind();

    // Clearing the target's fields means the activity no longer holds the layout's views after
    // unbinding.
    target.avatarView = null;
    target.emailHeaderView = null;
    target.editButton = null;
    target.scrollView = null;
    target.infoLayout = null;
    target.nameView = null;
    target.jobTitleView = null;
    target.companyView = null;
    target.qrcode = null;
    target.fieldsLayout = null;
    target.phoneView = null;
    target.skypeView = null;
    target.aboutView = null;
    target.socGoogleView = null;
    target.socFacebookView = null;
    target.socTwitterView = null;
    target.socVkView = null;
    target.socInstagramView = null;
    target.socLinkedInView = null;
    target.privatePhone = null;
    target.privateEmail = null;
    target.privateSkype = null;
    target.privateGoogle = null;
    target.privateFacebook = null;
    target.privateTwitter = null;
    target.privateVk = null;
    target.privateInstagram = null;
    target.privateLinkedIn = null;
    target.privateChat = null;
    target.changePassButton = null;

    // Each listener captures the target, so it is removed before the view reference is dropped;
    // the order is avatar, edit button, QR block, then change-password button.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
