package brivavia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers of the app's tests: a new process for each test, screens, dialogs and the database. */
public abstract class AppTest {
    static final long DAY = 86400000L;

    /** Clears what a process keeps in static fields, as a new process would have it. */
    @Before
    public void newProcess() throws Exception {
        for (String name : new String[]{"main", "frmpedidos", "frmingresarpedido", "frmsincronizacionws", "frmlistado",
                "frmlistarpedidos", "frmlistartprecio"}) {
            Class<?> c = Class.forName("brivavia.app." + name);
            for (String f : new String[]{"processBA", "mostCurrent", "previousOne"})
                set(c, f, null);
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
        }
        set(main.class, "processGlobalsRun", false);
        set(starter.class, "processBA", null);
        ((List<?>) get(BA.class, "waiters")).clear();
        Msgbox.open.clear();
        Msgbox.closedByPause.clear();
    }

    static void set(Class<?> c, String name, Object value) throws Exception {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // a module without that field
        }
    }

    static Object get(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Starts the activity as Android would, and waits for its first layout and events. */
    static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    /** Follows the activity that the app started last, which must be of class c. */
    static <T extends Activity> T follow(Class<T> c) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity was started", i);
        org.junit.Assert.assertEquals(c.getName(), i.getComponent().getClassName());
        return start(c, i);
    }

    static void type(Activity a, String view, String text) {
        ((TextView) find(a, view)).setText(text);
    }

    static void click(Activity a, String view) {
        find(a, view).performClick();
        idle();
    }

    static android.view.View find(Activity a, String view) {
        int id = a.getResources().getIdentifier(view, "id", a.getPackageName());
        android.view.View v = a.findViewById(id);
        org.junit.Assert.assertNotNull(view, v);
        return v;
    }

    static String text(Activity a, String view) {
        return ((TextView) find(a, view)).getText().toString();
    }

    /** The message of the dialog on screen, or null. */
    static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** Presses a button of the dialog on screen. */
    static void answer(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(Environment.getExternalStorageDirectory() + "/BrivaviaApp/Bases/brivavia.db", null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    /** The query's rows, one a line, their values parted by spaces. */
    static String rows(String sql) {
        StringBuilder s = new StringBuilder();
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext())
                for (int i = 0; i < c.getColumnCount(); i++)
                    s.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? " " : "\n");
        }
        return s.toString();
    }

    static int count(String table) {
        return Integer.parseInt(rows("SELECT COUNT(*) FROM " + table).trim());
    }

    static String date(long ticks) {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(ticks));
    }

    /**
     * Starts the app from main, which creates the database, and writes the company's row (given
     * permissions, registered daysAgo) and a salesperson (id 7, user "ana", password "clave").
     */
    static main startWithCompany(int daysAgo, String tomaP, String verificaP) {
        main m = start(main.class, null);
        SQLiteDatabase db = db();
        db.execSQL("INSERT INTO DATOS_EMPRESA (CUIT, F_ALTA, TOMA_P, VERIFICA_P, TOMA_E) VALUES (?,?,?,?,?)",
                new Object[]{"20123456789", date(System.currentTimeMillis() - daysAgo * DAY), tomaP, verificaP, "0"});
        db.execSQL("INSERT INTO PERSONAL (ID_PERSONAL, NOMBRE, USUARIO, PASSWORD, F_ALTA, VTO_USUARIO) VALUES (?,?,?,?,?,?)",
                new Object[]{"7", "Ana", "ana", "clave", date(System.currentTimeMillis() - DAY), 30});
        db.close();
        return m;
    }

    /** Starts the app and logs the salesperson in; returns the orders menu. */
    static frmpedidos login(String tomaP, String verificaP) {
        main m = startWithCompany(1, tomaP, verificaP);
        type(m, "txtUsuario", "ana");
        type(m, "txtPassword", "clave");
        click(m, "btnIngresar");
        return follow(frmpedidos.class);
    }
}
