/*
 * Starts main and prints each view of its first screen that has an id from the app's own
 * resources, with its class, resource name and, for text views, its text and hint.
 */
package brivavia.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from main under Robolectric and prints the views of its first screen (README). */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {
    @Test
    public void run() {
        main m = start(main.class, null);
        print(m.getWindow().getDecorView(), "");
    }

    private static void print(View v, String indent) {
        // Resource ids of the app's own package have 0x7f as their top byte, so views without an
        // id or with a framework id are not printed, though their children are still visited.
        if (v.getId() > 0 && v.getId() >>> 24 == 0x7f)
            System.out.println(indent + v.getClass().getSimpleName() + " " + v.getResources().getResourceEntryName(v.getId())
                    + (v instanceof TextView ? ": " + ((TextView) v).getText() + " " + ((TextView) v).getHint() : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent);
    }
}
