/*
 * Drives the app as a command-line walkthrough: main starts an in-process event server, puts its
 * address in zensatro.host and runs the single test through JUnit. The test optionally signs in,
 * opens the main activity, then clicks views by their text. After each step follow lets the looper
 * settle, chases any activity started and prints the screen as text. The h2000dp qualifier gives a
 * tall screen so long lists lay out more rows.
 */
package pro.zensatro.zensatro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import eventserver.EventServer;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the event server stand-in, printing each screen (README: bin/start). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class Start {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the server pick a free port; the address it returns is set before any test
        // runs.
        System.setProperty("zensatro.host", new EventServer().start(0));
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Exit status is 0 only when every test passed, so a shell script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String login = System.getProperty("login");
        if (login != null) {
            // The login property is user:password, split at the first colon, so the password may
            // itself contain colons.
            int i = login.indexOf(':');
            RepositoryProvider.provideUserRepository().login(login.substring(0, i), login.substring(i + 1)).toBlocking().first();
        }
        Activity activity = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
        String clicks = System.getProperty("click");
        // The click property lists texts separated by semicolons; each is matched against the
        // screen as it stands after the previous click.
        for (String text : clicks == null ? new String[0] : clicks.split(";")) {
            View view = null;
            // Takes the first shown TextView, in depth-first order, whose whole text equals the
            // target exactly.
            for (View v : shown(activity)) if (view == null && v instanceof TextView && text.contentEquals(((TextView) v).getText())) view = v;
            // A text that is not found fails the run; otherwise the loop that follows climbs to
            // the nearest clickable ancestor, so a label inside a clickable row clicks the row.
            if (view == null) throw new AssertionError("Nothing shown reads \"" + text + "\"");
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            System.out.println("-- click \"" + text + "\"");
            view.performClick();
            activity = follow(activity);
        }
    }

    /** Lets the screen settle; follows the activity it started, else prints it. */
    private static Activity follow(Activity activity) throws Exception {
        while (true) {
            String screen = null;
            // Idles and samples the screen every 100 ms until five comparisons in a row match (six
            // equal snapshots) or 100 rounds, about 10 s, have passed.
            for (int same = 0, n = 0; same < 5 && n < 100; n++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                String now = screen(activity);
                same = now.equals(screen) ? same + 1 : 0;
                screen = now;
            }
            // If the settled activity started another one, that activity is built and settled in
            // turn; only the last one in the chain is printed and returned.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                System.out.print(screen);
                return activity;
            }
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(c, next).setup().get();
        }
    }

    private static List<View> shown(Activity activity) {
        List<View> views = new ArrayList<>();
        add(activity.getWindow().getDecorView(), views);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is included, and only while it is showing.
        if (dialog != null && dialog.isShowing()) add(dialog.getWindow().getDecorView(), views);
        return views;
    }

    private static void add(View view, List<View> views) {
        // A hidden view skips its whole subtree, and children follow their parent in child order,
        // so the list is depth-first.
        if (!view.isShown()) return;
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) add(((ViewGroup) view).getChildAt(i), views);
    }

    private static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName());
        for (View view : shown(activity)) {
            if (view instanceof Toolbar) out.append(": ").append(((Toolbar) view).getTitle());
            // Empty text fields print their hint in brackets, as do TextInputLayout hints; Toolbar
            // children are skipped because the title is already on the header line.
            CharSequence hint = view instanceof TextInputLayout ? ((TextInputLayout) view).getHint() : null;
            if (view instanceof TextView && !(view.getParent() instanceof Toolbar)) {
                TextView t = (TextView) view;
                if (t.length() > 0) out.append("\n  ").append(t.getText());
                else if (t instanceof EditText) hint = t.getHint();
            }
            if (hint != null) out.append("\n  [").append(hint).append(']');
        }
        return out.append('\n').toString();
    }
}
