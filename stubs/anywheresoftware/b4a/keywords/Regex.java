// Stand-in for the B4A runtime's Regex keywords (outside code, written from this app's call sites).
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /**
     * Splits text around the pattern. Inner empty fields stay and trailing ones are dropped, so the
     * web service's empty list ";#;" gives no records.
     */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
