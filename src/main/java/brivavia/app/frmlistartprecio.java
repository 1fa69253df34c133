/*
 * Searches articles by name or by id using the text in _txtbuscar, lists the matches, and on a tap
 * lists that article's prices. Lifecycle methods share one process-wide BA across instances, wait
 * for the root layout to get a size, then raise globals, activity_create and activity_resume,
 * which reach the static underscore methods below. Both search buttons pass their result list to
 * _mostrararticulos, which also empties the price list, and _lvarticulos_itemclick fills the price
 * list from the tag of the tapped row. Each result row and price row is a String array read by
 * position.
 */
package brivavia.app;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The article price list: finds articles by name or by id, and shows a tapped article's price in
 * every price list.
 */
public class frmlistartprecio extends Activity implements B4AActivity{
	/**
	 * Instance owning the screen; static so the event methods and delayed runnables can reach it,
	 * and cleared on a real pause.
	 */
	public static frmlistartprecio mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Reported to activity_create as the first-time flag, then false for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by whichever onCreate runs first in the process and then reused, so event subs are
	 * loaded only once.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak, so a remembered paused instance can still be collected; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    	 public static Class<?> getObject() {
		return frmlistartprecio.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Later instances reuse processBA and close an earlier instance that is paused but not
		// finished.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "brivavia.app", "brivavia.app.frmlistartprecio");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmlistartprecio).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Must precede setContentView, since Android rejects window features requested after
        // content exists.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so WaitForLayout runs its checks again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reschedules itself every 5 ms while the layout width is 0; the first pass that finds a width
	 * copies height and width into the layout params and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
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
	private void afterFirstLayout() {
        // Guards against an older instance's poll completing after a newer instance took over.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "brivavia.app", "brivavia.app.frmlistartprecio");
        
        // Published through a weak reference in the shared dispatcher, which onCreate had set to
        // null.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "brivavia.app.frmlistartprecio", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then globals, which creates the three view wrappers,
        // then activity_create, which loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmlistartprecio) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create closed or replaced this instance, no resume follows.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmlistartprecio) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true builds the menu itself and the collected items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bi.addToBar) {
				        // Value 1 asks the action bar to show the item when it has room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar's home button, enabled in onCreateOptionsMenu only when
    // activity_actionbarhomeclick exists.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Menu clicks are raised through the UI path with the item title as sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// subExists is asked once per instance and the answer kept in onKeySubExist.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is acknowledged at once and its keypress event runs on the
			// next handler turn.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A keypress handler that returns false lets back close the screen; for other keys
			// false hands the key back to the system.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Any result other than false marks the key-up as consumed.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pauses that arrive before the layout finished, or for an instance no longer current, are
        // ignored.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmlistartprecio) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmlistartprecio) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the instance stays current and events keep flowing; otherwise events are
        // held until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set first so ResumeMessage and later events target this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler turn, and only if the instance it was made for is
     * still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmlistartprecio) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the dispatcher before the hook sees the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission gets its own event with its name and whether its grant result was 0,
        // meaning granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.objects.EditTextWrapper _txtbuscar = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvarticulos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvprecios = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public brivavia.app.main _main = null;
public brivavia.app.starter _starter = null;

/**
 * Runs the main class's process globals by reflection; any failure becomes an unchecked exception.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
       }
public static String  _activity_create(boolean _firsttime) throws Exception{
// Only loads the layout; the lists stay empty until a search button is pressed.
mostCurrent._activity.LoadLayout("frmListarTPrecio",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Name search: the trimmed field text goes to _buscarconprecio and the returned list is shown; no
 * check for an empty field is made here.
 */
public static String  _btnbuscarnombre_click() throws Exception{
brivavia.app.neg_listado _neglistado = null;
_neglistado = new brivavia.app.neg_listado();
_neglistado._initialize(processBA);
_mostrararticulos(_neglistado._buscarconprecio(mostCurrent._txtbuscar.getText().trim()));
return "";
}
/**
 * Same flow as the name search, but the trimmed text goes to _buscarconprecioxid.
 */
public static String  _btnbuscarcodigo_click() throws Exception{
brivavia.app.neg_listado _neglistado = null;
_neglistado = new brivavia.app.neg_listado();
_neglistado._initialize(processBA);
_mostrararticulos(_neglistado._buscarconprecioxid(mostCurrent._txtbuscar.getText().trim()));
return "";
}
public static String  _btncerrar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Wrappers are made per instance; the layout load binds them to the views.
mostCurrent._txtbuscar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lvarticulos = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lvprecios = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
/**
 * The tapped row's tag is the article id, _fila[0] from _mostrararticulos, which _buscarprecio
 * turns into price rows.
 */
public static String  _lvarticulos_itemclick(int _position,Object _value) throws Exception{
brivavia.app.neg_listado _neglistado = null;
anywheresoftware.b4a.objects.collections.List _precios = null;
String[] _fila = null;
int _i = 0;
_neglistado = new brivavia.app.neg_listado();
_neglistado._initialize(processBA);
_precios = _neglistado._buscarprecio(BA.ObjectToString(_value));
mostCurrent._lvprecios.Clear();
for (_i = 0; _i < _precios.getSize(); _i++) {
_fila = (String[])(_precios.Get(_i));
// Price row: [0] tag, [1] first line, [2] price text parsed as a double and passed to _sdecimal
// with 2 behind the dollar sign; e.g. {"3","Lista A","150.5"} shows Lista A over the formatted
// 150.5. Text that is not a number makes parseDouble throw NumberFormatException.
mostCurrent._lvprecios.AddTwoLines2(BA.ObjectToCharSequence(_fila[(int) (1)]),BA.ObjectToCharSequence("$ "+mostCurrent._starter._olibreria._sdecimal(Double.parseDouble(_fila[(int) (2)]),(int) (2))),(Object)(_fila[(int) (0)]));
}
return "";
}
/**
 * Clears both lists, so prices from an earlier tap never sit beside a new result, then adds one
 * row per String array.
 */
public static String  _mostrararticulos(anywheresoftware.b4a.objects.collections.List _articulos) throws Exception{
String[] _fila = null;
int _i = 0;
mostCurrent._lvarticulos.Clear();
mostCurrent._lvprecios.Clear();
for (_i = 0; _i < _articulos.getSize(); _i++) {
_fila = (String[])(_articulos.Get(_i));
// Row [0] id, [1] first line, [2] stock; e.g. {"123","Tornillo","40"} shows Tornillo over 123 -
// Stock: 40 and tags the row with 123.
mostCurrent._lvarticulos.AddTwoLines2(BA.ObjectToCharSequence(_fila[(int) (1)]),BA.ObjectToCharSequence(_fila[(int) (0)]+" - Stock: "+_fila[(int) (2)]),(Object)(_fila[(int) (0)]));
}
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
