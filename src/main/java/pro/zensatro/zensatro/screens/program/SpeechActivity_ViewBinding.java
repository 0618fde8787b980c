/*
 * Binds a SpeechActivity's detail layout to its fields and sends clicks on the question and
 * notification views to the activity. The constructor fills twenty-six fields, then looks up two
 * views that only take clicks. Those two are kept here so unbind() can detach their listeners
 * after it clears the fields.
 */
package pro.zensatro.zensatro.screens.program;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.screens.base.BaseActivity_ViewBinding;
import pro.zensatro.zensatro.support.widgets.SimpleRatingBar;

public class SpeechActivity_ViewBinding<T extends SpeechActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Hold the question and notification click views, which have no field on the activity, for
   * listener removal in unbind().
   */
  private View view2131296801;
  private View view2131296797;

  /**
   * Runs on the UI thread; a missing id or a mismatched type stops binding with an error naming
   * the field, so every field is non-null once this returns.
   */
  @UiThread
  public SpeechActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.timeView = Utils.findRequiredViewAsType(source, R.id.speech_time, "field 'timeView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.speech_date, "field 'dateView'", TextView.class);
    target.sectionView = Utils.findRequiredViewAsType(source, R.id.speech_section, "field 'sectionView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.speech_title, "field 'titleView'", TextView.class);
    target.hallView = Utils.findRequiredViewAsType(source, R.id.speech_hall, "field 'hallView'", TextView.class);
    // Each block is bound both as a ViewGroup (the …Layout fields) and through its content views,
    // for example ratingLayout next to ratingValueView and ratingBar.
    target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.speech_rating_layout, "field 'ratingLayout'", ViewGroup.class);
    target.ratingValueView = Utils.findRequiredViewAsType(source, R.id.speech_rating_value, "field 'ratingValueView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.speech_rating_bar, "field 'ratingBar'", SimpleRatingBar.class);
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.speech_question_layout, "field 'questionLayout'", ViewGroup.class);
    target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.speech_notification_layout, "field 'notificationLayout'", ViewGroup.class);
    target.notificationCounter = Utils.findRequiredViewAsType(source, R.id.speech_notification_counter, "field 'notificationCounter'", TextView.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.speech_desc_layout, "field 'descLayout'", ViewGroup.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.speech_desc, "field 'descView'", TextView.class);
    target.moderatorsLayout = Utils.findRequiredViewAsType(source, R.id.speech_moderators_layout, "field 'moderatorsLayout'", ViewGroup.class);
    target.moderatorsSectionTitle = Utils.findRequiredViewAsType(source, R.id.moderators_section_title, "field 'moderatorsSectionTitle'", TextView.class);
    // The five lists are bound only as RecyclerView; no adapter or layout manager is set here.
    target.moderatorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_moderators, "field 'moderatorsRecyclerView'", RecyclerView.class);
    target.speakersLayout = Utils.findRequiredViewAsType(source, R.id.speech_speakers_layout, "field 'speakersLayout'", ViewGroup.class);
    target.speakersSectionTitle = Utils.findRequiredViewAsType(source, R.id.speakers_section_title, "field 'speakersSectionTitle'", TextView.class);
    target.speakersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_speakers, "field 'speakersRecyclerView'", RecyclerView.class);
    target.surveysLayout = Utils.findRequiredViewAsType(source, R.id.speech_surveys_layout, "field 'surveysLayout'", ViewGroup.class);
    target.surveysRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_surveys, "field 'surveysRecyclerView'", RecyclerView.class);
    target.speechesLayout = Utils.findRequiredViewAsType(source, R.id.speech_child_speeches_layout, "field 'speechesLayout'", ViewGroup.class);
    target.speechesTitleView = Utils.findRequiredViewAsType(source, R.id.speech_child_speeches_title, "field 'speechesTitleView'", TextView.class);
    target.speechesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_speeches, "field 'speechesRecyclerView'", RecyclerView.class);
    target.attachmentsLayout = Utils.findRequiredViewAsType(source, R.id.speech_attachment_layout, "field 'attachmentsLayout'", ViewGroup.class);
    target.attachmentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_attachments, "field 'attachmentsRecyclerView'", RecyclerView.class);
    View view;
    // The question click target has the id speech_question, separate from speech_question_layout
    // bound to questionLayout above; only the view with this id gets the listener.
    view = Utils.findRequiredView(source, R.id.speech_question, "method 'onQuestionClick'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionClick();
      }
    });
    // Same pattern for notifications: speech_notification takes clicks, while
    // speech_notification_layout and the counter were bound above as plain fields.
    view = Utils.findRequiredView(source, R.id.speech_notification, "method 'onNotificationClick'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
  }

  /**
   * Call once per binding; the target is captured before super.unbind(), then all twenty-six
   * fields are cleared and the two listeners removed.
   */
  @Override
  public void unbind() {
    SpeechActivity target = this.target;
    super.unbind();

    target.timeView = null;
    target.dateView = null;
    target.sectionView = null;
    target.titleView = null;
    target.hallView = null;
    target.ratingLayout = null;
    target.ratingValueView = null;
    target.ratingBar = null;
    target.questionLayout = null;
    target.notificationLayout = null;
    target.notificationCounter = null;
    target.descLayout = null;
    target.descView = null;
    target.moderatorsLayout = null;
    target.moderatorsSectionTitle = null;
    target.moderatorsRecyclerView = null;
    target.speakersLayout = null;
    target.speakersSectionTitle = null;
    target.speakersRecyclerView = null;
    target.surveysLayout = null;
    target.surveysRecyclerView = null;
    target.speechesLayout = null;
    target.speechesTitleView = null;
    target.speechesRecyclerView = null;
    target.attachmentsLayout = null;
    target.attachmentsRecyclerView = null;

    // Each listener captures the target activity, so it is detached before its view reference is
    // dropped.
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
