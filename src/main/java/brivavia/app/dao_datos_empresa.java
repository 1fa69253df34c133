/*
 * Reads and writes the company settings row in the DATOS_EMPRESA table of the local SQLite
 * database. Readers look only at the first row returned. They catch and log any error and fall
 * back to an empty string or false. Updates carry no WHERE clause, so each one rewrites every row.
 * Flags are stored as '1' or '0', and readers also accept a case-insensitive "true". Callers must
 * run _initialize first so that _sql1 is open.
 */
package brivavia.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dao_datos_empresa extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table is loaded once and then shared by all instances.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA is built only on the first call; class_globals runs on every call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dao_datos_empresa");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode, class_globals is invoked through reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", brivavia.app.dao_datos_empresa.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The one connection every method here uses; it is opened by _initialize.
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
/**
 * Deletes every row inside a transaction. Returns true on success. On error it ends the
 * transaction without marking it successful, so the delete is rolled back and false is returned.
 */
public boolean  _borrardatos() throws Exception{
String _strsql = "";
_sql1.BeginTransaction();
try { 
_strsql = "DELETE FROM DATOS_EMPRESA";
_sql1.ExecNonQuery(_strsql);
// Must come before EndTransaction, or the delete is rolled back.
_sql1.TransactionSuccessful();
_sql1.EndTransaction();
return __c.True;
 } 
       catch (Exception e13) {
			ba.setLastException(e13);__c.LogImpl("87667722","Error en borrarDatos: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
_sql1.EndTransaction();
return __c.False;
 }
}
public String  _class_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Returns true only when the first row's VERIFICA_P is "1" or any casing of "true". For example,
 * "TRUE" lowercases to "true" and gives true, while "0" or an empty table gives false.
 */
public boolean  _consultaprecios() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _consulta = null;
boolean _resultado = false;
String _verificamb = "";
// Built before the try so the IsInitialized check below stays valid when ExecQuery throws and the
// wrapper was never replaced.
_consulta = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_resultado = __c.False;
_verificamb = "";
try { 
_consulta = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT VERIFICA_P FROM DATOS_EMPRESA"));
if (_consulta.NextRow()==__c.True) { 
_verificamb = _consulta.GetString("VERIFICA_P");
// A NULL column value throws here; the catch logs it and the result stays false.
if (_verificamb.equals("1") || _verificamb.toLowerCase().equals("true")) { 
_resultado = __c.True;
 };
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11);__c.LogImpl("87471116","Error en consultaPrecios: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
// Skipped when the query itself failed, since the wrapper then holds no result set.
if (_consulta.IsInitialized()) { 
_consulta.Close();};
return _resultado;
}
/**
 * Returns the first row's CONTRASENIA as stored, or an empty string when the table is empty or the
 * query fails.
 */
public String  _contrasenia() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _consulta = null;
String _contrasenia = "";
_consulta = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_contrasenia = "";
try { 
_consulta = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT CONTRASENIA FROM DATOS_EMPRESA"));
if (_consulta.NextRow()==__c.True) { 
_contrasenia = _consulta.GetString("CONTRASENIA");
// the stored value is returned unchanged either way
if (_contrasenia.equals("1") || _contrasenia.toLowerCase().equals("true")) { 
 };
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);__c.LogImpl("86946828","Error en contrase\u00f1a: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
if (_consulta.IsInitialized()) { 
_consulta.Close();};
return _contrasenia;
}
/**
 * Returns the first row's CUIT, or an empty string on an empty table or on error.
 */
public String  _cuitempresa() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _consulta = null;
String _cuitempresa = "";
_consulta = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_cuitempresa = "";
try { 
_consulta = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT CUIT FROM DATOS_EMPRESA"));
if (_consulta.NextRow()==__c.True) { 
_cuitempresa = _consulta.GetString("CUIT");
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);__c.LogImpl("87602187","Error en cuitEmpresa: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
if (_consulta.IsInitialized()) { 
_consulta.Close();};
return _cuitempresa;
}
/**
 * Writes the value into every row through a bound parameter, returning true on success and false
 * after logging any error. With an empty table nothing is written, yet the result is still true.
 */
public boolean  _guardarcontrasenia(String _contra) throws Exception{
try { 
_sql1.ExecNonQuery2("UPDATE DATOS_EMPRESA SET CONTRASENIA = ?",__c.ArrayToList(new Object[]{(Object)(_contra)}));
return __c.True;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);__c.LogImpl("87012357","Error en GuardarContrasenia: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
return __c.False;
 }
}
/**
 * Inserts one settings row inside a transaction and returns an int code: 0 on success, 1 on
 * failure. The eight values are bound in the column order listed in the statement.
 */
public int  _guardardatosempresa(brivavia.app.dto_datos_empresa _odatosempresa) throws Exception{
int _resultado = 0;
_resultado = (int) (1);
_sql1.BeginTransaction();
try { 
_sql1.ExecNonQuery2("INSERT INTO DATOS_EMPRESA (CUIT, F_ALTA, TOMA_P , VERIFICA_P,TOMA_E,USUARIO,CONTRASENIA,PERSONAL_GUARDADO) VALUES (?,?,?,?,?,?,?,?)",__c.ArrayToList(new Object[]{(Object)(_odatosempresa._ncuit),(Object)(_odatosempresa._f_alta),(Object)(_odatosempresa._toma_p),(Object)(_odatosempresa._verifica_p),(Object)(_odatosempresa._toma_p),(Object)(_odatosempresa._usuario),(Object)(_odatosempresa._contrasenia),(Object)(_odatosempresa._personal_guardado)}));
// Marks the insert to be kept; when an exception skips this line, EndTransaction rolls it back.
_sql1.TransactionSuccessful();
_resultado = (int) (0);
 } 
       catch (Exception e15) {
			ba.setLastException(e15);__c.LogImpl("86750218","Error en GuardarDatosEmpresa: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
_resultado = (int) (1);
 };
// Placed after the try/catch so the transaction is closed on both the success and failure paths.
_sql1.EndTransaction();
return _resultado;
}
/**
 * Sets USUARIO on every row and returns true, or logs the error and returns false.
 */
public boolean  _guardarusuario(String _nombreusuario) throws Exception{
try { 
_sql1.ExecNonQuery2("UPDATE DATOS_EMPRESA SET USUARIO = ?",__c.ArrayToList(new Object[]{(Object)(_nombreusuario)}));
return __c.True;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);__c.LogImpl("86881286","Error en GuardarUsuario: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
return __c.False;
 }
}
/**
 * Needed before any other method; it opens the database only if it is not already open.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_sql1.IsInitialized()==__c.False) { 
// With the create flag False, a missing database file makes this call fail instead of creating a
// new file.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",__c.False);
 };
return "";
}
/**
 * Returns F_ALTA exactly as stored, as text, or an empty string when there is no row or the query
 * fails.
 */
public String  _obtenerfechaalta() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _consulta = null;
String _fecha = "";
_consulta = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_fecha = "";
try { 
_consulta = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT F_ALTA FROM DATOS_EMPRESA"));
if (_consulta.NextRow()==__c.True) { 
_fecha = _consulta.GetString("F_ALTA");
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);__c.LogImpl("87536651","Error en obtenerFechaAlta: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
if (_consulta.IsInitialized()) { 
_consulta.Close();};
return _fecha;
}
/**
 * Returns PERSONAL_GUARDADO from the first row. A NULL value is checked for and yields an empty
 * string instead of null.
 */
public String  _obteneridpersonalguardado() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _consulta = null;
String _personal_guardado = "";
_consulta = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_personal_guardado = "";
try { 
_consulta = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT PERSONAL_GUARDADO FROM DATOS_EMPRESA"));
// When NextRow is false, the && skips the GetString call, so an empty table never reads a column.
if (_consulta.NextRow()==__c.True && _consulta.GetString("PERSONAL_GUARDADO")!= null) { 
_personal_guardado = _consulta.GetString("PERSONAL_GUARDADO");
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);__c.LogImpl("87143437","Error al obtener id del personal: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
if (_consulta.IsInitialized()) { 
_consulta.Close();};
return _personal_guardado;
}
/**
 * Stores the id in every row and returns true, or logs the error and returns false.
 */
public boolean  _setpersonalguardado(String _idpersonal) throws Exception{
try { 
_sql1.ExecNonQuery2("UPDATE DATOS_EMPRESA SET PERSONAL_GUARDADO = ?",__c.ArrayToList(new Object[]{(Object)(_idpersonal)}));
return __c.True;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);__c.LogImpl("87077893","Error al guardar idPersonal: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
return __c.False;
 }
}
/**
 * Stores true as '1' and false as '0' in TOMA_E on every row, returning false only if the
 * statement throws.
 */
public boolean  _settomaestados(boolean _valor) throws Exception{
String _strsql = "";
// Only the literal '1' or '0' is joined into the SQL text, never a caller string.
_strsql = "UPDATE DATOS_EMPRESA SET TOMA_E = '"+BA.ObjectToString(((_valor==__c.True) ? ("1") : ("0")))+"'";
try { 
_sql1.ExecNonQuery(_strsql);
return __c.True;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);__c.LogImpl("87405586","Error en setTomaPedidos: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
return __c.False;
 }
}
/**
 * Same as the TOMA_E setter, but for TOMA_P: true gives '1' and false gives '0'.
 */
public boolean  _settomapedidos(boolean _valor) throws Exception{
String _strsql = "";
_strsql = "UPDATE DATOS_EMPRESA SET TOMA_P = '"+BA.ObjectToString(((_valor==__c.True) ? ("1") : ("0")))+"'";
try { 
_sql1.ExecNonQuery(_strsql);
return __c.True;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);__c.LogImpl("87274514","Error en setTomaPedidos: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
return __c.False;
 }
}
/**
 * Reads TOMA_E from the first row. "1" or any casing of "true" gives true; anything else, an empty
 * table or an error gives false.
 */
public boolean  _tomaestados() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _consulta = null;
boolean _resultado = false;
String _toma = "";
_consulta = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_resultado = __c.False;
_toma = "";
try { 
_consulta = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT TOMA_E FROM DATOS_EMPRESA"));
if (_consulta.NextRow()==__c.True) { 
_toma = _consulta.GetString("TOMA_E");
if (_toma.equals("1") || _toma.toLowerCase().equals("true")) { 
_resultado = __c.True;
 };
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);__c.LogImpl("87340044","Error en tomaPedidos: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
if (_consulta.IsInitialized()) { 
_consulta.Close();};
return _resultado;
}
/**
 * Reads TOMA_P with the same rules as the TOMA_E reader. For example, "True" gives true and "0"
 * gives false.
 */
public boolean  _tomapedidos() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _consulta = null;
boolean _resultado = false;
String _toma = "";
_consulta = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_resultado = __c.False;
_toma = "";
try { 
_consulta = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT TOMA_P FROM DATOS_EMPRESA"));
if (_consulta.NextRow()==__c.True) { 
_toma = _consulta.GetString("TOMA_P");
if (_toma.equals("1") || _toma.toLowerCase().equals("true")) { 
_resultado = __c.True;
 };
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);__c.LogImpl("87208972","Error en tomaPedidos: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
if (_consulta.IsInitialized()) { 
_consulta.Close();};
return _resultado;
}
/**
 * Returns the first row's USUARIO as stored, or an empty string when there is no row or on error.
 */
public String  _usuario() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _consulta = null;
String _nombreusuario = "";
_consulta = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_nombreusuario = "";
try { 
_consulta = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT USUARIO FROM DATOS_EMPRESA"));
if (_consulta.NextRow()==__c.True) { 
_nombreusuario = _consulta.GetString("USUARIO");
// the stored value is returned unchanged either way
if (_nombreusuario.equals("1") || _nombreusuario.toLowerCase().equals("true")) { 
 };
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);__c.LogImpl("86815756","Error en usuario: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
if (_consulta.IsInitialized()) { 
_consulta.Close();};
return _nombreusuario;
}
/**
 * Records the sender, then reports any sub name as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
