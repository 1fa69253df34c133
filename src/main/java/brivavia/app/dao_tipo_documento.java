/*
 * Reads one document-type record from M_TIPO_DOCUMENTO by id and copies its id and name into a
 * caller's dto_tipo_documento. _initialize must run first: it sets up the BA and opens the
 * existing brivavia.db in _osql without creating it. The shared _ocursor field holds each query's
 * cursor and is overwritten per call.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dao_tipo_documento extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static sub table, built by reflection once and reused by all instances.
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
 * Creates the BA on first use, then runs class_globals: by reflection in shell mode, otherwise as
 * a raised event.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "brivavia.app.dao_tipo_documento");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.dao_tipo_documento.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Gives _osql and _ocursor fresh, unopened objects before _initialize opens the database.
 */
public String  _class_globals() throws Exception{
_osql = new anywheresoftware.b4a.sql.SQL();
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
// Returns 0 when the document type was found and loaded into _dtotipodocumento, 1 otherwise.
public int  _gettipodocumentoxid(String _idtipodocumento,brivavia.app.dto_tipo_documento _dtotipodocumento) throws Exception{
String _ssql = "";
int _result = 0;
_ssql = "";
_ssql = "SELECT MC.idTipoDocumento as TIPODOC_ID, MC.nombre as TIPODOC_NOMBRE from M_TIPO_DOCUMENTO As MC where MC.idTipoDocumento = ?";
// The id is bound as a query parameter. A null id turns into the text "null" through
// String.valueOf, so it only matches a row holding that text.
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),_osql.ExecQuery2(_ssql,new String[]{String.valueOf(_idtipodocumento)}));
if (_ocursor.getRowCount()>0) { 
_result = (int) (0);
// Reads just the first row. Duplicate ids beyond it are ignored.
_ocursor.setPosition((int) (0));
_dtotipodocumento._idtipodoc = _ocursor.GetString("TIPODOC_ID");
_dtotipodocumento._nombre = _ocursor.GetString("TIPODOC_NOMBRE");
 }else {
_result = (int) (1);
 };
// Runs whether or not a row was found, so each completed call releases its cursor.
_ocursor.Close();
return _result;
}
/**
 * Call before _gettipodocumentoxid. The IsInitialized check avoids reopening a connection that is
 * already open.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_osql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_osql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Records the sender and returns SubNotFound for every name, so no sub here is reachable through
 * callSub.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
