/*
 * Robolectric tests of the event program: day tabs, the filter screen, speech details and speech
 * questions. open reaches a section through MainActivityTest.open and returns the fragment it
 * shows. find, await and click locate a visible TextView by its exact text, wait for it, and click
 * its nearest clickable ancestor. rows flattens each list row into one "a|b|" string, so a whole
 * list can be compared in one assert. filter drives ProgramFilterActivity and feeds its result
 * back to the fragment. The h2000dp qualifier keeps more rows laid out for these lookups.
 */
package pro.zensatro.zensatro.screens.program;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.*;
import java.util.*;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.TestServer;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.screens.main.MainActivity;
import pro.zensatro.zensatro.screens.main.MainActivityTest;
import pro.zensatro.zensatro.screens.program.questions.SpeechQuestionActivity;
import pro.zensatro.zensatro.screens.program.tabs.ProgramTabsFragment;
import pro.zensatro.zensatro.support.utils.DateUtils;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pro.zensatro.zensatro.screens.main.MainActivityTest.waitFor;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProgramTest {

    static {
        TestServer.start();
    }

    @Before
    public void setUp() {
        // Only a reset runs before each test; open signs in through MainActivityTest.open.
        TestServer.reset();
    }

    private static ProgramTabsFragment open(String event, int section) throws InterruptedException {
        MainActivity main = MainActivityTest.open(event, section);
        // The container stays empty until the section's fragment is attached. The cast fails if
        // the section shows another fragment type.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        return (ProgramTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static View find(View view, String text) {
        // The search is depth-first and returns the first match in child order. Views that are not
        // shown are skipped, so a hidden copy of the text never wins. contentEquals compares
        // characters, not the text's object type.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View await(Object root, String text) throws InterruptedException {
        // The root may be an Activity, searched from its decor view, or any View such as a
        // dialog's decor view. Any other object makes the cast throw.
        View view = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
        waitFor(() -> find(view, text) != null);
        // The search runs again because the lambda cannot hand its match out.
        return find(view, text);
    }

    private static void click(Object root, String text) throws InterruptedException {
        View view = await(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = "";
            // With the title and hall ids, a row gives "Открытие|Большой зал|". Every laid-out
            // child must hold every id, or the cast or getText throws.
            for (int id : ids) row += ((TextView) list.getChildAt(i).findViewById(id)).getText() + "|";
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void programListsEachDaysTopLevelSpeeches() throws Exception {
        ProgramTabsFragment f = open("Форум 2026", R.string.section_program);
        // The first day tab is expected to lay out three top-level speeches.
        waitFor(() -> rows(f.recyclerView, R.id.speech_title).size() == 3);
        // Only the first two rows are compared field by field; the third is checked below just for
        // a visible title group.
        assertEquals(asList("Открытие|Большой зал|Иван Орлов|Модераторы: Мария Ким, Олег Лис|Параллельно ещё 1|",
                "Облака|Малый зал|Мария Ким|Модератор: Олег Лис|Параллельно ещё 1|"),
                rows(f.recyclerView, R.id.speech_title, R.id.speech_hall, R.id.speech_speakers_line,
                        R.id.speech_moderators_line, R.id.speech_parallel_count).subList(0, 2));
        assertEquals(View.VISIBLE, f.recyclerView.getChildAt(2).findViewById(R.id.speech_title_group).getVisibility());
        ((TabLayout) f.getView().findViewById(R.id.program_tabs)).getTabAt(1).select();
        waitFor(() -> rows(f.recyclerView, R.id.speech_title).equals(asList("Итоги|")));
    }

    private static void filter(ProgramTabsFragment f, String... clicks) throws InterruptedException {
        // A RoboMenuItem with the filter id is passed straight to the fragment without a real
        // menu. The test then takes the started-for-result intent and builds the filter activity
        // from it.
        f.onOptionsItemSelected(new RoboMenuItem(R.id.action_program_filter));
        Intent request = shadowOf(f.getActivity()).getNextStartedActivityForResult().intent;
        ProgramFilterActivity filter = Robolectric.buildActivity(ProgramFilterActivity.class, request).setup().get();
        for (String text : clicks) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog can return a dialog that was already closed, so text is searched in
            // the dialog only while it is showing. Otherwise it is searched in the filter
            // activity.
            click(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : filter, text);
        }
        // Whatever result the filter set is delivered to the main activity as RESULT_OK, as if the
        // filter had finished.
        shadowOf(f.getActivity()).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    @Test
    public void filterKeepsMatchingSpeechesUntilCleared() throws Exception {
        for (int id = 1; id <= 2; id++) {
            // Speeches 1 and 2 are set to run from an hour ago to an hour ahead, so both are in
            // progress. An Instant's ISO text, with T turned into a space and cut to 19
            // characters, gives UTC "yyyy-MM-dd HH:mm:ss" without fractions or the Z.
            JsonObject speech = TestServer.server().store.row("speeches", id);
            speech.addProperty("dateStart", Instant.now().minusSeconds(3600).toString().replace('T', ' ').substring(0, 19));
            speech.addProperty("dateEnd", Instant.now().plusSeconds(3600).toString().replace('T', ' ').substring(0, 19));
        }
        ProgramTabsFragment f = open("Форум 2026", R.string.section_program);
        // The day tab for today is found by the text DateUtils.formatDate gives for the current
        // date.
        click(f.getActivity(), DateUtils.formatDate(new Date()));
        View clouds = (View) await(f.recyclerView, "Облака").getParent().getParent();
        // The time of a speech in progress is expected in the opaque colour 0xFFD32F2F.
        assertEquals(0xFFD32F2F, ((TextView) clouds.findViewById(R.id.speech_time)).getCurrentTextColor());

        // The clicks open the hall picker, choose Малый зал, confirm with OK in the dialog, tick
        // the now-running option, and apply.
        filter(f, "Зал: Все", "Малый зал", "OK", "Идёт сейчас", "Применить");
        // Only Облака is both in the small hall and running now.
        waitFor(() -> rows(f.recyclerView, R.id.speech_title).equals(asList("Облака|")));
        filter(f, "Сбросить");
        waitFor(() -> rows(f.recyclerView, R.id.speech_title).containsAll(asList("Открытие|", "Облака|")));

        // a place (Аудитория 5) and a section that this event does not list count as no filter
        Intent stale = new Intent().putExtra(Extras.ExtrasSpeech.EXTRA_PLACE_ID, 3).putExtra(Extras.ExtrasSpeech.EXTRA_SECTION_ID, 3);
        ProgramFilterActivity filter = Robolectric.buildActivity(ProgramFilterActivity.class, stale).setup().get();
        await(filter, "Зал: Все");
        await(filter, "Секция: Все");
        click(filter, "Применить");
        Intent result = shadowOf(filter).getResultIntent();
        // The -1 defaults would show a missing extra; the filter is expected to write 0 for both
        // instead.
        assertEquals(asList(0, 0), asList(result.getIntExtra(Extras.ExtrasSpeech.EXTRA_PLACE_ID, -1),
                result.getIntExtra(Extras.ExtrasSpeech.EXTRA_SECTION_ID, -1)));
    }

    @Test
    public void speechShowsItsFieldsRatesAndTogglesMyProgram() throws Exception {
        TestServer.signIn("anna@example.com", "anna1");
        Intent intent = new Intent().putExtra(Extras.ExtrasSpeech.EXTRA_SPEECH_ID, 1);
        // the speech opens from the loaded program, as a user opens it
        await(open("Форум 2026", R.string.section_program).recyclerView, "Открытие");
        SpeechActivity s = Robolectric.buildActivity(SpeechActivity.class, intent).setup().get();
        await(s.surveysRecyclerView, "Оцените открытие");
        // All fields are joined into one string, so a failing assert shows every value at once.
        assertEquals("18 декабря|Технологии|Приветствие|Модераторы|3.5", s.dateView.getText() + "|" + s.sectionView.getText() + "|"
                + s.descView.getText() + "|" + s.moderatorsSectionTitle.getText() + "|" + s.ratingValueView.getText());
        click(s, "Слайды");
        // Слайды starts an activity whose data is the slides link.
        assertEquals("https://example.com/open.pdf", shadowOf(s).getNextStartedActivity().getDataString());
        // The listener is called directly with fromUser true, as a user's tap would, and the shown
        // average should change from 3.5 to 3.7.
        s.ratingBar.getOnRatingBarChangeListener().onRatingChanged(s.ratingBar, 4, true);
        waitFor(() -> "3.7".contentEquals(s.ratingValueView.getText()));
        s.findViewById(R.id.speech_notification).performClick();
        waitFor(() -> "2".contentEquals(s.notificationCounter.getText()));
        await(open("Форум 2026", R.string.section_my_program).recyclerView, "Открытие");
        // putExtra returns the same intent, so the reused intent now asks for speech 3.
        SpeechActivity table = Robolectric.buildActivity(SpeechActivity.class, intent.putExtra(Extras.ExtrasSpeech.EXTRA_SPEECH_ID, 3)).setup().get();
        click(table, "Каналы");
        assertEquals(5, shadowOf(table).getNextStartedActivity().getIntExtra(Extras.ExtrasSpeech.EXTRA_SPEECH_ID, 0));
    }

    @Test
    public void questionsAreSentLikedAndPolled() throws Exception {
        TestServer.signIn("anna@example.com", "anna1");
        Intent intent = new Intent().putExtra(Extras.ExtrasSpeech.EXTRA_SPEECH_ID, 1);
        SpeechQuestionActivity a = Robolectric.buildActivity(SpeechQuestionActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The speech's three questions are expected with these like counts, in this order.
        waitFor(() -> rows(list, R.id.question_content, R.id.question_like_text).equals(asList("Будет запись?|2|", "Сколько нас?|1|", "Где слайды?|0|")));
        ((EditText) a.findViewById(R.id.send_input)).setText("  Новый  ");
        // The spaces around the input are gone in the listed text, and the new question is
        // expected third.
        click(a, "Отправить");
        waitFor(() -> rows(list, R.id.question_content).equals(asList("Будет запись?|", "Сколько нас?|", "Новый|", "Где слайды?|")));
        ((View) await(list, "Где слайды?").getParent()).findViewById(R.id.question_like_image).performClick();
        waitFor(() -> rows(list, R.id.question_content, R.id.question_like_text).get(2).equals("Где слайды?|1|"));
        TestServer.server().store.add("speechQuestions", JsonParser.parseString("{speechId: 1, content: 'С сервера', likes: []}").getAsJsonObject());
        // Advancing the looper 10 s runs any reload scheduled within that time, so a question
        // added on the server appears without a user action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> rows(list, R.id.question_content).contains("С сервера|"));
    }
}
