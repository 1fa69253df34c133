// Stand-in for the B4A runtime's ServiceHelper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class ServiceHelper {
    public static class StarterHelper {
        /**
         * Creates the starter service module once per process, before any activity loads its
         * layout: its BA, the process globals (through main) and its service_create sub. Returns
         * true: the activity then schedules its own first layout.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean always) {
            try {
                String pkg = activity.getPackageName();
                Class<?> starter = Class.forName(pkg + ".starter");
                Field f = starter.getField("processBA");
                if (f.get(null) == null) {
                    BA ba = new BA(activity.getApplicationContext(), null, null, pkg, starter.getName());
                    ba.loadHtSubs(starter);
                    f.set(null, ba);
                    Class.forName(pkg + ".main").getMethod("initializeProcessGlobals").invoke(null);
                    ba.raiseEvent2(null, true, "service_create", false);
                    activity.startService(new Intent(activity, starter));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return true;
        }
    }
}
