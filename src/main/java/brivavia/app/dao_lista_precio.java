package brivavia.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Data access for the M_LISTAS_PRECIOS table, read through the local brivavia.db database.
 */
public class dao_lista_precio extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA context is built once per instance. The sub table is loaded once per class and shared
	 * by later instances. Class globals are reset on every call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dao_lista_precio");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", brivavia.app.dao_lista_precio.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _osql = null;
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
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 2;BA.debugLine="Private osql As SQL";
_osql = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLineNum = 3;BA.debugLine="Private oCursor As Cursor";
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 4;BA.debugLine="End Sub";
return "";
}
/**
 * Lists every price list except id '00', ordered by id. The cursor is returned open, and the
 * caller must close it. It is moved to row 0 only when it has rows.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getlistapreciolistado() throws Exception{
String _query = "";
 //BA.debugLineNum = 98;BA.debugLine="Public Sub getListaPrecioListado() As Cursor";
 //BA.debugLineNum = 99;BA.debugLine="Dim oCursor As Cursor";
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 100;BA.debugLine="Dim query As String = _";
_query = "SELECT MC.idLista as LISTAPRE_ID, MC.nombre as LISTAPRE_NOMBRE from M_LISTAS_PRECIOS As MC WHERE MC.idLista <> '00' ORDER BY LISTAPRE_ID ASC";
 //BA.debugLineNum = 104;BA.debugLine="oCursor=osql.ExecQuery(query)";
_ocursor.setObject(_osql.ExecQuery(_query));
 //BA.debugLineNum = 106;BA.debugLine="If oCursor.RowCount > 0 Then";
if (_ocursor.getRowCount()>0) { 
 //BA.debugLineNum = 107;BA.debugLine="oCursor.Position = 0";
_ocursor.setPosition((int) (0));
 };
 //BA.debugLineNum = 110;BA.debugLine="Return oCursor";
if (true) return _ocursor;
 //BA.debugLineNum = 111;BA.debugLine="End Sub";
return null;
}
/**
 * Returns 0 and fills dto when a list with this id exists, or 1 and leaves dto unchanged when no
 * row matches. The cursor is closed before returning in both cases.
 */
public int  _getlistaprecioxid(String _idlista,brivavia.app.dto_lista_precio _dto) throws Exception{
int _resultado = 0;
String _query = "";
 //BA.debugLineNum = 113;BA.debugLine="Public Sub getListaPrecioXId(idLista As String, dto";
 //BA.debugLineNum = 114;BA.debugLine="Dim c As Int = 1";
_resultado = (int) (1);
 //BA.debugLineNum = 115;BA.debugLine="Dim query As String = _";
_query = "SELECT ML.idLista as LISTAPRE_ID, ML.nombre as LISTAPRE_NOMBRE from M_LISTAS_PRECIOS As ML where ML.idLista = ?";
// The id is passed as a bound parameter, not concatenated into the SQL, so quotes in it cannot
// change the query.
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _osql.ExecQuery2(_query, new String[]{String.valueOf(_idlista)}));
 //BA.debugLineNum = 121;BA.debugLine="If(oCursor.RowCount > 0) Then";
if ((_ocursor.getRowCount()>0)) { 
 //BA.debugLineNum = 123;BA.debugLine="oCursor.Position = 0";
_ocursor.setPosition((int) (0));
 //BA.debugLineNum = 125;BA.debugLine="dto.idlista = oCursor.GetString(\"LISTAPRE_ID\")";
_dto._idlista /*String*/  = _ocursor.GetString("LISTAPRE_ID");
 //BA.debugLineNum = 126;BA.debugLine="dto.nombre = oCursor.GetString(\"LISTAPRE_NOMBRE\"";
_dto._nombre /*String*/  = _ocursor.GetString("LISTAPRE_NOMBRE");
 //BA.debugLineNum = 127;BA.debugLine="c = 0";
_resultado = (int) (0);
 };
 //BA.debugLineNum = 131;BA.debugLine="oCursor.Close()";
_ocursor.Close();
 //BA.debugLineNum = 132;BA.debugLine="Return c";
if (true) return _resultado;
 //BA.debugLineNum = 133;BA.debugLine="End Sub";
return 0;
}
/**
 * innerInitialize must run first: it reruns class_globals, which puts a new unopened SQL in osql.
 * The check below then opens it. Passing False means the database file is not created if missing,
 * so it must already exist under BrivaviaApp/Bases.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 6;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 7;BA.debugLine="If osql.IsInitialized = False Then";
if (_osql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 8;BA.debugLine="osql.Initialize(File.DirRootExternal & \"/Brivavia";
_osql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 10;BA.debugLine="End Sub";
return "";
}
/**
 * No sub is dispatched by name here. The sender is recorded and every call reports SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
