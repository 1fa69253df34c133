/*
 * Forwards fiscal-condition lookups to a dao_condicion_fiscal: one condition by id into a
 * dto_condicion_fiscal, or a cursor over the full listing. Each call catches every exception, logs
 * it and returns a fallback, so no failure reaches the caller. Call _initialize before either
 * lookup, because innerInitialize runs _class_globals, which creates daoCF, and the dao is then
 * initialized with this object's ba.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class neg_condicion_fiscal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table held once for the whole class, filled by reflection when the first instance
     * initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Builds ba only on the first call. Each call still reruns class globals, which swaps
        // daoCF for a fresh object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.neg_condicion_fiscal");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals through reflection in shell mode or as the class_globals event
        // otherwise; either route creates daoCF.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", brivavia.app.neg_condicion_fiscal.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The only collaborator the lookups use; null before innerInitialize.
 */
public brivavia.app.dao_condicion_fiscal _daocf = null;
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
 //BA.debugLineNum = 2;BA.debugLine="Private daoCF As dao_condicion_fiscal";
_daocf = new brivavia.app.dao_condicion_fiscal();
 //BA.debugLineNum = 3;BA.debugLine="End Sub";
return "";
}
/**
 * Takes no filter and returns whatever cursor the dao yields. If the dao throws, the result is the
 * wrapper around Null set up before the try.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getcondicionfiscallistado() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
 //BA.debugLineNum = 34;BA.debugLine="Public Sub getCondicionFiscalListado() As Cursor";
 //BA.debugLineNum = 35;BA.debugLine="Dim rs As Cursor = Null";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Ensures a defined result on the exception path.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 37;BA.debugLine="Try";
try { //BA.debugLineNum = 38;BA.debugLine="rs =  daoCF.getCondicionFiscalListado";
_rs = _daocf._getcondicionfiscallistado();
 } 
       catch (Exception e) {
			// The exception is saved as the last exception and its text is logged; it is not
			// propagated.
			ba.setLastException(e); //BA.debugLineNum = 40;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("830736389",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 42;BA.debugLine="Return rs";
if (true) return _rs;
 //BA.debugLineNum = 43;BA.debugLine="End Sub";
return null;
}
/**
 * Returns the dao's int result for pId, with the dao filling oCondicionFiscal. After any exception
 * the fallback is 9, not 0, so a caller sees 9 whenever the dao throws.
 */
public int  _getcondicionfiscalxid(String _pid,brivavia.app.dto_condicion_fiscal _ocondicionfiscal) throws Exception{
 //BA.debugLineNum = 16;BA.debugLine="Public Sub getCondicionFiscalxid(pId As String, oC";
 //BA.debugLineNum = 18;BA.debugLine="Try";
try { //BA.debugLineNum = 19;BA.debugLine="Return daoCF.getCondicionFiscalxid(pId,oCondicion";
if (true) return _daocf._getcondicionfiscalxid(_pid,_ocondicionfiscal);
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLineNum = 21;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("830670853",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 24;BA.debugLine="Return 9";
if (true) return (int) (9);
 //BA.debugLineNum = 25;BA.debugLine="End Sub";
return 0;
}
/**
 * innerInitialize has to run first so daoCF exists before it is initialized with ba.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 5;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 6;BA.debugLine="daoCF.Initialize";
_daocf._initialize(ba);
 //BA.debugLineNum = 9;BA.debugLine="End Sub";
return "";
}
/**
 * Stores the sender and returns SubNotFound for every name, so no sub runs through this path.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
