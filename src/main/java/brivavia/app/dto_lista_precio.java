/*
 * Holds four plain fields for one list record: a boolean and three strings, with no logic of its
 * own. _initialize binds the instance to the runtime context, lets the class_globals step reset
 * every field, then assigns the starting values. As a result the flag reads false on an object
 * that was only constructed, and true only after _initialize. Callers set and read the fields
 * directly.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dto_lista_precio extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public boolean _habilitada = false;
    public String _idsucursal = "";
    public String _idlista = "";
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

    public dto_lista_precio() {
    }

    /**
     * Static, so the first instance builds the sub table by reflection and every later instance
     * reuses it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dto_lista_precio");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every _initialize call, even when ba already exists, so re-initializing resets
        // all four fields before _initialize assigns new values.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", brivavia.app.dto_lista_precio.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public String _class_globals() throws Exception{
_habilitada = false;
_idsucursal = "";
_idlista = "";
_nombre = "";
return "";
}
public String  _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
_idlista = "";
_nombre = "";
// Overrides the false that _class_globals leaves behind; this is the only line that makes the flag
// true.
_habilitada = anywheresoftware.b4a.keywords.Common.True;
_idsucursal = "";
return "";
}
/**
 * Records the sender and then returns SubNotFound whatever the sub name, so nothing is dispatched
 * through this object.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
