// Part of the stand-in for the B4A runtime (outside code): the nested loop behind modal dialogs.
package anywheresoftware.b4a.keywords;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/** Shows a dialog and keeps handling the main thread's messages until it is closed. */
class Modal {
    private static class Exit extends RuntimeException {
    }

    static void run(final Dialog d) {
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                Msgbox.open.remove(d);
                BA.handler.post(new Runnable() {
                    public void run() {
                        throw new Exit();
                    }
                });
            }
        });
        Msgbox.open.add(d);
        d.show();
        try {
            Looper.loop();
        } catch (Exit e) {
            // the dialog was closed
        }
    }
}
