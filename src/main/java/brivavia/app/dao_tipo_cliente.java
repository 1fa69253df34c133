/*
 * Reads one client-type record from M_TIPO_CLIENTE by id and copies its id and name into a
 * caller's dto_tipo_cliente. _initialize must run first to set up the BA and open brivavia.db in
 * _osql, which is not created if missing. The cursor lives in the _ocursor field and is replaced
 * on every lookup, so successive calls share that one field.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dao_tipo_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static sub table, loaded by reflection for the first instance and shared by every later one.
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
 * Creates the BA once per instance, then runs class_globals: directly by reflection in shell mode,
 * otherwise through a raised event.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "brivavia.app.dao_tipo_cliente");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.dao_tipo_cliente.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Creates the unopened SQL wrapper and an empty cursor. _initialize opens the database afterwards.
 */
public String  _class_globals() throws Exception{
_osql = new anywheresoftware.b4a.sql.SQL();
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
// Returns 0 when the client type was found and loaded into _dtotipocliente, 1 otherwise.
public int  _gettipoclientexid(String _idtipo,brivavia.app.dto_tipo_cliente _dtotipocliente) throws Exception{
String _ssql = "";
int _result = 0;
_ssql = "";
_ssql = "SELECT ML.idTipo as TIPOCLI_ID, ML.nombre as TIPOCLI_NOMBRE from M_TIPO_CLIENTE As ML where ML.idTipo = ?";
// A fresh wrapper receives the result and overwrites _ocursor. The id is bound as a parameter, and
// a null id becomes the text "null" through String.valueOf.
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),_osql.ExecQuery2(_ssql,new String[]{String.valueOf(_idtipo)}));
if (_ocursor.getRowCount()>0) { 
_result = (int) (0);
// Only the first row is copied. Any further rows with the same idTipo are ignored.
_ocursor.setPosition((int) (0));
_dtotipocliente._idtipocliente = _ocursor.GetString("TIPOCLI_ID");
_dtotipocliente._nombre = _ocursor.GetString("TIPOCLI_NOMBRE");
 }else {
_result = (int) (1);
 };
// Closed on both branches, so the cursor left in _ocursor after a call is already closed.
_ocursor.Close();
return _result;
}
/**
 * Must precede any lookup. If _osql is already open, it is kept rather than reopened.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_osql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_osql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Stores the sender and answers SubNotFound for every name, so callSub dispatches nothing here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
