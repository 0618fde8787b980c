/*
 * String checks: a blank test, a loose email shape check and tidying of chat messages.
 */
package pro.zensatro.zensatro.support.utils;

import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        // Strings that hold only whitespace also count as empty.
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNonEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isValidEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    /**
     * Drops surrounding spaces and blank lines of a chat message.
     */
    public static String trimMessage(String s) {
        // Runs of blank lines collapse to one newline, so "a\n\n\nb" becomes "a\nb"; null input
        // throws.
        return s.trim().replaceAll("\\n\\s*\\n", "\n");
    }
}
