/*
 * Reads IVA categories from M_CATEGORIAS_IVA, either one by id into a dto_condicion_fiscal or all
 * of them as a cursor. Both queries use one SQLite handle that _initialize opens, and both store
 * their cursor in the shared _ocursor field. The lookup closes its cursor after copying the row,
 * while the listing hands its cursor to the caller.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dao_condicion_fiscal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _osql = null;
/**
 * Shared by both queries. Each call stores a new wrapper here, so a cursor already returned by the
 * listing is not touched by a later call, although the field then refers to the newer one.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _ocursor = null;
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
private void innerInitialize(BA _parentba) throws Exception{
if (ba == null) {
ba = new BA(_parentba, this, htSubs, "brivavia.app.dao_condicion_fiscal");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.dao_condicion_fiscal.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_osql = new anywheresoftware.b4a.sql.SQL();
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
// Fills _ocondfiscal from the row with the given id; returns 0 when found, 1 otherwise.
public int  _getcondicionfiscalxid(String _paux,brivavia.app.dto_condicion_fiscal _ocondfiscal) throws Exception{
String _ssql = "";
int _result;
// Exact id match: if several rows share the id only row 0 is copied, and on a miss _ocondfiscal
// keeps its previous values.
_ssql = "SELECT MC.idCategoria as CATIVA_ID, MC.nombre as CATIVA_NOMBRE from M_CATEGORIAS_IVA As MC where MC.idCategoria = ?";
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null)));
_ocursor.setObject((android.database.Cursor)(_osql.ExecQuery2(_ssql,new String[] {String.valueOf(_paux)})));
if (_ocursor.getRowCount()>0) { 
_result = 0;
_ocursor.setPosition((int) (0));
_ocondfiscal._idcf = _ocursor.GetString("CATIVA_ID");
_ocondfiscal._nombre = _ocursor.GetString("CATIVA_NOMBRE");
 }else {
_result = 1;
 };
// Closed here because the values are already copied; the listing leaves its cursor open.
_ocursor.Close();
return _result;
}
/**
 * Returns every category ordered by CATIVA_ID and placed on row 0 when any exist; the caller must
 * close it. An empty table gives an open cursor with zero rows.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getcondicionfiscallistado() throws Exception{
String _ssql = "";
_ssql = "SELECT MC.idCategoria as CATIVA_ID, MC.nombre as CATIVA_NOMBRE from M_CATEGORIAS_IVA As MC order by CATIVA_ID ASC";
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null)));
_ocursor.setObject((android.database.Cursor)(_osql.ExecQuery(_ssql)));
if (_ocursor.getRowCount()>0) { 
_ocursor.setPosition((int) (0));
 };
return _ocursor;
}
/**
 * Opens brivavia.db in BrivaviaApp/Bases under the external storage root without creating it, only
 * when the handle is not open already.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_osql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_osql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and answers SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
