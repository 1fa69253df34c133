/*
 * Runs SELECT queries against M_ARTICULOS through one SQLite handle, _osql, which all methods of
 * an instance share. _initialize builds the BA context, which causes _class_globals to create
 * _osql, and then opens the database file if the handle is not open yet. The two listing methods
 * return a live cursor already placed on its first row. The lookup by id copies one row into a
 * caller-supplied dto_articulo and closes its own cursor.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Reads articles from M_ARTICULOS in brivavia.db. Call _initialize before any query, since _osql
 * is not open until then.
 */
public class dao_articulo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Sub lookup table shared by every instance: the first instance to initialize fills it through
 * loadHtSubs, and later instances hand the filled map to their BA.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created unopened by _class_globals and opened by _initialize; every query method calls
 * ExecQuery2 on it.
 */
public anywheresoftware.b4a.sql.SQL _osql = null;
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
/**
 * Creates this instance's BA only once, then runs the class globals, by reflection in shell mode
 * or through the class_globals event otherwise; either way _osql exists before _initialize tests
 * it.
 */
private void innerInitialize(BA _parentba) throws Exception{
if (ba == null) {
ba = new BA(_parentba, this, htSubs, "brivavia.app.dao_articulo");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.dao_articulo.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_osql = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Lists every article whose id contains _paux anywhere, so 12 matches 12, 120 and A12; an empty
 * _paux matches every non-null id. The cursor stays open, and the caller owns it and must close
 * it.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getarticulolistadoxid(String _paux) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _ocursor = null;
String _ssql = "";
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null)));
// Ids starting with a digit sort by their integer value, and others get NULL, which SQLite puts
// first in ascending order; ties fall back to the id text. For ids A1, 10 and 9 the order is A1,
// 9, 10, where text order would give 10, 9, A1.
_ssql = "SELECT MC.idArticulo as ART_ID, MC.descripcion as ART_DESCRIPCION, MC.idRubro as ART_IDRUBRO, MC.stock as ART_STOCK, MC.tasaIva as ART_ALICUOTAIVA, MC.impIntPor As ART_ALICUOTAIMPINT, MC.impIntImp As ART_IMPORTEIMPINT from M_ARTICULOS As MC where MC.idArticulo like '%' || ? || '%' ORDER BY CASE WHEN ART_ID GLOB '[0-9]*' THEN CAST(ART_ID AS INTEGER) ELSE NULL END ASC, ART_ID ASC";
// String.valueOf turns a null _paux into the text null, so the search looks for that word instead
// of failing.
_ocursor.setObject((android.database.Cursor)(_osql.ExecQuery2(_ssql,new String[] {String.valueOf(_paux)})));
if (_ocursor.getRowCount()>0) { 
_ocursor.setPosition((int) (0));
 };
return _ocursor;
}
/**
 * Same search and order as the id listing, but _paux is bound twice, so a row matches when either
 * its description or its id contains the text.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getarticulolistadoxnombre(String _paux) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _ocursor = null;
String _ssql = "";
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null)));
_ssql = "SELECT MC.idArticulo as ART_ID, MC.descripcion as ART_DESCRIPCION, MC.idRubro as ART_IDRUBRO, MC.stock as ART_STOCK, MC.tasaIva as ART_ALICUOTAIVA, MC.impIntPor As ART_ALICUOTAIMPINT, MC.impIntImp As ART_IMPORTEIMPINT from M_ARTICULOS As MC where MC.descripcion like '%' || ? || '%' or MC.idArticulo like '%' || ? || '%' ORDER BY Case WHEN ART_ID GLOB '[0-9]*' THEN CAST(ART_ID AS INTEGER) ELSE NULL END ASC, ART_ID ASC";
_ocursor.setObject((android.database.Cursor)(_osql.ExecQuery2(_ssql,new String[] {String.valueOf(_paux),String.valueOf(_paux)})));
if (_ocursor.getRowCount()>0) { 
_ocursor.setPosition((int) (0));
 };
return _ocursor;
}
// Fills _oarticulo from the row with the given id; returns 0 when found, 1 otherwise.
public int  _getarticuloxid(String _paux,brivavia.app.dto_articulo _oarticulo) throws Exception{
String _ssql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
brivavia.app.dto_grupo _ogrupo = null;
int _result;
_ssql = "SELECT MC.idArticulo as ART_ID, MC.descripcion as ART_DESCRIPCION, MC.idRubro as ART_IDRUBRO, MC.stock as ART_STOCK, MC.tasaIva as ART_ALICUOTAIVA, MC.impIntPor As ART_ALICUOTAIMPINT, MC.impIntImp As ART_IMPORTEIMPINT from M_ARTICULOS As MC where MC.idArticulo = ?";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null)));
_cursor.setObject((android.database.Cursor)(_osql.ExecQuery2(_ssql,new String[] {String.valueOf(_paux)})));
if (_cursor.getRowCount()>0) { 
_result = 0;
_cursor.setPosition((int) (0));
_oarticulo._idarticulo = _cursor.GetString("ART_ID");
_oarticulo._descripcion = _cursor.GetString("ART_DESCRIPCION");
_oarticulo._stock = _cursor.GetDouble("ART_STOCK");
_oarticulo._alicuotaiva = _cursor.GetDouble("ART_ALICUOTAIVA");
_oarticulo._alicuotaimpuestointerno = _cursor.GetDouble("ART_ALICUOTAIMPINT");
_oarticulo._importeimpuestointerno = _cursor.GetDouble("ART_IMPORTEIMPINT");
// The group attached is a newly initialized dto_grupo built here, not one read from ART_IDRUBRO.
_ogrupo = new brivavia.app.dto_grupo();
_ogrupo._initialize(ba);
_oarticulo._ogrupo = _ogrupo;
 }else {
// On a miss _oarticulo keeps its previous values, so callers must check the result before reading
// it.
_result = 1;
 };
// Closed on both paths because the values are already copied, unlike the listing cursors, which go
// to the caller.
_cursor.Close();
return _result;
}
/**
 * Opens brivavia.db in BrivaviaApp/Bases under the external storage root. The False flag means the
 * file is not created, so it must already exist. The IsInitialized guard stops an open handle from
 * being opened again.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_osql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_osql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
