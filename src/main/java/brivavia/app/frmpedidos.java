/*
 * Runs an Android screen for order handling. Its buttons check a permission first, then open other
 * screens or import and export order data. Android lifecycle callbacks are forwarded to a shared
 * runtime object, processBA, which raises named events such as activity_create and the button
 * click subs below. The static subs reach the live instance and its views through mostCurrent.
 * Long flows are resumable subs: each is a state machine whose resume method returns at every
 * WaitFor, Sleep or message box, and is called again with the awaited result. Import clears tables
 * and then awaits ten table imports in a fixed order; export writes two files and then either
 * deletes local orders or hands off to the sync screen.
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
 * Implements B4AActivity so the runtime can add menu items and route events to this screen. Most
 * state is static because the event subs are static and reach the instance only through
 * mostCurrent.
 */
public class frmpedidos extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume, and cleared in onPause
	 * unless dontPause is set. The static subs dereference it, so they assume a live instance.
	 */
	public static frmpedidos mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width. Each onCreate resets it, so
	 * a new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime built by the first onCreate and reused by every later instance; all
	 * events and hooks go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to this instance's layout. It is created only after the first
     * layout pass and stays null until then, which onResume relies on.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem before the options menu is built. Null means no item was ever added,
     * and then no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process unpaused and leaves
     * mostCurrent in place.
     */
    public static boolean dontPause;
    	 public static Class<?> getObject() {
		return frmpedidos.class;
	}
	/**
	 * Caches whether the activity_keypress and activity_keyup subs exist. Null means not yet
	 * looked up, so subExists runs at most once per instance for each.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA, loads its table of subs and records
		// the screen density for layout scaling. Later instances reuse all of this.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "brivavia.app", "brivavia.app.frmpedidos");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A different instance that paused without finishing is closed, so only one copy of
			// this screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmpedidos).");
				p.finish();
			}
		}
        // Events are held as paused until the layout is measured; afterFirstLayout unpauses the
        // process.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the shared link to the previous activity runtime; afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout size is not known yet, so WaitForLayout polls until it is. The poll is posted
        // here only when the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a width. It then pins the
	 * measured width and height into the layout params and runs afterFirstLayout once. It stops
	 * without effect if layout already finished or no instance is current.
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
			// Copying the measured size into the params keeps the root at the size it had when the
			// views are first loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime and activity wrapper, runs both globals routines, then
	 * raises activity_create and activity_resume. The order matters: the process globals and the
	 * view wrappers must exist before activity_create loads the layout into them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over while the layout poll was pending; in that case the
        // stale instance does nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "brivavia.app", "brivavia.app.frmpedidos");
        
        // The shared runtime holds the new activity runtime only weakly, so it does not keep this
        // instance reachable.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the runtime's view id counter before this screen's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In the runtime's shell mode, extra SHELL and CREATE events are raised and the activity
        // wrapper is rebound before the normal create runs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "brivavia.app.frmpedidos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmpedidos) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed before it is cleared, so only the first create in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can pause or replace this instance. If that happens, the resume event is
		// not raised from here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmpedidos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called through reflection, and any
        // failure is only printed.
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
		// The list is created lazily. Items keep their insertion order, which is the order they
		// appear in the menu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems unless the oncreateoptionsmenu hook handles it.
	 * Returns false, so no menu appears, when no items were added. Each item raises
	 * "<eventname>_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists,
            // through reflection on ActionBar. Failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar go to the
				        // action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with the runtime's culture. For example, "mnuSave"
			// raises "mnusave_click", which matches the lowercase sub names used throughout.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick and consumes the selection.
    // Other items fall to the default handling, because menu items carry their own click
    // listeners.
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
       // The event is raised only if the sub exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as sender, and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
	/**
	 * Raises activity_keypress for one key code. A null or true result means the key is handled. A
	 * false result on Back finishes the activity, and a false result on any other key falls back
	 * to the default. Example: the sub returns false for Back, so finish() runs and true is
	 * returned.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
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
	 /**
	  * Follows the same pattern as key down but has no delayed path: a null or true result from
	  * the sub consumes the key, and false falls to the default.
	  */
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the newest intent so later getIntent calls see it before the hook runs.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmpedidos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmpedidos) Pause event (activity is not paused). **");
        // mostCurrent is still this instance at this point: it was checked above and is cleared
        // only afterwards.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause without finishing leaves an instance for the next onCreate to close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume from the handler only if the instance it was made for is still
     * current. A resume followed by a quick pause or a replacement therefore raises nothing. It
     * holds the activity weakly.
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
            BA.LogInfo("** Activity (frmpedidos) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA gets the result first. The hook then receives the request and result codes,
		// but not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and puts fresh view wrappers on mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per requested permission, with its name and a granted
     * flag. A grant result of 0 is PackageManager.PERMISSION_GRANTED. Example: permissions
     * [CAMERA, RECORD_AUDIO] with results [0, -1] raise (CAMERA, true) and then (RECORD_AUDIO,
     * false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The view fields below are replaced by _globals and then bound when activity_create loads the
 * layout.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btncerrar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btningresapedido = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnimportararchivos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexportararchivos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlistarpedidos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlistararticulos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblversion = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnayuda = null;
public b4a.example.dateutils _dateutils = null;
/**
 * The module references below are used by the subs; for example, _frmsincronizacionws receives the
 * sync mode and _main supplies the logged-in user id.
 */
public brivavia.app.main _main = null;
public brivavia.app.menulecturas _menulecturas = null;
public brivavia.app.frmmenuppal _frmmenuppal = null;
public brivavia.app.tomalecturas _tomalecturas = null;
public brivavia.app.frmsincronizacionws _frmsincronizacionws = null;
public brivavia.app.frmconfiguracion _frmconfiguracion = null;
public brivavia.app.modulo_ayuda _modulo_ayuda = null;
public brivavia.app.actualizar _actualizar = null;
public brivavia.app.busquedas _busquedas = null;
public brivavia.app.frmingresarpedido _frmingresarpedido = null;
public brivavia.app.frmlistado _frmlistado = null;
public brivavia.app.frmlistarpedidos _frmlistarpedidos = null;
public brivavia.app.frmlistartprecio _frmlistartprecio = null;
public brivavia.app.helper_archivos _helper_archivos = null;
public brivavia.app.modulefiles _modulefiles = null;
public brivavia.app.modulo_encriptar _modulo_encriptar = null;
public brivavia.app.starter _starter = null;
public brivavia.app.httputils2service _httputils2service = null;
public brivavia.app.xuiviewsutils _xuiviewsutils = null;

/**
 * Finds the main module's initializeProcessGlobals by reflection from the package name and calls
 * it. Any failure, including a missing class, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Opens the given address with an ACTION_VIEW intent. If starting the activity throws, the error
 * is stored as the last exception, logged and shown to the user. The method returns "" either way.
 */
public static String  _abrirpaginaweb(String _web) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _browserintent = null;
try {
_browserintent = new anywheresoftware.b4a.objects.IntentWrapper();
_browserintent.Initialize("android.intent.action.VIEW",_web);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_browserintent.getObject()));
 } 
catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("83407879","Error al intentar abrir la página web: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No se pudo abrir la página web."),BA.ObjectToCharSequence("Error"),processBA);
 };
return "";
}
/**
 * Loads the "frmPedidos" layout, which binds the view wrappers, then shows the app version name
 * with two trailing spaces. It runs after _globals, so _lblversion is a bound label by this point.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmPedidos",mostCurrent.activityBA);
mostCurrent._lblversion.setText(BA.ObjectToCharSequence("Versión: "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+"  "));
return "";
}
/**
 * Does no work on pause; its argument is whether the activity is finishing.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the help flow and returns as soon as the flow awaits its connectivity check.
 */
public static void  _btnayuda_click() throws Exception{
ResumableSub_btnAyuda_Click rsub = new ResumableSub_btnAyuda_Click(null);
rsub.resume(processBA, null);
}
/**
 * Calls modulo_ayuda._ayuda with 2125 only when the connectivity check succeeds; offline, it ends
 * without a message. State 5 receives the check's result, state 1 branches on it, state 3 opens
 * help and state 4 ends.
 */
public static class ResumableSub_btnAyuda_Click extends BA.ResumableSub {
public ResumableSub_btnAyuda_Click(brivavia.app.frmpedidos parent) {
this.parent = parent;
}
brivavia.app.frmpedidos parent;
boolean _hayinternet = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass of the loop runs one case. "if (true) break" leaves the switch so the loop
    // dispatches the new state; "return" suspends the sub until the awaited event calls resume
    // again.
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
// WaitFor registers this sub for the "complete" event of the returned wrapper. Returning here
// gives control back, and resume is later called in state 5 with result[0] holding the Boolean.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _tieneinternetreal());
this.state = 5;
return;
case 5:
this.state = 1;
_hayinternet = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
if (_hayinternet) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._modulo_ayuda._ayuda(mostCurrent.activityBA,2125);
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Finishing makes onPause see isFinishing as true, so no previousOne is kept for this instance.
 */
public static String  _btncerrar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Requires the orders permission from neg_datos_empresa; without it, a notice is shown and nothing
 * else runs. Otherwise a modal list offers upload, manual export or cancel. Index 0 and index 1
 * start the matching flow, and any other index does nothing.
 */
public static String  _btnexportararchivos_click() throws Exception{
brivavia.app.neg_datos_empresa _validar = null;
brivavia.app.neg_peido _datospedidos = null;
String[] _options = null;
int _choice = 0;
_validar = new brivavia.app.neg_datos_empresa();
_validar._initialize(processBA);
if (anywheresoftware.b4a.keywords.Common.Not(_validar._permisotomap())) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No tiene el Módulo de pedidos"),BA.ObjectToCharSequence("Atención"),processBA);
if (true) return "";
 };
_datospedidos = new brivavia.app.neg_peido();
_datospedidos._initialize(processBA);
_options = new String[]{"Enviar a Brivavia Nube","Exportar Manualmente","Cancelar"};
// InputList waits for the user's choice and returns its index; -1 means no item is preselected.
_choice = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_options),BA.ObjectToCharSequence("¿Cómo desea enviar los pedidos?"),(int) (-1),mostCurrent.activityBA);
switch (_choice) {
case 0: {
_enviaralservidor();
 break; }
case 1: {
_exportarmanualmente();
 break; }
case 2: {
 break; }
}
;
return "";
}
/**
 * Uses the same permission gate and choice list as export, but for getting data: 0 starts the
 * download through the sync screen, and 1 imports from the Download folder.
 */
public static String  _btnimportararchivos_click() throws Exception{
brivavia.app.neg_datos_empresa _validar = null;
String[] _options = null;
int _choice = 0;
_validar = new brivavia.app.neg_datos_empresa();
_validar._initialize(processBA);
if (anywheresoftware.b4a.keywords.Common.Not(_validar._permisotomap())) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No tiene el Módulo de pedidos"),BA.ObjectToCharSequence("Atención"),processBA);
if (true) return "";
 };
_options = new String[]{"Descargar de Brivavia Nube","Importar Manualmente","Cancelar"};
_choice = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_options),BA.ObjectToCharSequence("¿Cómo desea obtener los datos?"),(int) (-1),mostCurrent.activityBA);
switch (_choice) {
case 0: {
_iniciardescargadesdeservidor();
 break; }
case 1: {
_importarmanualmente();
 break; }
case 2: {
 break; }
}
;
return "";
}
/**
 * Opens the order entry screen without any permission check.
 */
public static String  _btningresapedido_click() throws Exception{
brivavia.app.neg_datos_empresa _datosemp = null;
_datosemp = new brivavia.app.neg_datos_empresa();
_datosemp._initialize(processBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmingresarpedido.getObject()));
return "";
}
/**
 * The article price list opens only with the price query permission; the refusal text is the same
 * as for the orders module.
 */
public static String  _btnlistararticulos_click() throws Exception{
brivavia.app.neg_datos_empresa _validar = null;
_validar = new brivavia.app.neg_datos_empresa();
_validar._initialize(processBA);
if (_validar._permisoconsultaprecio()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmlistartprecio.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No tiene el Módulo de pedidos"),BA.ObjectToCharSequence("Atención"),processBA);
 };
return "";
}
/**
 * The order list is gated by the same permission as import and export.
 */
public static String  _btnlistarpedidos_click() throws Exception{
brivavia.app.neg_datos_empresa _validar = null;
_validar = new brivavia.app.neg_datos_empresa();
_validar._initialize(processBA);
if (_validar._permisotomap()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmlistarpedidos.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No tiene el Módulo de pedidos"),BA.ObjectToCharSequence("Atención"),processBA);
 };
return "";
}
/**
 * Starts the upload flow; it runs until its first wait and then returns.
 */
public static void  _enviaralservidor() throws Exception{
ResumableSub_EnviarAlServidor rsub = new ResumableSub_EnviarAlServidor(null);
rsub.resume(processBA, null);
}
/**
 * Upload flow: check connectivity, and when offline stop with a hint to export manually. Then ask
 * for confirmation, generate the two export files, and open the sync screen in PEDIDOS / SUBIR
 * mode. State 9 receives the connectivity result and state 10 the dialog answer; any answer other
 * than POSITIVE ends the flow.
 */
public static class ResumableSub_EnviarAlServidor extends BA.ResumableSub {
public ResumableSub_EnviarAlServidor(brivavia.app.frmpedidos parent) {
this.parent = parent;
}
brivavia.app.frmpedidos parent;
boolean _hayinternet = false;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _tieneinternetreal());
this.state = 9;
return;
case 9:
this.state = 1;
_hayinternet = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(_hayinternet)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No hay conexión a Internet. Use 'Exportar Manualmente' para guardar en el dispositivo."),BA.ObjectToCharSequence("Error"),processBA);
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Se enviarán los pedidos a Brivavia Nube y se eliminarán localmente. ¿Desea continuar?"),BA.ObjectToCharSequence("Enviar Pedidos"),"SI","NO","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
// Msgbox2Async returns at once. WaitFor on msgbox_result suspends the sub until a button is
// pressed, then resumes it in state 10 with the answer as an Integer.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 10;
return;
case 10:
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
this.state = 8;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// The sync screen opens only when the files were generated.
if (anywheresoftware.b4a.keywords.Common.Not(_generararchivosparasubir_sinui())) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Se produjeron errores al exportar los archivos"),BA.ObjectToCharSequence("Error"),processBA);
if (true) return ;
 };
// The mode fields are set before the sync screen starts, so they are in place when it runs.
mostCurrent._frmsincronizacionws._tipo /*String*/  = "PEDIDOS";
mostCurrent._frmsincronizacionws._modooperacion /*String*/  = "SUBIR";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmsincronizacionws.getObject()));
 if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Starts the manual export flow.
 */
public static void  _exportarmanualmente() throws Exception{
ResumableSub_ExportarManualmente rsub = new ResumableSub_ExportarManualmente(null);
rsub.resume(processBA, null);
}
/**
 * Manual export: after confirmation, writes both export files. Only when both succeed does it tell
 * the user and delete the local orders through neg_peido. A NO answer ends at state 10 without
 * writing anything.
 */
public static class ResumableSub_ExportarManualmente extends BA.ResumableSub {
public ResumableSub_ExportarManualmente(brivavia.app.frmpedidos parent) {
this.parent = parent;
}
brivavia.app.frmpedidos parent;
brivavia.app.dao_mobi_importa _exportar = null;
brivavia.app.neg_peido _todelete = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_exportar = new brivavia.app.dao_mobi_importa();
_todelete = new brivavia.app.neg_peido();
_todelete._initialize(processBA);
_exportar._initialize(processBA);
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Al exportar se eliminarán los pedidos para cargar nuevos"),BA.ObjectToCharSequence("¿Desea exportar?"),"SI","NO","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 10;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// The && short-circuits: if _exportar_m_pedido returns false, _exportar_m_mopedido never runs,
// state 8 shows the error and no orders are deleted.
if (_exportar._exportar_m_pedido() && _exportar._exportar_m_mopedido()) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// MsgboxAsync does not wait, so the success message is queued and the delete runs right after it.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Archivos exportados correctamente en la carpeta 'Download' de su dispositivo."),BA.ObjectToCharSequence(""),processBA);
_todelete._eliminarpedidos();
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Se produjeron errores al exportar los archivos"),BA.ObjectToCharSequence(""),processBA);
 if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Writes the same two files as manual export, but without any dialog. Returns true only when both
 * succeed; any exception is stored as the last exception and reported as false.
 */
public static boolean  _generararchivosparasubir_sinui() throws Exception{
brivavia.app.dao_mobi_importa _exportar = null;
_exportar = new brivavia.app.dao_mobi_importa();
_exportar._initialize(processBA);
try {
return _exportar._exportar_m_pedido() && _exportar._exportar_m_mopedido();
 } 
catch (Exception e7) {
			processBA.setLastException(e7);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Replaces each view field with a new unbound wrapper. It is raised before activity_create, so
 * LoadLayout can bind these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._btncerrar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btningresapedido = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnimportararchivos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnexportararchivos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlistarpedidos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlistararticulos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblversion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnayuda = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Starts an article import and returns its wrapper at once; the caller waits for the wrapper's
 * "complete" event, which carries the Boolean result.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importararticulo(brivavia.app.neg_mobi_importa _importar) throws Exception{
ResumableSub_ImportarArticulo rsub = new ResumableSub_ImportarArticulo(null,_importar);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Serves as the pattern for every single-table import below. It sleeps 10 ms, calls one import
 * method of neg_mobi_importa inside a protected region, and completes with that method's result.
 * An exception moves the sub to state 5, where it completes with false instead of propagating. The
 * sleep lets queued UI work, such as drawing a progress dialog, run before the import starts.
 */
public static class ResumableSub_ImportarArticulo extends BA.ResumableSub {
public ResumableSub_ImportarArticulo(brivavia.app.frmpedidos parent,brivavia.app.neg_mobi_importa _importar) {
this.parent = parent;
this._importar = _importar;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_mobi_importa _importar;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_resultado = false;
// Sleep suspends the sub, which resumes in state 7 after about 10 ms.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// A non-zero catchState opens the protected region: while it is set, an exception caught below
// jumps to that state instead of being rethrown.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_resultado = _importar._m_articulos_importa_txt();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
// Raises "complete" on the waiting caller with _resultado.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
}
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
/**
 * Follows the article import pattern, calling _m_categoriasiva_importa_txt.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importarcategoriasiva(brivavia.app.neg_mobi_importa _importar) throws Exception{
ResumableSub_ImportarCategoriasIVA rsub = new ResumableSub_ImportarCategoriasIVA(null,_importar);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImportarCategoriasIVA extends BA.ResumableSub {
public ResumableSub_ImportarCategoriasIVA(brivavia.app.frmpedidos parent,brivavia.app.neg_mobi_importa _importar) {
this.parent = parent;
this._importar = _importar;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_mobi_importa _importar;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_resultado = false;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_resultado = _importar._m_categoriasiva_importa_txt();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
}
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
/**
 * Follows the article import pattern, calling _m_clientes_importa_txt.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importarclientes(brivavia.app.neg_mobi_importa _importar) throws Exception{
ResumableSub_ImportarClientes rsub = new ResumableSub_ImportarClientes(null,_importar);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImportarClientes extends BA.ResumableSub {
public ResumableSub_ImportarClientes(brivavia.app.frmpedidos parent,brivavia.app.neg_mobi_importa _importar) {
this.parent = parent;
this._importar = _importar;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_mobi_importa _importar;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_resultado = false;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_resultado = _importar._m_clientes_importa_txt();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
}
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
/**
 * Follows the article import pattern, calling _m_condvta_importa_txt.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importarcondicionesventa(brivavia.app.neg_mobi_importa _importar) throws Exception{
ResumableSub_ImportarCondicionesVenta rsub = new ResumableSub_ImportarCondicionesVenta(null,_importar);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImportarCondicionesVenta extends BA.ResumableSub {
public ResumableSub_ImportarCondicionesVenta(brivavia.app.frmpedidos parent,brivavia.app.neg_mobi_importa _importar) {
this.parent = parent;
this._importar = _importar;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_mobi_importa _importar;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_resultado = false;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_resultado = _importar._m_condvta_importa_txt();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
}
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
/**
 * Follows the article import pattern, calling _m_ctactes_txt.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importarctacte(brivavia.app.neg_mobi_importa _importar) throws Exception{
ResumableSub_ImportarCtaCte rsub = new ResumableSub_ImportarCtaCte(null,_importar);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImportarCtaCte extends BA.ResumableSub {
public ResumableSub_ImportarCtaCte(brivavia.app.frmpedidos parent,brivavia.app.neg_mobi_importa _importar) {
this.parent = parent;
this._importar = _importar;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_mobi_importa _importar;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_resultado = false;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_resultado = _importar._m_ctactes_txt();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
}
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
/**
 * Starts the full import, either directly or through CallSubDelayed. It returns as soon as the
 * first step is waiting.
 */
public static void  _importardatos() throws Exception{
ResumableSub_ImportarDatos rsub = new ResumableSub_ImportarDatos(null);
rsub.resume(processBA, null);
}
/**
 * Full import: creates neg_mobi_importa, clears its tables, then awaits ten imports in this order:
 * _importararticulo, _importarrubro, _importarstock, _importarlistaprecios, _importarprecios,
 * _importarclientes, _importarcategoriasiva, _importarcondicionesventa, _importartransportes,
 * _importarctacte. Every step runs regardless of earlier results. An exception in any step jumps
 * to state 65 with false. State 66 hides the progress dialog; then state 69 reports success and
 * deletes the user's files, or state 71 reports the error.
 */
public static class ResumableSub_ImportarDatos extends BA.ResumableSub {
public ResumableSub_ImportarDatos(brivavia.app.frmpedidos parent) {
this.parent = parent;
}
brivavia.app.frmpedidos parent;
boolean _resultado = false;
brivavia.app.neg_mobi_importa _importar = null;
boolean _resarticulo = false;
boolean _resrubro = false;
boolean _resstock = false;
boolean _reslistaprecios = false;
boolean _resprecios = false;
boolean _resclientes = false;
boolean _rescategoriasiva = false;
boolean _rescondventa = false;
boolean _restransportes = false;
boolean _resctacte = false;
String _carpeta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_resultado = anywheresoftware.b4a.keywords.Common.True;
_importar = new brivavia.app.neg_mobi_importa();
_importar._initialize(processBA);
// clear the M tables before importing
_importar._limpiartablasm();
if (true) break;

case 1:
this.state = 66;
// The protected region opens here and stays open through every step, so catchState 65 covers all
// ten waits.
this.catchState = 65;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 65;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _importararticulo(_importar));
this.state = 73;
return;
case 73:
this.state = 4;
_resarticulo = (Boolean) result[0];
// _resultado is a running AND. Example: article import true and rubro import false make it false
// after state 74, so state 12 logs. Stock then returns true, but the flag stays false and state 18
// logs as well.
_resultado = _resultado && _resarticulo;
if (true) break;

case 4:
this.state = 9;
if (!_resultado) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("82228233","roto importar articulsos",0);
 if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _importarrubro(_importar));
this.state = 74;
return;
case 74:
this.state = 10;
_resrubro = (Boolean) result[0];
_resultado = _resultado && _resrubro;
if (true) break;

case 10:
this.state = 15;
if (!_resultado) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("82228236","roto importar Rubros",0);
 if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _importarstock(_importar));
this.state = 75;
return;
case 75:
this.state = 16;
_resstock = (Boolean) result[0];
_resultado = _resultado && _resstock;
if (true) break;

case 16:
this.state = 21;
if (!_resultado) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.LogImpl("82228239","roto importar stock",0);
 if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _importarlistaprecios(_importar));
this.state = 76;
return;
case 76:
this.state = 22;
_reslistaprecios = (Boolean) result[0];
_resultado = _resultado && _reslistaprecios;
if (true) break;

case 22:
this.state = 27;
if (!_resultado) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("82228242","roto importarlistas precios",0);
 if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _importarprecios(_importar));
this.state = 77;
return;
case 77:
this.state = 28;
_resprecios = (Boolean) result[0];
_resultado = _resultado && _resprecios;
if (true) break;

case 28:
this.state = 33;
if (!_resultado) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
anywheresoftware.b4a.keywords.Common.LogImpl("82228245","roto importar precios",0);
 if (true) break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _importarclientes(_importar));
this.state = 78;
return;
case 78:
this.state = 34;
_resclientes = (Boolean) result[0];
_resultado = _resultado && _resclientes;
if (true) break;

case 34:
this.state = 39;
if (!_resultado) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 39;
anywheresoftware.b4a.keywords.Common.LogImpl("82228248","roto importar clientes",0);
 if (true) break;

case 39:
this.state = 40;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _importarcategoriasiva(_importar));
this.state = 79;
return;
case 79:
this.state = 40;
_rescategoriasiva = (Boolean) result[0];
_resultado = _resultado && _rescategoriasiva;
if (true) break;

case 40:
this.state = 45;
if (!_resultado) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 45;
anywheresoftware.b4a.keywords.Common.LogImpl("82228251","roto importar cat iva",0);
 if (true) break;

case 45:
this.state = 46;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _importarcondicionesventa(_importar));
this.state = 80;
return;
case 80:
this.state = 46;
_rescondventa = (Boolean) result[0];
_resultado = _resultado && _rescondventa;
if (true) break;

case 46:
this.state = 51;
if (!_resultado) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 51;
anywheresoftware.b4a.keywords.Common.LogImpl("82228255","roto importar condicion venta",0);
 if (true) break;

case 51:
this.state = 52;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _importartransportes(_importar));
this.state = 81;
return;
case 81:
this.state = 52;
_restransportes = (Boolean) result[0];
_resultado = _resultado && _restransportes;
if (true) break;

case 52:
this.state = 57;
if (!_resultado) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 57;
anywheresoftware.b4a.keywords.Common.LogImpl("82228258","roto importar transportes",0);
 if (true) break;

case 57:
this.state = 58;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _importarctacte(_importar));
this.state = 82;
return;
case 82:
this.state = 58;
_resctacte = (Boolean) result[0];
_resultado = _resultado && _resctacte;
if (true) break;

case 58:
this.state = 63;
if (!_resultado) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 63;
anywheresoftware.b4a.keywords.Common.LogImpl("82228262","roto importar CtaCte",0);
 if (true) break;

case 63:
this.state = 66;
if (true) break;

case 65:
this.state = 66;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 66:
this.state = 67;
this.catchState = 0;
// The dialog is hidden on both paths, because state 65 also continues to state 66.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 67:
this.state = 72;
if (_resultado) { 
this.state = 69;
}else {
this.state = 71;
}if (true) break;

case 69:
this.state = 72;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Archivos Importados correctamente"),BA.ObjectToCharSequence(""),processBA);
// This is the Download folder under the external storage root, the same path the manual import
// checks for files.
_carpeta = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download";
// The logged-in user's source files are removed only after a full success; after any failure they
// stay in place.
mostCurrent._helper_archivos._eliminararchivosen(mostCurrent.activityBA,_carpeta,mostCurrent._main._idpersonalloged);
 if (true) break;

case 71:
this.state = 72;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Ocurrió un error durante la importación de los archivos"),BA.ObjectToCharSequence("Error"),processBA);
 if (true) break;

case 72:
this.state = -1;
if (true) break;

        }
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
/**
 * Starts the silent import from the Download folder.
 */
public static void  _importardesdedownload_sinui() throws Exception{
ResumableSub_ImportarDesdeDownload_SinUI rsub = new ResumableSub_ImportarDesdeDownload_SinUI(null);
rsub.resume(processBA, null);
}
/**
 * Silent import: returns without a message when the user lacks the orders permission or when
 * Download holds no files for the logged-in user. Otherwise it shows the progress dialog, sleeps
 * 10 ms so the dialog can appear, starts _importardatos and then hides the dialog. _importardatos
 * is not awaited, so the hide runs as soon as the first import step is waiting.
 */
public static class ResumableSub_ImportarDesdeDownload_SinUI extends BA.ResumableSub {
public ResumableSub_ImportarDesdeDownload_SinUI(brivavia.app.frmpedidos parent) {
this.parent = parent;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_datos_empresa _validar = null;
String _carpeta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_validar = new brivavia.app.neg_datos_empresa();
_validar._initialize(processBA);
if (true) break;

case 1:
this.state = 6;
if (anywheresoftware.b4a.keywords.Common.Not(_validar._permisotomap())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;
case 6:
this.state = 7;
_carpeta = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download";
if (true) break;

case 7:
this.state = 12;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._helper_archivos._existenarchivosen(mostCurrent.activityBA,_carpeta,mostCurrent._main._idpersonalloged))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
return;
case 12:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Importando los datos, por favor espere."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 13;
return;
case 13:
this.state = -1;
_importardatos();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

            }
        }
    }
}
/**
 * Follows the article import pattern, calling _m_listaprecios_importa_txt.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importarlistaprecios(brivavia.app.neg_mobi_importa _importar) throws Exception{
ResumableSub_ImportarListaPrecios rsub = new ResumableSub_ImportarListaPrecios(null,_importar);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImportarListaPrecios extends BA.ResumableSub {
public ResumableSub_ImportarListaPrecios(brivavia.app.frmpedidos parent,brivavia.app.neg_mobi_importa _importar) {
this.parent = parent;
this._importar = _importar;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_mobi_importa _importar;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_resultado = false;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_resultado = _importar._m_listaprecios_importa_txt();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
}
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
/**
 * Starts the manual import flow.
 */
public static void  _importarmanualmente() throws Exception{
ResumableSub_ImportarManualmente rsub = new ResumableSub_ImportarManualmente(null);
rsub.resume(processBA, null);
}
/**
 * Manual import: after confirmation, checks that Download holds the logged-in user's files. If it
 * does, it shows the progress dialog, sleeps 10 ms and queues ImportarDatos; otherwise it reports
 * the missing files. A NO answer ends at state 10.
 */
public static class ResumableSub_ImportarManualmente extends BA.ResumableSub {
public ResumableSub_ImportarManualmente(brivavia.app.frmpedidos parent) {
this.parent = parent;
}
brivavia.app.frmpedidos parent;
int _result = 0;
String _carpeta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Se eliminarán pedidos anteriores. (Aguardar a que el proceso finalice)"),BA.ObjectToCharSequence("¿Se dispone a ingresar nuevos archivos de pedidos?"),"SI","NO","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 10;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_carpeta = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download";
if (true) break;

case 4:
this.state = 9;
if (mostCurrent._helper_archivos._existenarchivosen(mostCurrent.activityBA,_carpeta,mostCurrent._main._idpersonalloged)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Importando los datos, por favor espere."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 12;
return;
case 12:
this.state = 9;
// CallSubDelayed runs ImportarDatos through the message queue, outside this sub. ImportarDatos
// hides the progress dialog when it finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(frmpedidos.getObject()),"ImportarDatos");
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No existen los archivos necesarios en la carpeta Download"),BA.ObjectToCharSequence("Error"),processBA);
 if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Follows the article import pattern, calling _m_precios_importa_txt.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importarprecios(brivavia.app.neg_mobi_importa _importar) throws Exception{
ResumableSub_ImportarPrecios rsub = new ResumableSub_ImportarPrecios(null,_importar);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImportarPrecios extends BA.ResumableSub {
public ResumableSub_ImportarPrecios(brivavia.app.frmpedidos parent,brivavia.app.neg_mobi_importa _importar) {
this.parent = parent;
this._importar = _importar;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_mobi_importa _importar;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_resultado = false;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_resultado = _importar._m_precios_importa_txt();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
}
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
/**
 * Follows the article import pattern, calling _m_rubros_importa_txt.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importarrubro(brivavia.app.neg_mobi_importa _importar) throws Exception{
ResumableSub_ImportarRubro rsub = new ResumableSub_ImportarRubro(null,_importar);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImportarRubro extends BA.ResumableSub {
public ResumableSub_ImportarRubro(brivavia.app.frmpedidos parent,brivavia.app.neg_mobi_importa _importar) {
this.parent = parent;
this._importar = _importar;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_mobi_importa _importar;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_resultado = false;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_resultado = _importar._m_rubros_importa_txt();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
}
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
/**
 * Starts the download flow.
 */
public static void  _iniciardescargadesdeservidor() throws Exception{
ResumableSub_IniciarDescargaDesdeServidor rsub = new ResumableSub_IniciarDescargaDesdeServidor(null);
rsub.resume(processBA, null);
}
/**
 * Download flow: when the connectivity check fails, it shows a hint to import manually and stops.
 * Otherwise it puts the sync screen in PEDIDOS / DESCARGAR mode and starts it, without asking for
 * confirmation.
 */
public static class ResumableSub_IniciarDescargaDesdeServidor extends BA.ResumableSub {
public ResumableSub_IniciarDescargaDesdeServidor(brivavia.app.frmpedidos parent) {
this.parent = parent;
}
brivavia.app.frmpedidos parent;
boolean _hayinternet = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _tieneinternetreal());
this.state = 5;
return;
case 5:
this.state = 1;
_hayinternet = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(_hayinternet)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No hay conexión a Internet. Use 'Importar Manualmente' si ya tiene los archivos."),BA.ObjectToCharSequence("Error"),processBA);
if (true) return ;
 if (true) break;

case 4:
this.state = -1;
mostCurrent._frmsincronizacionws._tipo /*String*/  = "PEDIDOS";
mostCurrent._frmsincronizacionws._modooperacion /*String*/  = "DESCARGAR";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmsincronizacionws.getObject()));
 if (true) break;

            }
        }
    }
}
/**
 * Follows the article import pattern, calling _m_transportes_txt.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importartransportes(brivavia.app.neg_mobi_importa _importar) throws Exception{
ResumableSub_ImportarTransportes rsub = new ResumableSub_ImportarTransportes(null,_importar);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImportarTransportes extends BA.ResumableSub {
public ResumableSub_ImportarTransportes(brivavia.app.frmpedidos parent,brivavia.app.neg_mobi_importa _importar) {
this.parent = parent;
this._importar = _importar;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_mobi_importa _importar;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_resultado = false;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_resultado = _importar._m_transportes_txt();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
}
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
/**
 * Follows the article import pattern, calling _m_stock_importa_txt.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _importarstock(brivavia.app.neg_mobi_importa _importar) throws Exception{
ResumableSub_ImportarStock rsub = new ResumableSub_ImportarStock(null,_importar);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImportarStock extends BA.ResumableSub {
public ResumableSub_ImportarStock(brivavia.app.frmpedidos parent,brivavia.app.neg_mobi_importa _importar) {
this.parent = parent;
this._importar = _importar;
}
brivavia.app.frmpedidos parent;
brivavia.app.neg_mobi_importa _importar;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_resultado = false;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 7;
return;
case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_resultado = _importar._m_stock_importa_txt();
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
_resultado = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
}
        } 
       catch (Exception e) {
			if (catchState == 0) 
				throw e;
            state = catchState;
            processBA.setLastException(e);}
    }
}
}
public static void  _complete(boolean _value) throws Exception{
}
public static void  _jobdone(brivavia.app.httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts the connectivity check and returns its wrapper. Callers wait for the wrapper's "complete"
 * event, which carries a Boolean.
 */
public static  anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _tieneinternetreal() throws Exception{
ResumableSub_TieneInternetReal rsub = new ResumableSub_TieneInternetReal(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks connectivity with a real HTTP request rather than the device's network state. It
 * downloads a fixed address, waits for this job's jobdone, and completes with the job's success
 * flag. The job is released before returning, and any failure the job reports arrives as false.
 */
public static class ResumableSub_TieneInternetReal extends BA.ResumableSub {
public ResumableSub_TieneInternetReal(brivavia.app.frmpedidos parent) {
this.parent = parent;
}
brivavia.app.frmpedidos parent;
brivavia.app.httpjob _job = null;
boolean _resultado = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = -1;
_job = new brivavia.app.httpjob();
// The job name is empty and this module is the event target, so jobdone is raised here. WaitFor
// passes the job as sender, so only this job's jobdone resumes the sub.
_job._initialize(processBA,"",frmpedidos.getObject());
_job._download("http://clients3.google.com/generate_204");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 1;
return;
case 1:
this.state = -1;
// result[0] is the finished job; its success flag becomes the sub's result.
_job = (brivavia.app.httpjob) result[0];
_resultado = _job._success;
_job._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;

            }
        }
    }
}
}
