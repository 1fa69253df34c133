/*
 * Forwards sale-condition lookups to a dao_condicion_venta: one condition by id into a
 * dto_condicion_venta, or a cursor over the full listing. A thrown exception is logged and
 * exchanged for a fallback rather than rethrown. _initialize must precede both lookups, since
 * innerInitialize triggers _class_globals to create daoCondVta and only then is the dao
 * initialized with this instance's ba.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class neg_condicion_venta extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Class-wide cache of sub methods; reflection fills it on first use and every later instance
     * reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Guarded so ba is created once per instance. The class-globals step below is not guarded
        // and recreates daoCondVta on every call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.neg_condicion_venta");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // The class_globals step, run by reflection in shell mode or by raising the event
        // otherwise, is what creates daoCondVta.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", brivavia.app.neg_condicion_venta.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Used by both lookups; it is null until innerInitialize has run and uninitialized until
 * _initialize finishes.
 */
public brivavia.app.dao_condicion_venta _daocondvta = null;
public b4a.example.dateutils _dateutils = null;
public brivavia.app.main _main = null;
public brivavia.app.frmpedidos _frmpedidos = null;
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

public String  _class_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 2;BA.debugLine="Private daoCondVta As dao_condicion_venta";
_daocondvta = new brivavia.app.dao_condicion_venta();
 //BA.debugLineNum = 3;BA.debugLine="End Sub";
return "";
}
/**
 * Hands pId and the caller's dto to the dao and returns its int result. Any exception is logged,
 * and the method then returns 9.
 */
public int  _getcondicionventaxid(String _pid,brivavia.app.dto_condicion_venta _ocondicionventa) throws Exception{
 //BA.debugLineNum = 18;BA.debugLine="Public Sub getCondicionVentaxid(pId As String, oCo";
 //BA.debugLineNum = 20;BA.debugLine="Try";
try { //BA.debugLineNum = 21;BA.debugLine="Return daoCondVta.getCondicionVentaxid(pId,oCondi";
if (true) return _daocondvta._getcondicionventaxid(_pid,_ocondicionventa);
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLineNum = 23;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("830932997",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 26;BA.debugLine="Return 9";
if (true) return (int) (9);
 //BA.debugLineNum = 27;BA.debugLine="End Sub";
return 0;
}
/**
 * No argument: returns the dao's listing cursor, or the wrapper around Null built first if the dao
 * throws.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getcondicionventalistado() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
 //BA.debugLineNum = 36;BA.debugLine="Public Sub getCondicionVVentaListado() As Cursor";
 //BA.debugLineNum = 37;BA.debugLine="Dim rs As Cursor = Null";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The Null wrapper is the fallback result for the failure path.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 39;BA.debugLine="Try";
try { //BA.debugLineNum = 40;BA.debugLine="rs =  daoCondVta.getCondicionVentaListado";
_rs = _daocondvta._getcondicionventalistado();
 } 
       catch (Exception e) {
			// setLastException stores the error and the log then prints its text; the method
			// carries on to return rs.
			ba.setLastException(e); //BA.debugLineNum = 42;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("830998533",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 45;BA.debugLine="Return rs";
if (true) return _rs;
 //BA.debugLineNum = 46;BA.debugLine="End Sub";
return null;
}
/**
 * Calls innerInitialize before touching daoCondVta, because that is where the dao is created.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 5;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 6;BA.debugLine="daoCondVta.Initialize";
_daocondvta._initialize(ba);
 //BA.debugLineNum = 9;BA.debugLine="End Sub";
return "";
}
/**
 * Sets the sender and returns SubNotFound unconditionally; this class handles no sub calls by
 * name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
