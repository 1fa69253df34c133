/*
 * Looks up one price row in M_PRECIOS by article id and price list id, and fills a caller's
 * dto_precio with the price plus article and price-list objects. _initialize must run first. It
 * sets up the BA, opens the brivavia.db connection held in _osql and initializes the helpers
 * _negart and _neglispre. The lookup later calls those helpers to resolve the ids found in the
 * row. The result comes back through the passed DTO, together with an int status.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dao_precio extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Sub name-to-method table. It is static, so it is filled by reflection once and reused by every
 * instance's BA.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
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
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.sql.SQL _osql = null;
public brivavia.app.neg_articulo _negart = null;
public brivavia.app.neg_lista_precio _neglispre = null;
/**
 * Builds this instance's BA only once, and the first instance also loads htSubs. Then the
 * class_globals step runs: by reflection in shell mode, otherwise as a raised event. Either way
 * the fields get their starting objects before _initialize uses them.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "brivavia.app.dao_precio");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.dao_precio.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Creates the SQL wrapper and both helpers unopened. _initialize opens and initializes them
 * afterwards.
 */
public String  _class_globals() throws Exception{
_osql = new anywheresoftware.b4a.sql.SQL();
_negart = new brivavia.app.neg_articulo();
_neglispre = new brivavia.app.neg_lista_precio();
return "";
}
// Returns 0 when the price was found and loaded into _dtoprecio, 1 otherwise.
public int  _getprecioxidarticuloidlista(String _idarticulo,String _idlista,brivavia.app.dto_precio _dtoprecio) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _result = 0;
String _ssql = "";
brivavia.app.dto_articulo _oart = null;
brivavia.app.dto_lista_precio _olistaprecio = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The cursor starts as an empty wrapper and is replaced by the query result below.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_cursor,(android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null));
_ssql = "";
_ssql = "SELECT MC.idArticulo as PRE_IDART, MC.idLista as PRE_IDLISTA, MC.precio as PRE_PRECIO from M_PRECIOS As MC where MC.idArticulo = ? and MC.idLista = ?";
// Both ids are bound as parameters, not pasted into the SQL text. A null id becomes the text
// "null" through String.valueOf.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_cursor,_osql.ExecQuery2(_ssql,new String[]{String.valueOf(_idarticulo),String.valueOf(_idlista)}));
if (_cursor.getRowCount()>0) { 
_result = (int) (0);
// Only the first row is read, so extra rows for the same article and list are ignored.
_cursor.setPosition((int) (0));
_dtoprecio._precio = _cursor.GetDouble("PRE_PRECIO");
_oart = new brivavia.app.dto_articulo();
// The helper fills _oart from the id stored in the row. Its return value is not examined, so
// status 0 only means the price row exists.
_negart._getarticuloxid(_cursor.GetString("PRE_IDART"),_oart);
_dtoprecio._oarticulo = _oart;
_olistaprecio = new brivavia.app.dto_lista_precio();
_neglispre._getlistaprecioxid(_cursor.GetString("PRE_IDLISTA"),_olistaprecio);
_dtoprecio._olistaprecio = _olistaprecio;
 }else {
_result = (int) (1);
 };
// Reached on both branches, so each completed call releases its cursor.
_cursor.Close();
return _result;
}
/**
 * Call once before any lookup. The IsInitialized check keeps an already open connection from being
 * opened again.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_osql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The last argument means the database is not created if missing, so brivavia.db must already
// exist in that folder under the external storage root.
_osql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
// The helpers receive this object's BA. They must be ready before _getprecioxidarticuloidlista
// calls them.
_negart._initialize(ba);
_neglispre._initialize(ba);
return "";
}
/**
 * Records the sender and reports every sub name as not found, so nothing here is dispatched
 * through callSub.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
