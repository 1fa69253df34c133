/*
 * Checks login details against the PERSONAL table of the local SQLite database. _initialize opens
 * the database; after that, _validaringreso runs one parameterized query. Success means at least
 * one row matches.
 */
package brivavia.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dao_inicio extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by all instances; it is filled once, when the first instance initializes.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA is created only once; class_globals is run on every call, by reflection in shell mode
	 * or as an event otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dao_inicio");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", brivavia.app.dao_inicio.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Overwritten by each login check and closed before that check returns.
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
_sql1 = new anywheresoftware.b4a.sql.SQL();
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Must be called before _validaringreso. The database is opened only if not already open, and with
 * the create flag False a missing file is not created.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Returns true when any row matches. The user name is compared without regard to case, but the
 * password must match exactly. For example, "admin" matches a stored "ADMIN", while a password of
 * "abc" does not match "ABC". Query errors are not caught and reach the caller.
 */
public boolean  _validaringreso(String _usuario,String _password) throws Exception{
String _strsql = "";
boolean _valido = false;
// Both inputs are bound as parameters rather than joined into the SQL text.
_strsql = "SELECT * FROM PERSONAL WHERE LOWER(USUARIO) = LOWER(?) AND PASSWORD = ?";
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery2(_strsql, new String[]{String.valueOf(_usuario), String.valueOf(_password)}));
_valido = _ocursor.getRowCount()>0;
// The cursor is closed before returning, since only the row count is needed.
_ocursor.Close();
return _valido;
}
/**
 * Records the sender and reports any requested sub as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
