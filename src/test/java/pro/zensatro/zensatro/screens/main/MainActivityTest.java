/*
 * Robolectric tests of the main screen's path from the event list to an event's sections and on
 * into one section, run against a TestServer started once for the class. waitFor polls a condition
 * while draining the main looper. open signs in, waits for the two-event list, then clicks an
 * event and a section by their titles. ProgramTest and QuestTest reuse both helpers, so a change
 * to their timing or to the clicks affects those classes too.
 */
package pro.zensatro.zensatro.screens.main;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;
import java.util.function.BooleanSupplier;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.TestServer;
import pro.zensatro.zensatro.screens.authorization.RegisterOriginActivity;
import pro.zensatro.zensatro.screens.profile.ProfileActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * names reads only laid-out children, so the tall h1000dp screen qualifier matters: on a short
 * screen, rows scrolled out of view would be missing from the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainActivityTest {
    static {
        // The static block runs once, when the class loads, so the server is up before the first
        // test and is shared by every test in the class.
        TestServer.start();
    }

    /**
     * The condition is checked before each pass, so a condition that already holds returns at once
     * without idling. Each failed check idles the looper and sleeps 50 ms. The assert fails on the
     * 101st failed check, after about 5 s of sleeping in total.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 100);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    public static MainActivity open(String event, int section) throws InterruptedException {
        TestServer.signIn("anna@example.com", "anna1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The signed-in list is expected to hold exactly two events; the second test asserts both
        // titles.
        waitFor(() -> names(activity).size() == 2);
        for (String name : new String[]{event, activity.getString(section)}) {
            // Titles are read again on each pass, because the first click replaces the rows with
            // the event's sections. A title that is not on screen gives index -1, getChildAt then
            // returns null, and the click throws.
            activity.listView.getChildAt(names(activity).indexOf(name)).performClick();
            // Idling lets the click's navigation run before the next title lookup.
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    private static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.listView.getChildCount(); i++) {
            names.add(((TextView) activity.listView.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void withoutSessionOpensRegistration() {
        // No signIn is called here, and the activity is expected to start registration and finish
        // itself.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(RegisterOriginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eventsThenSectionsThenSection() throws InterruptedException {
        MainActivity activity = open("Форум 2026", R.string.section_quest);
        assertEquals("Квест", activity.toolbar.getTitle().toString());
        // The first back press leaves the section for the event's section list, titled with the
        // event name. The second back press returns to the event list, which is read only after
        // the looper idles.
        activity.onBackPressed();
        assertEquals("Форум 2026", activity.getTitle());
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("Форум 2026", "Зимняя школа"), names(activity));
        // Triggering the profile item through the toolbar menu should start ProfileActivity.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_profile, 0);
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
