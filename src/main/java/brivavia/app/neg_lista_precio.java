/*
 * Wraps a price-list DAO for callers. `_class_globals` creates the DAO, and `_initialize` then
 * hands it this instance's BA, so that call must come first. Each query method catches any
 * exception from the DAO, stores it as the BA's last exception and logs it. In that case the
 * method returns a fallback value instead of the DAO's result.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class neg_lista_precio extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.neg_lista_precio");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", brivavia.app.neg_lista_precio.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public brivavia.app.dao_lista_precio _daolispre = null;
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
// The DAO is created here and stays unusable until `_initialize` passes it the BA.
_daolispre = new brivavia.app.dao_lista_precio();
return "";
}
// On error, returns an empty cursor wrapper
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getlistapreciolistado() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _resultado = null;
// This pre-made wrapper is what gets returned when the DAO call throws, because the assignment
// inside the try never completes.
_resultado = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try { _resultado = _daolispre._getlistapreciolistado();
 } 
       catch (Exception e7) {
			// Recording the exception on the BA lets the `LastException` call on the next line
			// retrieve it for the log.
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("832440325",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return _resultado;
}
public int  _getlistaprecioxid(String _id,brivavia.app.dto_lista_precio _listapreciodto) throws Exception{
// On success the DAO's own integer is returned directly.
try { return _daolispre._getlistaprecioxid(_id,_listapreciodto);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("832374789",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
// This line is reached only when the DAO call threw; the method then returns 9.
return (int) (9);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// `innerInitialize` must run first because it creates `_daolispre` through class globals.
innerInitialize(_ba);
_daolispre._initialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded and `SubNotFound` is always returned, so nothing is dispatched by name
// here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
