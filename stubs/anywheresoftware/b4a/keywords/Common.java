// Stand-in for the B4A runtime's Common keywords (outside code, written from this app's call sites).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final DateTime DateTime = null;
    public static final Regex Regex = null;
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
    public static final B4AApplication Application = null;
    private static ProgressDialog progressDialog;

    /** The wrapper of a resumable sub that a caller can wait for. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    /** The last exception, as LastException returns it. */
    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            return IsInitialized() ? getObject().getMessage() : "";
        }
    }

    public static class B4AApplication {
        public static String getVersionName() {
            try {
                return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionName;
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * id and color are ignored here, so every message goes to the Android log the same way; in
     * B4A, LogColor passes its color through this call so the line shows in that color in the IDE
     * logs.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static ExceptionWrapper LastException(BA ba) {
        ExceptionWrapper w = new ExceptionWrapper();
        w.setObject(BA.getLastException());
        return w;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        l.getObject().addAll(Arrays.asList(array));
        return l;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static double Ceil(double v) {
        return Math.ceil(v);
    }

    public static long Round(double v) {
        return Math.round(v);
    }

    public static double Abs(double v) {
        return Math.abs(v);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * root(ba).getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * root(ba).getHeight());
    }

    private static View root(BA ba) {
        return activity(ba).findViewById(android.R.id.content);
    }

    public static String GetType(Object o) {
        return o == null ? "java.lang.Object" : o.getClass().getName();
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        f.setGroupingSize(3);
        return f.format(new BigDecimal(Double.toString(number)).setScale(maxFrac, RoundingMode.HALF_UP));
    }

    /**
     * The format argument is ignored in this stub, so the value is always written as
     * ObjectToString gives it; B4A applies the format, so a smart string such as $1.2{x}$ writes x
     * as a number with at most two decimals.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The activity on screen for this BA: its own, else the process's current one. */
    static Activity activity(BA ba) {
        if (ba != null && ba.activity != null)
            return ba.activity;
        BA current = ba == null || ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return current == null ? null : current.activity;
    }

    public static void StartActivity(BA ba, Object target) {
        Activity a = activity(ba);
        Context c = a != null ? a : BA.applicationContext;
        Intent i = target instanceof Intent ? (Intent) target : new Intent(c, (Class<?>) target);
        if (a == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        if (senderFilter instanceof ResumableSubWrapper)
            senderFilter = ((ResumableSubWrapper) senderFilter).getObjectOrNull();
        BA.addWaiter(event, ba, rsub, senderFilter);
    }

    /** Hands the value to the sub waiting for this one; posted, so a caller that waits next is found. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.resumeWaiter("complete", rsub, value);
            }
        });
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resume(rsub, ba, null);
            }
        }, ms);
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows a dialog; closing it raises msgbox_result with the DialogResponse of the button. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        Activity a = activity(ba);
        if (a == null || a.isFinishing()) {
            LogImpl("", "Msgbox without activity: " + message, 0);
            return null;
        }
        final int[] answer = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                answer[0] = which;
            }
        };
        // The icon argument is not used here; B4A shows it as the dialog's icon when it is
        // initialized.
        AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title).setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        final AlertDialog d = b.create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                Msgbox.open.remove(d);
                if (!Msgbox.closedByPause.remove(d))
                    BA.eventTarget(ba).raiseEvent(d, "msgbox_result", answer[0]);
            }
        });
        Msgbox.open.add(d);
        d.show();
        // Always null in this stub; B4A returns the dialog itself, which callers pass as the
        // sender filter of Wait For Msgbox_Result.
        return null;
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        Activity a = activity(ba);
        if (a == null)
            return;
        progressDialog = new ProgressDialog(a);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** The BA whose subs a module answers: an activity class's process BA or a class module's BA. */
    private static BA moduleBA(Object module) throws Exception {
        if (module instanceof Class)
            return (BA) ((Class<?>) module).getField("processBA").get(null);
        return ((B4AClass.ImplB4AClass) module).getBA();
    }

    public static boolean SubExists(BA ba, Object module, String sub) throws Exception {
        BA target = moduleBA(module);
        return target != null && target.subExists(sub);
    }

    public static void CallSubDelayed(BA ba, Object module, String sub) {
        callLater(ba, module, sub, 0, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
        callLater(ba, module, sub, 0, new Object[]{arg});
    }

    /**
     * Runs the sub as a separate event; an activity's sub waits (started if needed, for up to 10 s)
     * until that activity is on screen.
     */
    private static void callLater(final BA ba, final Object module, final String sub, final int tries, final Object[] args) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    BA target = moduleBA(module);
                    if (module instanceof Class && (target == null || target.isActivityPaused()
                            || ((Class<?>) module).getField("mostCurrent").get(null) == null)) {
                        if (tries == 0)
                            StartActivity(ba, module);
                        if (tries < 200)
                            callLater(ba, module, sub, tries + 1, args);
                        return;
                    }
                    target.raiseEvent2(null, true, sub, false, args);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, tries == 0 ? 0 : 50);
    }

    /** A modal list: shows the items and returns the chosen index (DialogResponse.CANCEL when closed). */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        final int[] answer = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        // checkedItem is ignored and the items are shown as a plain list; B4A shows radio buttons
        // with that item checked when checkedItem is not -1.
        AlertDialog d = new AlertDialog.Builder(activity(ba)).setTitle(title).setItems(texts, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
            }
        }).create();
        Modal.run(d);
        return answer[0];
    }
}
