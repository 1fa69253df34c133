package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Reads and writes the NRO_UPG table of the SQLite file brivavia.db under the external root. Every
 * method catches its own SQL errors and reports them through its return value.
 */
public class consultas_base_act extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.consultas_base_act");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", consultas_base_act.class).invoke(this, new Object[] {null});
			return;
		}
		ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created empty in class_globals and opened in Initialize. The query methods need Initialize to
 * have run first.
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
 //BA.debugLineNum = 4;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Private SQL1 As SQL";
_sql1 = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLineNum = 7;BA.debugLine="End Sub";
return "";
}
/**
 * Returns the highest NRO_UPG value, or 1 when the table is empty or the read fails. The text is
 * parsed as a double and truncated, so "3.0" gives 3 and "3.7" gives 3. A null column makes the
 * parse throw, which is caught, and 1 is returned.
 */
public int  _getlastnroupg() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
int _version = 0;
 //BA.debugLineNum = 48;BA.debugLine="Public Sub GetLastNroUPG() As Int";
 //BA.debugLineNum = 50;BA.debugLine="Dim rs As ResultSet";
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
 //BA.debugLineNum = 51;BA.debugLine="Dim version As Int = 1";
_version = (int) (1);
 //BA.debugLineNum = 53;BA.debugLine="Try";
try { //BA.debugLineNum = 54;BA.debugLine="rs = SQL1.ExecQuery(\"SELECT NRO_UPG FROM NRO_UP";
// If this throws, rs keeps the uninitialized wrapper created above, so the close below is skipped.
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT NRO_UPG FROM NRO_UPG ORDER BY NRO_UPG DESC LIMIT 1"));
 //BA.debugLineNum = 55;BA.debugLine="If rs.NextRow Then";
if (_rs.NextRow()) { 
 //BA.debugLineNum = 56;BA.debugLine="version = rs.GetString(\"NRO_UPG\")";
_version = (int)(Double.parseDouble(_rs.GetString("NRO_UPG")));
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8); //BA.debugLineNum = 59;BA.debugLine="Log(\"Error obteniendo la versión de la base de d";
anywheresoftware.b4a.keywords.Common.LogImpl("815990794","Error obteniendo la versión de la base de datos: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 61;BA.debugLine="If rs.IsInitialized Then rs.Close";
if (_rs.IsInitialized()) { 
_rs.Close();};
 //BA.debugLineNum = 62;BA.debugLine="Return version";
if (true) return _version;
 //BA.debugLineNum = 63;BA.debugLine="End Sub";
return 0;
}
/**
 * Sets ACTUALIZAR on every row, since there is no WHERE clause. The value is stored as the text
 * '1' or '0'; ObtenerActualizar reads it with GetInt and compares it with 1. Returns True even
 * when no row exists, because an UPDATE that matches nothing does not throw.
 */
public boolean  _guardaractualizar(boolean _actualizar) throws Exception{
String _sql = "";
 //BA.debugLineNum = 98;BA.debugLine="Public Sub GuardarActualizar(Actualizar As Boolean)";
 //BA.debugLineNum = 99;BA.debugLine="Dim sql As String";
_sql = "";
 //BA.debugLineNum = 102;BA.debugLine="sql = \"UPDATE NRO_UPG SET ACTUALIZAR = '\" & IIf(Ac";
_sql = "UPDATE NRO_UPG SET ACTUALIZAR = '"+(_actualizar==anywheresoftware.b4a.keywords.Common.True?"1":"0")+"'";
 //BA.debugLineNum = 104;BA.debugLine="Try";
try { //BA.debugLineNum = 105;BA.debugLine="SQL1.ExecNonQuery(sql)";
_sql1.ExecNonQuery(_sql);
 //BA.debugLineNum = 106;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e6) {
			ba.setLastException(e6); //BA.debugLineNum = 108;BA.debugLine="Log(\"Error en guardarActualizar: \" & LastExceptio";
anywheresoftware.b4a.keywords.Common.LogImpl("816056338","Error en guardarActualizar: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 //BA.debugLineNum = 109;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLineNum = 111;BA.debugLine="End Sub";
return false;
}
/**
 * Returns True once the update in the inner Try completes; on an empty table the version is then
 * inserted with today's date from DateTime.Date and ACTUALIZAR 0. The same INSERT runs when that
 * update throws, and the method then returns False even if the insert succeeded. If the insert
 * also throws, the outer catch returns False as well.
 */
public boolean  _guardarnroupg(int _nrodeversion) throws Exception{
String _fecha = "";
String _sql = "";
 //BA.debugLineNum = 65;BA.debugLine="Public Sub GuardarNroUPG(nroDeVersion As Int) As B";
 //BA.debugLineNum = 67;BA.debugLine="Dim fecha As String = dt.Date(DateTime.Now)";
_fecha = anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow());
 //BA.debugLineNum = 68;BA.debugLine="Dim sql As String";
_sql = "";
 //BA.debugLineNum = 70;BA.debugLine="Try";
try { //BA.debugLineNum = 72;BA.debugLine="sql = \"UPDATE NRO_UPG SET NRO_UPG = \" & nroDeVers";
// The version is an int, so it is concatenated without quotes and cannot break the statement.
_sql = "UPDATE NRO_UPG SET NRO_UPG = "+BA.NumberToString(_nrodeversion);
 //BA.debugLineNum = 73;BA.debugLine="SQL1.ExecNonQuery(sql)";
_sql1.ExecNonQuery(_sql);
 //BA.debugLineNum = 75;BA.debugLine="Try";
try { //BA.debugLineNum = 76;BA.debugLine="SQL1.ExecNonQuery(sql)";
_sql1.ExecNonQuery(_sql);
// An empty table has no row to update, so the first version is inserted.
if ((_sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM NRO_UPG")).equals("0")) { 
_sql1.ExecNonQuery2("INSERT INTO NRO_UPG (NRO_UPG, FECHA, ACTUALIZAR) VALUES (?, ?, 0)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_nrodeversion),(Object)(_fecha)}));
 };
 //BA.debugLineNum = 77;BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e9) {
			ba.setLastException(e9); //BA.debugLineNum = 80;BA.debugLine="sql = \"INSERT INTO NRO_UPG (NRO_UPG, FECHA, ACT";
_sql = "INSERT INTO NRO_UPG (NRO_UPG, FECHA, ACTUALIZAR) VALUES ("+BA.NumberToString(_nrodeversion)+", '"+_fecha+"', 0)";
 //BA.debugLineNum = 81;BA.debugLine="SQL1.ExecNonQuery(sql)";
_sql1.ExecNonQuery(_sql);
 //BA.debugLineNum = 82;BA.debugLine="Log(\"Error en guardarActualizar: \" & LastExcepti";
anywheresoftware.b4a.keywords.Common.LogImpl("816187410","Error en guardarActualizar: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 //BA.debugLineNum = 83;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e17) {
			ba.setLastException(e17); //BA.debugLineNum = 86;BA.debugLine="Log(\"Error en guardarNroUPG: \" & LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("816187419","Error en guardarNroUpg: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 //BA.debugLineNum = 87;BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLineNum = 90;BA.debugLine="End Sub";
return false;
}
/**
 * Opens the database only on the first call. CreateIfNecessary is False, so the file is not
 * created here and must already exist at that path.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 9;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 10;BA.debugLine="If Not(SQL1.IsInitialized) Then SQL1.Initialize(F";
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);};
 //BA.debugLineNum = 12;BA.debugLine="End Sub";
return "";
}
/**
 * Returns True only when ACTUALIZAR on the highest NRO_UPG row equals 1. An empty table, a read
 * error or any other value gives False.
 */
public boolean  _obteneractualizar() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
boolean _actualizar = false;
 //BA.debugLineNum = 114;BA.debugLine="Public Sub ObtenerActualizar() As Boolean";
 //BA.debugLineNum = 116;BA.debugLine="Dim rs As ResultSet";
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
 //BA.debugLineNum = 117;BA.debugLine="Dim actualizar As Boolean = False";
_actualizar = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 119;BA.debugLine="Try";
try { //BA.debugLineNum = 120;BA.debugLine="rs = SQL1.ExecQuery(\"SELECT ACTUALIZAR FROM NRO_";
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT ACTUALIZAR FROM NRO_UPG ORDER BY NRO_UPG DESC LIMIT 1"));
 //BA.debugLineNum = 121;BA.debugLine="If rs.NextRow Then";
if (_rs.NextRow()) { 
 //BA.debugLineNum = 122;BA.debugLine="actualizar = (rs.GetInt(\"ACTUALIZAR\") = 1)";
_actualizar = (_rs.GetInt("ACTUALIZAR")==1);
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8); //BA.debugLineNum = 124;BA.debugLine="Log(\"Error obteniendo el estado de actualización";
anywheresoftware.b4a.keywords.Common.LogImpl("816121866","Error obteniendo el estado de actualización: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
 //BA.debugLineNum = 126;BA.debugLine="If rs.IsInitialized Then rs.Close";
if (_rs.IsInitialized()) { 
_rs.Close();};
 //BA.debugLineNum = 127;BA.debugLine="Return actualizar";
if (true) return _actualizar;
 //BA.debugLineNum = 128;BA.debugLine="End Sub";
return false;
}
/**
 * This class exposes no subs for dispatch by name, so every call returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
