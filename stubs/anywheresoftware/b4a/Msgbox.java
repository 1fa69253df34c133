// Stand-in for the B4A runtime's dialog tracker (outside code, written from this app's call sites).
package anywheresoftware.b4a;

import android.app.Dialog;
import java.util.ArrayList;

/**
 * Dialogs on screen, closed when their activity pauses. A message box closed that way raises no
 * msgbox_result (its dismiss listener runs later, so it asks closedByPause).
 */
public class Msgbox {
    public static boolean isDismissing;
    public static final ArrayList<Dialog> open = new ArrayList<Dialog>();
    public static final ArrayList<Dialog> closedByPause = new ArrayList<Dialog>();

    public static void dismiss(boolean pausing) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open)) {
            closedByPause.add(d);
            d.dismiss();
        }
        open.clear();
    }
}
