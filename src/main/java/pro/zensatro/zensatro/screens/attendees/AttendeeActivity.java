/*
 * Shows one attendee of the current event. Opened with an attendee id, it loads that attendee
 * through the attendee repository off the main thread and fills the title and a block of contact
 * text. A button opens a chat room with the same id. The load's subscription is held in the base
 * class's composite subscription, so it is cancelled when the activity is destroyed.
 */
package pro.zensatro.zensatro.screens.attendees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.users.Attendee;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.chat.room.ChatRoomActivity;
import pro.zensatro.zensatro.support.utils.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttendeeActivity extends BaseActivity {

    @BindView(R.id.attendee_info)
    TextView infoView;

    /**
     * Read once in onCreate and reused by the write button; 0 when the intent carries no id.
     */
    private int attendeeId;

    /**
     * Puts the id under the extra key that onCreate reads back.
     */
    public static void startActivity(Context context, int attendeeId) {
        Intent intent = new Intent(context, AttendeeActivity.class);
        intent.putExtra(Extras.ExtrasAttendee.EXTRA_ATTENDEE_ID, attendeeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendee;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attendeeId = getIntent().getIntExtra(Extras.ExtrasAttendee.EXTRA_ATTENDEE_ID, 0);
        // Loads on the io scheduler and delivers to show or handleError on the main thread, where
        // views may be touched.
        compositeSubscription.add(RepositoryProvider.provideAttendeeRepository()
                .load(AccessManager.getInstance().getCurrentEventId(), attendeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, this::handleError));
    }

    private void show(Attendee a) {
        // An attendee who is not cached (such as a chat sender from outside the event) has no details.
        setTitle(a == null ? getString(R.string.chat_unknown_user) : a.getName());
        if (a == null) return;
        // Example: job title "Engineer", empty company and phone "123" give "Engineer\n123"; empty
        // values are skipped and trim drops the trailing newline.
        StringBuilder info = new StringBuilder();
        for (String contact : new String[]{a.getJobTitle(), a.getCompany(), a.getPhone(), a.getEmail(), a.getSkype(),
                a.getSocVkontakte(), a.getSocFacebook(), a.getSocTwitter(), a.getSocInstagram(), a.getSocGoogle(), a.getSocLinkedIn()}) {
            if (StringUtils.isNonEmpty(contact)) info.append(contact).append('\n');
        }
        infoView.setText(info.toString().trim());
    }

    @OnClick(R.id.attendee_write)
    public void onWriteClick() {
        ChatRoomActivity.startActivity(this, attendeeId);
    }
}
