/*
 * Checks content sections of the main screen for two events: plain lists with an empty state, the
 * survey pager's start page, tweets, and vendor invites. list(int) opens a section and stores the
 * resulting activity in main, which next and later assertions read, so it must run before any
 * next(..., main). The h2000dp qualifier gives a tall screen for the row checks.
 */
package pro.zensatro.zensatro.screens.content;

import android.app.*;
import android.content.*;
import android.support.v4.view.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.TestServer;
import pro.zensatro.zensatro.screens.map.MapActivity;
import pro.zensatro.zensatro.screens.twitter.TweetActivity;
import pro.zensatro.zensatro.screens.vendors.InviteActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pro.zensatro.zensatro.screens.main.MainActivityTest.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ItemsFragmentTest {
    static {
        TestServer.start();
    }

    private Activity main;

    private RecyclerView list(int section) throws InterruptedException {
        main = open("Форум 2026", section);
        return list(main.findViewById(R.id.main_container));
    }

    /**
     * Waits for at least one row, so callers may read child 0 right away.
     */
    private static RecyclerView list(View root) throws InterruptedException {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Activity next(Class<? extends Activity> type, Activity from) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks, idles so that posted work runs, and pops the next started intent, which is null when
     * the click starts nothing.
     */
    private static Intent press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sectionListsItemsElseEmpty() throws InterruptedException {
        assertEquals("Оргкомитет", text(list(R.string.section_contacts), R.id.item_title));
        // The second event's contacts section has no items, so its empty layout must become
        // visible.
        View empty = open("Зимняя школа", R.string.section_contacts).findViewById(R.id.empty_layout);
        waitFor(empty::isShown);
    }

    private static void startsOn(int section, int page, String title, String item) throws InterruptedException {
        // Both sections use the same pager id; the test checks which page each starts on, that
        // page's title, and the first item title in the pager's first child view.
        ViewPager pager = open("Форум 2026", section).findViewById(R.id.interview_pager);
        assertEquals(page, pager.getCurrentItem());
        assertEquals(title, pager.getAdapter().getPageTitle(page));
        assertEquals(item, text(list(pager.getChildAt(0)), R.id.item_title));
    }

    @Test
    public void interviewStartPage() throws InterruptedException {
        startsOn(R.string.section_surveys, 1, "Опросы", "Оцените открытие");
        startsOn(R.string.section_interview, 0, "Анкеты", "Анкета участника");
    }

    @Test
    public void tweetsOpenWithPhotoAndShare() throws InterruptedException {
        RecyclerView list = list(R.string.section_twitter);
        // Row 0 is a tweet with a photo and row 1 one without; the plain row hides its image view.
        View photo = list.getChildAt(0), plain = list.getChildAt(1);
        assertEquals("@forum2026", text(photo, R.id.tweet_author));
        assertEquals(View.GONE, plain.findViewById(R.id.tweet_image).getVisibility());
        plain.performClick();
        Activity tweet = next(TweetActivity.class, main);
        // Pressing the image of a tweet without a photo starts nothing; sharing sends the tweet's
        // URL as plain text.
        assertNull(press(tweet, R.id.tweet_image));
        Intent share = press(tweet, R.id.tweet_share);
        assertEquals(Intent.ACTION_SEND + " text/plain https://twitter.com/anna/status/2",
                share.getAction() + " " + share.getType() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        photo.performClick();
        assertEquals("https://example.com/photos/1.jpg", press(next(TweetActivity.class, main), R.id.tweet_image).getDataString());
    }

    @Test
    public void invitesRejectWithCommentAcceptShowMap() throws InterruptedException {
        // Reset comes first because this test changes invite states in the server store.
        TestServer.reset();
        RecyclerView list = list(R.string.section_vendors);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        Activity invite = next(InviteActivity.class, main);
        View reject = invite.findViewById(R.id.invite_action_reject);
        EditText comment = invite.findViewById(R.id.invite_comment);
        assertFalse(reject.isEnabled());
        comment.setText("   ");
        // A whitespace-only comment keeps reject disabled; the stored comment keeps its
        // surrounding spaces, so the text is not trimmed on save.
        assertFalse(reject.isEnabled());
        comment.setText(" Занята ");
        reject.performClick();
        waitFor(invite::isFinishing);
        assertEquals(" Занята ", TestServer.server().store.row("invites", 2).get("comment").getAsString());

        list.getChildAt(0).performClick();
        Activity accept = next(InviteActivity.class, main);
        // The place link opens the map screen, which must show the invite's stand.
        accept.findViewById(R.id.invite_place).performClick();
        TextView place = next(MapActivity.class, accept).findViewById(R.id.map_place);
        waitFor(() -> place.getText().toString().equals("Стенд A2"));
        accept.findViewById(R.id.invite_action_accept).performClick();
        waitFor(accept::isFinishing);
        // Reopening the section reloads the list, which now shows accepted for row 0 and rejected
        // for row 1.
        list = list(R.string.section_vendors);
        assertEquals("Принято Отклонено", text(list.getChildAt(0), R.id.invite_state) + " " + text(list.getChildAt(1), R.id.invite_state));
    }
}
