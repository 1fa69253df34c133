/*
 * Looks up and maintains staff records in the PERSONAL table of brivavia.db, keyed by ID_PERSONAL.
 * _initialize must run first so the _sql1 handle is open before any query. Each lookup returns one
 * column as a string, or an empty string when no row matches. The insert and delete methods return
 * 0 on success and 1 otherwise. Only the two date lookups and the write methods catch exceptions;
 * the other lookups let query errors reach the caller.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dao_personal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared table of sub methods, filled by the first instance and reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA wrapper only once per instance, then runs class_globals by reflection in
     * shell mode or as a raised event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
		    ba = new BA(_ba, this, htSubs, "brivavia.app.dao_personal");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
        }
        // In shell mode the class globals are set up through reflection
        if (BA.isShellModeRuntimeCheck(ba)) {
			getClass().getMethod("_class_globals", dao_personal.class).invoke(this, new Object[] {null});
			return;
		}
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Single database handle for this class, created in _class_globals and opened in _initialize.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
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
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Skips reopening when the handle is already open. The database file is not created if it is
// missing.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Returns F_ALTA from the first row matching the id. It returns "" both when no row matches and
 * when the query throws, and the error is logged with this method's name. _res is created before
 * the try so the close check below can always test it.
 */
public String  _obtenerfechaalta(String _id) throws Exception{
String _queryselect = "";
String _respuesta = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _res = null;
_queryselect = "SELECT F_ALTA FROM PERSONAL WHERE ID_PERSONAL=?";
_respuesta = "";
_res = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
try { 
_res.setObject((android.database.Cursor)(_sql1.ExecQuery2(_queryselect,new String[]{_id})));
if (_res.NextRow()) { 
_respuesta = _res.GetString("F_ALTA");
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("819333131","Error en obtenerFechaAlta: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
// The query may have failed before the result set was opened
if (_res.IsInitialized()) { 
_res.Close();
 };
return _respuesta;
}
/**
 * Same flow as _obtenerfechaalta, but for the VTO_USUARIO column: "" on no match or on error.
 */
public String  _obtenervto(String _id) throws Exception{
String _queryselect = "";
String _respuesta = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _res = null;
_queryselect = "SELECT VTO_USUARIO FROM PERSONAL where ID_PERSONAL=?";
_respuesta = "";
_res = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
try { 
_res.setObject((android.database.Cursor)(_sql1.ExecQuery2(_queryselect,new String[]{_id})));
if (_res.NextRow()) { 
_respuesta = _res.GetString("VTO_USUARIO");
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("819398667","Error en obtenerVTO: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
if (_res.IsInitialized()) { 
_res.Close();
 };
return _respuesta;
}
/**
 * Inserts a PERSONAL row by position with no column list, so the 20 values must follow the table's
 * column order exactly, from _id first to _vto_usuario last. Returns 0 after a commit, or 1 after
 * a rollback when the insert throws.
 */
public int  _guardarusuario(brivavia.app.dto_personal _p) throws Exception{
int _resultado = 0;
_resultado = (int) (0);
_sql1.BeginTransaction();
try { 
_sql1.ExecNonQuery2("INSERT INTO PERSONAL VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_p._id),(Object)(_p._nombre),(Object)(_p._domicilio),(Object)(_p._cp),(Object)(_p._sp),(Object)(_p._fnacimiento),(Object)(_p._telefono1),(Object)(_p._telefono2),(Object)(_p._email),(Object)(_p._comision),(Object)(_p._idnivel),(Object)(_p._mensaje),(Object)(_p._usuario),(Object)(_p._password),(Object)(_p._falta),(Object)(_p._ultimoacc),(Object)(_p._habilitada),(Object)(_p._cambio),(Object)(_p._estado),(Object)(_p._vto_usuario)}));
_sql1.TransactionSuccessful();
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
_resultado = (int) (1);
anywheresoftware.b4a.keywords.Common.LogImpl("819202058","Error en GuardarUsuario: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
_sql1.EndTransaction();
return _resultado;
}
/**
 * Checks with COUNT(*) that the id exists before deleting. A missing id and a failed delete both
 * return 1, so only 0 means a row was removed. The count query runs outside any try, so an error
 * there reaches the caller.
 */
public int  _eliminarusuarioxid(String _id) throws Exception{
String _queryselect = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _res = null;
int _count = 0;
int _resultado = 0;
_queryselect = "SELECT COUNT(*) FROM PERSONAL WHERE ID_PERSONAL = ?";
_res = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_res.setObject((android.database.Cursor)(_sql1.ExecQuery2(_queryselect,new String[]{_id})));
// NextRow's result is not checked, because a COUNT(*) query without GROUP BY always returns
// exactly one row.
_res.NextRow();
_count = _res.GetInt("COUNT(*)");
_res.Close();
// Nothing is deleted when the user does not exist
if (_count==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("819267595","No existe el usuario con ID_PERSONAL = "+_id,0);
return (int) (1);
 };
// Setting 1 before the try means the result becomes 0 only after the delete and its commit mark
// both succeed.
_resultado = (int) (1);
_sql1.BeginTransaction();
try { 
_sql1.ExecNonQuery2("DELETE FROM PERSONAL WHERE ID_PERSONAL = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_id)}));
_sql1.TransactionSuccessful();
anywheresoftware.b4a.keywords.Common.LogImpl("819267604","Usuario con ID_PERSONAL = "+_id+" eliminado correctamente.",0);
_resultado = (int) (0);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
_resultado = (int) (1);
anywheresoftware.b4a.keywords.Common.LogImpl("819267606","Error en eliminarUsuarioXid: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
_sql1.EndTransaction();
return _resultado;
}
/**
 * Returns the stored PASSWORD for the id, or "" when none is found. Query errors are not caught
 * here.
 */
public String  _getpasswordxid(String _id) throws Exception{
String _queryselect = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _res = null;
String _respuesta = "";
_queryselect = "SELECT PASSWORD FROM PERSONAL WHERE ID_PERSONAL = ?";
_res = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_res.setObject((android.database.Cursor)(_sql1.ExecQuery2(_queryselect,new String[]{_id})));
_respuesta = "";
if (_res.NextRow()) { 
_respuesta = _res.GetString("PASSWORD");};
if (_res.IsInitialized()) { 
_res.Close();};
return _respuesta;
}
/**
 * Returns the USUARIO column for the id, or "" when no row matches. Query errors reach the caller.
 */
public String  _getuserxid(String _id) throws Exception{
String _queryselect = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _res = null;
String _respuesta = "";
_queryselect = "SELECT USUARIO FROM PERSONAL WHERE ID_PERSONAL = ?";
_res = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_res.setObject((android.database.Cursor)(_sql1.ExecQuery2(_queryselect,new String[]{_id})));
_respuesta = "";
if (_res.NextRow()) { 
_respuesta = _res.GetString("USUARIO");};
if (_res.IsInitialized()) { 
_res.Close();};
return _respuesta;
}
/**
 * Finds the ID_PERSONAL whose USUARIO and PASSWORD both equal the given strings, compared as
 * stored. Returns "" when nothing matches; if several rows match, the first row's id is returned.
 */
public String  _getidxuserxpass(String _u,String _p) throws Exception{
String _queryselect = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _res = null;
String _respuesta = "";
_queryselect = "SELECT ID_PERSONAL FROM PERSONAL WHERE USUARIO = ? AND PASSWORD = ?";
_res = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_res.setObject((android.database.Cursor)(_sql1.ExecQuery2(_queryselect,new String[]{_u,_p})));
_respuesta = "";
if (_res.NextRow()) { 
_respuesta = _res.GetString("ID_PERSONAL");};
if (_res.IsInitialized()) { 
_res.Close();};
return _respuesta;
}
/**
 * Reads the NOMBRE column for the id, unlike _getuserxid, which reads USUARIO. Returns "" when no
 * row matches.
 */
public String  _getusuarioxid(String _id) throws Exception{
String _queryselect = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _res = null;
String _respuesta = "";
_queryselect = "SELECT NOMBRE FROM PERSONAL WHERE ID_PERSONAL = ?";
_res = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_res.setObject((android.database.Cursor)(_sql1.ExecQuery2(_queryselect,new String[]{_id})));
_respuesta = "";
if (_res.NextRow()) { 
_respuesta = _res.GetString("NOMBRE");};
if (_res.IsInitialized()) { 
_res.Close();};
return _respuesta;
}
/**
 * Records the sender and reports SubNotFound for any sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
