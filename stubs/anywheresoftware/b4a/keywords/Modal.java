// Part of the stand-in for the B4A runtime (outside code): the nested message loop behind modal dialogs.
package anywheresoftware.b4a.keywords;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import anywheresoftware.b4a.Msgbox;

import java.lang.reflect.Method;

/** Shows a dialog and keeps handling the main thread's messages until it is closed. */
class Modal {
    static void run(final Dialog d) {
        final boolean[] closed = {false};
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                Msgbox.open.remove(d);
                Msgbox.closedByPause.remove(d);
                closed[0] = true;
            }
        });
        Msgbox.open.add(d);
        d.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!closed[0]) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    return;
                m.getTarget().dispatchMessage(m);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
