/*
 * Queries the sales-condition table of the app's local SQLite database, either as a full listing
 * or as a lookup by id. Callers first call _initialize, which sets up the framework link and opens
 * the database. Both query methods then write into the same _ocursor field. The listing hands its
 * cursor back still open. The id lookup copies the row into a DTO and closes its cursor.
 */
package brivavia.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dao_condicion_venta extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the one method table, which loadHtSubs fills when the first
     * instance initializes.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Creates this object's BA only once; a second call reuses it but still reruns class_globals.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dao_condicion_venta");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode, class_globals is called through reflection; otherwise it is raised as an
        // event through BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", brivavia.app.dao_condicion_venta.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Stays uninitialized until _initialize opens the database file.
 */
public anywheresoftware.b4a.sql.SQL _osql = null;
/**
 * Both query methods overwrite this field, so it only ever holds the latest query's cursor.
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
public String  _class_globals() throws Exception{
_osql = new anywheresoftware.b4a.sql.SQL();
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Returns every row ordered by id, with the cursor left open and placed on row 0 when there is any
 * row; on an empty table no position is set.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getcondicionventalistado() throws Exception{
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _osql.ExecQuery("SELECT MC.idCondicion as CONDVTA_ID, MC.nombre as CONDVTA_NOMBRE from M_CONDICIONES_VENTAS As MC order by CONDVTA_ID"));
if (_ocursor.getRowCount()>0) { 
_ocursor.setPosition((int) (0));};
return _ocursor;
}
/**
 * Returns 0 and fills _ocondventa when a row matches, or 1 and leaves the DTO unchanged. For
 * example, an id with no matching row returns 1.
 */
public int  _getcondicionventaxid(String _idcondicion,brivavia.app.dto_condicion_venta _ocondventa) throws Exception{
int _resultado = 0;
String _strsql = "";
_resultado = (int) (1);
_strsql = "SELECT MC.idCondicion as CONDVTA_ID, MC.nombre as CONDVTA_NOMBRE from M_CONDICIONES_VENTAS As MC where MC.idCondicion = ?";
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _osql.ExecQuery2(_strsql, new String[]{String.valueOf(_idcondicion)}));
// Only the first matching row is read.
if (_ocursor.getRowCount()>0) { 
_ocursor.setPosition((int) (0));
_resultado = (int) (0);
_ocondventa._idcondventa = _ocursor.GetString("CONDVTA_ID");
_ocondventa._nombre = _ocursor.GetString("CONDVTA_NOMBRE");
 };
_ocursor.Close();
return _resultado;
}
/**
 * Must run before any query; the database is opened only if it is not already open.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_osql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_osql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Reports any sub name as not found after recording the sender.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
