/*
 * Synchronizes data with two SOAP web services: it downloads a data package in 2 MiB chunks and
 * extracts it for import, or zips exported orders or readings and uploads them in chunks.
 * Activity_Create fetches a client id first, then _modooperacion picks the download or upload
 * starter and _tipo picks the readings or orders names, tags and files. Each step is a resumable
 * state machine that runs to a Wait For or Sleep, stores its next state and is resumed by
 * processBA with the awaited value. Steps hand over by calling the next sub and share the static
 * fields and the views reached through mostCurrent.
 */
package brivavia.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that hosts the B4A runtime for this screen. The lifecycle overrides forward to
 * processBA as hooks and named events, and the static underscore-prefixed methods are the screen's
 * subs, which processBA finds by lower-case name after loadHtSubs in onCreate.
 */
public class frmsincronizacionws extends Activity implements B4AActivity {
    public static ByteConverter _bc;
    /**
     * Set by Activity_Create to DatosImportar under the external root. The chunked download writes
     * its file here, checks its size here, and the extractor reads the zip from here.
     */
    public static String _carpetadescargas = "";
    public static String _carpetapedidos = "";
    /**
     * Bytes per chunk, 2,097,152 after _globals. The download sends it as chunkSize, and the
     * upload uses it to cut the file bytes, so both directions use the same step.
     */
    public static int _chunk_size;
    /**
     * Client id sent as NCliente in every file-service call. Activity_Create fills it from the
     * parameter lookup, which returns an empty string on any failure, so a failed lookup leaves it
     * empty.
     */
    public static String _clienteid = "";
    public static consulta_ws_parametros _consultaws;
    /**
     * Guard read by ComprimirYSubir: while it is true a new compress-and-upload returns at once.
     * _globals sets it back to false each time a new activity instance runs its globals.
     */
    public static boolean _enproceso;
    /**
     * Seller id left-padded to three digits. It builds the orders file names cabPEDIDOS.<id> and
     * detPEDIDOS.<id> and the orders zip name, and it is the key used to look up _usuario.
     */
    public static String _idvendedor = "";
    /**
     * Upper bound in bytes, 209,715,200 after _globals. It is checked against the size the server
     * reports for a download and against the size of the local file before an upload.
     */
    public static long _max_file_size;
    /**
     * Chooses the flow in Activity_Create: "DESCARGAR" starts the download starter and "SUBIR" the
     * upload starters; any other value, including the empty string set by _process_globals, only
     * prepares the folders and the status text.
     */
    public static String _modooperacion = "";
    /**
     * Data kind. Most branches test only for "LECTURAS" and treat every other value as orders,
     * while ComprimirYSubir, the download permission check and SubidaCompletada test explicitly
     * for "PEDIDOS".
     */
    public static String _tipo = "";
    /**
     * Parameter service endpoint. Besides _globals, each parameter lookup writes it again before
     * sending its request.
     */
    public static String _url = "";
    /**
     * File service endpoint used by the list, file info, chunk download, mark and chunk upload
     * calls.
     */
    public static String _urlbase = "";
    /**
     * User name resolved from _idvendedor in _globals. Every request trims it again before
     * building its ExtraStr and user fields.
     */
    public static String _usuario = "";
    /**
     * Set once WaitForLayout has seen a measured layout; it stops further polling and is reset to
     * false in each onCreate.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps the runtime marked active and
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * True until the first activity_create in this process has been raised; it is passed to that
     * event as the FirstTime argument.
     */
    static boolean isFirst = true;
    /**
     * Instance currently in the foreground. All static subs reach views and the per-activity
     * runtime through it, and the lifecycle code compares against it to ignore calls for stale
     * instances; onPause sets it to null unless dontPause is set.
     */
    public static frmsincronizacionws mostCurrent;
    /**
     * Weak handle on an instance that paused without finishing, so the next onCreate can finish it
     * and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime shared by all instances of this screen. It is created by the first
     * onCreate only and is used to raise every event and to resume every resumable sub.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    /**
     * Per-instance runtime bound to the layout. It is null until afterFirstLayout creates it,
     * which onResume uses to tell a first create apart from a later resume.
     */
    BA activityBA;
    BALayout layout;
    /**
     * Items collected through addMenuItem before the options menu is built; null when none were
     * added, in which case no menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answer to whether an activity_keypress sub exists, filled on the first key press;
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ButtonWrapper _btncerrar = null;
    public LabelWrapper _lblprogreso = null;
    public LabelWrapper _lblestado = null;
    public ProgressBarWrapper _progressbar1 = null;
    /**
     * Two-line list of the files offered for download. Each row carries the version string as its
     * value, which an item click passes on to the download.
     */
    public ListViewWrapper _lvarchivos = null;
    public neg_personal _user = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public frmpedidos _frmpedidos = null;
    public menulecturas _menulecturas = null;
    public frmmenuppal _frmmenuppal = null;
    public tomalecturas _tomalecturas = null;
    public frmconfiguracion _frmconfiguracion = null;
    public modulo_ayuda _modulo_ayuda = null;
    public actualizar _actualizar = null;
    public busquedas _busquedas = null;
    public frmingresarpedido _frmingresarpedido = null;
    public frmlistado _frmlistado = null;
    public frmlistarpedidos _frmlistarpedidos = null;
    public frmlistartprecio _frmlistartprecio = null;
    public helper_archivos _helper_archivos = null;
    public modulefiles _modulefiles = null;
    public modulo_encriptar _modulo_encriptar = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Delegates by reflection to the main module's initializeProcessGlobals, so the process
     * globals are set up through that module; any failure is rethrown as an unchecked exception.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates the shared processBA only for the first instance; later instances reuse it and
     * finish a previous instance still held in previousOne. The content is an empty BALayout, and
     * the real create work waits for its first measurement in WaitForLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "brivavia.app",
                    "brivavia.app.frmsincronizacionws");
            // Registers this class's methods as the subs that raiseEvent can call by name.
            processBA.loadHtSubs(this.getClass());
            // The display density is handed to BALayout so dip-based sizes are converted for this
            // device.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmsincronizacionws).");
                p.finish();
            }
        }
        // Keeps the runtime marked paused until afterFirstLayout has raised the create event and
        // clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to a previous instance's runtime; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true; it also
        // receives wl as an argument.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width, then copies the measured width
     * and height into its layout params and runs afterFirstLayout once. It returns at once when
     * the layout was already handled or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Returns for a stale instance. Otherwise it builds the per-activity runtime, resets view ids,
     * runs process and activity globals, raises activity_create and then, if this instance is
     * still current, clears the paused flag and raises activity_resume.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "brivavia.app", "brivavia.app.frmsincronizacionws");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The shell-mode branch raises the SHELL and CREATE events and rebinds the activity
        // wrapper; in a normal run it is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "brivavia.app.frmsincronizacionws", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals, so _globals can read values such as
        // main._idpersonalloged before activity_create runs.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frmsincronizacionws) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create so later instances report FirstTime as false.
        isFirst = false;
        // The create event can lead to another instance becoming current; resume is raised only
        // for the instance that is still current.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmsincronizacionws) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection so the menu is
        // rebuilt with the items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<B4AMenuItem>();
        }
        menuItems.add(item);
    }

    /**
     * The home button is enabled only when an activity_actionbarhomeclick sub exists. A hook may
     * take over menu creation; otherwise each collected item becomes a MenuItem that raises
     * <eventname>_click. Returns false when no items were added, so no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Action value 1 shows the item in the action bar when there is room; only
                        // items marked addToBar get it.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the runtime culture so it matches subs looked up
            // by lower-case name.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises activity_actionbarhomeclick and is reported as
        // handled; other items go to the framework.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Raises <name>_click with the item title as sender and always reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Class handle for code that targets this module by class, such as the HTTP jobs below, which
     * name it as their callback target.
     */
    public static Class<?> getObject() {
        return frmsincronizacionws.class;
    }

    /**
     * A hook may consume the key first. When an activity_keypress sub exists, a back press on API
     * 18 or later is re-posted to the handler and consumed at once, while other keys reach the sub
     * directly. Keys the sub does not take fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Deferring the back press moves the sub call out of the key dispatch; the key counts
            // as handled now, whatever the sub returns later.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.keyCode = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int keyCode;

        @Override
        public void run() {
            runDirectly(keyCode);
        }

        public boolean runDirectly(int keyCode) {
            // A null result or true means the sub consumed the key. Only an explicit false lets a
            // back press finish the activity and lets other keys reach the default handler.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern for key release: a hook first, then activity_keyup if it exists, where null
        // or true consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity intent is replaced so later getIntent calls see the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Only the current, already created instance reacts. It dismisses open message boxes, raises
     * activity_pause with whether the activity is finishing, and unless dontPause is set marks the
     * runtime paused and clears mostCurrent. A non-finishing instance is kept in previousOne so a
     * later onCreate can finish it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (frmsincronizacionws) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (frmsincronizacionws) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered; a finishing one needs no cleanup
        // by the next create.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance must not be finished again by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Registers this instance as current again. When the per-activity runtime exists, the resume
     * event is posted rather than raised inline, and ResumeMessage drops it if another instance
     * has become current in between.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            frmsincronizacionws current = mostCurrent;
            // The activity is held weakly and checked by identity, so a queued resume for a
            // replaced or collected instance does nothing.
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmsincronizacionws) Resume **");
            if (current == mostCurrent) {
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the runtime, which routes it to whatever started the request, and
        // then to the hooks with code and result code only.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals to build fresh view wrappers and reset
     * per-activity values for this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises activity_permissionresult once per requested permission with a granted flag; a grant
     * result of 0 is Android's code for a granted permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[]{permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    // Null icon for the async message boxes.
    private static CanvasWrapper.BitmapWrapper noIcon() {
        // Wrapping the null bitmap gives a BitmapWrapper that holds no bitmap, which the message
        // boxes take as no icon.
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) Common.Null);
    }

    // Tells whether the given entry name resolves to a location inside the folder.
    private static boolean isInsideFolder(String folder, String name) throws java.io.IOException {
        java.io.File base = new java.io.File(folder).getCanonicalFile();
        java.io.File target = new java.io.File(base, name).getCanonicalFile();
        // Both paths are canonical, so '..' segments are resolved before the prefix test, and the
        // added separator rejects the folder itself and siblings sharing its prefix. With base
        // /x/Temp, 'a.txt' gives /x/Temp/a.txt and passes, '../b.txt' gives /x/b.txt and fails,
        // and a name resolving to /x/TempOld/c fails as well.
        return target.getPath().startsWith(base.getPath() + java.io.File.separator);
    }

    /**
     * Entry for activity_create: starts the create state machine, which runs up to its first wait
     * and then returns control to afterFirstLayout.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * Each resumable class holds the sub's locals as fields plus a state number. resume loops
     * through a switch; a wait stores the next state and returns, and the framework calls resume
     * again with the awaited value in result[0]. Here: load the layout, add a dim overlay, fetch
     * the client id, start the chosen flow, then create the folders and reset the status.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        frmsincronizacionws parent;
        boolean _firsttime;
        PanelWrapper _pnloverlay = null;
        String _valor = "";

        public ResumableSub_Activity_Create(frmsincronizacionws parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // LoadLayout binds the designer views, including the labels, progress bar
                        // and close button used by every sub.
                        mostCurrent._activity.LoadLayout("frmSincronizacionWS", mostCurrent.activityBA);
                        // A full-screen panel in translucent black, alpha 120 of 255, is added and
                        // sent behind the other views, giving a dark background for the white
                        // labels.
                        _pnloverlay = new PanelWrapper();
                        _pnloverlay.Initialize(mostCurrent.activityBA, "");
                        mostCurrent._activity.AddView(_pnloverlay.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                        _pnloverlay.setColor(Colors.ARGB(120, 0, 0, 0));
                        _pnloverlay.SendToBack();
                        mostCurrent._lblestado.setTextColor(Colors.White);
                        mostCurrent._lblprogreso.setTextColor(Colors.White);
                        // Parameter A013 is looked up before anything else; its value, or an empty
                        // string on any failure, becomes the client id that every file-service
                        // call sends as NCliente.
                        Common.WaitFor("complete", processBA, this, _consultarparametrollave("A013"));
                        state = 20;
                        return;
                    case 20:
                        state = 1;
                        _valor = (String) result[0];
                        _clienteid = _valor;
                        // The file list is built only after the client id has arrived.
                        _inicializarlistview();
                        continue;
                    case 1:
                        state = 12;
                        // DESCARGAR maps to 0 and SUBIR to 1; any other mode goes straight to the
                        // folder setup.
                        switch (BA.switchObjectToInt(_modooperacion, "DESCARGAR", "SUBIR")) {
                            case 0:
                                state = 3;
                                break;
                            case 1:
                                state = 5;
                                break;
                            default:
                                break;
                        }
                        continue;
                    case 3:
                        state = 12;
                        _iniciardescargaautomatica();
                        continue;
                    case 5:
                        state = 6;
                        continue;
                    case 6:
                        // Readings and other types use separate upload starters, but both wait 300
                        // ms and then call the same _iniciarsubida, which branches on _tipo again.
                        if (_tipo.equals("LECTURAS")) {
                            state = 8;
                        } else {
                            state = 10;
                        }
                        continue;
                    case 8:
                        state = 11;
                        _iniciarsubidalecturas();
                        continue;
                    case 10:
                        state = 11;
                        _iniciarsubidaautomatica();
                        continue;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = 13;
                        // The folder paths are set after the flow starter has been called. Each
                        // starter begins with a 300 ms sleep, which returns control here first, so
                        // the paths and folders exist before any step uses them.
                        _carpetadescargas = File.getDirRootExternal() + "/BrivaviaApp/DatosImportar";
                        _carpetapedidos = File.getDirRootExternal() + "/BrivaviaApp/PedidosExportar";
                        continue;
                    case 13:
                        state = 16;
                        // Both folders are created on demand under BrivaviaApp; existing folders
                        // are kept as they are.
                        if (!File.Exists(_carpetadescargas, "")) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        File.MakeDir(File.getDirRootExternal() + "/BrivaviaApp", "DatosImportar");
                        continue;
                    case 16:
                        state = 19;
                        if (!File.Exists(_carpetapedidos, "")) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        File.MakeDir(File.getDirRootExternal() + "/BrivaviaApp", "PedidosExportar");
                        continue;
                    case 19:
                        state = -1;
                        // This status is written while the starters are still sleeping, so the
                        // texts they set afterwards replace it.
                        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence(""));
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Listo para sincronizar"));
                        mostCurrent._progressbar1.setProgress(0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Finishes the activity. The flows disable this button while they run, and _habilitarbotones
     * enables it again at every end.
     */
    public static String _btncerrar_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    public static void _comprimirysubir() throws Exception {
        ResumableSub_ComprimirYSubir rsub = new ResumableSub_ComprimirYSubir(null);
        rsub.resume(processBA, null);
    }

    /**
     * Zips the files for the current type from the Download folder into BrivaviaApp and hands the
     * zip to _subirarchivo. The catchState field emulates try/catch: while it is non-zero, an
     * exception jumps to that state with the exception stored, and state 43 reports it.
     */
    public static class ResumableSub_ComprimirYSubir extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _nombrezip = "";
        String _carpetadownload = "";
        List _archivosparazip = null;
        int _result = 0;
        String _dirzip = "";
        boolean _success = false;

        public ResumableSub_ComprimirYSubir(frmsincronizacionws parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 6;
                            // A call made while _enproceso is set returns without doing anything;
                            // otherwise the flag is set right away, so a second call during this
                            // run is ignored.
                            if (_enproceso) {
                                state = 3;
                            }
                            continue;
                        case 3:
                            state = 6;
                            return;
                        case 6:
                            state = 7;
                            _enproceso = true;
                            continue;
                        case 7:
                            state = 44;
                            catchState = 43;
                            state = 9;
                            continue;
                        case 9:
                            state = 10;
                            catchState = 43;
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Comprimiendo archivos..."));
                            continue;
                        case 10:
                            // Orders use a per-seller zip with up to two files; every other type
                            // zips only lecturas.txt.
                            if (_tipo.equals("PEDIDOS")) {
                                state = 12;
                            } else {
                                state = 21;
                            }
                            continue;
                        case 12:
                            state = 13;
                            // With seller 007 the zip is Pedidos_V007.zip and the candidates are
                            // cabPEDIDOS.007 and detPEDIDOS.007 in Download; a missing file is
                            // simply left out.
                            _nombrezip = "Pedidos_V" + Common.SmartStringFormatter("", _idvendedor) + ".zip";
                            _carpetadownload = File.getDirRootExternal() + "/Download";
                            _archivosparazip = new List();
                            _archivosparazip.Initialize();
                            continue;
                        case 13:
                            state = 16;
                            if (File.Exists(_carpetadownload, "cabPEDIDOS." + _idvendedor)) {
                                state = 15;
                            }
                            continue;
                        case 15:
                            state = 16;
                            _archivosparazip.Add("cabPEDIDOS." + _idvendedor);
                            continue;
                        case 16:
                            state = 19;
                            if (File.Exists(_carpetadownload, "detPEDIDOS." + _idvendedor)) {
                                state = 18;
                            }
                            continue;
                        case 18:
                            state = 19;
                            _archivosparazip.Add("detPEDIDOS." + _idvendedor);
                            continue;
                        case 19:
                            state = 26;
                            continue;
                        case 21:
                            state = 22;
                            _nombrezip = "Lecturas.zip";
                            _carpetadownload = File.getDirRootExternal() + "/Download";
                            _archivosparazip = new List();
                            _archivosparazip.Initialize();
                            continue;
                        case 22:
                            state = 25;
                            if (File.Exists(_carpetadownload, "lecturas.txt")) {
                                state = 24;
                            }
                            continue;
                        case 24:
                            state = 25;
                            _archivosparazip.Add("lecturas.txt");
                            continue;
                        case 25:
                            state = 26;
                            continue;
                        case 26:
                            state = 29;
                            // With no candidate file, the user is told and the buttons are
                            // re-enabled; nothing is zipped or sent.
                            if (_archivosparazip.getSize() == 0) {
                                state = 28;
                            }
                            continue;
                        case 28:
                            Common.Msgbox2Async(BA.ObjectToCharSequence("No se encontraron archivos de pedidos para enviar"),
                                    BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 45;
                            return;
                        case 45:
                            state = 29;
                            _result = (Integer) result[0];
                            // Returning here ends the sub; the zip and upload states are never
                            // reached.
                            _habilitarbotones();
                            return;
                        case 29:
                            state = 30;
                            // The zip is written to BrivaviaApp, and _crearzip's boolean decides
                            // between upload and an error message.
                            _dirzip = File.getDirRootExternal() + "/BrivaviaApp";
                            _success = helper_archivos._crearzip(mostCurrent.activityBA, _carpetadownload,
                                    _archivosparazip, _dirzip, _nombrezip);
                            continue;
                        case 30:
                            if (_success) {
                                state = 32;
                            } else {
                                state = 40;
                            }
                            continue;
                        case 32:
                            state = 33;
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Archivos comprimidos"));
                            mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence("Subiendo al servidor..."));
                            continue;
                        case 33:
                            // Both types send the same full path; _subirarchivo splits it back
                            // into folder and file name.
                            if (_tipo.equals("PEDIDOS")) {
                                state = 35;
                            } else {
                                state = 37;
                            }
                            continue;
                        case 35:
                            state = 38;
                            _subirarchivo(File.Combine(_dirzip, _nombrezip));
                            continue;
                        case 37:
                            state = 38;
                            _subirarchivo(File.Combine(_dirzip, _nombrezip));
                            continue;
                        case 38:
                            state = 41;
                            continue;
                        case 40:
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error al comprimir"));
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Error al comprimir los archivos de pedidos"),
                                    BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 46;
                            return;
                        case 46:
                            state = 41;
                            _result = (Integer) result[0];
                            _habilitarbotones();
                            continue;
                        case 41:
                            state = 44;
                            continue;
                        // Reached from any exception thrown after state 9. It logs the exception,
                        // shows its message and re-enables the buttons; catchState is cleared
                        // first, so a failure inside this handler propagates.
                        case 43:
                            state = 44;
                            catchState = 0;
                            Common.LogImpl("812451907",
                                    BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error al procesar"));
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Error: "
                                    + Common.LastException(mostCurrent.activityBA).getMessage()),
                                    BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 47;
                            return;
                        case 47:
                            state = 44;
                            _result = (Integer) result[0];
                            _habilitarbotones();
                            continue;
                        case 44:
                            state = -1;
                            catchState = 0;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // With no catch state the exception leaves resume; otherwise execution
                    // continues at the catch state, where LastException reads the stored exception
                    // back.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts the lookup and returns its wrapper at once, so callers can Wait For its complete
     * event, whose value is the parameter value or an empty string.
     */
    public static Common.ResumableSubWrapper _consultarparametrollave(String _parametro) throws Exception {
        ResumableSub_ConsultarParametroLlave rsub = new ResumableSub_ConsultarParametroLlave(null, _parametro);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Looks up one named parameter through BuscaParametroLlave on the parameter service. Every
     * failure returns an empty string: an empty name, an HTTP failure, a missing result tag, an
     * HTML value or an exception, each logged with the parameter where known.
     */
    public static class ResumableSub_ConsultarParametroLlave extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _parametro;
        neg_datos_empresa _empresa = null;
        int _versionws = 0;
        int _nasp = 0;
        String _mgclave = "";
        String _cuit = "";
        String _inner = "";
        Object[] _res = null;
        boolean _ok = false;
        String _raw = "";
        String _valor = "";

        public ResumableSub_ConsultarParametroLlave(frmsincronizacionws parent, String _parametro) {
            this.parent = parent;
            this._parametro = _parametro;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 18;
                            catchState = 17;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 17;
                            // The company tax id comes from neg_datos_empresa; the service version
                            // and the remaining identification fields are fixed values in this
                            // class.
                            _empresa = new neg_datos_empresa();
                            _empresa._initialize(processBA);
                            _versionws = 1;
                            _nasp = 51;
                            _mgclave = "MGCLAVE_PLACEHOLDER";
                            _cuit = _empresa._cuitdeempresa();
                            // Writes the shared _url as a side effect, the same value _globals
                            // sets.
                            _url = "http://ws.example/publico/service.asmx";
                            // The name is trimmed, so ' A013 ' asks for A013, and a name made only
                            // of spaces is rejected before any request.
                            _parametro = _parametro.trim();
                            continue;
                        case 4:
                            state = 7;
                            if (_parametro.equals("")) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            Common.LogImpl("813041678", "ConsultarParametroLlave: par\u00e1metro vac\u00edo", 0);
                            Common.ReturnFromResumableSub(this, "");
                            return;
                        case 7:
                            state = 8;
                            // The fields become the child elements of BuscaParametroLlave inside
                            // the envelope that _soapcallasync builds; the call waits up to 60,000
                            // ms.
                            _inner = "\n<VersionWs>" + Common.SmartStringFormatter("", _versionws)
                                    + "</VersionWs>\n<NASP>" + Common.SmartStringFormatter("", _nasp)
                                    + "</NASP>\n<MGClave>" + Common.SmartStringFormatter("", _mgclave)
                                    + "</MGClave>\n<NCUIT>" + Common.SmartStringFormatter("", _cuit)
                                    + "</NCUIT>\n<Parametro>" + Common.SmartStringFormatter("", _parametro)
                                    + "</Parametro>";
                            Common.WaitFor("complete", processBA, this, _soapcallasync("BuscaParametroLlave",
                                    "http://tempuri.org/BuscaParametroLlave", _inner, "BuscaParametroLlave", 60000, _url));
                            state = 19;
                            return;
                        case 19:
                            state = 8;
                            _res = (Object[]) result[0];
                            // _soapcallasync answers with {success, text}; text is the response
                            // body on success and the job's error message otherwise.
                            _ok = BA.ObjectToBoolean(_res[0]);
                            _raw = BA.ObjectToString(_res[1]);
                            continue;
                        case 8:
                            state = 11;
                            if (!_ok) {
                                state = 10;
                            }
                            continue;
                        case 10:
                            state = 11;
                            Common.LogImpl("813041700", "Error WS BuscaParametroLlave (" + _parametro + "): " + _raw, 0);
                            Common.ReturnFromResumableSub(this, "");
                            return;
                        case 11:
                            state = 12;
                            // Only the text between the BuscaParametroLlaveResult tags, trimmed,
                            // counts as the value.
                            _valor = _soapextractresult(_raw, "BuscaParametroLlaveResult");
                            continue;
                        case 12:
                            // A value containing HTML markers is rejected just like an empty one.
                            if (!_valor.equals("") && !_parecehtml(_valor)) {
                                state = 15;
                            } else {
                                state = 14;
                            }
                            continue;
                        case 14:
                            state = 15;
                            Common.LogImpl("813041707", "Respuesta inv\u00e1lida para (" + _parametro + "): " + _valor, 0);
                            Common.ReturnFromResumableSub(this, "");
                            return;
                        case 15:
                            state = 18;
                            Common.ReturnFromResumableSub(this, _valor);
                            return;
                        // Any exception in the states above ends here: it is logged and the caller
                        // still receives an empty string, so a Wait For on this sub always gets a
                        // value.
                        case 17:
                            state = 18;
                            catchState = 0;
                            Common.LogImpl("813041714",
                                    BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            Common.ReturnFromResumableSub(this, "");
                            return;
                        case 18:
                            state = -1;
                            catchState = 0;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts the client id lookup and returns its wrapper; the awaited value is true only when
     * _clienteid was stored.
     */
    public static Common.ResumableSubWrapper _consultaryguardarparametroidcliente() throws Exception {
        ResumableSub_ConsultarYGuardarParametroIdCliente rsub = new ResumableSub_ConsultarYGuardarParametroIdCliente(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Sends the same request as the generic lookup with the parameter fixed to A013, but stores
     * the result in _clienteid, logs the raw response, reports failures on the status label and
     * returns a boolean instead of the value.
     */
    public static class ResumableSub_ConsultarYGuardarParametroIdCliente extends BA.ResumableSub {
        frmsincronizacionws parent;
        neg_datos_empresa _empresa = null;
        int _versionws = 0;
        int _nasp = 0;
        String _mgclave = "";
        String _cuit = "";
        String _parametro = "";
        String _inner = "";
        Object[] _res = null;
        boolean _ok = false;
        String _raw = "";
        String _valor = "";

        public ResumableSub_ConsultarYGuardarParametroIdCliente(frmsincronizacionws parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 14;
                            catchState = 13;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 13;
                            _empresa = new neg_datos_empresa();
                            _empresa._initialize(processBA);
                            _versionws = 1;
                            _nasp = 51;
                            _mgclave = "MGCLAVE_PLACEHOLDER";
                            _cuit = _empresa._cuitdeempresa();
                            _parametro = "A013";
                            _url = "http://ws.example/publico/service.asmx";
                            _inner = "\n<VersionWs>" + Common.SmartStringFormatter("", _versionws)
                                    + "</VersionWs>\n<NASP>" + Common.SmartStringFormatter("", _nasp)
                                    + "</NASP>\n<MGClave>" + Common.SmartStringFormatter("", _mgclave)
                                    + "</MGClave>\n<NCUIT>" + Common.SmartStringFormatter("", _cuit)
                                    + "</NCUIT>\n<Parametro>" + Common.SmartStringFormatter("", _parametro)
                                    + "</Parametro>";
                            Common.WaitFor("complete", processBA, this, _soapcallasync("BuscaParametroLlave",
                                    "http://tempuri.org/BuscaParametroLlave", _inner, "BuscaParametroLlave", 60000, _url));
                            state = 15;
                            return;
                        case 15:
                            state = 4;
                            _res = (Object[]) result[0];
                            _ok = BA.ObjectToBoolean(_res[0]);
                            _raw = BA.ObjectToString(_res[1]);
                            continue;
                        case 4:
                            state = 7;
                            if (!_ok) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            // On HTTP failure _raw holds the job's error message, which is logged
                            // before the status shows the failure.
                            Common.LogImpl("812976161", "Error WS BuscaParametroLlave: " + _raw, 0);
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error al consultar id cliente"));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 7:
                            state = 8;
                            Common.LogImpl("812976166", "Respuesta cruda WS BuscaParametroLlave:", 0);
                            Common.LogImpl("812976167", _raw, 0);
                            _valor = _soapextractresult(_raw, "BuscaParametroLlaveResult");
                            continue;
                        case 8:
                            if (!_valor.equals("") && !_parecehtml(_valor)) {
                                state = 11;
                            } else {
                                state = 10;
                            }
                            continue;
                        case 10:
                            state = 11;
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Respuesta inv\u00e1lida"));
                            Common.LogImpl("812976173", "Respuesta inv\u00e1lida de BuscaParametroLlave: " + _valor, 0);
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 11:
                            state = 14;
                            // _clienteid changes only here; every failure path leaves its previous
                            // value untouched.
                            _clienteid = _valor;
                            Common.LogImpl("812976178", "clienteId obtenido = " + _clienteid, 0);
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 13:
                            state = 14;
                            catchState = 0;
                            Common.LogImpl("812976182",
                                    BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error en la consulta"));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 14:
                            state = -1;
                            catchState = 0;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Runs after a chunked download has been verified and marked. A name ending in .zip is
     * extracted and its contents moved; any other name is copied as is to Download. The chunked
     * download always passes AppV9.zip, so it takes the extract branch.
     */
    public static String _descargacompletada(String _nombrearchivo) throws Exception {
        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Archivo descargado"));
        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence("Procesando..."));
        Common.LogImpl("811927555", "Archivo descargado: " + _nombrearchivo, 0);
        if (_nombrearchivo.endsWith(".zip")) {
            _descomprimiryprocesar(File.Combine(_carpetadescargas, _nombrearchivo));
        } else {
            _moverarchivoadownload(_nombrearchivo);
        }
        return "";
    }

    /**
     * Starts the chunk loop for one server version; it returns after the first wait and delivers
     * no result.
     */
    public static void _descargarporchunksiterativo_version(String _version, int _totalchunks, long _filesize,
            String _nombrelocal) throws Exception {
        ResumableSub_DescargarPorChunksIterativo_Version rsub = new ResumableSub_DescargarPorChunksIterativo_Version(
                null, _version, _totalchunks, _filesize, _nombrelocal);
        rsub.resume(processBA, null);
    }

    /**
     * Downloads _totalchunks chunks in order into DatosImportar, appending each one, then checks
     * the total size against the server's figure, asks the server to mark the version unavailable
     * and hands the file to _descargacompletada. An empty chunk or a size mismatch stops the flow
     * after a message.
     */
    public static class ResumableSub_DescargarPorChunksIterativo_Version extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _version;
        int _totalchunks;
        long _filesize;
        String _nombrelocal;
        int _i = 0;
        byte[] _chunkbytes = null;
        int _result = 0;
        File.OutputStreamWrapper _out = null;
        int _pct = 0;
        boolean _resultadook = false;
        int chunkStep;
        int chunkLimit;

        public ResumableSub_DescargarPorChunksIterativo_Version(frmsincronizacionws parent, String _version,
                int _totalchunks, long _filesize, String _nombrelocal) {
            this.parent = parent;
            this._version = _version;
            this._totalchunks = _totalchunks;
            this._filesize = _filesize;
            this._nombrelocal = _nombrelocal;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 6;
                        // Any file left by an earlier run is removed before the first request.
                        if (File.Exists(_carpetadescargas, _nombrelocal)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        File.Delete(_carpetadescargas, _nombrelocal);
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 14;
                        chunkStep = 1;
                        // Indices run from 0 to _totalchunks - 1, so 3 chunks fetch 0, 1 and 2.
                        // The loop test covers both step directions, but the step here is always
                        // 1.
                        chunkLimit = _totalchunks - 1;
                        _i = 0;
                        state = 24;
                        continue;
                    case 24:
                        state = 14;
                        if ((chunkStep > 0 && _i <= chunkLimit) || (chunkStep < 0 && _i >= chunkLimit)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        // Each chunk is awaited before the next is requested, so chunks arrive in
                        // order and appending keeps the file correct.
                        Common.WaitFor("complete", processBA, this, _downloadchunk_version(_version, _i));
                        state = 26;
                        return;
                    case 26:
                        state = 10;
                        _chunkbytes = (byte[]) result[0];
                        continue;
                    case 10:
                        state = 13;
                        // _downloadchunk_version delivers null after three failed attempts; the
                        // flow then stops, and the chunks already written stay in the folder until
                        // the next download removes them.
                        if (_chunkbytes == null || _chunkbytes.length == 0) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error en la descarga"));
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Error al descargar chunk "
                                + BA.NumberToString(_i + 1) + "/" + BA.NumberToString(_totalchunks)),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 27;
                        return;
                    case 27:
                        state = 13;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        // Returning here ends the sub, so no size check, mark or extraction
                        // follows a failed chunk.
                        return;
                    case 13:
                        state = 25;
                        // The first chunk creates the file, the following ones are appended.
                        _out = File.OpenOutput(_carpetadescargas, _nombrelocal, _i > 0);
                        try {
                            // The finally block closes the stream even when the write throws, so
                            // the file is not left open.
                            _out.WriteBytes(_chunkbytes, 0, _chunkbytes.length);
                        } finally {
                            _out.Close();
                        }
                        // Progress is the rounded share of chunks done: chunk 1 of 3 gives
                        // round(33.3) = 33, chunk 2 gives 67 and chunk 3 gives 100.
                        _pct = (int) Common.Round((_i + 1) / (double) _totalchunks * 100.0);
                        mostCurrent._progressbar1.setProgress(_pct);
                        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence("Descargando: "
                                + Common.SmartStringFormatter("", _pct) + "% (chunk "
                                + Common.SmartStringFormatter("", _i + 1) + "/"
                                + Common.SmartStringFormatter("", _totalchunks) + ")"));
                        continue;
                    case 25:
                        state = 24;
                        _i += chunkStep;
                        continue;
                    case 14:
                        state = 17;
                        // The written size must equal the GetFileInfo size exactly; a shorter or
                        // longer file stops the flow here without marking the version.
                        if (File.Size(_carpetadescargas, _nombrelocal) != _filesize) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Archivo incompleto"));
                        Common.Msgbox2Async(BA.ObjectToCharSequence("El tama\u00f1o final no coincide."),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 28;
                        return;
                    case 28:
                        state = 17;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        return;
                    case 17:
                        state = 18;
                        // Marking happens only after the size check has passed; a false answer is
                        // only logged, and the file is processed anyway.
                        Common.WaitFor("complete", processBA, this, _marcararchivonodisponible(_version));
                        state = 29;
                        return;
                    case 29:
                        state = 18;
                        _resultadook = (Boolean) result[0];
                        continue;
                    case 18:
                        if (_resultadook) {
                            state = 20;
                        } else {
                            state = 22;
                        }
                        continue;
                    case 20:
                        state = 23;
                        Common.LogImpl("811796515", "Archivo marcado como no disponible correctamente.", 0);
                        continue;
                    case 22:
                        state = 23;
                        Common.LogImpl("811796517",
                                "Advertencia: el WS no confirm\u00f3 la marcaci\u00f3n como no disponible.", 0);
                        continue;
                    case 23:
                        state = -1;
                        // The handoff is the last step of this sub; state -1 then ends it.
                        _descargacompletada(_nombrelocal);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static void _descomprimiryprocesar(String _rutazip) throws Exception {
        ResumableSub_DescomprimirYProcesar rsub = new ResumableSub_DescomprimirYProcesar(null, _rutazip);
        rsub.resume(processBA, null);
    }

    /**
     * Extracts the downloaded zip into BrivaviaApp/Temp with java.util.zip.ZipFile through
     * JavaObject, then passes the folder to _moverarchivosadownload. Failures close the zip and
     * any open output, log the error, show its message and re-enable the buttons.
     */
    public static class ResumableSub_DescomprimirYProcesar extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _rutazip;
        String _carpetatemp = "";
        JavaObject _zipfile = null;
        JavaObject _entries = null;
        JavaObject _entry = null;
        String _entryname = "";
        File.InputStreamWrapper _inputstream = null;
        File.OutputStreamWrapper _outputstream = null;
        int _result = 0;

        public ResumableSub_DescomprimirYProcesar(frmsincronizacionws parent, String _rutazip) {
            this.parent = parent;
            this._rutazip = _rutazip;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 18;
                            catchState = 17;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 17;
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Descomprimiendo archivo..."));
                            // Temp is reused across downloads; files from a previous extraction
                            // that are not overwritten remain there until the move step deletes
                            // what it lists.
                            _carpetatemp = File.getDirRootExternal() + "/BrivaviaApp/Temp";
                            continue;
                        case 4:
                            state = 7;
                            if (!File.Exists(_carpetatemp, "")) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            File.MakeDir(File.getDirRootExternal() + "/BrivaviaApp", "Temp");
                            continue;
                        case 7:
                            state = 8;
                            _zipfile = new JavaObject();
                            // ZipFile opens the archive by path, and entries() yields an
                            // enumeration that the loop walks with hasMoreElements and
                            // nextElement.
                            _zipfile.InitializeNewInstance("java.util.zip.ZipFile", new Object[]{_rutazip});
                            _entries = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _zipfile.RunMethod("entries", (Object[]) Common.Null));
                            continue;
                        case 8:
                            state = 15;
                            if (BA.ObjectToBoolean(_entries.RunMethod("hasMoreElements", (Object[]) Common.Null))) {
                                state = 10;
                            }
                            continue;
                        case 10:
                            state = 11;
                            _entry = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _entries.RunMethod("nextElement", (Object[]) Common.Null));
                            _entryname = BA.ObjectToString(_entry.RunMethod("getName", (Object[]) Common.Null));
                            continue;
                        case 11:
                            state = 14;
                            // Folder entries, whose names end in '/', are skipped, and so are
                            // names resolving outside Temp; each remaining entry is written under
                            // its own entry name.
                            if (!_entryname.endsWith("/") && isInsideFolder(_carpetatemp, _entryname)) {
                                state = 13;
                            }
                            continue;
                        case 13:
                            state = 14;
                            _inputstream = (File.InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new File.InputStreamWrapper(),
                                    (InputStream) _zipfile.RunMethod("getInputStream", new Object[]{_entry.getObject()}));
                            // append is false, so an existing file of the same name in Temp is
                            // overwritten.
                            _outputstream = File.OpenOutput(_carpetatemp, _entryname, false);
                            // Copy2 streams the whole entry into the file before both streams are
                            // closed.
                            File.Copy2(_inputstream.getObject(), _outputstream.getObject());
                            _inputstream.Close();
                            _outputstream.Close();
                            continue;
                        case 14:
                            state = 8;
                            continue;
                        case 15:
                            state = 18;
                            // The zip is closed before moving so its handle is released; the zip
                            // itself stays in DatosImportar.
                            _zipfile.RunMethod("close", (Object[]) Common.Null);
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Archivo descomprimido"));
                            mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence("Moviendo archivos..."));
                            _moverarchivosadownload(_carpetatemp);
                            continue;
                        case 17:
                            state = 18;
                            catchState = 0;
                            // Closing the zip file also closes the entry it was reading.
                            if (_zipfile != null && _zipfile.IsInitialized()) {
                                _zipfile.RunMethod("close", (Object[]) Common.Null);
                            }
                            // The output stream of the entry being written is closed too, when one
                            // was opened.
                            if (_outputstream != null && _outputstream.IsInitialized()) {
                                _outputstream.Close();
                            }
                            Common.LogImpl("812058665",
                                    BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error al procesar"));
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Error al descomprimir: "
                                    + Common.LastException(mostCurrent.activityBA).getMessage()),
                                    BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 19;
                            return;
                        case 19:
                            state = 18;
                            _result = (Integer) result[0];
                            _habilitarbotones();
                            continue;
                        case 18:
                            state = -1;
                            catchState = 0;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts one chunk request and returns its wrapper; the awaited value is the decoded bytes, or
     * null after three failed attempts.
     */
    public static Common.ResumableSubWrapper _downloadchunk_version(String _version, int _chunkindex) throws Exception {
        ResumableSub_DownloadChunk_Version rsub = new ResumableSub_DownloadChunk_Version(null, _version, _chunkindex);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Requests chunk _chunkindex of one server version through DownloadChunk, with up to three
     * attempts. An attempt succeeds only when the HTTP call succeeds and DownloadChunkResult holds
     * non-empty text, which is decoded from Base64 and returned.
     */
    public static class ResumableSub_DownloadChunk_Version extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _version;
        int _chunkindex;
        int _intento = 0;
        int _versionws = 0;
        String _extrastr = "";
        String _clave = "";
        String _descargadopor = "";
        String _versioncentralizador = "";
        int _chunknumber = 0;
        int _chunksize = 0;
        String _inner = "";
        Object[] _res = null;
        StringUtils _su = null;
        String _b64 = "";
        int attemptStep;
        int attemptLimit;

        public ResumableSub_DownloadChunk_Version(frmsincronizacionws parent, String _version, int _chunkindex) {
            this.parent = parent;
            this._version = _version;
            this._chunkindex = _chunkindex;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        // Up to three attempts, waiting longer after each failure.
                        state = 18;
                        attemptStep = 1;
                        attemptLimit = 3;
                        _intento = 1;
                        state = 19;
                        continue;
                    case 19:
                        state = 18;
                        if ((attemptStep > 0 && _intento <= attemptLimit) || (attemptStep < 0 && _intento >= attemptLimit)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _versionws = 1;
                        _usuario = _usuario.trim();
                        _extrastr = "";
                        continue;
                    case 4:
                        // ExtraStr differs by type: readings send LecturasEnvio-<user>, other
                        // types AppEnvio<user> with no dash; the list, file info and mark calls
                        // build the same pair.
                        if (_tipo.equals("LECTURAS")) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 9;
                        _extrastr = "LecturasEnvio-" + Common.SmartStringFormatter("", _usuario);
                        continue;
                    case 8:
                        state = 9;
                        _extrastr = "AppEnvio" + Common.SmartStringFormatter("", _usuario);
                        continue;
                    case 9:
                        state = 10;
                        // clave is the current day of the month as text, so on the 9th it is '9';
                        // the list, file info, mark and upload calls build it the same way.
                        _clave = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
                        _descargadopor = _usuario;
                        _versioncentralizador = _version;
                        // The server is given the zero-based index together with the
                        // 2,097,152-byte chunk size.
                        _chunknumber = _chunkindex;
                        _chunksize = _chunk_size;
                        _inner = "\n<VersionWs>" + Common.SmartStringFormatter("", _versionws)
                                + "</VersionWs>\n<ExtraStr>" + Common.SmartStringFormatter("", _extrastr)
                                + "</ExtraStr>\n<clave>" + Common.SmartStringFormatter("", _clave)
                                + "</clave>\n<NCliente>" + Common.SmartStringFormatter("", _clienteid)
                                + "</NCliente>\n<DescargadoPor>" + Common.SmartStringFormatter("", _descargadopor)
                                + "</DescargadoPor>\n<VersionCentralizador>"
                                + Common.SmartStringFormatter("", _versioncentralizador)
                                + "</VersionCentralizador>\n<chunkNumber>"
                                + Common.SmartStringFormatter("", _chunknumber) + "</chunkNumber>\n<chunkSize>"
                                + Common.SmartStringFormatter("", _chunksize) + "</chunkSize>";
                        Common.WaitFor("complete", processBA, this, _soapcallasync("DownloadChunk",
                                "http://tempuri.org/DownloadChunk", _inner, "DownloadChunk", 90000, _urlbase));
                        state = 21;
                        return;
                    case 21:
                        state = 10;
                        _res = (Object[]) result[0];
                        continue;
                    case 10:
                        state = 17;
                        // _res[0] holds a Boolean, so equals(true) holds only for a successful
                        // call.
                        if (_res[0].equals(true)) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        _su = new StringUtils();
                        _b64 = _soapextractresult(BA.ObjectToString(_res[1]), "DownloadChunkResult");
                        continue;
                    case 13:
                        state = 16;
                        // An empty result tag counts as a failed attempt and leads to the retry
                        // wait.
                        if (_b64.length() > 0) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        Common.ReturnFromResumableSub(this, _su.DecodeBase64(_b64));
                        return;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 20;
                        // The wait grows with the attempt number: 200 ms after the first failure,
                        // 400 after the second and 600 after the third, before the counter is
                        // tested again.
                        Common.Sleep(mostCurrent.activityBA, this, _intento * 200);
                        state = 22;
                        return;
                    case 22:
                        state = 20;
                        continue;
                    case 20:
                        state = 19;
                        _intento += attemptStep;
                        continue;
                    case 18:
                        state = -1;
                        // All attempts failed: the caller receives null and reports the chunk as
                        // failed.
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Runs through the globals event before activity_create for each new instance: fresh
     * uninitialized view wrappers, the endpoints and size limits, and the seller and user identity
     * derived from the logged-in id.
     */
    public static String _globals() throws Exception {
        mostCurrent._btncerrar = new ButtonWrapper();
        mostCurrent._lblprogreso = new LabelWrapper();
        mostCurrent._lblestado = new LabelWrapper();
        mostCurrent._progressbar1 = new ProgressBarWrapper();
        mostCurrent._lvarchivos = new ListViewWrapper();
        _clienteid = "";
        mostCurrent._user = new neg_personal();
        mostCurrent._user._initialize(processBA);
        _urlbase = "https://files.example/publico/fileupload.asmx";
        _url = "http://ws.example/publico/service.asmx";
        // 2 * 1024 * 1024 = 2,097,152 bytes per chunk.
        _chunk_size = 1024 * 1024 * 2;
        // The 1024L factor makes the product a long: 209,715,200 bytes, the 200 MB named in the
        // error messages.
        _max_file_size = 1024L * 1024 * 200;
        _carpetadescargas = "";
        _carpetapedidos = "";
        // The logged-in id is padded to three digits, for example '7' to '007', before the user
        // name is looked up with it.
        _idvendedor = _normalizarvendedor(main._idpersonalloged, 3);
        _usuario = mostCurrent._user._getusuarioxid(_idvendedor);
        // Each new instance starts with the upload guard cleared.
        _enproceso = false;
        return "";
    }

    /**
     * Common exit of every flow and error path: closing is enabled again and the progress bar goes
     * back to 0, also after a successful run.
     */
    public static String _habilitarbotones() throws Exception {
        mostCurrent._btncerrar.setEnabled(true);
        mostCurrent._progressbar1.setProgress(0);
        return "";
    }

    /**
     * Builds the two-line file list in code and adds it below the progress label, full width and
     * 65% of the screen tall. Returns at once when the wrapper is already initialized, so a
     * repeated call adds no second view.
     */
    public static String _inicializarlistview() throws Exception {
        if (mostCurrent._lvarchivos.IsInitialized()) {
            return "";
        }
        // The event prefix lvArchivos routes item clicks to _lvarchivos_itemclick.
        mostCurrent._lvarchivos.Initialize(mostCurrent.activityBA, "lvArchivos");
        // Each row is 150 dip tall, holding a 42 dip main label from 8 dip and a 70 dip second
        // label from 56 dip, both multi-line, 12 dip from the left and 30 dip narrower than the
        // screen.
        mostCurrent._lvarchivos.getTwoLinesLayout().setItemHeight(Common.DipToCurrent(150));
        mostCurrent._lvarchivos.getTwoLinesLayout().Label.setTextSize(14.0F);
        mostCurrent._lvarchivos.getTwoLinesLayout().SecondLabel.setTextSize(12.0F);
        mostCurrent._lvarchivos.getTwoLinesLayout().Label.setSingleLine(false);
        mostCurrent._lvarchivos.getTwoLinesLayout().SecondLabel.setSingleLine(false);
        mostCurrent._lvarchivos.getTwoLinesLayout().Label.setTop(Common.DipToCurrent(8));
        mostCurrent._lvarchivos.getTwoLinesLayout().Label.setHeight(Common.DipToCurrent(42));
        mostCurrent._lvarchivos.getTwoLinesLayout().SecondLabel.setTop(Common.DipToCurrent(56));
        mostCurrent._lvarchivos.getTwoLinesLayout().SecondLabel.setHeight(Common.DipToCurrent(70));
        mostCurrent._lvarchivos.getTwoLinesLayout().Label.setLeft(Common.DipToCurrent(12));
        mostCurrent._lvarchivos.getTwoLinesLayout().Label.setWidth(
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(30));
        mostCurrent._lvarchivos.getTwoLinesLayout().SecondLabel.setLeft(Common.DipToCurrent(12));
        mostCurrent._lvarchivos.getTwoLinesLayout().SecondLabel.setWidth(
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(30));
        mostCurrent._lvarchivos.getTwoLinesLayout().Label.setTextColor(Colors.White);
        mostCurrent._lvarchivos.getTwoLinesLayout().SecondLabel.setTextColor(Colors.RGB(180, 200, 255));
        mostCurrent._lvarchivos.setColor(Colors.ARGB(160, 0, 0, 60));
        // The divider is 4 dip of fully transparent colour, alpha 0, which leaves gaps between
        // rows.
        _setlistviewdivider(mostCurrent._lvarchivos, Common.DipToCurrent(4), Colors.ARGB(0, 0, 0, 0));
        // The top is the bottom edge of _lblprogreso plus 5 dip, so the label must already be
        // placed by LoadLayout when this runs.
        mostCurrent._activity.AddView(mostCurrent._lvarchivos.getObject(), 0,
                mostCurrent._lblprogreso.getTop() + mostCurrent._lblprogreso.getHeight() + Common.DipToCurrent(5),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(65.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Disables closing, resets the status texts and progress, and starts the list request; only
     * _habilitarbotones enables the button again.
     */
    public static String _iniciardescarga() throws Exception {
        mostCurrent._btncerrar.setEnabled(false);
        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Consultando archivos disponibles..."));
        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence(""));
        mostCurrent._progressbar1.setProgress(0);
        _listararchivosdisponibles();
        return "";
    }

    public static void _iniciardescargaautomatica() throws Exception {
        ResumableSub_IniciarDescargaAutomatica rsub = new ResumableSub_IniciarDescargaAutomatica(null);
        rsub.resume(processBA, null);
    }

    /**
     * Download starter: waits 300 ms, refuses orders without the permission, checks real
     * connectivity, then calls _iniciardescarga. Either refusal shows a message and finishes the
     * activity.
     */
    public static class ResumableSub_IniciarDescargaAutomatica extends BA.ResumableSub {
        frmsincronizacionws parent;
        neg_datos_empresa _validar = null;
        int _result = 0;
        boolean _hayinternet = false;

        public ResumableSub_IniciarDescargaAutomatica(frmsincronizacionws parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Gives the screen time to load.
                        Common.Sleep(mostCurrent.activityBA, this, 300);
                        state = 9;
                        return;
                    case 9:
                        state = 1;
                        _validar = new neg_datos_empresa();
                        _validar._initialize(processBA);
                        continue;
                    case 1:
                        state = 4;
                        // The permission check applies to PEDIDOS only; readings and other types
                        // skip it.
                        if (_tipo.equals("PEDIDOS") && Common.Not(_validar._permisotomap())) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        Common.Msgbox2Async(BA.ObjectToCharSequence("No tiene permisos para descargar datos"),
                                BA.ObjectToCharSequence("Sin Autorizaci\u00f3n"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 10;
                        return;
                    case 10:
                        state = 4;
                        _result = (Integer) result[0];
                        // Returning after Finish ends the sub, so no connectivity check or
                        // download follows.
                        mostCurrent._activity.Finish();
                        return;
                    case 4:
                        state = 5;
                        // Connectivity is tested with an actual HTTP request, see
                        // _tieneinternetreal, rather than with the network state.
                        Common.WaitFor("complete", processBA, this, _tieneinternetreal());
                        state = 11;
                        return;
                    case 11:
                        state = 5;
                        _hayinternet = (Boolean) result[0];
                        continue;
                    case 5:
                        state = 8;
                        if (Common.Not(_hayinternet)) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        Common.Msgbox2Async(BA.ObjectToCharSequence("No hay conexi\u00f3n a Internet. Verifique su conexi\u00f3n."),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 12;
                        return;
                    case 12:
                        state = 8;
                        _result = (Integer) result[0];
                        mostCurrent._activity.Finish();
                        return;
                    case 8:
                        state = -1;
                        _iniciardescarga();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static void _iniciarsubida() throws Exception {
        ResumableSub_IniciarSubida rsub = new ResumableSub_IniciarSubida(null);
        rsub.resume(processBA, null);
    }

    /**
     * Upload starter: disables closing and resets progress. Readings go straight to
     * compress-and-upload, while other types first export orders to files and upload only if both
     * exports succeed.
     */
    public static class ResumableSub_IniciarSubida extends BA.ResumableSub {
        frmsincronizacionws parent;
        dao_mobi_importa _exportar = null;
        int _result = 0;

        public ResumableSub_IniciarSubida(frmsincronizacionws parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        mostCurrent._btncerrar.setEnabled(false);
                        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence(""));
                        mostCurrent._progressbar1.setProgress(0);
                        continue;
                    case 1:
                        if (_tipo.equals("LECTURAS")) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 12;
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Preparando lecturas..."));
                        // Returns right after starting the upload, which continues on its own
                        // state machine.
                        _comprimirysubir();
                        return;
                    case 5:
                        state = 6;
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Exportando pedidos..."));
                        _exportar = new dao_mobi_importa();
                        _exportar._initialize(processBA);
                        continue;
                    case 6:
                        // && stops at the first false, so the second export runs only when the
                        // first one returned true.
                        if (_exportar._exportar_m_pedido() && _exportar._exportar_m_mopedido()) {
                            state = 8;
                        } else {
                            state = 10;
                        }
                        continue;
                    case 8:
                        state = 11;
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Pedidos exportados"));
                        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence("Preparando para subir..."));
                        _comprimirysubir();
                        continue;
                    case 10:
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error al exportar"));
                        // The message names the current type, and the buttons are re-enabled after
                        // the user closes it.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Error al exportar " + _tipo + " a archivos"),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 13;
                        return;
                    case 13:
                        state = 11;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        continue;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static void _iniciarsubidaautomatica() throws Exception {
        ResumableSub_IniciarSubidaAutomatica rsub = new ResumableSub_IniciarSubidaAutomatica(null);
        rsub.resume(processBA, null);
    }

    /**
     * Waits 300 ms, then starts _iniciarsubida, which picks the orders or readings branch from
     * _tipo.
     */
    public static class ResumableSub_IniciarSubidaAutomatica extends BA.ResumableSub {
        frmsincronizacionws parent;

        public ResumableSub_IniciarSubidaAutomatica(frmsincronizacionws parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        Common.Sleep(mostCurrent.activityBA, this, 300);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _iniciarsubida();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static void _iniciarsubidalecturas() throws Exception {
        ResumableSub_IniciarSubidaLecturas rsub = new ResumableSub_IniciarSubidaLecturas(null);
        rsub.resume(processBA, null);
    }

    /**
     * Same 300 ms delay and the same _iniciarsubida as the general upload starter.
     */
    public static class ResumableSub_IniciarSubidaLecturas extends BA.ResumableSub {
        frmsincronizacionws parent;

        public ResumableSub_IniciarSubidaLecturas(frmsincronizacionws parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        Common.Sleep(mostCurrent.activityBA, this, 300);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _iniciarsubida();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Only logs the job name and success flag; the requests in this module read their results
     * through Wait For.
     */
    public static String _jobdone(httpjob _job) throws Exception {
        Common.LogImpl("813172740", "JobDone: " + Common.SmartStringFormatter("", _job._jobname) + ", Success="
                + Common.SmartStringFormatter("", _job._success), 0);
        return "";
    }

    public static void _listararchivosdisponibles() throws Exception {
        ResumableSub_ListarArchivosDisponibles rsub = new ResumableSub_ListarArchivosDisponibles(null);
        rsub.resume(processBA, null);
    }

    /**
     * Asks ArchivosDisponibles for the files available to this client and user, validates the
     * result and passes it to _procesarlistaarchivos. An HTTP failure shows the error text, while
     * an empty or HTML result shows an invalid-response message; both stop after re-enabling the
     * buttons.
     */
    public static class ResumableSub_ListarArchivosDisponibles extends BA.ResumableSub {
        frmsincronizacionws parent;
        int _versionws = 0;
        String _extrastr = "";
        String _clave = "";
        String _inner = "";
        Object[] _res = null;
        boolean _ok = false;
        String _payload = "";
        int _result = 0;
        String _resultado = "";

        public ResumableSub_ListarArchivosDisponibles(frmsincronizacionws parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _versionws = 1;
                        _usuario = _usuario.trim();
                        _extrastr = "";
                        continue;
                    case 1:
                        if (_tipo.equals("LECTURAS")) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _extrastr = "LecturasEnvio-" + Common.SmartStringFormatter("", _usuario);
                        continue;
                    case 5:
                        state = 6;
                        _extrastr = "AppEnvio" + Common.SmartStringFormatter("", _usuario);
                        continue;
                    case 6:
                        state = 7;
                        _clave = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Consultando archivos disponibles..."));
                        _inner = "\n<VersionWs>" + Common.SmartStringFormatter("", _versionws)
                                + "</VersionWs>\n<ExtraStr>" + Common.SmartStringFormatter("", _extrastr)
                                + "</ExtraStr>\n<clave>" + Common.SmartStringFormatter("", _clave)
                                + "</clave>\n<NCliente>" + Common.SmartStringFormatter("", _clienteid)
                                + "</NCliente>\n<Usuario>" + Common.SmartStringFormatter("", _usuario) + "</Usuario>";
                        // The list call goes to the file service and waits up to 60,000 ms.
                        Common.WaitFor("complete", processBA, this, _soapcallasync("ArchivosDisponibles",
                                "http://tempuri.org/ArchivosDisponibles", _inner, "ArchivosDisponibles", 60000, _urlbase));
                        state = 15;
                        return;
                    case 15:
                        state = 7;
                        _res = (Object[]) result[0];
                        _ok = BA.ObjectToBoolean(_res[0]);
                        _payload = BA.ObjectToString(_res[1]);
                        continue;
                    case 7:
                        state = 10;
                        if (Common.Not(_ok)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error al consultar"));
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Error WS: " + _payload),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 16;
                        return;
                    case 16:
                        state = 10;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        return;
                    case 10:
                        state = 11;
                        // Only the trimmed text between the ArchivosDisponiblesResult tags is kept
                        // for parsing.
                        _resultado = _soapextractresult(_payload, "ArchivosDisponiblesResult");
                        continue;
                    case 11:
                        if (!_resultado.equals("") && !_parecehtml(_resultado)) {
                            state = 14;
                        } else {
                            state = 13;
                        }
                        continue;
                    case 13:
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error al consultar"));
                        Common.Msgbox2Async(BA.ObjectToCharSequence("El servicio devolvi\u00f3 una respuesta inv\u00e1lida o HTML (posible error del servidor)."),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 17;
                        return;
                    case 17:
                        state = 14;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        return;
                    case 14:
                        state = -1;
                        _procesarlistaarchivos(_resultado);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * _value is the version string stored with the row by AddTwoLines2, so a click downloads that
     * version; _position is not used.
     */
    public static String _lvarchivos_itemclick(int _position, Object _value) throws Exception {
        String _version = BA.ObjectToString(_value);
        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Descargando archivo..."));
        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence(_version));
        mostCurrent._progressbar1.setProgress(0);
        _obtenertamanoydescargar(_version);
        return "";
    }

    public static Common.ResumableSubWrapper _marcararchivonodisponible(String _versioncentralizador) throws Exception {
        ResumableSub_MarcarArchivoNoDisponible rsub = new ResumableSub_MarcarArchivoNoDisponible(null,
                _versioncentralizador);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Tells MarcaNoDisponible that this client has taken the given version. Returns false on an
     * HTTP failure or an exception; otherwise true when the result contains 'ok' in any letter
     * case, such as 'OK' or 'Marcado ok'.
     */
    public static class ResumableSub_MarcarArchivoNoDisponible extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _versioncentralizador;
        int _versionws = 0;
        String _extrastr = "";
        String _clave = "";
        String _inner = "";
        Object[] _res = null;
        String _respuesta = "";

        public ResumableSub_MarcarArchivoNoDisponible(frmsincronizacionws parent, String _versioncentralizador) {
            this.parent = parent;
            this._versioncentralizador = _versioncentralizador;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 16;
                            catchState = 15;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 15;
                            _versionws = 1;
                            _usuario = _usuario.trim();
                            _extrastr = "";
                            continue;
                        case 4:
                            if (_tipo.equals("LECTURAS")) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            continue;
                        case 6:
                            state = 9;
                            _extrastr = "LecturasEnvio-" + Common.SmartStringFormatter("", _usuario);
                            continue;
                        case 8:
                            state = 9;
                            _extrastr = "AppEnvio" + Common.SmartStringFormatter("", _usuario);
                            continue;
                        case 9:
                            state = 10;
                            _clave = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
                            _inner = "\n<VersionWs>" + Common.SmartStringFormatter("", _versionws)
                                    + "</VersionWs>\n<ExtraStr>" + Common.SmartStringFormatter("", _extrastr)
                                    + "</ExtraStr>\n<clave>" + Common.SmartStringFormatter("", _clave)
                                    + "</clave>\n<NCliente>" + Common.SmartStringFormatter("", _clienteid)
                                    + "</NCliente>\n<VersionCentralizador>"
                                    + Common.SmartStringFormatter("", _versioncentralizador)
                                    + "</VersionCentralizador>\n<Usuario>" + Common.SmartStringFormatter("", _usuario)
                                    + "</Usuario>";
                            Common.WaitFor("complete", processBA, this, _soapcallasync("MarcaNoDisponible",
                                    "http://tempuri.org/MarcaNoDisponible", _inner, "MarcaNoDisponible", 30000, _urlbase));
                            state = 17;
                            return;
                        case 17:
                            state = 10;
                            _res = (Object[]) result[0];
                            continue;
                        case 10:
                            state = 13;
                            // On HTTP failure _res[1] holds the error message, which is logged
                            // before returning false.
                            if (_res[0].equals(false)) {
                                state = 12;
                            }
                            continue;
                        case 12:
                            state = 13;
                            Common.LogImpl("812582942", "Error WS MarcaNoDisponible: " + BA.ObjectToString(_res[1]), 0);
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 13:
                            state = 16;
                            _respuesta = _soapextractresult(BA.ObjectToString(_res[1]), "MarcaNoDisponibleResult");
                            Common.LogImpl("812582947", "Respuesta WS MarcaNoDisponible: " + _respuesta, 0);
                            Common.ReturnFromResumableSub(this, _respuesta.toLowerCase().contains("ok"));
                            return;
                        case 15:
                            state = 16;
                            catchState = 0;
                            Common.LogImpl("812582952", "Error en MarcarArchivoNoDisponible: "
                                    + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 16:
                            state = -1;
                            catchState = 0;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    public static void _moverarchivoadownload(String _nombrearchivo) throws Exception {
        ResumableSub_MoverArchivoADownload rsub = new ResumableSub_MoverArchivoADownload(null, _nombrearchivo);
        rsub.resume(processBA, null);
    }

    /**
     * Copies a single downloaded file from DatosImportar to Download, replacing any older copy,
     * queues the orders import without asking and confirms with a message. Errors are logged and
     * shown, and both paths re-enable the buttons.
     */
    public static class ResumableSub_MoverArchivoADownload extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _nombrearchivo;
        String _carpetadownload = "";
        int _result = 0;

        public ResumableSub_MoverArchivoADownload(frmsincronizacionws parent, String _nombrearchivo) {
            this.parent = parent;
            this._nombrearchivo = _nombrearchivo;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 10;
                            catchState = 9;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 9;
                            _carpetadownload = File.getDirRootExternal() + "/Download";
                            continue;
                        case 4:
                            state = 7;
                            // An older copy in Download is deleted first so the copy that follows
                            // replaces it.
                            if (File.Exists(_carpetadownload, _nombrearchivo)) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            File.Delete(_carpetadownload, _nombrearchivo);
                            continue;
                        case 7:
                            state = 10;
                            File.Copy(_carpetadescargas, _nombrearchivo, _carpetadownload, _nombrearchivo);
                            // CallSubDelayed queues ImportarDesdeDownload_SinUI in frmpedidos
                            // instead of running it inline, so it runs after this sub returns to
                            // the message loop.
                            Common.CallSubDelayed(processBA, frmpedidos.getObject(), "ImportarDesdeDownload_SinUI");
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Descarga completada"));
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Archivo descargado y listo para importar"),
                                    BA.ObjectToCharSequence("\u00c9xito"), "OK", "", "", noIcon(), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 11;
                            return;
                        case 11:
                            state = 10;
                            _result = (Integer) result[0];
                            _habilitarbotones();
                            continue;
                        case 9:
                            state = 10;
                            catchState = 0;
                            Common.LogImpl("812189712",
                                    BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Error al mover archivo: "
                                    + Common.LastException(mostCurrent.activityBA).getMessage()),
                                    BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 12;
                            return;
                        case 12:
                            state = 10;
                            _result = (Integer) result[0];
                            _habilitarbotones();
                            continue;
                        case 10:
                            state = -1;
                            catchState = 0;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    public static void _moverarchivosadownload(String _carpetaorigen) throws Exception {
        ResumableSub_MoverArchivosADownload rsub = new ResumableSub_MoverArchivosADownload(null, _carpetaorigen);
        rsub.resume(processBA, null);
    }

    /**
     * Moves the extracted files from Temp to Download in two passes, copy then delete, then asks
     * whether to import now. On yes it finishes this activity and queues the import in the
     * readings or orders module; on no the screen stays open.
     */
    public static class ResumableSub_MoverArchivosADownload extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _carpetaorigen;
        String _carpetadownload = "";
        List _archivos = null;
        int _result = 0;
        String _nombrearchivo = "";
        BA.IterableList copyGroup;
        int copyIndex;
        int copyLength;
        BA.IterableList deleteGroup;
        int deleteIndex;
        int deleteLength;

        public ResumableSub_MoverArchivosADownload(frmsincronizacionws parent, String _carpetaorigen) {
            this.parent = parent;
            this._carpetaorigen = _carpetaorigen;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 38;
                            catchState = 37;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 37;
                            _carpetadownload = File.getDirRootExternal() + "/Download";
                            // Lists only the top level of Temp; the names are relative to that
                            // folder.
                            _archivos = File.ListFiles(_carpetaorigen);
                            continue;
                        case 4:
                            state = 7;
                            // An empty Temp means the zip held no usable entries; the user is told
                            // and the sub ends without asking to import.
                            if (_archivos.getSize() == 0) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            Common.Msgbox2Async(BA.ObjectToCharSequence("No se encontraron archivos en el ZIP descargado"),
                                    BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 39;
                            return;
                        case 39:
                            state = 7;
                            _result = (Integer) result[0];
                            _habilitarbotones();
                            return;
                        case 7:
                            // First pass copies every file to Download.
                            state = 18;
                            copyGroup = _archivos;
                            copyIndex = 0;
                            copyLength = copyGroup.getSize();
                            state = 40;
                            continue;
                        case 40:
                            state = 18;
                            if (copyIndex < copyLength) {
                                state = 9;
                                _nombrearchivo = BA.ObjectToString(copyGroup.Get(copyIndex));
                            }
                            continue;
                        case 9:
                            state = 10;
                            continue;
                        case 10:
                            state = 17;
                            // Sub-folders in Temp are skipped in both passes; only plain files are
                            // copied and deleted.
                            if (!File.IsDirectory(_carpetaorigen, _nombrearchivo)) {
                                state = 12;
                            }
                            continue;
                        case 12:
                            state = 13;
                            continue;
                        case 13:
                            state = 16;
                            // An older file with the same name in Download is deleted first so the
                            // copy replaces it.
                            if (File.Exists(_carpetadownload, _nombrearchivo)) {
                                state = 15;
                            }
                            continue;
                        case 15:
                            state = 16;
                            File.Delete(_carpetadownload, _nombrearchivo);
                            continue;
                        case 16:
                            state = 17;
                            File.Copy(_carpetaorigen, _nombrearchivo, _carpetadownload, _nombrearchivo);
                            Common.LogImpl("812124178", "Archivo movido: " + _nombrearchivo, 0);
                            continue;
                        case 17:
                            state = 41;
                            continue;
                        case 41:
                            state = 40;
                            copyIndex++;
                            continue;
                        case 18:
                            // Second pass removes the extracted files.
                            state = 25;
                            // Deleting starts only after every copy succeeded; an exception while
                            // copying jumps to the catch state and leaves the extracted files in
                            // Temp.
                            deleteGroup = _archivos;
                            deleteIndex = 0;
                            deleteLength = deleteGroup.getSize();
                            state = 42;
                            continue;
                        case 42:
                            state = 25;
                            if (deleteIndex < deleteLength) {
                                state = 20;
                                _nombrearchivo = BA.ObjectToString(deleteGroup.Get(deleteIndex));
                            }
                            continue;
                        case 20:
                            state = 21;
                            continue;
                        case 21:
                            state = 24;
                            if (!File.IsDirectory(_carpetaorigen, _nombrearchivo)) {
                                state = 23;
                            }
                            continue;
                        case 23:
                            state = 24;
                            File.Delete(_carpetaorigen, _nombrearchivo);
                            continue;
                        case 24:
                            state = 43;
                            continue;
                        case 43:
                            state = 42;
                            deleteIndex++;
                            continue;
                        case 25:
                            mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Descarga completada"));
                            // The count is the size of the listed names from Temp.
                            mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",
                                    _archivos.getSize()) + " archivos listos para importar"));
                            mostCurrent._progressbar1.setProgress(100);
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Datos descargados correctamente. \u00bfDesea importarlos ahora?"),
                                    BA.ObjectToCharSequence("Importar Datos"), "SI", "NO", "", noIcon(), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 44;
                            return;
                        case 44:
                            state = 26;
                            _result = (Integer) result[0];
                            _habilitarbotones();
                            continue;
                        case 26:
                            state = 35;
                            // Only the SI button, a positive response, starts the import; NO or a
                            // cancelled dialog simply ends.
                            if (_result == DialogResponse.POSITIVE) {
                                state = 28;
                            }
                            continue;
                        case 28:
                            state = 29;
                            // Finish is called before the import is queued; CallSubDelayed still
                            // delivers the call to the target module.
                            mostCurrent._activity.Finish();
                            continue;
                        case 29:
                            // Readings are handed to CargarConexDesdeDownload in menulecturas,
                            // every other type to ImportarDesdeDownload_SinUI in frmpedidos.
                            if (_tipo.equals("LECTURAS")) {
                                state = 31;
                            } else {
                                state = 33;
                            }
                            continue;
                        case 31:
                            state = 34;
                            Common.CallSubDelayed(processBA, menulecturas.getObject(), "CargarConexDesdeDownload");
                            continue;
                        case 33:
                            state = 34;
                            Common.CallSubDelayed(processBA, frmpedidos.getObject(), "ImportarDesdeDownload_SinUI");
                            continue;
                        case 34:
                            state = 35;
                            continue;
                        case 35:
                            state = 38;
                            continue;
                        case 37:
                            state = 38;
                            catchState = 0;
                            Common.LogImpl("812124210",
                                    BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Error al mover archivos: "
                                    + Common.LastException(mostCurrent.activityBA).getMessage()),
                                    BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 45;
                            return;
                        case 45:
                            state = 38;
                            _result = (Integer) result[0];
                            _habilitarbotones();
                            continue;
                        case 38:
                            state = -1;
                            catchState = 0;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    public static String _normalizarvendedor(String _s, int _largo) throws Exception {
        // Trims first, and ids already long enough are kept as they are: '1234' with length 3
        // stays '1234', while ' 7 ' becomes '007'.
        String _r = _s.trim();
        // Left-pads with zeros up to the requested length.
        while (_r.length() < _largo) {
            _r = "0" + _r;
        }
        return _r;
    }

    public static void _obtenertamanoydescargar(String _version) throws Exception {
        ResumableSub_ObtenerTamanoYDescargar rsub = new ResumableSub_ObtenerTamanoYDescargar(null, _version);
        rsub.resume(processBA, null);
    }

    /**
     * Asks GetFileInfo for the size of one version, validates it, computes the chunk count and
     * starts the chunked download into AppV9.zip. Each rejection shows a message, re-enables the
     * buttons and ends the sub.
     */
    public static class ResumableSub_ObtenerTamanoYDescargar extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _version;
        int _versionws = 0;
        String _extrastr = "";
        String _clave = "";
        String _versioncentralizador = "";
        String _inner = "";
        Object[] _res = null;
        int _result = 0;
        String _sizestr = "";
        long _filesize = 0L;
        int _totalchunks = 0;
        String _nombrelocal = "";

        public ResumableSub_ObtenerTamanoYDescargar(frmsincronizacionws parent, String _version) {
            this.parent = parent;
            this._version = _version;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _versionws = 1;
                        _usuario = _usuario.trim();
                        _extrastr = "";
                        continue;
                    case 1:
                        if (_tipo.equals("LECTURAS")) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _extrastr = "LecturasEnvio-" + Common.SmartStringFormatter("", _usuario);
                        continue;
                    case 5:
                        state = 6;
                        _extrastr = "AppEnvio" + Common.SmartStringFormatter("", _usuario);
                        continue;
                    case 6:
                        state = 7;
                        _clave = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
                        _versioncentralizador = _version;
                        _inner = "\n<VersionWs>" + Common.SmartStringFormatter("", _versionws)
                                + "</VersionWs>\n<ExtraStr>" + Common.SmartStringFormatter("", _extrastr)
                                + "</ExtraStr>\n<clave>" + Common.SmartStringFormatter("", _clave)
                                + "</clave>\n<NCliente>" + Common.SmartStringFormatter("", _clienteid)
                                + "</NCliente>\n<VersionCentralizador>"
                                + Common.SmartStringFormatter("", _versioncentralizador) + "</VersionCentralizador>";
                        // The info call names the version as VersionCentralizador and waits up to
                        // 60,000 ms.
                        Common.WaitFor("complete", processBA, this, _soapcallasync("GetFileInfo",
                                "http://tempuri.org/GetFileInfo", _inner, "GetFileInfo", 60000, _urlbase));
                        state = 22;
                        return;
                    case 22:
                        state = 7;
                        _res = (Object[]) result[0];
                        continue;
                    case 7:
                        state = 10;
                        if (Common.Not(BA.ObjectToBoolean(_res[0]))) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error al obtener info"));
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Error: " + BA.ObjectToString(_res[1])),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 23;
                        return;
                    case 23:
                        state = 10;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        return;
                    case 10:
                        state = 11;
                        _sizestr = _soapextractresult(BA.ObjectToString(_res[1]), "GetFileInfoResult");
                        continue;
                    case 11:
                        // The size text must be non-empty, free of HTML markers and numeric before
                        // it is parsed.
                        if (!_sizestr.equals("") && !_parecehtml(_sizestr) && Common.IsNumber(_sizestr)) {
                            state = 14;
                        } else {
                            state = 13;
                        }
                        continue;
                    case 13:
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Respuesta inv\u00e1lida de GetFileInfo."),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 24;
                        return;
                    case 24:
                        state = 14;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        return;
                    case 14:
                        state = 15;
                        // Parsed through double, so a decimal form such as '1048576.0' is
                        // accepted, then truncated to a long.
                        _filesize = (long) Double.parseDouble(_sizestr);
                        continue;
                    case 15:
                        state = 18;
                        // Zero or a negative size is reported as a missing file.
                        if (_filesize <= 0L) {
                            state = 17;
                        }
                        continue;
                    case 17:
                        Common.Msgbox2Async(BA.ObjectToCharSequence("El archivo no existe en el servidor."),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 25;
                        return;
                    case 25:
                        state = 18;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        return;
                    case 18:
                        state = 21;
                        if (_filesize > _max_file_size) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        Common.Msgbox2Async(BA.ObjectToCharSequence("El archivo supera 200 MB."),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 26;
                        return;
                    case 26:
                        state = 21;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        return;
                    case 21:
                        state = -1;
                        // The chunk count rounds up: 5,000,000 bytes / 2,097,152 = 2.38, so 3
                        // chunks, the last of 805,696 bytes. A positive size always gives at least
                        // one chunk.
                        _totalchunks = (int) Common.Ceil(_filesize / (double) _chunk_size);
                        // The local name is fixed, so each download replaces the previous
                        // AppV9.zip in DatosImportar.
                        _nombrelocal = "AppV9";
                        _descargarporchunksiterativo_version(_versioncentralizador, _totalchunks, _filesize,
                                _nombrelocal + ".zip");
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static String _parametrorecibido(boolean _userclosed, String _valor) throws Exception {
        return "";
    }

    /**
     * Case-insensitive search for the markers <html, <!doctype html, <head and <body anywhere in
     * the text; any one of them makes the answer true, even inside otherwise plain data.
     */
    public static boolean _parecehtml(String _s) throws Exception {
        String _t = _s.toLowerCase();
        return _t.contains("<html") || _t.contains("<!doctype html") || _t.contains("<head") || _t.contains("<body");
    }

    public static List _parsearlistaarchivos(String _datos) throws Exception {
        // Returns a list of rows, each a list of string fields. Both separators are regular
        // expressions whose characters match literally. For example 'Datos,17,x;#;Otros,18' gives
        // [[Datos,17,x],[Otros,18]]; fields are not trimmed.
        List _result = new List();
        _result.Initialize();
        // Records are separated by ";#;" and fields by ",".
        for (String _linea : Regex.Split(";#;", _datos)) {
            String[] _partes = Regex.Split(",", _linea);
            List _fila = new List();
            _fila.Initialize();
            for (String _p : _partes) {
                _fila.Add(_p);
            }
            _result.Add(_fila.getObject());
        }
        return _result;
    }

    /**
     * Returns the raw text between the first opening and the first closing tag of the node,
     * without trimming. A missing tag gives an empty string; a closing tag before the opening one
     * makes substring throw, and the catch also returns an empty string.
     */
    public static String _parsearrespuestasoap(String _respuestasoap, String _tagnode) throws Exception {
        try {
            String _inicio = "<" + _tagnode + ">";
            String _fin = "</" + _tagnode + ">";
            int _posinicio = _respuestasoap.indexOf(_inicio);
            if (_posinicio == -1) {
                return "";
            }
            _posinicio = _posinicio + _inicio.length();
            int _posfin = _respuestasoap.indexOf(_fin);
            if (_posfin == -1) {
                return "";
            }
            return _respuestasoap.substring(_posinicio, _posfin);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("812713999", "Error al parsear respuesta SOAP", 0);
            return "";
        }
    }

    public static void _procesarlistaarchivos(String _resultado) throws Exception {
        ResumableSub_ProcesarListaArchivos rsub = new ResumableSub_ProcesarListaArchivos(null, _resultado);
        rsub.resume(processBA, null);
    }

    /**
     * Turns the parsed rows into list items: field 1 is the version and the item value, field 0 is
     * appended to the main line, and the user name becomes the second line when a row has three or
     * more fields. Rows with fewer than two fields are skipped. For example 'Datos,17,x' shows
     * 'Versión 17 - Datos' over the user name, with value '17'.
     */
    public static class ResumableSub_ProcesarListaArchivos extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _resultado;
        List _lista = null;
        int _result = 0;
        int _cant = 0;
        List _registro = null;
        BA.IterableList recordGroup;
        int recordIndex;
        int recordLength;
        String _version = "";
        String _lineaprincipal = "";
        String _lineasecundaria = "";

        public ResumableSub_ProcesarListaArchivos(frmsincronizacionws parent, String _resultado) {
            this.parent = parent;
            this._resultado = _resultado;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _lista = _parsearlistaarchivos(_resultado);
                        continue;
                    case 1:
                        // An uninitialized or empty parse result shows a message and ends, leaving
                        // the list as it was.
                        if (_lista.IsInitialized() && _lista.getSize() != 0) {
                            state = 4;
                        } else {
                            state = 3;
                        }
                        continue;
                    case 3:
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("No hay archivos disponibles"));
                        Common.Msgbox2Async(BA.ObjectToCharSequence("No hay archivos disponibles para el vendedor "
                                + _usuario), BA.ObjectToCharSequence("Informaci\u00f3n"), "OK", "", "", noIcon(),
                                processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 23;
                        return;
                    case 23:
                        state = 4;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        return;
                    case 4:
                        state = 5;
                        // Existing rows are removed before refilling, so a repeated query shows
                        // only the new list.
                        mostCurrent._lvarchivos.Clear();
                        _cant = 0;
                        continue;
                    case 5:
                        state = 22;
                        _registro = new List();
                        recordGroup = _lista;
                        recordIndex = 0;
                        recordLength = recordGroup.getSize();
                        state = 24;
                        continue;
                    case 24:
                        state = 22;
                        if (recordIndex < recordLength) {
                            state = 7;
                            // Each row was stored as a raw java.util.List, so it is wrapped again
                            // before its fields are read.
                            _registro = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) recordGroup.Get(recordIndex));
                        }
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = 21;
                        if (_registro.getSize() >= 2) {
                            state = 10;
                        }
                        continue;
                    case 10:
                        state = 11;
                        _version = "";
                        _lineaprincipal = "";
                        _lineasecundaria = "";
                        continue;
                    case 11:
                        state = 14;
                        if (_registro.getSize() >= 2) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        _version = BA.ObjectToString(_registro.Get(1));
                        _lineaprincipal = "Versi\u00f3n " + _version;
                        continue;
                    case 14:
                        state = 17;
                        if (_registro.getSize() >= 1) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        _lineaprincipal = _lineaprincipal + " - " + BA.ObjectToString(_registro.Get(0));
                        continue;
                    case 17:
                        state = 20;
                        if (_registro.getSize() >= 3) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        _lineasecundaria = _usuario;
                        continue;
                    case 20:
                        state = 21;
                        // The version is stored as the row value; a click hands it to
                        // _obtenertamanoydescargar.
                        mostCurrent._lvarchivos.AddTwoLines2(BA.ObjectToCharSequence(_lineaprincipal),
                                BA.ObjectToCharSequence(_lineasecundaria), _version);
                        _cant++;
                        continue;
                    case 21:
                        state = 25;
                        continue;
                    case 25:
                        state = 24;
                        recordIndex++;
                        continue;
                    case 22:
                        state = -1;
                        // The list is shown only when at least one row was added, and the status
                        // and count texts follow the same test.
                        mostCurrent._lvarchivos.setVisible(_cant > 0);
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence(
                                _cant > 0 ? "Seleccione el archivo a descargar" : "No hay archivos disponibles"));
                        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence(
                                _cant > 0 ? "Se encontraron " + Common.SmartStringFormatter("", _cant) + " archivo(s)" : ""));
                        mostCurrent._progressbar1.setProgress(0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Process-level setup: creates the byte converter and the parameter client and clears mode and
     * type. _modooperacion and _tipo are public static fields, so they can be assigned directly
     * from outside this class.
     */
    public static String _process_globals() throws Exception {
        _bc = new ByteConverter();
        _consultaws = new consulta_ws_parametros();
        _modooperacion = "";
        _tipo = "";
        return "";
    }

    /**
     * Calls ListView.setDivider and setDividerHeight through JavaObject. The height is passed on
     * unchanged, so callers convert dip to pixels first, as _inicializarlistview does with
     * DipToCurrent.
     */
    public static String _setlistviewdivider(ListViewWrapper _lv, int _heightdip, int _colorargb) throws Exception {
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lv.getObject());
        ColorDrawable _cd = new ColorDrawable();
        _cd.Initialize(_colorargb, 0);
        _jo.RunMethod("setDivider", new Object[]{_cd.getObject()});
        _jo.RunMethod("setDividerHeight", new Object[]{_heightdip});
        return "";
    }

    /**
     * Starts one SOAP request and returns its wrapper; the awaited value is an Object[] of
     * {Boolean success, String text}.
     */
    public static Common.ResumableSubWrapper _soapcallasync(String _metodo, String _soapaction, String _inner,
            String _tag, int _timeout, String _endpoint) throws Exception {
        ResumableSub_SoapCallAsync rsub = new ResumableSub_SoapCallAsync(null, _metodo, _soapaction, _inner, _tag,
                _timeout, _endpoint);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Wraps _inner in a SOAP envelope under the method element, posts it with an HTTP job named
     * _tag, and waits for that job. The job is released once its text or error message has been
     * read.
     */
    public static class ResumableSub_SoapCallAsync extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _metodo;
        String _soapaction;
        String _inner;
        String _tag;
        int _timeout;
        String _endpoint;
        httpjob _j = null;
        String _soapbody = "";
        boolean _ok = false;
        String _s = "";

        public ResumableSub_SoapCallAsync(frmsincronizacionws parent, String _metodo, String _soapaction,
                String _inner, String _tag, int _timeout, String _endpoint) {
            this.parent = parent;
            this._metodo = _metodo;
            this._soapaction = _soapaction;
            this._inner = _inner;
            this._tag = _tag;
            this._timeout = _timeout;
            this._endpoint = _endpoint;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = -1;
                        _j = new httpjob();
                        // The job reports back to this module, the target given by getObject.
                        _j._initialize(processBA, _tag, frmsincronizacionws.getObject());
                        // The envelope uses the SOAP 1.2 envelope namespace, and the method
                        // element declares the tempuri namespace that the child elements in _inner
                        // fall under.
                        _soapbody = "\n    <soap:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'\n"
                                + "                   xmlns:xsd='http://www.w3.org/2001/XMLSchema'\n"
                                + "\t\t\t\t   xmlns:soap='http://www.w3.org/2003/05/soap-envelope'>\n"
                                + "\t\t\t\t   \n\n      <soap:Body>\n        <"
                                + Common.SmartStringFormatter("", _metodo) + " xmlns='http://tempuri.org/'>\n          "
                                + Common.SmartStringFormatter("", _inner) + "\n        </"
                                + Common.SmartStringFormatter("", _metodo) + ">\n      </soap:Body>\n    </soap:Envelope>";
                        _j._poststring(_endpoint, _soapbody);
                        // The content type, SOAPAction header and timeout are set after
                        // _poststring, which creates the request they apply to.
                        _j._getrequest().SetContentType("text/xml; charset=utf-8");
                        _j._getrequest().SetHeader("SOAPAction", _soapaction);
                        // The timeout is in milliseconds and differs per call, from 30,000 for
                        // marking to 120,000 for chunk uploads.
                        _j._getrequest().setTimeout(_timeout);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        state = 1;
                        return;
                    case 1:
                        // Returns {success, response body or error message}.
                        state = -1;
                        _j = (httpjob) result[0];
                        _ok = _j._success;
                        _s = BA.ObjectToString(_ok ? _j._getstring() : _j._errormessage);
                        // Release frees the job's resources; the text has already been copied into
                        // _s.
                        _j._release();
                        Common.ReturnFromResumableSub(this, new Object[]{_ok, _s});
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Returns the trimmed text between the first '<tag>' and the first '</tag>'. The opening tag
     * must match exactly, so a tag with attributes or a prefix is not found. For example '<R> 42
     * </R>' with tag R gives '42'; a missing closing tag, or one before the start, gives an empty
     * string, and an exception is logged and also gives an empty string.
     */
    public static String _soapextractresult(String _xml, String _nombretag) throws Exception {
        try {
            String _inicio = "<" + _nombretag + ">";
            String _fin = "</" + _nombretag + ">";
            int _posinicio = _xml.indexOf(_inicio);
            if (_posinicio == -1) {
                return "";
            }
            _posinicio = _posinicio + _inicio.length();
            int _posfin = _xml.indexOf(_fin);
            if (_posfin != -1 && _posfin > _posinicio) {
                return _xml.substring(_posinicio, _posfin).trim();
            }
            return "";
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("812845072", "Error en SoapExtractResult: "
                    + BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            return "";
        }
    }

    public static void _subidacompletada() throws Exception {
        ResumableSub_SubidaCompletada rsub = new ResumableSub_SubidaCompletada(null);
        rsub.resume(processBA, null);
    }

    /**
     * Finishes an upload. For PEDIDOS it deletes the uploaded orders through neg_peido and removes
     * the seller's cabPEDIDOS and detPEDIDOS files from Download, while other types skip the
     * cleanup. It then shows the success message and re-enables the buttons.
     */
    public static class ResumableSub_SubidaCompletada extends BA.ResumableSub {
        frmsincronizacionws parent;
        neg_peido _todelete = null;
        String _carpetadownload = "";
        int _result = 0;

        public ResumableSub_SubidaCompletada(frmsincronizacionws parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Pedidos enviados"));
                        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence("Limpiando archivos..."));
                        mostCurrent._progressbar1.setProgress(100);
                        _todelete = new neg_peido();
                        _todelete._initialize(processBA);
                        // Only an orders upload has sent the orders and their files; any other goes
                        // straight to the end.
                        if (_tipo.equals("PEDIDOS")) {
                            _todelete._eliminarpedidos();
                        } else {
                            state = 7;
                        }
                        // The Download path is set on both branches but is read only by the
                        // cleanup states.
                        _carpetadownload = File.getDirRootExternal() + "/Download";
                        continue;
                    case 1:
                        state = 4;
                        // Each file is deleted only if it exists, so a missing header or detail
                        // file is not an error.
                        if (File.Exists(_carpetadownload, "cabPEDIDOS." + _idvendedor)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        File.Delete(_carpetadownload, "cabPEDIDOS." + _idvendedor);
                        continue;
                    case 4:
                        state = 7;
                        if (File.Exists(_carpetadownload, "detPEDIDOS." + _idvendedor)) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        File.Delete(_carpetadownload, "detPEDIDOS." + _idvendedor);
                        continue;
                    case 7:
                        state = -1;
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Sincronizaci\u00f3n completada"));
                        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence(""));
                        Common.Msgbox2Async(BA.ObjectToCharSequence("\u2705 Pedidos enviados correctamente al servidor y eliminados localmente"),
                                BA.ObjectToCharSequence("\u00c9xito"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 8;
                        return;
                    case 8:
                        state = -1;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static void _subirarchivo(String _rutaarchivo) throws Exception {
        ResumableSub_SubirArchivo rsub = new ResumableSub_SubirArchivo(null, _rutaarchivo);
        rsub.resume(processBA, null);
    }

    /**
     * Reads the whole file into memory, rejects empty files and files over the size limit, then
     * sends it chunk by chunk through _subirchunk, stopping at the first rejected chunk. Success
     * leads to _subidacompletada, failure to an error status and re-enabled buttons.
     */
    public static class ResumableSub_SubirArchivo extends BA.ResumableSub {
        frmsincronizacionws parent;
        String _rutaarchivo;
        int _p = 0;
        String _nombrearchivo = "";
        String _dirarchivo = "";
        byte[] _filebytes = null;
        long _filesize = 0L;
        int _result = 0;
        int _totalchunks = 0;
        boolean _ok = false;
        int _i = 0;
        boolean _r = false;
        int _pct = 0;
        int chunkStep;
        int chunkLimit;

        public ResumableSub_SubirArchivo(frmsincronizacionws parent, String _rutaarchivo) {
            this.parent = parent;
            this._rutaarchivo = _rutaarchivo;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The last '/' splits folder and name, so '/x/BrivaviaApp/Lecturas.zip'
                        // gives '/x/BrivaviaApp' and 'Lecturas.zip'; a path without '/' is read
                        // from BrivaviaApp.
                        _p = _rutaarchivo.lastIndexOf("/");
                        _nombrearchivo = "";
                        _dirarchivo = "";
                        continue;
                    case 1:
                        if (_p > -1) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _nombrearchivo = _rutaarchivo.substring(_p + 1);
                        _dirarchivo = _rutaarchivo.substring(0, _p);
                        continue;
                    case 5:
                        state = 6;
                        _nombrearchivo = _rutaarchivo;
                        _dirarchivo = File.getDirRootExternal() + "/BrivaviaApp";
                        continue;
                    case 6:
                        state = 7;
                        // The whole file is loaded at once, and the same array is sliced for every
                        // chunk.
                        _filebytes = File.ReadBytes(_dirarchivo, _nombrearchivo);
                        _filesize = _filebytes.length;
                        continue;
                    case 7:
                        state = 10;
                        if (_filesize == 0L) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        Common.Msgbox2Async(BA.ObjectToCharSequence("El archivo est\u00e1 vac\u00edo."),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 27;
                        return;
                    case 27:
                        state = 10;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        // Returning here ends the sub with no request sent; the size-limit branch
                        // below ends the same way.
                        return;
                    case 10:
                        state = 13;
                        if (_filesize > _max_file_size) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        Common.Msgbox2Async(BA.ObjectToCharSequence("El archivo excede 200 MB."),
                                BA.ObjectToCharSequence("Error"), "OK", "", "", noIcon(), processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 28;
                        return;
                    case 28:
                        state = 13;
                        _result = (Integer) result[0];
                        _habilitarbotones();
                        return;
                    case 13:
                        state = 14;
                        // For a 5,000,000-byte zip this gives 3 chunks, as in the download.
                        _totalchunks = (int) Common.Ceil(_filesize / (double) _chunk_size);
                        Common.LogImpl("812517404", "Subiendo archivo: " + Common.SmartStringFormatter("", _nombrearchivo)
                                + ", Tama\u00f1o: " + Common.SmartStringFormatter("", _filesize) + ", Chunks: "
                                + Common.SmartStringFormatter("", _totalchunks), 0);
                        _ok = true;
                        continue;
                    case 14:
                        state = 21;
                        chunkStep = 1;
                        chunkLimit = _totalchunks - 1;
                        _i = 0;
                        state = 29;
                        continue;
                    case 29:
                        state = 21;
                        if ((chunkStep > 0 && _i <= chunkLimit) || (chunkStep < 0 && _i >= chunkLimit)) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        // Chunks are sent strictly one after another; each upload call is awaited
                        // before the next starts.
                        Common.WaitFor("complete", processBA, this,
                                _subirchunk(_filebytes, _i, _totalchunks, _nombrearchivo));
                        state = 31;
                        return;
                    case 31:
                        state = 17;
                        _r = (Boolean) result[0];
                        continue;
                    case 17:
                        state = 20;
                        if (!_r) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        // A rejected chunk clears _ok and jumps past the loop, so later chunks are
                        // not sent.
                        _ok = false;
                        state = 21;
                        continue;
                    case 20:
                        state = 30;
                        // Progress is the rounded share of chunks sent: 1 of 3 gives 33, 2 gives
                        // 67, 3 gives 100.
                        _pct = (int) Common.Round((_i + 1) / (double) _totalchunks * 100.0);
                        mostCurrent._progressbar1.setProgress(_pct);
                        mostCurrent._lblprogreso.setText(BA.ObjectToCharSequence("Subiendo: "
                                + Common.SmartStringFormatter("", _pct) + "% (chunk "
                                + Common.SmartStringFormatter("", _i + 1) + "/"
                                + Common.SmartStringFormatter("", _totalchunks) + ")"));
                        continue;
                    case 30:
                        state = 29;
                        _i += chunkStep;
                        continue;
                    case 21:
                        if (_ok) {
                            state = 23;
                        } else {
                            state = 25;
                        }
                        continue;
                    case 23:
                        state = 26;
                        _subidacompletada();
                        continue;
                    case 25:
                        state = 26;
                        mostCurrent._lblestado.setText(BA.ObjectToCharSequence("Error en la subida"));
                        _habilitarbotones();
                        continue;
                    case 26:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static Common.ResumableSubWrapper _subirchunk(byte[] _filebytes, int _chunknumber, int _totalchunks,
            String _nombrearchivo) throws Exception {
        ResumableSub_SubirChunk rsub = new ResumableSub_SubirChunk(null, _filebytes, _chunknumber, _totalchunks,
                _nombrearchivo);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Cuts chunk _chunknumber out of the file bytes, encodes it as Base64 and posts it with
     * UploadChunk. Before each chunk it looks up parameter Ad1002 and sends the trimmed value as
     * QVersionesDisponibles. The result is true only when the HTTP call succeeded; the response
     * body is not examined.
     */
    public static class ResumableSub_SubirChunk extends BA.ResumableSub {
        frmsincronizacionws parent;
        byte[] _filebytes;
        int _chunknumber;
        int _totalchunks;
        String _nombrearchivo;
        int _startpos = 0;
        int _remaining = 0;
        int _thislen = 0;
        byte[] _chunkdata = null;
        StringUtils _su = null;
        String _b64 = "";
        int _versionws = 0;
        String _extrastr = "";
        String _clave = "";
        String _enviadopor = "";
        String _versioncomentarios = "";
        String _versionparametros = "";
        String _casa = "";
        String _numero = "";
        String _nro_upg_datos = "";
        String _qversionesdisponibles = "";
        String _tmp = "";
        String _inner = "";
        Object[] _res = null;

        public ResumableSub_SubirChunk(frmsincronizacionws parent, byte[] _filebytes, int _chunknumber,
                int _totalchunks, String _nombrearchivo) {
            this.parent = parent;
            this._filebytes = _filebytes;
            this._chunknumber = _chunknumber;
            this._totalchunks = _totalchunks;
            this._nombrearchivo = _nombrearchivo;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // start = index * 2,097,152; for a 5,000,000-byte file chunk 2 starts at
                        // 4,194,304 and takes min(2,097,152, 805,696) = 805,696 bytes. Within the
                        // 200 MiB limit the largest index is 99, whose start 207,618,048 fits in
                        // an int.
                        _startpos = _chunknumber * _chunk_size;
                        _remaining = _filebytes.length - _startpos;
                        _thislen = (int) Common.Min(_chunk_size, _remaining);
                        continue;
                    case 1:
                        state = 6;
                        // An index at or past the end of the file yields a non-positive length and
                        // is refused without a request.
                        if (_thislen <= 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 6:
                        state = 7;
                        _chunkdata = new byte[_thislen];
                        // Only the slice is encoded, so each request carries at most 2,097,152
                        // bytes of file data before Base64 expansion.
                        Bit.ArrayCopy(_filebytes, _startpos, _chunkdata, 0, _thislen);
                        _su = new StringUtils();
                        _b64 = _su.EncodeBase64(_chunkdata);
                        _versionws = 1;
                        _usuario = _usuario.trim();
                        _extrastr = "";
                        continue;
                    case 7:
                        if (_tipo.equals("LECTURAS")) {
                            state = 9;
                        } else {
                            state = 11;
                        }
                        continue;
                    case 9:
                        state = 12;
                        // Uploads use other ExtraStr prefixes than downloads:
                        // LecturasRecibido-<user> for readings, AppPedidos<user> for other types.
                        _extrastr = "LecturasRecibido-" + Common.SmartStringFormatter("", _usuario);
                        continue;
                    case 11:
                        state = 12;
                        _extrastr = "AppPedidos" + Common.SmartStringFormatter("", _usuario);
                        continue;
                    case 12:
                        state = 13;
                        _clave = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
                        _enviadopor = _usuario;
                        _versioncomentarios = _nombrearchivo;
                        // These fields carry the same fixed values for every chunk; only the file
                        // name, chunk number, total and data change between calls.
                        _versionparametros = "Sin Parametros";
                        _casa = "2";
                        _numero = "3";
                        _nro_upg_datos = "10";
                        _qversionesdisponibles = "";
                        // The lookup returns an empty string on failure, which is then sent as an
                        // empty element instead of stopping the upload.
                        Common.WaitFor("complete", processBA, this, _consultarparametrollave("Ad1002"));
                        state = 21;
                        return;
                    case 21:
                        state = 13;
                        _tmp = (String) result[0];
                        _qversionesdisponibles = _tmp.trim();
                        _inner = "\n<VersionWs>" + Common.SmartStringFormatter("", _versionws)
                                + "</VersionWs>\n<ExtraStr>" + Common.SmartStringFormatter("", _extrastr)
                                + "</ExtraStr>\n<clave>" + Common.SmartStringFormatter("", _clave)
                                + "</clave>\n<NCliente>" + Common.SmartStringFormatter("", _clienteid)
                                + "</NCliente>\n<VersionComentarios>"
                                + Common.SmartStringFormatter("", _versioncomentarios)
                                + "</VersionComentarios>\n<VersionParametros>"
                                + Common.SmartStringFormatter("", _versionparametros)
                                + "</VersionParametros>\n<EnviadoPor>" + Common.SmartStringFormatter("", _enviadopor)
                                + "</EnviadoPor>\n<CASA>" + Common.SmartStringFormatter("", _casa)
                                + "</CASA>\n<NUMERO>" + Common.SmartStringFormatter("", _numero)
                                + "</NUMERO>\n<NRO_UPG_DATOS>" + Common.SmartStringFormatter("", _nro_upg_datos)
                                + "</NRO_UPG_DATOS>\n<QVersionesDisponibles>"
                                + Common.SmartStringFormatter("", _qversionesdisponibles)
                                + "</QVersionesDisponibles>\n<chunkNumber>"
                                + Common.SmartStringFormatter("", _chunknumber) + "</chunkNumber>\n<totalChunks>"
                                + Common.SmartStringFormatter("", _totalchunks) + "</totalChunks>\n<chunkData>"
                                + Common.SmartStringFormatter("", _b64) + "</chunkData>";
                        Common.WaitFor("complete", processBA, this, _soapcallasync("UploadChunk",
                                "http://tempuri.org/UploadChunk", _inner, "UploadChunk", 120000, _urlbase));
                        state = 22;
                        return;
                    case 22:
                        state = 13;
                        _res = (Object[]) result[0];
                        continue;
                    case 13:
                        if (_res[0].equals(true)) {
                            state = 15;
                        } else {
                            state = 17;
                        }
                        continue;
                    case 15:
                        state = 20;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 17:
                        state = 20;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 20:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static Common.ResumableSubWrapper _tieneinternetreal() throws Exception {
        ResumableSub_TieneInternetReal rsub = new ResumableSub_TieneInternetReal(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Downloads a fixed URL with an HTTP job and returns the job's success flag, so connectivity
     * means a completed HTTP round trip. The job is released before the result is returned.
     */
    public static class ResumableSub_TieneInternetReal extends BA.ResumableSub {
        frmsincronizacionws parent;
        httpjob _job = null;
        boolean _resultado = false;

        public ResumableSub_TieneInternetReal(frmsincronizacionws parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = -1;
                        _job = new httpjob();
                        _job._initialize(processBA, "", frmsincronizacionws.getObject());
                        _job._download("http://clients3.google.com/generate_204");
                        Common.WaitFor("jobdone", processBA, this, _job);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _job = (httpjob) result[0];
                        _resultado = _job._success;
                        _job._release();
                        Common.ReturnFromResumableSub(this, _resultado);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    public static void _complete(String _value) throws Exception {
    }

    public static void _msgbox_result(int _result) throws Exception {
    }
}
