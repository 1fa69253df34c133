/*
 * Exposes order operations by delegating to the dao_pedido instance in _daopedido: listing order
 * headers and details, deleting all orders or one, saving an order with its lines, and checking
 * whether any order exists. _class_globals, run inside innerInitialize, creates the DAO, and
 * _initialize then initializes it, so _initialize must be called before any other method. Results
 * come straight from the DAO except in _guardarpedido, which sums them, and _haypedidospendientes,
 * which turns a list into a flag.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class neg_peido extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.neg_peido");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", brivavia.app.neg_peido.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public brivavia.app.dao_pedido _daopedido = null;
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
_daopedido = new brivavia.app.dao_pedido();
return "";
}
/**
 * Returns the DAO's list of every order detail row unchanged.
 */
public anywheresoftware.b4a.objects.collections.List  _detallepedidos() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista_pedidos = null;
_lista_pedidos = new anywheresoftware.b4a.objects.collections.List();
_lista_pedidos = _daopedido._obtenerpedidosdetalle();
if (true) return _lista_pedidos;
return null;
}
/**
 * Like _detallepedidos, but the DAO selects only the details belonging to the header key passed as
 * _guid.
 */
public anywheresoftware.b4a.objects.collections.List  _detallepedidosxguid(String _guid) throws Exception{
anywheresoftware.b4a.objects.collections.List _lista_pedidos = null;
_lista_pedidos = new anywheresoftware.b4a.objects.collections.List();
_lista_pedidos = _daopedido._obtenerpedidosdetalleporencabezado(_guid);
if (true) return _lista_pedidos;
return null;
}
/**
 * Both delete methods return the DAO's boolean result directly, without catching its exceptions.
 */
public boolean  _eliminarpedidos() throws Exception{
if (true) return _daopedido._eliminartodoslospedidos();
return false;
}
public boolean  _eliminarpedidox(String _id) throws Exception{
if (true) return _daopedido._eliminarpedidox(_id);
return false;
}
public anywheresoftware.b4a.objects.collections.List  _encabezadopedidos() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista_pedidos = null;
_lista_pedidos = new anywheresoftware.b4a.objects.collections.List();
_lista_pedidos = _daopedido._obtenerpedidosencabezado();
if (true) return _lista_pedidos;
return null;
}
/**
 * Saves the header first, then each detail in list order. If the header call returns 1 and three
 * details each return 1, the total is 4.
 */
public int  _guardarpedido(brivavia.app.dto_pedido _opedido,brivavia.app.dto_cliente _ocliente) throws Exception{
int _res = 0;
brivavia.app.dto_pedido_detalle _od = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;
_res = 0;
// el resultado suma lo devuelto al guardar el encabezado y cada detalle
_res = _daopedido._guardarpedidoencabezado(_opedido._opedidoenc);
group = _opedido._opedidodet;
index = 0;
groupLen = group.getSize();
while (index < groupLen) {
_od = (brivavia.app.dto_pedido_detalle)(group.Get(index));
_res = (int) (_res+_daopedido._guardarpedidodetalle(_od));
index++;
}
;
if (true) return _res;
return 0;
}
public boolean  _haypedidospendientes() throws Exception{
anywheresoftware.b4a.objects.collections.List _pendientes = null;
_pendientes = new anywheresoftware.b4a.objects.collections.List();
_pendientes = _daopedido._obtenerpedidosencabezado();
// IsInitialized is checked first, so an uninitialized list from the DAO yields false before its
// size is read.
if (_pendientes.IsInitialized() && _pendientes.getSize()>0) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Must follow innerInitialize, which creates the DAO through _class_globals.
_daopedido._initialize(ba);
return "";
}
/**
 * Records the sender and answers SubNotFound for every sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
