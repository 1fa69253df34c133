/*
 * Runs an order-entry screen with two tabs: one for the customer and one for the articles of the
 * order. The lifecycle methods wait until the root layout has a non-zero width, then build
 * activityBA and pass the 'globals', 'activity_create' and 'activity_resume' names to processBA.
 * The static underscore handlers reach every view and DTO through mostCurrent, the instance set in
 * onCreate and onResume. Lookups set _starter._tipolistado and start frmlistado, and
 * _activity_resume loads the id it leaves in _idbuscar. Each article becomes a row of
 * _articulo_clv that carries a dto_item_venta, whose spinner opens edit, discount or delete
 * dialogs that end in _pedido_calculartotal. Saving copies the customer and all rows into a
 * dto_pedido for neg_peido, then finishes and restarts the activity with an empty order.
 */
package brivavia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmingresarpedido extends Activity implements B4AActivity{
	/**
	 * Static and set by onCreate and onResume, and set to null by onPause unless dontPause is
	 * true. Every static handler below reads its views and DTOs through it, so a handler that runs
	 * while it is null fails on the first field access.
	 */
	public static frmingresarpedido mostCurrent;
	/**
	 * Stays false from onCreate until WaitForLayout has pinned the layout size. It is static, so
	 * WaitForLayout can test it without an instance, and it stops afterFirstLayout from running
	 * twice for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the first-time flag to 'activity_create' and cleared right after that call.
	 * Because it is static, later instances in the same process see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it survives single instances: onCreate builds it only while it is still null, and
	 * every later instance reuses it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Null until addMenuItem first runs; onCreateOptionsMenu returns false while it is still null,
	 * so no menu is shown.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause only when the activity is not finishing, read by the next onCreate to finish
     * that older instance, and cleared in onDestroy. The weak reference does not keep the old
     * instance reachable.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause logs a different message and leaves mostCurrent and the paused flag
     * unchanged.
     */
    public static boolean dontPause;
    /**
     * Cached result of the 'activity_keypress' lookup, null until the first key press, so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first creation in the process builds processBA and records the display density.
		// Later creations skip this and instead finish the instance kept in previousOne, so only
		// one copy of this screen stays alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "brivavia.app", "brivavia.app.frmingresarpedido");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Comparing p with this keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmingresarpedido).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout or ResumeMessage sets the flag to false again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is the constant false, so the title feature is always dropped. Android
		// requires requestFeature to run before setContentView adds content, which is why this
		// comes before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		// Cleared here and set again in afterFirstLayout once the new activityBA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work for this new instance and not only for the
		// first one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same WaitForLayout is handed to startFromActivity, and it is posted after 5 ms only
        // when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width. It then copies the measured height and width
	 * into the layout params and calls afterFirstLayout once. It stops early when the work is
	 * already done or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixing the params to the measured size keeps the layout at that size once views are
			// loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns for a stale instance, since a newer one may have become mostCurrent while the layout
	 * was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "brivavia.app", "brivavia.app.frmingresarpedido");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before any view of this instance is created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: a 'SHELL' call on the first creation, then a 'CREATE' call carrying
        // the objects, and the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "brivavia.app.frmingresarpedido", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals first, then 'globals', then 'activity_create'. _activity_create uses the
        // objects that _globals creates (_botonesmap, the DTOs and the neg objects), so this order
        // must hold.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmingresarpedido) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because 'activity_create' may have finished or replaced this instance; a
		// stale instance does not go on to resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmingresarpedido) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt from menuItems. Any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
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
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The listener keeps the lowercased event name and adds '_click' to it when the item
            // is tapped.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the sender along with the lowercased name plus '_click'.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * The StartActivity calls below use this class to restart the screen after a save or after the
     * list is emptied.
     */
    public static Class<?> getObject() {
		return frmingresarpedido.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
			// A null or true result counts as consumed. A false result on Back finishes the
			// activity here, because the posted path has already returned true to Android. A false
			// result on any other key returns false, so onKeyDown passes the key on to the default
			// handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		// Returns early when _activity is still null, meaning afterFirstLayout never ran, or when
		// this instance is no longer current. After dismissing any open message box, isFinishing
		// is passed as the user-closed flag to 'activity_pause'.
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmingresarpedido) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmingresarpedido) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared until
        // the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted instead of run inline, so the resume work runs after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a pending message does not keep a closed instance reachable.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            frmingresarpedido mc = mostCurrent;
			// Dropped when another instance has become current since the message was posted.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmingresarpedido) Resume **");
            // Checked again after the flag change and the log, just before the 'activity_resume'
            // call.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // Passed to processBA before the hook, and only requestCode and resultCode reach the
         // hook, not the intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is sent per permission with the pair {name, granted}. A grant result of 0
        // gives true and any other value gives false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Looks up a class named after the application package plus '.main' and calls its
     * initializeProcessGlobals through reflection. Any failure is rethrown as a RuntimeException,
     * which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Keys are the Guardar button views of the edit and discount dialogs. Values are {row index,
 * overlay view, input EditText}, which the save handlers read back using the clicked button as the
 * key.
 */
public Map _botonesmap = null;
/**
 * The customer of the order. The condition and price-list pickers replace its sub-objects, and
 * each new article takes its price list from here.
 */
public dto_cliente _dtocli = null;
public neg_cliente _negcli = null;
public neg_condicion_fiscal _negcf = null;
public neg_condicion_venta _negcv = null;
public neg_lista_precio _neglp = null;
/**
 * The article in the entry field. After _articulo_inicializar its description is empty, which the
 * add handler reads as "not loaded from the search list".
 */
public dto_articulo _dtoart = null;
public neg_articulo _negart = null;
public TabHostWrapper _pedido_tabhost = null;
public ButtonWrapper _pedido_btnguardarpedido = null;
public EditTextWrapper _cliente_txtid = null;
public EditTextWrapper _cliente_txtnombre = null;
public EditTextWrapper _cliente_txtdireccion = null;
public EditTextWrapper _cliente_txtcondicionfiscal = null;
public EditTextWrapper _cliente_txtcuit = null;
public EditTextWrapper _cliente_txtcondicionventa = null;
public EditTextWrapper _cliente_txtlistaprecio = null;
public EditTextWrapper _articulo_txtidarticulo = null;
public EditTextWrapper _articulo_txtcantidad = null;
public PanelWrapper _articulo_panellistaarticulo = null;
public customlistview _articulo_clv = null;
public ButtonWrapper _cliente_btnbuscar = null;
public ButtonWrapper _condicionfiscal_btnbuscar = null;
public ButtonWrapper _condicionventa_btnbuscar = null;
public ButtonWrapper _listaprecio_btnbuscar = null;
public ButtonWrapper _articulo_btnbuscar = null;
/**
 * The order totals are static and are rebuilt from every row by _pedido_calculartotal.
 * _ntotalpercep is only ever set to 0 in this class.
 */
public static double _ntotalneto = 0;
public static double _ntotaliva = 0;
public static double _ntotalnogravado = 0;
public static double _ntotalpercep = 0;
public static double _ntotal = 0;
/**
 * Shows _ntotal with two decimals.
 */
public LabelWrapper _lbltotalpedido = null;
/**
 * When checked at save time, the order type is "X"; when unchecked, it is "F".
 */
public CompoundButtonWrapper.CheckBoxWrapper _checkcbteinterno = null;
public static int _currentindex = 0;
public dateutils _dateutils = null;
public main _main = null;
public frmpedidos _frmpedidos = null;
public menulecturas _menulecturas = null;
public frmmenuppal _frmmenuppal = null;
public tomalecturas _tomalecturas = null;
public frmsincronizacionws _frmsincronizacionws = null;
public frmconfiguracion _frmconfiguracion = null;
public modulo_ayuda _modulo_ayuda = null;
public actualizar _actualizar = null;
public busquedas _busquedas = null;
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
 * Loads the main layout and adds the two tab layouts, so every view field below refers to a loaded
 * view. The save button stays hidden until the article tab is opened with a complete customer. The
 * DTO and neg objects that _globals created are initialized here, both entry areas are cleared,
 * and the label and static totals start at zero.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmIngresarPedido",mostCurrent.activityBA);
// Registers this activity in the _starter activity list.
mostCurrent._starter._activitylist.Add((Object)(mostCurrent._activity.getObject()));
mostCurrent._botonesmap.Initialize();
mostCurrent._pedido_tabhost.AddTab(mostCurrent.activityBA,"Cliente","IngresaPedidoTab1.bal");
mostCurrent._pedido_tabhost.AddTab(mostCurrent.activityBA,"Articulos","IngresaPedidoTab2.bal");
mostCurrent._pedido_btnguardarpedido.setVisible(Common.False);
mostCurrent._dtocli._initialize(processBA);
mostCurrent._negcli._initialize(processBA);
_cliente_inicializar();
mostCurrent._negcf._initialize(processBA);
mostCurrent._negcv._initialize(processBA);
mostCurrent._neglp._initialize(processBA);
mostCurrent._dtoart._initialize(processBA);
mostCurrent._negart._initialize(processBA);
_articulo_inicializar();
// 0 is formatted with two decimals through _olibreria, the same formatter _pedido_calculartotal
// uses later.
mostCurrent._lbltotalpedido.setText(BA.ObjectToCharSequence(mostCurrent._starter._olibreria._sdecimal((double) (0), (int) (2))));
_ntotalneto = 0;
_ntotaliva = 0;
_ntotalnogravado = 0;
_ntotalpercep = 0;
_ntotal = 0;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Runs on every resume, including the return from frmlistado. _tipolistado tells which picker was
// opened, and an empty _idbuscar means nothing was picked, so nothing changes. A _tipolistado
// outside the five names matches no case.
dto_condicion_fiscal _ocf = null;
dto_condicion_venta _ocv = null;
dto_lista_precio _olp = null;
// Loads the record picked in frmlistado, depending on which list was opened
switch (BA.switchObjectToInt(mostCurrent._starter._tipolistado,"CLIENTE","ARTICULO","CONDICION_FISCAL","CONDICION_VENTA","LISTA_PRECIO")) {
case 0: {
if ((mostCurrent._frmlistado._idbuscar).equals("") == false) { 
// The customer is fetched into the shared _dtocli, which replaces its condition and price-list
// objects, before the fields are filled.
mostCurrent._negcli._getclientexid(mostCurrent._frmlistado._idbuscar,mostCurrent._dtocli);
_cliente_cargardatos();
 };
 break; }
case 1: {
if ((mostCurrent._frmlistado._idbuscar).equals("") == false) { 
// _dtoart is reinitialized before the fetch, so no field of the previous article is left over.
mostCurrent._dtoart._initialize(processBA);
mostCurrent._negart._getarticuloxid(mostCurrent._frmlistado._idbuscar,mostCurrent._dtoart);
_articulo_cargardatos();
 };
 break; }
case 2: {
if ((mostCurrent._frmlistado._idbuscar).equals("") == false) { 
// Each pick gets a new DTO, and _cargardatos then places it into _dtocli in place of the
// customer's own value.
_ocf = new dto_condicion_fiscal();
mostCurrent._negcf._getcondicionfiscalxid(mostCurrent._frmlistado._idbuscar,_ocf);
_condicionfiscal_cargardatos(_ocf);
 };
 break; }
case 3: {
if ((mostCurrent._frmlistado._idbuscar).equals("") == false) { 
_ocv = new dto_condicion_venta();
mostCurrent._negcv._getcondicionventaxid(mostCurrent._frmlistado._idbuscar,_ocv);
_condicionventa_cargardatos(_ocv);
 };
 break; }
case 4: {
if ((mostCurrent._frmlistado._idbuscar).equals("") == false) { 
_olp = new dto_lista_precio();
mostCurrent._neglp._getlistaprecioxid(mostCurrent._frmlistado._idbuscar,_olp);
_listaprecio_cargardatos(_olp);
 };
 break; }
}
;
return "";
}
public static String  _articulo_btnagregaritem_click() throws Exception{
// An empty id field only shows a warning. Otherwise a price is looked up for the article in the
// customer's price list, and a row is added only when that lookup returns 0. Any other return adds
// nothing and shows no message.
neg_articulo _negart = null;
String _idlistaprecio = "";
dto_precio _p = null;
neg_precio _nprecio = null;
double _wprecio = 0;
double _cantidad = 0;
double _wbruto = 0;
double _wneto = 0;
double _wiva = 0;
double _limpuestointerno = 0;
double _wprecioneto = 0;
double _descuento = 0;
double _wtotal = 0;
String _textoitem = "";
int _lposicion = 0;
dto_item_venta _di = null;
if ((mostCurrent._articulo_txtidarticulo.getText().trim()).equals("")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Por favor, ingrese un artículo antes de continuar."),BA.ObjectToCharSequence("Advertencia"),processBA);
 }else {
// An empty description means the article was not loaded through the search list, and another id
// means the picked one was typed over, so it is fetched by the typed id. Both branches then build
// the line the same way.
if ((mostCurrent._dtoart._descripcion).equals("") || (mostCurrent._dtoart._idarticulo).equals(mostCurrent._articulo_txtidarticulo.getText()) == false) { 
// The article was typed in, not picked from the list: load it first
mostCurrent._dtoart._initialize(processBA);
// A neg_articulo local to this method is used for this fetch, not the shared _negart.
_negart = new neg_articulo();
_negart._initialize(processBA);
_negart._getarticuloxid(mostCurrent._articulo_txtidarticulo.getText(),mostCurrent._dtoart);
_idlistaprecio = mostCurrent._dtocli._olistaprecio._idlista;
_p = new dto_precio();
_nprecio = new neg_precio();
_nprecio._initialize(processBA);
// The price list id comes from _dtocli, so a customer or price list has to be loaded first.
if (_nprecio._getprecioxidarticuloidlista(mostCurrent._dtoart._idarticulo,_idlistaprecio,_p)==0) { 
// The price is rounded to two decimals with no grouping separators, so parseDouble can read the
// formatted text back.
_wprecio = Double.parseDouble(Common.NumberFormat2(_p._precio,1,2,2,false));
// The quantity is read from the text field with two decimals through _olibreria.
_cantidad = mostCurrent._starter._olibreria._ndecimal(mostCurrent._articulo_txtcantidad.getText(),(int) (2));
_wbruto = _cantidad*_wprecio;
_descuento = 0;
// The discount is always 0 when a row is added, so the total equals the gross amount: for example
// 3 x 131.00 = 393.00. Discounts are applied later through the row spinner.
_wtotal = _wbruto-((_wbruto*_descuento)/(double)100);
_limpuestointerno = mostCurrent._starter._olibreria._ndecimal(BA.NumberToString(mostCurrent._dtoart._importeimpuestointerno),(int) (2));
// Unit price without internal tax and VAT
_wneto = (_wprecio-_limpuestointerno)/(double)(mostCurrent._dtoart._alicuotaiva/(double)100+1);
// For price 131, internal tax 10 and VAT 21%: (131 - 10) / 1.21 = 100.00. The 0 discount keeps
// 100.00, and the VAT below is 21.00, so net + VAT + internal tax again add up to 131 per unit.
_wprecioneto = Double.parseDouble(Common.NumberFormat2(_wneto-_wneto*_descuento/(double)100,1,2,2,false));
_wiva = Double.parseDouble(Common.NumberFormat2(_wprecioneto*(mostCurrent._dtoart._alicuotaiva/(double)100),1,2,2,false));
// The row text has four lines joined by CR LF: "quantity x price", "description (VAT rate)",
// "DESCUENTO: 0%" and " Total:" with the line total.
_textoitem = mostCurrent._starter._olibreria._sdecimal(_cantidad,(int) (2))+" x "+mostCurrent._starter._olibreria._sdecimal(_wprecio,(int) (2))+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+mostCurrent._dtoart._descripcion.trim()+" ("+mostCurrent._starter._olibreria._sdecimal(mostCurrent._dtoart._alicuotaiva,(int) (2))+")"+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+"DESCUENTO: "+BA.NumberToString((int) (0))+"%"+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+" Total:"+mostCurrent._starter._olibreria._sdecimal(_wtotal,(int) (2));
// The current size is the index the new row gets at the end of the list. It is stored as the
// spinner tag, so edit, discount and delete can find the row again.
_lposicion = mostCurrent._articulo_clv._getsize();
// The row value carries everything that later edits, totals and the save read: the gross, net, VAT
// and internal-tax unit amounts, the rates and the price list id.
_di = new dto_item_venta();
_di._initialize(processBA);
_di._idarticulo = mostCurrent._dtoart._idarticulo;
_di._sdescripcion = mostCurrent._dtoart._descripcion.trim();
_di._ncantidad = _cantidad;
_di._npreciounitario = _wprecio;
_di._ntotallinea = _wtotal;
_di._nalicuotaiva = mostCurrent._dtoart._alicuotaiva;
_di._idlistaprecio = _idlistaprecio;
_di._nimporteunitarioii = _limpuestointerno;
_di._npreciounitarioneto = _wprecioneto;
_di._nimporteunitarioiva = _wiva;
_di._nalicuotadesc = _descuento;
// The row is added, the totals are rebuilt, and only then is the entry cleared, because clearing
// reinitializes the _dtoart the row was built from.
_pedido_agregaritem(_textoitem,_lposicion,_di);
_pedido_calculartotal();
_articulo_inicializar();
};
 }else {
// This branch runs when _dtoart already holds a description and its id still matches the field, so
// no fetch is made.
_idlistaprecio = mostCurrent._dtocli._olistaprecio._idlista;
_p = new dto_precio();
_nprecio = new neg_precio();
_nprecio._initialize(processBA);
if (_nprecio._getprecioxidarticuloidlista(mostCurrent._dtoart._idarticulo,_idlistaprecio,_p)==0) { 
_wprecio = Double.parseDouble(Common.NumberFormat2(_p._precio,1,2,2,false));
_cantidad = mostCurrent._starter._olibreria._ndecimal(mostCurrent._articulo_txtcantidad.getText(),(int) (2));
_wbruto = _cantidad*_wprecio;
_descuento = 0;
_wtotal = _wbruto-((_wbruto*_descuento)/(double)100);
_limpuestointerno = mostCurrent._starter._olibreria._ndecimal(BA.NumberToString(mostCurrent._dtoart._importeimpuestointerno),(int) (2));
_wneto = (_wprecio-_limpuestointerno)/(double)(mostCurrent._dtoart._alicuotaiva/(double)100+1);
_wprecioneto = Double.parseDouble(Common.NumberFormat2(_wneto-_wneto*_descuento/(double)100,1,2,2,false));
_wiva = Double.parseDouble(Common.NumberFormat2(_wprecioneto*(mostCurrent._dtoart._alicuotaiva/(double)100),1,2,2,false));
_textoitem = mostCurrent._starter._olibreria._sdecimal(_cantidad,(int) (2))+" x "+mostCurrent._starter._olibreria._sdecimal(_wprecio,(int) (2))+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+mostCurrent._dtoart._descripcion.trim()+" ("+mostCurrent._starter._olibreria._sdecimal(mostCurrent._dtoart._alicuotaiva,(int) (2))+")"+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+"DESCUENTO: "+BA.NumberToString((int) (0))+"%"+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+" Total:"+mostCurrent._starter._olibreria._sdecimal(_wtotal,(int) (2));
_lposicion = mostCurrent._articulo_clv._getsize();
_di = new dto_item_venta();
_di._initialize(processBA);
_di._idarticulo = mostCurrent._dtoart._idarticulo;
_di._sdescripcion = mostCurrent._dtoart._descripcion.trim();
_di._ncantidad = _cantidad;
_di._npreciounitario = _wprecio;
_di._ntotallinea = _wtotal;
_di._nalicuotaiva = mostCurrent._dtoart._alicuotaiva;
_di._idlistaprecio = _idlistaprecio;
_di._nimporteunitarioii = _limpuestointerno;
_di._npreciounitarioneto = _wprecioneto;
_di._nimporteunitarioiva = _wiva;
_di._nalicuotadesc = _descuento;
_pedido_agregaritem(_textoitem,_lposicion,_di);
_pedido_calculartotal();
_articulo_inicializar();
 };
 };
 };
return "";
}
public static String  _articulo_btnbuscar_click() throws Exception{
// The picker type must be set before frmlistado starts, because _activity_resume reads it when
// this screen comes back.
mostCurrent._starter._tipolistado = "ARTICULO";
Common.StartActivity(processBA,(Object)(mostCurrent._frmlistado.getObject()));
return "";
}
public static String  _articulo_btneliminar_click() throws Exception{
ButtonWrapper _btn = null;
int _index = 0;
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(Common.Sender(mostCurrent.activityBA)));
// The button tag is read as the row index.
_index = (int) (BA.ObjectToNumber(_btn.getTag()));
_pedido_eliminaritem(_index);
return "";
}
/**
 * Clears both entry areas, then finishes the activity and starts it again. The new instance's
 * _globals and _activity_create bring an empty list and zero totals.
 */
public static String  _articulo_btnvaciarlista_click() throws Exception{
_cliente_inicializar();
_articulo_inicializar();
mostCurrent._activity.Finish();
Common.StartActivity(processBA,getObject());
return "";
}
/**
 * Only the id reaches the screen. The description stays in _dtoart, where the add handler uses it
 * to skip a second fetch.
 */
public static String  _articulo_cargardatos() throws Exception{
mostCurrent._articulo_txtidarticulo.setText(BA.ObjectToCharSequence(mostCurrent._dtoart._idarticulo));
return "";
}
/**
 * Resets _dtoart, so its description is empty again, and sets the quantity to 1.00.
 * setSelectAllOnFocus is called through JavaObject reflection, so typing in the quantity field
 * replaces the default instead of adding to it.
 */
public static String  _articulo_inicializar() throws Exception{
JavaObject _cntrl = null;
mostCurrent._dtoart._initialize(processBA);
mostCurrent._articulo_txtcantidad.setText(BA.ObjectToCharSequence(mostCurrent._starter._olibreria._sdecimal((double) (1),(int) (2))));
_cntrl = new JavaObject();
_cntrl = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),mostCurrent._articulo_txtcantidad.getObject());
_cntrl.RunMethod("setSelectAllOnFocus",new Object[]{(Object)(Common.True)});
mostCurrent._articulo_txtidarticulo.setText(BA.ObjectToCharSequence(""));
mostCurrent._articulo_txtidarticulo.setTextColor(Colors.White);
mostCurrent._articulo_txtcantidad.setTextColor(Colors.White);
return "";
}
/**
 * The Cancelar button sits in the content panel, which sits in the overlay. Going up two parents
 * and removing the overlay closes the whole dialog, and then the save button is shown again.
 */
public static String  _btncancelardescuento_click() throws Exception{
ButtonWrapper _btn = null;
PanelWrapper _pnl = null;
PanelWrapper _overlay = null;
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(Common.Sender(mostCurrent.activityBA)));
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_btn.getParent()));
_overlay = new PanelWrapper();
_overlay = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getParent()));
_overlay.RemoveView();
mostCurrent._pedido_btnguardarpedido.setVisible(Common.True);
return "";
}
/**
 * Same two-parent walk as the discount cancel, for the quantity dialog.
 */
public static String  _btncancelaredi_click() throws Exception{
ButtonWrapper _btn = null;
PanelWrapper _pnl = null;
PanelWrapper _overlay = null;
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(Common.Sender(mostCurrent.activityBA)));
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_btn.getParent()));
_overlay = new PanelWrapper();
_overlay = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getParent()));
_overlay.RemoveView();
mostCurrent._pedido_btnguardarpedido.setVisible(Common.True);
return "";
}
public static String  _btncerrar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The clicked button must be a key in _botonesmap, or only a log line is written. An input that is
 * blank, not a number, below 0 or above 100 is rejected with a message and the dialog stays open;
 * both 0 and 100 are accepted.
 */
public static String  _btnguardardescuento_click() throws Exception{
Object[] _info = null;
int _index = 0;
EditTextWrapper _txt = null;
dto_item_venta _di = null;
double _porcentaje = 0;
String _detalletext = "";
String _textoitem = "";
PanelWrapper _panelitem = null;
LabelWrapper _lblitem = null;
int _lblheight = 0;
SpinnerWrapper _sp = null;
int _panelheight = 0;
int _y = 0;
ButtonWrapper _b = null;
PanelWrapper _pnl = null;
PanelWrapper _overlay = null;
if (mostCurrent._botonesmap.ContainsKey(Common.Sender(mostCurrent.activityBA))) { 
// info = {item index, overlay panel, input EditText}
_info = (Object[])(mostCurrent._botonesmap.Get(Common.Sender(mostCurrent.activityBA)));
_index = (int) (BA.ObjectToNumber(_info[(int) (0)]));
_txt = new EditTextWrapper();
_txt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),(EditText)(_info[(int) (2)]));
if ((_txt.getText().trim()).equals("") || _txt.getText()== null || Common.IsNumber(_txt.getText())==Common.False || (double)(Double.parseDouble(_txt.getText()))<(double) (0) || (double)(Double.parseDouble(_txt.getText()))>(double) (100)) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("El descuento debe estar entre 0 y 100"),BA.ObjectToCharSequence("Advertencia"),processBA);
 }else {
_porcentaje = (double) (Double.parseDouble(_txt.getText()));
// Reads the row's stored DTO; its changed fields are attached to the row again by _replaceat
// further down.
_di = (dto_item_venta) (mostCurrent._articulo_clv._getvalue(_index));
// The net unit price is rebuilt from the gross price by removing the internal tax and VAT, as
// adding the line does, e.g. 131 with internal tax 10 at 21% gives 100. A zero percentage keeps it;
// any other percentage is applied to it, so a new discount replaces the earlier one: 100 at 10%
// gives 90.00, and 20% then gives 80.00.
_di._npreciounitarioneto = (_di._npreciounitario-_di._nimporteunitarioii)/(double)(1+_di._nalicuotaiva/(double)100);
if (_porcentaje==0) { 
_di._nalicuotadesc = 0;
 }else {
_di._nalicuotadesc = _porcentaje;
_di._npreciounitarioneto = Double.parseDouble(Common.NumberFormat2(_di._npreciounitarioneto-_di._npreciounitarioneto*(_di._nalicuotadesc/(double)100),1,2,2,false));
 };
// VAT is recomputed from the new net price and rounded: 90.00 x 21% = 18.90.
_di._nimporteunitarioiva = Double.parseDouble(Common.NumberFormat2(_di._npreciounitarioneto*(_di._nalicuotaiva/(double)100),1,2,2,false));
// Net, VAT and internal tax per unit, times the quantity: 1 x (90.00 + 18.90 + 10) = 118.90.
_di._ntotallinea = _di._npreciounitarioneto*_di._ncantidad+_di._nimporteunitarioiva*_di._ncantidad+_di._nimporteunitarioii*_di._ncantidad;
// After the 0 to 100 check the percentage is never negative, so the description line is always
// followed by "DESCUENTO:" and the rate.
_detalletext = BA.ObjectToString(((_porcentaje>=0) ? (Object)(_di._sdescripcion+" ("+mostCurrent._starter._olibreria._sdecimal(_di._nalicuotaiva,(int) (2))+")"+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+"DESCUENTO: "+BA.NumberToString(_di._nalicuotadesc)+"%") : (Object)(_di._sdescripcion+" ("+mostCurrent._starter._olibreria._sdecimal(_di._nalicuotaiva,(int) (2))+")")));
_textoitem = mostCurrent._starter._olibreria._sdecimal(_di._ncantidad,(int) (2))+" x "+mostCurrent._starter._olibreria._sdecimal(_di._npreciounitario,(int) (2))+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+_detalletext+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+" Total:"+mostCurrent._starter._olibreria._sdecimal(_di._ntotallinea,(int) (2));
// The row is rebuilt with the geometry of _pedido_agregaritem: full width, label at 65% of the
// width, and height max(label height + 10dip, 60dip).
_panelitem = new PanelWrapper();
_panelitem.Initialize(mostCurrent.activityBA,"");
_panelitem.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_lblitem = new LabelWrapper();
_lblitem.Initialize(mostCurrent.activityBA,"");
_lblitem.setText(BA.ObjectToCharSequence(_textoitem));
_lblitem.setTextSize((float) (16));
_lblitem.setTextColor(Colors.Black);
_lblitem.setGravity(Gravity.CENTER_VERTICAL);
_lblitem.setSingleLine(Common.False);
_lblitem.setWidth(Common.PerXToCurrent((float) (65),mostCurrent.activityBA));
_lblheight = new StringUtils().MeasureMultilineTextHeight(_lblitem.getObject(),BA.ObjectToCharSequence(_textoitem));
_panelheight = (int) (Common.Max(_lblheight+Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (60))));
_panelitem.setHeight(_panelheight);
_panelitem.AddView((View)(_lblitem.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),_panelheight);
_sp = new SpinnerWrapper();
_sp.Initialize(mostCurrent.activityBA,"spinnerOpciones");
_sp.setTextSize((float) (16));
_sp.setDropdownBackgroundColor(Colors.RGB((int) (187),(int) (187),(int) (187)));
_sp.setDropdownTextColor(Colors.Black);
_sp.Add("Opciones");
_sp.Add("Editar");
_sp.Add("Descuento");
_sp.Add("Eliminar");
// Keeps the same index as the tag, because the row stays in the same slot.
_sp.setTag((Object)(_index));
// Centres the 40dip spinner: for a 90dip row, y = (90 - 40) / 2 = 25dip.
_y = (int) ((_panelheight-Common.DipToCurrent((int) (40)))/(double)2);
_panelitem.AddView((View)(_sp.getObject()),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
// Replaces the row view in place and stores the updated DTO as its value, with the new panel
// height.
mostCurrent._articulo_clv._replaceat(_index,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_panelitem.getObject()))),_panelitem.getHeight(),_di);
// The dialog is closed the same way as on cancel: the sender's parent is the content panel, and
// that panel's parent is the overlay.
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(Common.Sender(mostCurrent.activityBA)));
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_b.getParent()));
_overlay = new PanelWrapper();
_overlay = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getParent()));
_overlay.RemoveView();
// Totals are rebuilt before the save button reappears, so the label already shows the discounted
// total.
_pedido_calculartotal();
mostCurrent._pedido_btnguardarpedido.setVisible(Common.True);
 };
 }else {
Common.LogImpl("825034843","El botón no tiene datos asociados en el Map.",0);
 };
return "";
}
/**
 * The button must be a key in _botonesmap. The check truncates the input to an int, so 0.5 is
 * rejected as 0, while 1.5 passes and is stored as 1.5.
 */
public static String  _btnguardaredi_click() throws Exception{
Object[] _info = null;
int _index = 0;
EditTextWrapper _txt = null;
dto_item_venta _di = null;
double _cantidad = 0;
String _textoitem = "";
PanelWrapper _panelitem = null;
LabelWrapper _lblitem = null;
int _lblheight = 0;
SpinnerWrapper _sp = null;
int _panelheight = 0;
int _y = 0;
ButtonWrapper _b = null;
PanelWrapper _pnl = null;
PanelWrapper _overlay = null;
if (mostCurrent._botonesmap.ContainsKey(Common.Sender(mostCurrent.activityBA))) { 
// info = {item index, overlay panel, input EditText}
_info = (Object[])(mostCurrent._botonesmap.Get(Common.Sender(mostCurrent.activityBA)));
_index = (int) (BA.ObjectToNumber(_info[(int) (0)]));
_txt = new EditTextWrapper();
_txt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),(EditText)(_info[(int) (2)]));
if ((_txt.getText().trim()).equals("") || _txt.getText()== null || Common.IsNumber(_txt.getText())==Common.False || (int) (Double.parseDouble(_txt.getText()))<=0) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("La cantidad debe ser mayor a 0"),BA.ObjectToCharSequence("Advertencia"),processBA);
 }else {
_cantidad = Double.parseDouble(_txt.getText());
_di = (dto_item_venta) (mostCurrent._articulo_clv._getvalue(_index));
// Only the quantity changes. The unit net, VAT, internal tax and discount rate stay as the row
// holds them.
_di._ncantidad = _cantidad;
// The total is rebuilt from net, VAT and internal tax per unit, as in the discount save. For
// example, 3 x 131 with internal tax 10 at 21% and 10% off gives 3 x (90 + 18.90 + 10) = 356.70.
_di._ntotallinea = _di._npreciounitarioneto*_di._ncantidad+_di._nimporteunitarioiva*_di._ncantidad+_di._nimporteunitarioii*_di._ncantidad;
// Here the price is written with NumberToString instead of the two-decimal formatter, the
// description line ends with LF only, and the discount rate has two decimals and no percent sign.
_textoitem = mostCurrent._starter._olibreria._sdecimal(_di._ncantidad,(int) (2))+" x "+BA.NumberToString(_di._npreciounitario)+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+_di._sdescripcion.trim()+" ("+mostCurrent._starter._olibreria._sdecimal(_di._nalicuotaiva,(int) (2))+")"+BA.ObjectToString(Common.Chr((int) (10)))+"DESCUENTO: "+mostCurrent._starter._olibreria._sdecimal(_di._nalicuotadesc,(int) (2))+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+" Total:"+mostCurrent._starter._olibreria._sdecimal(_di._ntotallinea,(int) (2));
// Same row geometry and spinner as the other row builders, with the tag kept at the row's index.
_panelitem = new PanelWrapper();
_panelitem.Initialize(mostCurrent.activityBA,"");
_panelitem.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_lblitem = new LabelWrapper();
_lblitem.Initialize(mostCurrent.activityBA,"");
_lblitem.setText(BA.ObjectToCharSequence(_textoitem));
_lblitem.setTextSize((float) (16));
_lblitem.setTextColor(Colors.Black);
_lblitem.setGravity(Gravity.CENTER_VERTICAL);
_lblitem.setSingleLine(Common.False);
_lblitem.setWidth(Common.PerXToCurrent((float) (65),mostCurrent.activityBA));
_lblheight = new StringUtils().MeasureMultilineTextHeight(_lblitem.getObject(),BA.ObjectToCharSequence(_textoitem));
_panelheight = (int) (Common.Max(_lblheight+Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (60))));
_panelitem.setHeight(_panelheight);
_panelitem.AddView((View)(_lblitem.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),_panelheight);
_sp = new SpinnerWrapper();
_sp.Initialize(mostCurrent.activityBA,"spinnerOpciones");
_sp.setTextSize((float) (16));
_sp.setDropdownBackgroundColor(Colors.RGB((int) (187),(int) (187),(int) (187)));
_sp.setDropdownTextColor(Colors.Black);
_sp.Add("Opciones");
_sp.Add("Editar");
_sp.Add("Descuento");
_sp.Add("Eliminar");
_sp.setTag((Object)(_index));
_y = (int) ((_panelheight-Common.DipToCurrent((int) (40)))/(double)2);
_panelitem.AddView((View)(_sp.getObject()),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._articulo_clv._replaceat(_index,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_panelitem.getObject()))),_panelitem.getHeight(),_di);
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button)(Common.Sender(mostCurrent.activityBA)));
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_b.getParent()));
_overlay = new PanelWrapper();
_overlay = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_pnl.getParent()));
// The quantity dialog is closed through the same two-parent walk before the totals are rebuilt.
_overlay.RemoveView();
_pedido_calculartotal();
mostCurrent._pedido_btnguardarpedido.setVisible(Common.True);
 };
 }else {
Common.LogImpl("825362505","El botón no tiene datos asociados en el Map.",0);
 };
return "";
}
public static String  _cliente_btnbuscar_click() throws Exception{
// Sets the picker type before starting the list, as the other search buttons do.
mostCurrent._starter._tipolistado = "CLIENTE";
Common.StartActivity(processBA,(Object)(mostCurrent._frmlistado.getObject()));
return "";
}
public static String  _cliente_cargardatos() throws Exception{
// The id is written as stored, and the text fields are trimmed.
mostCurrent._cliente_txtid.setText(BA.ObjectToCharSequence(mostCurrent._dtocli._idcliente));
mostCurrent._cliente_txtnombre.setText(BA.ObjectToCharSequence(mostCurrent._dtocli._nombre.trim()));
mostCurrent._cliente_txtdireccion.setText(BA.ObjectToCharSequence(mostCurrent._dtocli._direccion.trim()));
mostCurrent._cliente_txtcondicionfiscal.setText(BA.ObjectToCharSequence(mostCurrent._dtocli._ocondfiscal._nombre.trim()));
mostCurrent._cliente_txtcuit.setText(BA.ObjectToCharSequence(mostCurrent._dtocli._cuit.trim()));
mostCurrent._cliente_txtcondicionventa.setText(BA.ObjectToCharSequence(mostCurrent._dtocli._ocondventa._nombre.trim()));
mostCurrent._cliente_txtlistaprecio.setText(BA.ObjectToCharSequence(mostCurrent._dtocli._olistaprecio._nombre.trim()));
return "";
}
public static String  _cliente_inicializar() throws Exception{
// Clears the seven customer fields and disables the five that the lookups fill. Id and CUIT stay
// enabled, since no line here disables them.
mostCurrent._cliente_txtid.setText(BA.ObjectToCharSequence(""));
mostCurrent._cliente_txtnombre.setText(BA.ObjectToCharSequence(""));
mostCurrent._cliente_txtdireccion.setText(BA.ObjectToCharSequence(""));
mostCurrent._cliente_txtcondicionfiscal.setText(BA.ObjectToCharSequence(""));
mostCurrent._cliente_txtcuit.setText(BA.ObjectToCharSequence(""));
mostCurrent._cliente_txtcondicionventa.setText(BA.ObjectToCharSequence(""));
mostCurrent._cliente_txtlistaprecio.setText(BA.ObjectToCharSequence(""));
mostCurrent._cliente_txtnombre.setEnabled(Common.False);
mostCurrent._cliente_txtdireccion.setEnabled(Common.False);
mostCurrent._cliente_txtcondicionfiscal.setEnabled(Common.False);
mostCurrent._cliente_txtcondicionventa.setEnabled(Common.False);
mostCurrent._cliente_txtlistaprecio.setEnabled(Common.False);
mostCurrent._cliente_txtid.setTextColor(Colors.White);
mostCurrent._cliente_txtnombre.setTextColor(Colors.White);
mostCurrent._cliente_txtdireccion.setTextColor(Colors.White);
mostCurrent._cliente_txtcondicionfiscal.setTextColor(Colors.White);
mostCurrent._cliente_txtcuit.setTextColor(Colors.White);
mostCurrent._cliente_txtcondicionventa.setTextColor(Colors.White);
mostCurrent._cliente_txtlistaprecio.setTextColor(Colors.White);
return "";
}
public static String  _condicionfiscal_btnbuscar_click() throws Exception{
// Picking a fiscal condition only changes the customer held in _dtocli, not the customer record.
mostCurrent._starter._tipolistado = "CONDICION_FISCAL";
Common.StartActivity(processBA,(Object)(mostCurrent._frmlistado.getObject()));
return "";
}
public static String  _condicionfiscal_cargardatos(dto_condicion_fiscal _ocondfiscal) throws Exception{
// Replaces the customer's fiscal condition, so the saved order uses the picked id.
mostCurrent._dtocli._ocondfiscal = _ocondfiscal;
mostCurrent._cliente_txtcondicionfiscal.setText(BA.ObjectToCharSequence(mostCurrent._dtocli._ocondfiscal._nombre.trim()));
return "";
}
public static String  _condicionventa_btnbuscar_click() throws Exception{
mostCurrent._starter._tipolistado = "CONDICION_VENTA";
Common.StartActivity(processBA,(Object)(mostCurrent._frmlistado.getObject()));
return "";
}
public static String  _condicionventa_cargardatos(dto_condicion_venta _ocondventa) throws Exception{
// Replaces the customer's sale condition, which becomes the order header's condition id.
mostCurrent._dtocli._ocondventa = _ocondventa;
mostCurrent._cliente_txtcondicionventa.setText(BA.ObjectToCharSequence(mostCurrent._dtocli._ocondventa._nombre.trim()));
return "";
}
/**
 * Creates a new instance of every wrapper, DTO and neg object on mostCurrent and zeros the static
 * totals. The 'globals' name is passed before 'activity_create', so each instance starts empty.
 */
public static String  _globals() throws Exception{
_currentindex = 0;
mostCurrent._botonesmap = new Map();
mostCurrent._dtocli = new dto_cliente();
mostCurrent._negcli = new neg_cliente();
mostCurrent._negcf = new neg_condicion_fiscal();
mostCurrent._negcv = new neg_condicion_venta();
mostCurrent._neglp = new neg_lista_precio();
mostCurrent._dtoart = new dto_articulo();
mostCurrent._negart = new neg_articulo();
mostCurrent._pedido_tabhost = new TabHostWrapper();
mostCurrent._pedido_btnguardarpedido = new ButtonWrapper();
mostCurrent._cliente_txtid = new EditTextWrapper();
mostCurrent._cliente_txtnombre = new EditTextWrapper();
mostCurrent._cliente_txtdireccion = new EditTextWrapper();
mostCurrent._cliente_txtcondicionfiscal = new EditTextWrapper();
mostCurrent._cliente_txtcuit = new EditTextWrapper();
mostCurrent._cliente_txtcondicionventa = new EditTextWrapper();
mostCurrent._cliente_txtlistaprecio = new EditTextWrapper();
mostCurrent._articulo_txtidarticulo = new EditTextWrapper();
mostCurrent._articulo_txtcantidad = new EditTextWrapper();
mostCurrent._articulo_panellistaarticulo = new PanelWrapper();
mostCurrent._articulo_clv = new customlistview();
mostCurrent._cliente_btnbuscar = new ButtonWrapper();
mostCurrent._condicionfiscal_btnbuscar = new ButtonWrapper();
mostCurrent._condicionventa_btnbuscar = new ButtonWrapper();
mostCurrent._listaprecio_btnbuscar = new ButtonWrapper();
mostCurrent._articulo_btnbuscar = new ButtonWrapper();
_ntotalneto = 0;
_ntotaliva = 0;
_ntotalnogravado = 0;
_ntotalpercep = 0;
_ntotal = 0;
mostCurrent._lbltotalpedido = new LabelWrapper();
mostCurrent._checkcbteinterno = new CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
public static String  _listaprecio_btnbuscar_click() throws Exception{
// Same picker flow as the other search buttons, with type "LISTA_PRECIO".
mostCurrent._starter._tipolistado = "LISTA_PRECIO";
Common.StartActivity(processBA,(Object)(mostCurrent._frmlistado.getObject()));
return "";
}
public static String  _listaprecio_cargardatos(dto_lista_precio _olistaprecio) throws Exception{
// Articles added after this are priced from the picked list. Rows already in the order keep the
// _idlistaprecio stored with them.
mostCurrent._dtocli._olistaprecio = _olistaprecio;
mostCurrent._cliente_txtlistaprecio.setText(BA.ObjectToCharSequence(mostCurrent._dtocli._olistaprecio._nombre.trim()));
return "";
}
/**
 * Empty; the tab-change routine waits on the name msgbox_result and reads the answer from its own
 * resume call.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Builds the discount dialog: a full-screen black overlay with alpha 200 over the activity, and a
 * bordered content panel at 10% by 30% of the screen, sized 80% by 25%. The panel holds a title, a
 * numeric input and Guardar and Cancelar buttons side by side.
 */
public static String  _pedido_agregardescuento(int _index) throws Exception{
PanelWrapper _overlay = null;
PanelWrapper _pnl = null;
LabelWrapper _lbl = null;
EditTextWrapper _txt = null;
ButtonWrapper _btnguardar = null;
ButtonWrapper _btncancelar = null;
_overlay = new PanelWrapper();
// The event name pnlDialog2 sends this overlay's touches to _pnldialog2_touch, which consumes
// them.
_overlay.Initialize(mostCurrent.activityBA,"pnlDialog2");
_overlay.setColor(Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((View)(_overlay.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_overlay.BringToFront();
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlContent2");
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_pnl.getObject()))).SetColorAndBorder(Colors.Black,Common.DipToCurrent((int) (2)),Colors.White,Common.DipToCurrent((int) (5)));
_overlay.AddView((View)(_pnl.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
_pnl.BringToFront();
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lblEdit2");
_lbl.setText(BA.ObjectToCharSequence("Agregar descuento"));
_lbl.setTextSize((float) (20));
_lbl.setTextColor(Colors.White);
_lbl.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbl.setGravity(Gravity.CENTER);
_pnl.AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),(int) (_pnl.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
_txt = new EditTextWrapper();
_txt.Initialize(mostCurrent.activityBA,"txtCantidad2");
// 12290 = signed decimal numbers, 2 = numbers
_txt.setInputType(Bit.Or(12290,2));
_txt.setHint("Ingrese su descuento");
_txt.setHintColor(Colors.LightGray);
_txt.setTextColor(Colors.White);
_txt.setTextSize(_lbl.getTextSize());
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_txt.getObject()))).SetColorAndBorder(Colors.Black,Common.DipToCurrent((int) (2)),Colors.Gray,Common.DipToCurrent((int) (5)));
_pnl.AddView((View)(_txt.getObject()),_lbl.getLeft(),(int) (_pnl.getHeight()/(double)2-(_txt.getHeight()+(double) (50))),(int) (_pnl.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
_btnguardar = new ButtonWrapper();
// The event name btnGuardarDescuento sends clicks to _btnguardardescuento_click.
_btnguardar.Initialize(mostCurrent.activityBA,"btnGuardarDescuento");
_btnguardar.setText(BA.ObjectToCharSequence("Guardar"));
_btnguardar.setTextSize((float) (_lbl.getTextSize()-2));
// The button view is the key, so the save handler finds this row's index, overlay and input from
// the sender alone. The tag is set to the same array.
mostCurrent._botonesmap.Put((Object)(_btnguardar.getObject()),(Object)(new Object[]{(Object)(_index),(Object)(_overlay.getObject()),(Object)(_txt.getObject())}));
_pnl.AddView((View)(_btnguardar.getObject()),Common.DipToCurrent((int) (10)),(int) (_pnl.getHeight()-Common.DipToCurrent((int) (60))),(int) (_pnl.getWidth()/(double)2-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (50)));
_btnguardar.setTag((Object)(new Object[]{(Object)(_index),(Object)(_overlay.getObject()),(Object)(_txt.getObject())}));
_btncancelar = new ButtonWrapper();
_btncancelar.Initialize(mostCurrent.activityBA,"btnCancelarDescuento");
_btncancelar.setText(BA.ObjectToCharSequence("Cancelar"));
_btncancelar.setTextSize((float) (_lbl.getTextSize()-2));
_pnl.AddView((View)(_btncancelar.getObject()),(int) (_btnguardar.getLeft()+_btnguardar.getWidth()+Common.DipToCurrent((int) (10))),(int) (_pnl.getHeight()-Common.DipToCurrent((int) (60))),(int) (_pnl.getWidth()/(double)2-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (50)));
// Spinner tags are renumbered so that every row maps to its current position.
_reasignarindices();
return "";
}
/**
 * Builds one row panel: a multi-line label with the item text at 65% of the width, and an options
 * spinner in the last part of the row. The panel height is max(measured label height + 10dip,
 * 60dip), so a short text still gets a 60dip row.
 */
public static String  _pedido_agregaritem(String _textoitem,int _position,dto_item_venta _di) throws Exception{
PanelWrapper _panelitem = null;
LabelWrapper _lblitem = null;
int _lblheight = 0;
int _panelheight = 0;
SpinnerWrapper _sp = null;
int _y = 0;
_panelitem = new PanelWrapper();
_panelitem.Initialize(mostCurrent.activityBA,"");
_panelitem.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_lblitem = new LabelWrapper();
_lblitem.Initialize(mostCurrent.activityBA,"");
_lblitem.setText(BA.ObjectToCharSequence(_textoitem));
_lblitem.setTextSize((float) (16));
_lblitem.setTextColor(Colors.Black);
_lblitem.setGravity(Gravity.CENTER_VERTICAL);
_lblitem.setSingleLine(Common.False);
_lblitem.setWidth(Common.PerXToCurrent((float) (65),mostCurrent.activityBA));
_lblheight = new StringUtils().MeasureMultilineTextHeight(_lblitem.getObject(),BA.ObjectToCharSequence(_textoitem));
_panelheight = (int) (Common.Max(_lblheight+Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (60))));
_panelitem.setHeight(_panelheight);
_panelitem.AddView((View)(_lblitem.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),_panelheight);
_sp = new SpinnerWrapper();
// The event name spinnerOpciones sends item picks to _spinneropciones_itemclick, and its first
// entry "Opciones" triggers no action.
_sp.Initialize(mostCurrent.activityBA,"spinnerOpciones");
_sp.setTextSize((float) (16));
_sp.setDropdownBackgroundColor(Colors.RGB((int) (187),(int) (187),(int) (187)));
_sp.setDropdownTextColor(Colors.Black);
_sp.Add("Opciones");
_sp.Add("Editar");
_sp.Add("Descuento");
_sp.Add("Eliminar");
// _position is used only as the tag, so it must equal the index the row gets from _add; the add
// handler passes the current size.
_sp.setTag((Object)(_position));
_y = (int) ((_panelheight-Common.DipToCurrent((int) (40)))/(double)2);
_panelitem.AddView((View)(_sp.getObject()),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
// Appends the row with the DTO as its value, which is what _getvalue later returns for edits,
// totals and the save.
mostCurrent._articulo_clv._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_panelitem.getObject()))),(Object)(_di));
return "";
}
public static String  _pedido_btnguardarpedido_click() throws Exception{
// Copies the customer into the order header and gives each save a new GUID, which every detail
// line repeats to link to the header. Each row DTO becomes one dto_pedido_detalle in list order.
neg_peido _npedido = null;
dto_pedido _op = null;
int _i = 0;
dto_pedido_detalle _pdet = null;
dto_item_venta _di = null;
_npedido = new neg_peido();
_npedido._initialize(processBA);
_op = new dto_pedido();
_op._initialize(processBA);
_op._opedidoenc._guid = mostCurrent._starter._olibreria._generarguid();
_op._opedidoenc._idcliente = mostCurrent._dtocli._idcliente;
_op._opedidoenc._nombre = mostCurrent._dtocli._nombre;
_op._opedidoenc._idcondicionvta = mostCurrent._dtocli._ocondventa._idcondventa;
_op._opedidoenc._codp = mostCurrent._dtocli._cp;
_op._opedidoenc._cuit = mostCurrent._dtocli._cuit;
_op._opedidoenc._localidad = mostCurrent._dtocli._localidad;
_op._opedidoenc._direccion = mostCurrent._dtocli._direccion;
_op._opedidoenc._idcategoria = mostCurrent._dtocli._ocondfiscal._idcf;
_op._opedidoenc._idlistaprecio = mostCurrent._dtocli._olistaprecio._idlista;
// The checkbox chooses the order type: "X" when checked, "F" otherwise.
if (mostCurrent._checkcbteinterno.getChecked()) { 
_op._opedidoenc._idtipocbte = "X";
 }else {
_op._opedidoenc._idtipocbte = "F";
 };
if (mostCurrent._articulo_clv._getsize()>0) { 
_di = new dto_item_venta();
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._articulo_clv._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_pdet = new dto_pedido_detalle();
_pdet._initialize(processBA);
_di = (dto_item_venta) (mostCurrent._articulo_clv._getvalue(_i));
_pdet._idguid = _op._opedidoenc._guid;
_pdet._idarticulo = _di._idarticulo;
_pdet._idarticulo2 = _di._idarticulo;
_pdet._descripcion = _di._sdescripcion;
_pdet._cantidad = _di._ncantidad;
// The open balance starts equal to the ordered quantity.
_pdet._saldo = _di._ncantidad;
_pdet._pu_neto = _di._npreciounitarioneto;
_pdet._tasa_iva = _di._nalicuotaiva;
_pdet._imp_int = _di._nimporteunitarioii;
_pdet._idlistaprecio = _di._idlistaprecio;
// The gross unit price is stored as text, while the net price, the VAT rate, the internal tax and
// the discount rate are stored as numbers.
_pdet._precio = BA.NumberToString(_di._npreciounitario);
_pdet._tasa_bon = _di._nalicuotadesc;
_op._opedidodet.Add((Object)(_pdet));
 }
};
 };
// The header totals come from the last _pedido_calculartotal run, and every row change calls it,
// so they match the rows. The internal-tax total goes into _impint.
_op._opedidoenc._neto = _ntotalneto;
_op._opedidoenc._iva = _ntotaliva;
_op._opedidoenc._impint = _ntotalnogravado;
// After the order is stored, both entry areas are cleared and the activity restarts, so the next
// order begins empty.
_npedido._guardarpedido(_op,mostCurrent._dtocli);
_cliente_inicializar();
_articulo_inicializar();
mostCurrent._activity.Finish();
Common.StartActivity(processBA,getObject());
return "";
}
/**
 * Zeroes the totals and sums over every row: net and VAT as unit amount times quantity, internal
 * tax the same way, and _ntotal from each stored line total. Rows of 3 x (90, 18.90, 10) and 1 x
 * (100, 21, 0) give net 370, VAT 77.70, internal tax 30 and total 477.70.
 */
public static String  _pedido_calculartotal() throws Exception{
dto_item_venta _di = null;
int _i = 0;
_ntotal = 0;
_ntotaliva = 0;
_ntotalnogravado = 0;
_ntotalneto = 0;
if (mostCurrent._articulo_clv._getsize()>0) { 
_di = new dto_item_venta();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._articulo_clv._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_di = (dto_item_venta) (mostCurrent._articulo_clv._getvalue(_i));
// Each row's DTO is logged as text during the sum.
Common.LogImpl("824641548",BA.ObjectToString(_di),0);
_ntotalneto = _ntotalneto+(_di._npreciounitarioneto*_di._ncantidad);
_ntotaliva = _ntotaliva+(_di._nimporteunitarioiva*_di._ncantidad);
_ntotalnogravado = _ntotalnogravado+(_di._nimporteunitarioii*_di._ncantidad);
_ntotal = _ntotal+_di._ntotallinea;
 }
};
 };
// An empty list leaves every total at zero, and the label shows the formatted zero.
mostCurrent._lbltotalpedido.setText(BA.ObjectToCharSequence(mostCurrent._starter._olibreria._sdecimal(_ntotal,(int) (2))));
return "";
}
/**
 * Builds the quantity dialog with the same geometry as the discount dialog, and hides the save
 * button while it is open. The input's event name txtCantidad sends its focus changes to
 * _txtcantidad_focuschanged, and the overlay's touches go to _pnldialog_touch.
 */
public static String  _pedido_editaritem(int _position) throws Exception{
PanelWrapper _overlay = null;
PanelWrapper _pnl = null;
LabelWrapper _lbl = null;
EditTextWrapper _txt = null;
ButtonWrapper _btnguardar = null;
ButtonWrapper _btncancelar = null;
mostCurrent._pedido_btnguardarpedido.setVisible(Common.False);
_overlay = new PanelWrapper();
_overlay.Initialize(mostCurrent.activityBA,"pnlDialog");
_overlay.setColor(Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((View)(_overlay.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_overlay.BringToFront();
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnlContent");
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_pnl.getObject()))).SetColorAndBorder(Colors.Black,Common.DipToCurrent((int) (2)),Colors.White,Common.DipToCurrent((int) (5)));
_overlay.AddView((View)(_pnl.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
_pnl.BringToFront();
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lblEdit");
_lbl.setText(BA.ObjectToCharSequence("Editar cantidad"));
_lbl.setTextSize((float) (20));
_lbl.setTextColor(Colors.White);
_lbl.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbl.setGravity(Gravity.CENTER);
_pnl.AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),(int) (_pnl.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
_txt = new EditTextWrapper();
_txt.Initialize(mostCurrent.activityBA,"txtCantidad");
// 12290 = signed decimal numbers, 2 = numbers
_txt.setInputType(Bit.Or(12290,2));
_txt.setHint("Ingrese la nueva Cantidad");
_txt.setHintColor(Colors.LightGray);
_txt.setTextColor(Colors.White);
_txt.setTextSize(_lbl.getTextSize());
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_txt.getObject()))).SetColorAndBorder(Colors.Black,Common.DipToCurrent((int) (2)),Colors.Gray,Common.DipToCurrent((int) (5)));
_pnl.AddView((View)(_txt.getObject()),_lbl.getLeft(),(int) (_pnl.getHeight()/(double)2-(_txt.getHeight()+(double) (50))),(int) (_pnl.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
_btnguardar = new ButtonWrapper();
_btnguardar.Initialize(mostCurrent.activityBA,"btnGuardarEdi");
_btnguardar.setText(BA.ObjectToCharSequence("Guardar"));
_btnguardar.setTextSize((float) (_lbl.getTextSize()-2));
// Keyed by the Guardar button view with {row index, overlay, input}, which _btnguardaredi_click
// reads back.
mostCurrent._botonesmap.Put((Object)(_btnguardar.getObject()),(Object)(new Object[]{(Object)(_position),(Object)(_overlay.getObject()),(Object)(_txt.getObject())}));
_pnl.AddView((View)(_btnguardar.getObject()),Common.DipToCurrent((int) (10)),(int) (_pnl.getHeight()-Common.DipToCurrent((int) (60))),(int) (_pnl.getWidth()/(double)2-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (50)));
_btnguardar.setTag((Object)(new Object[]{(Object)(_position),(Object)(_overlay.getObject()),(Object)(_txt.getObject())}));
_btncancelar = new ButtonWrapper();
_btncancelar.Initialize(mostCurrent.activityBA,"btnCancelarEdi");
_btncancelar.setText(BA.ObjectToCharSequence("Cancelar"));
_btncancelar.setTextSize((float) (_lbl.getTextSize()-2));
_pnl.AddView((View)(_btncancelar.getObject()),(int) (_btnguardar.getLeft()+_btnguardar.getWidth()+Common.DipToCurrent((int) (10))),(int) (_pnl.getHeight()-Common.DipToCurrent((int) (60))),(int) (_pnl.getWidth()/(double)2-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (50)));
_reasignarindices();
return "";
}
/**
 * After a removal the rows after it move up one place, so spinner tags are renumbered before the
 * totals are rebuilt. With rows 0, 1 and 2, removing 1 gives the old row 2 the tag 1.
 */
public static String  _pedido_eliminaritem(int _position) throws Exception{
mostCurrent._articulo_clv._removeat(_position);
_reasignarindices();
_pedido_calculartotal();
return "";
}
public static void  _pedido_tabhost_tabchanged() throws Exception{
// Starts the resumable routine with no parent; it reads everything through mostCurrent.
ResumableSub_pedido_TabHost_TabChanged rsub = new ResumableSub_pedido_TabHost_TabChanged(null);
rsub.resume(processBA, null);
}
/**
 * A state machine for the tab change. Tab 0 hides the save button. Tab 1 shows it when the
 * customer is complete; otherwise it shows a message, waits for msgbox_result and switches back to
 * tab 0. Any other tab goes straight to the end state.
 */
public static class ResumableSub_pedido_TabHost_TabChanged extends BA.ResumableSub {
public ResumableSub_pedido_TabHost_TabChanged(frmingresarpedido parent) {
this.parent = parent;
}
frmingresarpedido parent;
String _cmsg = "";
int _rta = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 12;
if (mostCurrent._pedido_tabhost.getCurrentTab()==0) { 
this.state = 3;
}else if(mostCurrent._pedido_tabhost.getCurrentTab()==1) { 
this.state = 5;
}
break;

case 3:
this.state = 12;
mostCurrent._pedido_btnguardarpedido.setVisible(Common.False);
break;

case 5:
this.state = 6;
break;

case 6:
this.state = 11;
if (_pedido_validardatoscliente()) { 
this.state = 8;
}else {
this.state = 10;
}
break;

case 8:
this.state = 11;
mostCurrent._pedido_btnguardarpedido.setVisible(Common.True);
break;

case 10:
this.state = 11;
_cmsg = "Debe completar TODOS los datos del CLIENTE para poder ingresar artículos";
Common.MsgboxAsync(BA.ObjectToCharSequence(_cmsg),BA.ObjectToCharSequence(mostCurrent._main._strtitulomsgbox),processBA);
// Returns after registering the wait. When the message box closes, resume is called again and goes
// on at state 13 with the answer in result[0].
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;

case 13:
this.state = 11;
_rta = (Integer) result[0];
// Forces the customer tab, so articles cannot be entered without a complete customer.
mostCurrent._pedido_tabhost.setCurrentTab((int) (0));
break;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Each field is checked only while all earlier ones passed, so the first blank one decides. Id,
 * name, fiscal condition, CUIT, sale condition and price list must be non-blank after trim; the
 * address is not checked.
 */
public static boolean  _pedido_validardatoscliente() throws Exception{
boolean _cambio = false;
_cambio = Common.Not((mostCurrent._cliente_txtid.getText().trim()).equals(""));
if (_cambio) { 
_cambio = Common.Not((mostCurrent._cliente_txtnombre.getText().trim()).equals(""));};
if (_cambio) { 
_cambio = Common.Not((mostCurrent._cliente_txtcondicionfiscal.getText().trim()).equals(""));};
if (_cambio) { 
_cambio = Common.Not((mostCurrent._cliente_txtcuit.getText().trim()).equals(""));};
if (_cambio) { 
_cambio = Common.Not((mostCurrent._cliente_txtcondicionventa.getText().trim()).equals(""));};
if (_cambio) { 
_cambio = Common.Not((mostCurrent._cliente_txtlistaprecio.getText().trim()).equals(""));};
return _cambio;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * For each row panel, every child that is a B4ASpinner gets the row's index as its tag, and the
 * other children are left alone. Edit, discount and delete all rely on this tag.
 */
public static String  _reasignarindices() throws Exception{
PanelWrapper _pnl = null;
ConcreteViewWrapper _cv = null;
int _i = 0;
int _j = 0;
SpinnerWrapper _sp = null;
// Each row's spinner tag must match the row's current position in the list
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._articulo_clv._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._articulo_clv._getpanel(_i).getObject()));
{
final int limit6 = (int) (_pnl.getNumberOfViews()-1);
_j = (int) (0) ;
for (;_j <= limit6 ;_j = _j + 1 ) {
_cv = _pnl.GetView(_j);
if (_cv.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
_sp = new SpinnerWrapper();
_sp = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_cv.getObject()));
_sp.setTag((Object)(_i));
 };
 }
};
 }
};
Common.LogImpl("824903696","✔ Índices actualizados en la lista.",0);
return "";
}
/**
 * The view count is read once before the loop, and index 0 is removed that many times, so shifting
 * indices skip nothing: 3 views means three removals at index 0.
 */
public static String  _removeallviews() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._activity.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
mostCurrent._activity.RemoveViewAt((int) (0));
 }
};
return "";
}
/**
 * The sender spinner's tag gives the row index, and the picked text chooses edit, discount or
 * delete. "Opciones" matches none of the three, so picking it does nothing.
 */
public static String  _spinneropciones_itemclick(int _position,Object _value) throws Exception{
SpinnerWrapper _sp = null;
int _index = 0;
_sp = new SpinnerWrapper();
_sp = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(Common.Sender(mostCurrent.activityBA)));
_index = (int) (BA.ObjectToNumber(_sp.getTag()));
// Back on "Opciones", so that the same action can be picked again after a cancel.
_sp.setSelectedIndex((int) (0));
switch (BA.switchObjectToInt(_value,"Editar","Descuento","Eliminar")) {
case 0: {
_pedido_editaritem(_index);
 break; }
case 1: {
_pedido_agregardescuento(_index);
 break; }
case 2: {
_pedido_eliminaritem(_index);
 break; }
}
;
return "";
}
/**
 * The blue border is set whether focus is gained or lost, because _hasfocus is not read.
 */
public static String  _txtcantidad_focuschanged(boolean _hasfocus) throws Exception{
EditTextWrapper _txt = null;
B4XViewWrapper _b4xtxt = null;
_txt = new EditTextWrapper();
_txt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(Common.Sender(mostCurrent.activityBA)));
_b4xtxt = new B4XViewWrapper();
_b4xtxt = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_txt.getObject()));
_b4xtxt.SetColorAndBorder(Colors.Black,Common.DipToCurrent((int) (2)),Colors.RGB((int) (65),(int) (105),(int) (225)),Common.DipToCurrent((int) (5)))	;
return "";
}

/**
 * Returning true consumes touches on the overlays named pnlDialog and pnlDialog2, so the rows
 * beneath them do not react.
 */
public static boolean  _pnldialog_touch(int _action,float _x,float _y) throws Exception{
return Common.True;
}
public static boolean  _pnldialog2_touch(int _action,float _x,float _y) throws Exception{
return Common.True;
}
}
