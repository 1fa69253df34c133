/*
 * Holds two string fields, an id and a name. Both are empty after either _class_globals or
 * _initialize, and the class adds no behaviour beyond the runtime binding done in _initialize.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dto_medio_electronico extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
    public Common __c = null;
    public String _idmedioelectronico = "";
    public String _nombre = "";
    public dateutils _dateutils = null;
    public main _main = null;
    public frmpedidos _frmpedidos = null;
    public menulecturas _menulecturas = null;
    public frmmenuppal _frmmenuppal = null;
    public tomalecturas _tomalecturas = null;
    public frmsincronizacionws _frmsincronizacionws = null;
    public frmconfiguracion _frmconfiguracion = null;
    public modulo_ayuda _modulo_ayuda = null;
    public actualizar _actualizar = null;
    public busquedas _busquedas = null;
    public frmingresarpedido _frmingresarpedido = null;
    public frmlistado _frmlistado = null;
    public frmlistarpedidos _frmlistarpedidos = null;
    public frmlistartprecio _frmlistartprecio = null;
    public helper_archivos _helper_archivos = null;
    public modulefiles _modulefiles = null;
    public modulo_encriptar _modulo_encriptar = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    public dto_medio_electronico() {
    }

    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only once per instance, so a second _initialize keeps the existing
     * context.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dto_medio_electronico");
            // Only the first instance of the class scans its methods. htSubs is then copied from
            // ba, so later instances pass the filled table into the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // When isShellModeRuntimeCheck is true, _class_globals is reached by reflection; otherwise
        // it is reached through the runtime's by-name event dispatch. Both paths clear the fields.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", brivavia.app.dto_medio_electronico.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public String _class_globals() throws Exception{
_idmedioelectronico = "";
_nombre = "";
return "";
}
public String  _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
// Repeats the clearing done by _class_globals, so the outcome is the same whichever path ran.
_idmedioelectronico = "";
_nombre = "";
return "";
}
/**
 * Sets the sender holder and answers SubNotFound for every name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
