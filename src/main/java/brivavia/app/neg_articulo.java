/*
 * Wraps a dao_articulo so callers can load one article by id into a dto_articulo, or get article
 * listing cursors by id or by name, without exceptions ever escaping. The calls must come in a set
 * order: _initialize runs innerInitialize, which builds the BA context and triggers _class_globals
 * to create the dao, and only then initializes the dao with that context. All three lookups share
 * that one dao field and pass their arguments to the dao method of the same name unchanged. A
 * lookup called before _initialize meets a null dao, so it ends in its catch branch and returns
 * the fallback.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class neg_articulo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name to Method table shared by all instances. The first instance to initialize fills it
     * by reflection, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call for an instance builds ba. A repeated call keeps it but still reruns
        // _class_globals below, which replaces daoArticulo with a new object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.neg_articulo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // class_globals event. It has to finish before the dao is used, because it is what creates
        // the dao.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", brivavia.app.neg_articulo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Every lookup delegates to this object. It is null until _class_globals runs and usable only
 * after _initialize.
 */
public brivavia.app.dao_articulo _daoarticulo = null;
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
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_globals";
 //BA.debugLineNum = 2;BA.debugLine="Private daoArticulo As dao_articulo";
_daoarticulo = new brivavia.app.dao_articulo();
 //BA.debugLineNum = 3;BA.debugLine="End Sub";
return "";
}
/**
 * On success this returns the dao's cursor for the id. After any exception it returns the starting
 * wrapper, which holds no cursor.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getarticulolistadoxid(String _id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
 //BA.debugLineNum = 46;BA.debugLine="Public Sub getAarticuloListadoxid (id As String) A";
 //BA.debugLineNum = 47;BA.debugLine="Dim rs As Cursor = Null";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Starting from a wrapper around Null gives the method a defined return value even when the dao
// call throws.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 49;BA.debugLine="Try";
try { //BA.debugLineNum = 50;BA.debugLine="rs =  daoArticulo.getArticuloListadoxid(id)";
_rs = _daoarticulo._getarticulolistadoxid(_id);
 } 
       catch (Exception e) {
			// The exception is stored with setLastException and then logged as the text
			// LastException returns; it is not rethrown.
			ba.setLastException(e); //BA.debugLineNum = 52;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("830146565",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 54;BA.debugLine="Return rs";
if (true) return _rs;
 //BA.debugLineNum = 55;BA.debugLine="End Sub";
return null;
}
/**
 * Same pattern as the id listing, keyed by name: the dao's cursor on success, the Null-holding
 * wrapper after a failure.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getarticulolistadoxnombre(String _nombre) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
 //BA.debugLineNum = 38;BA.debugLine="Public Sub getAarticuloListadoxnombre (nombre As S";
 //BA.debugLineNum = 39;BA.debugLine="Dim rs As Cursor = Null";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLineNum = 41;BA.debugLine="Try";
try { //BA.debugLineNum = 42;BA.debugLine="rs =  daoArticulo.getArticuloListadoxnombre(nomb";
_rs = _daoarticulo._getarticulolistadoxnombre(_nombre);
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLineNum = 44;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("830081029",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 46;BA.debugLine="Return rs";
if (true) return _rs;
 //BA.debugLineNum = 47;BA.debugLine="End Sub";
return null;
}
/**
 * Returns the dao's int result unchanged. After any exception it logs and returns 0.
 */
public int  _getarticuloxid(String _aid,brivavia.app.dto_articulo _articuloaux) throws Exception{
 //BA.debugLineNum = 24;BA.debugLine="Public Sub getArticuloxid(aid As String, ArticuloA";
 //BA.debugLineNum = 26;BA.debugLine="Try";
try { //BA.debugLineNum = 27;BA.debugLine="Return daoArticulo.getArticuloxid(aid,ArticuloAu";
if (true) return _daoarticulo._getarticuloxid(_aid,_articuloaux);
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLineNum = 29;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("830212101",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 32;BA.debugLine="Return 0";
if (true) return (int) (0);
 //BA.debugLineNum = 35;BA.debugLine="End Sub";
return 0;
}
/**
 * innerInitialize must come first so that daoArticulo exists. The dao is then initialized with
 * this instance's ba, not with the caller's _ba.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 4;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 5;BA.debugLine="daoArticulo.Initialize";
_daoarticulo._initialize(ba);
 //BA.debugLineNum = 8;BA.debugLine="End Sub";
return "";
}
/**
 * Records the sender but always returns SubNotFound, so this delegator dispatches no sub by name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
