/*
 * A Robolectric test of ThreeStateSwitch, whose left and right views carry its state as their
 * selected flags; unchecked means neither side is selected. selected renders the two flags as
 * "left right", for example "true false".
 */
package pro.zensatro.zensatro.support.widgets;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import pro.zensatro.zensatro.TestServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ThreeStateSwitchTest {
    static {
        TestServer.start();
    }

    private static String selected(ThreeStateSwitch view) {
        return view.leftView.isSelected() + " " + view.rightView.isSelected();
    }

    @Test
    public void sidesSelectAlone() {
        // The widget is built directly on the application context, without any layout.
        ThreeStateSwitch view = new ThreeStateSwitch(RuntimeEnvironment.getApplication());
        StringBuilder told = new StringBuilder();
        // Each reported value is appended, so "truefalse" means exactly two callbacks: true for
        // the left side, then false for the right.
        view.setOnCheckedChangeListener((button, checked) -> told.append(checked));
        assertEquals("false false", selected(view));
        view.onLeftClick();
        assertEquals("true false", selected(view));
        view.onRightClick();
        assertEquals("false true", selected(view));
        assertEquals("truefalse", told.toString());
        // Setting null clears both sides again.
        view.setChecked(null);
        assertEquals("false false", selected(view));
        // Disabling the widget must disable both sides.
        view.setEnabled(false);
        assertFalse(view.leftView.isEnabled() || view.rightView.isEnabled());
    }
}
