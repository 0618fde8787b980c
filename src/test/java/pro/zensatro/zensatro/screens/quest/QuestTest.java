/*
 * Robolectric tests of the quest section: the task list and its answered flags, scanning task
 * codes, the one-time showcase overlay, the info screen, the completion dialog, and tasks that
 * link to app sections. setUp resets the server, opens the quest section as user 1, and keeps the
 * main activity and its QuestFragment. It then waits until the row at adapter position 4 is bound.
 * scan clicks the fragment's button, checks that the scanner activity was requested, and answers
 * that request with a faked scan result.
 */
package pro.zensatro.zensatro.screens.quest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.TestServer;
import pro.zensatro.zensatro.screens.main.*;
import pro.zensatro.zensatro.screens.showcase.ShowcaseQuest;

import static android.os.Looper.getMainLooper;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pro.zensatro.zensatro.config.Extras.ExtrasQuest.*;
import static pro.zensatro.zensatro.screens.main.MainActivityTest.waitFor;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class QuestTest {
    static {
        TestServer.start();
    }

    /**
     * Both fields are set again in setUp for every test.
     */
    private MainActivity activity;
    private QuestFragment fragment;

    @Before
    public void setUp() throws InterruptedException {
        TestServer.reset();
        activity = MainActivityTest.open("Форум 2026", R.string.section_quest);
        fragment = (QuestFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // A bound holder at position 4 means at least five tasks are laid out.
        waitFor(() -> row(4) != null);
    }

    private QuestQuestionHolder row(int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and the
        // cast expects a QuestQuestionHolder.
        return (QuestQuestionHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private void scan(String json) {
        fragment.buttonView.performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestScannerActivity.class.getName(), request.getComponent().getClassName());
        // Text starting with "{" is Base64-encoded with flag 0, which is Base64.DEFAULT, and then
        // passed on. Any other text is passed unchanged, to stand for a code that is not a task.
        String contents = json.startsWith("{") ? Base64.encodeToString(json.getBytes(), 0) : json;
        // The faked scanner result carries the code under zxing's Intents.Scan.RESULT extra.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listShowsAnswersAndPolls() throws InterruptedException {
        assertEquals(VISIBLE, row(1).imageFlag.getVisibility());
        assertEquals("видео", row(1).answerView.getText().toString());
        assertEquals(GONE, row(4).imageFlag.getVisibility());
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", 1);
        answer.addProperty("questId", 5);
        // This stores an answer to quest 5 for user 1 on the server.
        TestServer.server().store.add("questAnswers", answer);
        // each pass lets the 10 s reload run once more, so a reload still in flight from the start cannot hide the answer
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
            return row(4).imageFlag.getVisibility() == VISIBLE;
        });
    }

    @Test
    public void scanAnswersTask() throws InterruptedException {
        scan("not a task code");
        // A code that is not a task is rejected at once, without waiting. A wrong qpass needs a
        // waitFor, because the server's message arrives later.
        assertEquals(activity.getString(R.string.quest_wrong_qr_code), ShadowToast.getTextOfLatestToast());
        scan("{\"questId\": 5, \"qpass\": \"чай\"}");
        waitFor(() -> "Неверный код задания".equals(ShadowToast.getTextOfLatestToast()));
        scan("{\"questId\": 5, \"qpass\": \"кофе\"}");
        // peekNextStartedActivity does not consume the intent, so the get call on the next line
        // still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent task = shadowOf(activity).getNextStartedActivity();
        assertEquals(5, task.getIntExtra(EXTRA_QUESTION_ID, 0));
        assertEquals(QuestQuestionActivity.DIALOG_SUCCESS, task.getIntExtra(EXTRA_DIALOG_TYPE, -1));
    }

    @Test
    public void showcaseOnceInfoAndCompletion() throws InterruptedException {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The showcase is expected as the last child of the content view, and one click removes
        // it. A second open of the section must not add it again.
        View showcase = content.getChildAt(content.getChildCount() - 1);
        assertTrue(showcase instanceof ShowcaseQuest);
        showcase.performClick();
        assertEquals(1, content.getChildCount());
        MainActivity again = MainActivityTest.open("Форум 2026", R.string.section_quest);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) again.findViewById(android.R.id.content)).getChildCount());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_quest_info));
        QuestInfoActivity info = Robolectric.buildActivity(QuestInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> "Найдите все QR-коды".equals(info.contentView.getText().toString()));

        // These answers, fetched by the refresh below, should complete the quest. Completion shows
        // the complete dialog and switches the button to the cup drawable.
        for (int id : new int[]{1, 3, 4, 5}) {
            JsonObject answer = new JsonObject();
            answer.addProperty("userId", 1);
            answer.addProperty("questId", id);
            TestServer.server().store.add("questAnswers", answer);
        }
        fragment.onRefresh();
        waitFor(() -> completeDialogs() == 1);
        assertEquals(R.drawable.quest_cup_small, shadowOf(fragment.buttonView.getDrawable()).getCreatedFromResId());
        fragment.onRefresh();
        // A fixed wait of about 1 s is used instead of waitFor, because the expected outcome is
        // that nothing happens: a second refresh must not show the dialog again.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, completeDialogs());
    }

    private static int completeDialogs() {
        int count = 0;
        // getShownDialogs lists dialogs shown so far, including closed ones. Only those holding
        // quest_complete_cross are counted.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.quest_complete_cross) != null) count++;
        }
        return count;
    }

    @Test
    public void taskOpensLinkedSections() throws InterruptedException {
        // Titles are indexed by task id. Only ids 1, 3 and 4 are opened, so the empty strings at 0
        // and 2 are never read.
        String[] sections = {"", "Программа", "", "Чат", "Квест"};
        for (int id : new int[]{1, 3, 4}) {
            QuestQuestionActivity task = Robolectric.buildActivity(QuestQuestionActivity.class,
                    new Intent(activity, QuestQuestionActivity.class).putExtra(EXTRA_QUESTION_ID, id)).setup().get();
            waitFor(() -> task.titleView.length() > 0);
            task.sectionButton.performClick();
            shadowOf(getMainLooper()).idle();
            // The linked section opens as a resumed fragment inside the task activity. Back is
            // expected to hide its container, leaving the task on screen.
            assertTrue(task.getSupportFragmentManager().findFragmentById(R.id.main_container).isResumed());
            assertEquals(sections[id], task.toolbar.getTitle().toString());
            task.onBackPressed();
            assertEquals(GONE, task.fragmentContainer.getVisibility());
        }
    }
}
