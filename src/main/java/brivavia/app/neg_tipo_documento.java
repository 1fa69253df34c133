/*
 * Wraps a document-type dao and gets it ready at start. _initialize builds this object's BA first,
 * which runs _class_globals to create the dao, and then initializes that dao with the same BA.
 * callSub answers every lookup as not found, which leaves dispatch to the runtime.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Business layer for document types. dao_cliente only initializes it, so it just opens its dao.
 */
public class neg_tipo_documento extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so all instances share the one sub table loaded by whichever instance initializes first.
 */
private static HashMap<String, Method> htSubs;
/**
 * References to other modules; this class never assigns them, so they remain null.
 */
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
public brivavia.app.dao_tipo_documento _daotipodoc = null;
/**
 * Only the first call on an instance builds its BA. Every call raises class_globals again, so
 * calling _initialize twice ends with a new dao.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "brivavia.app.neg_tipo_documento");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.neg_tipo_documento.class).invoke(this, new Object[] {null});
return;
}
// This event runs _class_globals, so _daotipodoc exists once innerInitialize returns.
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Only creates the dao; its own initialization is left to _initialize.
 */
public String  _class_globals() throws Exception{
_daotipodoc = new brivavia.app.dao_tipo_documento();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// _daotipodoc only exists after innerInitialize has run _class_globals.
_daotipodoc._initialize(ba);
return "";
}
/**
 * Records the sender, then returns SubNotFound whatever the method name.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
