/*
 * Groups one header object with a list for detail entries. _class_globals creates both objects,
 * and _initialize then prepares them, the header against this instance's context and then the
 * list. The class_globals step runs on each _initialize call. Calling _initialize a second time
 * therefore replaces both with fresh, empty objects and drops anything a caller had added.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dto_pedido extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Created in _class_globals, but it has no context until _initialize passes it ba.
     */
    public dto_pedido_encabezado _opedidoenc = null;
    /**
     * Empty after _initialize. The List does not fix an element type, so callers decide what they
     * add.
     */
    public List _opedidodet = null;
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

public dto_pedido() {
    }

    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dto_pedido");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", brivavia.app.dto_pedido.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public String _class_globals() throws Exception{
// A new object on each reset, so a header reference held elsewhere is no longer the one this
// object holds.
_opedidoenc = new dto_pedido_encabezado();
_opedidodet = new List();
return "";
}
public String  _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
// This must follow innerInitialize, because ba is null until then. The header shares this
// order's context.
this._opedidoenc._initialize(ba);
// The runtime List must be initialized before items can be added.
_opedidodet.Initialize();
return "";
}
/**
 * Records the sender and returns SubNotFound for any name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
