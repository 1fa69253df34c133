/*
 * Reads one zone record from M_ZONA by id and copies its id and name into a caller's dto_zona.
 * _initialize must run before any lookup so the BA exists and _osql is open on brivavia.db. Each
 * query's cursor is stored in the _ocursor field, which every call overwrites.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dao_zona extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static sub table, filled by reflection for the first instance and shared afterwards.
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
public anywheresoftware.b4a.sql.SQL.CursorWrapper _ocursor = null;
/**
 * Sets up the BA only if this instance has none, then runs class_globals: by reflection in shell
 * mode, otherwise through an event.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "brivavia.app.dao_zona");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.dao_zona.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Starts with an unopened SQL wrapper and an empty cursor.
 */
public String  _class_globals() throws Exception{
_osql = new anywheresoftware.b4a.sql.SQL();
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
// Returns 0 when the zone was found and loaded into _dtozona, 1 otherwise.
public int  _getzonaxid(String _idzona,brivavia.app.dto_zona _dtozona) throws Exception{
String _ssql = "";
int _result = 0;
_ssql = "";
_ssql = "SELECT MC.idZona as ZONA_ID, MC.nombre as ZONA_NOMBRE from M_ZONA As MC where MC.idZona = ?";
// The id is passed as a bound parameter. A null id becomes the text "null" through String.valueOf.
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),_osql.ExecQuery2(_ssql,new String[]{String.valueOf(_idzona)}));
if (_ocursor.getRowCount()>0) { 
_result = (int) (0);
// Only the first matching row is copied. Any others with the same idZona are ignored.
_ocursor.setPosition((int) (0));
_dtozona._idzona = _ocursor.GetString("ZONA_ID");
_dtozona._nombre = _ocursor.GetString("ZONA_NOMBRE");
 }else {
_result = (int) (1);
 };
// Runs on both branches, so each completed lookup closes its cursor.
_ocursor.Close();
return _result;
}
/**
 * Must be called before _getzonaxid. An already open connection is left as is.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_osql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Opens brivavia.db under the external storage root without creating it. The file must already
// exist.
_osql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Records the sender and reports every name as SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
