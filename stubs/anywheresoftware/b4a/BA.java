// Stand-in for the B4A runtime's BA class (outside code, written from this app's call sites).
// It raises a module's subs by their lower-cased names and resumes waiting resumable subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** The process-wide last exception (shared by every BA). */
    static Exception lastException;
    /** Resumable subs waiting for an event. */
    static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    public HashMap<String, Method> htSubs;
    /** The process BA of this module, or null for a process BA itself. */
    public BA processBA;
    public Activity activity;
    public final Context context;
    /** The class-module instance whose subs are raised, or null for static activity subs. */
    public final Object module;
    public final String className;
    public SharedProcessBA sharedProcessBA;
    private boolean paused;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** A class-module BA. */
    public BA(BA parent, Object module, HashMap<String, Method> htSubs, String className) {
        this.processBA = parent == null ? null : parent.processBA == null ? parent : parent.processBA;
        this.activity = parent == null ? null : parent.activity;
        this.context = parent == null ? applicationContext : parent.context;
        this.module = module;
        this.htSubs = htSubs;
        this.className = className;
        this.sharedProcessBA = parent == null ? new SharedProcessBA() : parent.sharedProcessBA;
    }

    /** A process BA (layout and processBA null) or an activity BA. */
    public BA(Context ctx, BALayout layout, BA processBA, String pkg, String className) {
        if (applicationContext == null || processBA == null)
            applicationContext = ctx.getApplicationContext();
        this.context = ctx;
        this.processBA = processBA;
        this.module = null;
        this.className = className;
        if (ctx instanceof Activity)
            activity = (Activity) ctx;
        if (processBA != null) {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        } else
            sharedProcessBA = new SharedProcessBA();
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // Always false in this stub, so code that checks it never takes the debugger-shell path,
        // whereas the runtime's check reports whether the app is running in that shell.
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    public boolean isActivityPaused() {
        return (processBA == null ? this : processBA).paused;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * This stub's body is empty, so activity results reach no one, whereas the runtime's BA passes
     * them on to the object that started the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static Exception getLastException() {
        return lastException;
    }

    /**
     * Raises the event: a resumable sub waiting for it resumes; otherwise the module's sub of that
     * name runs (class modules are asked through callSub first). Returns the sub's result.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        Waiter w = Waiter.take(this, event, sender);
        if (w != null) {
            resume(w.rsub, w.ba, params);
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (module instanceof SubDelegator) {
                Object r = ((SubDelegator) module).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) {
                if (throwIfMissing)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            if (params != null && params.length != m.getParameterTypes().length)
                throw new RuntimeException("Sub " + event + " signature does not match expected signature.");
            return m.invoke(module, params);
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (Exception e) {
            throw unchecked(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                                final boolean throwIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwIfMissing, params);
            }
        });
        return null;
    }

    /** Resumes the sub waiting for this event from this sender; false when none waits. */
    public static boolean resumeWaiter(String event, Object sender, Object... result) {
        Waiter w = Waiter.take(null, event.toLowerCase(cul), sender);
        if (w == null)
            return false;
        resume(w.rsub, w.ba, result);
        return true;
    }

    public static void resume(ResumableSub rsub, BA ba, Object[] result) {
        try {
            rsub.resume(ba, result);
        } catch (Exception e) {
            throw unchecked(e);
        }
    }

    static RuntimeException unchecked(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return String.valueOf(value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        return String.valueOf(o).charAt(0);
    }

    /** The index of the first option equal to value, or -1. */
    public static int switchObjectToInt(Object value, Object... options) {
        for (int i = 0; i < options.length; i++) {
            if (value == null ? options[i] == null : value.equals(options[i]))
                return i;
            if (value instanceof Number && options[i] instanceof Number
                    && ((Number) value).doubleValue() == ((Number) options[i]).doubleValue())
                return i;
        }
        return -1;
    }

    public static boolean fastSubCompare(String sub, String upper) {
        return sub != null && sub.equalsIgnoreCase(upper);
    }

    /** Lets a class module answer its own subs; SubNotFound falls back to the reflected subs. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that can wait: resume runs its state machine from the current state. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** A resumable sub waiting for an event from a sender (null: any sender of the same process). */
    static class Waiter {
        final String event;
        final BA ba;
        final ResumableSub rsub;
        final Object filter;

        Waiter(String event, BA ba, ResumableSub rsub, Object filter) {
            this.event = event;
            this.ba = ba;
            this.rsub = rsub;
            this.filter = filter;
        }

        static Waiter take(BA ba, String event, Object sender) {
            for (int i = 0; i < waiters.size(); i++) {
                Waiter w = waiters.get(i);
                if (!w.event.equals(event))
                    continue;
                if (w.filter != null ? w.filter == sender : eventTarget(w.ba) == eventTarget(ba)) {
                    waiters.remove(i);
                    return w;
                }
            }
            return null;
        }
    }

    /** The BA whose subs answer a module's events: a class module's own BA, else the process BA. */
    public static BA eventTarget(BA ba) {
        return ba == null ? null : ba.processBA == null || ba.module != null ? ba : ba.processBA;
    }

    public static void addWaiter(String event, BA ba, ResumableSub rsub, Object filter) {
        waiters.add(new Waiter(event.toLowerCase(cul), ba, rsub, filter));
    }
}
