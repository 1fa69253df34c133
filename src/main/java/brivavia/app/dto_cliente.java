/*
 * Holds one client's data: identity, contact, address, current-account figures, last purchase time
 * and six nested lookup objects. These are tipo cliente, condición fiscal, condición venta, lista
 * de precio, zona and tipo documento. _class_globals creates the nested objects and zeroes every
 * field. _initialize then sets defaults and initializes each nested object with this object's BA,
 * so nested fields are only usable after it runs.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dto_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static sub table, built by reflection once and shared by all instances.
 */
private static HashMap<String, Method> htSubs;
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
public String _idcliente = "";
public String _nombre = "";
public String _contacto = "";
public String _cuit = "";
/**
 * False after class_globals. _initialize switches it to true.
 */
public boolean _hab_ctacte = false;
public double _saldo_ctacte = 0;
public double _saldo_limite = 0;
public String _descuento = "";
public String _comentario = "";
/**
 * Stored as DateTime ticks, a long, rather than as text.
 */
public long _f_ultimacompra = 0L;
public String _direccion = "";
public String _cp = "";
public String _localidad = "";
public String _provincia = "";
public String _telefono = "";
public String _email = "";
public String _idsucursal = "";
/**
 * These six nested DTOs are constructed in _class_globals but initialized only in _initialize.
 */
public brivavia.app.dto_tipo_cliente _otipocliente = null;
public brivavia.app.dto_condicion_fiscal _ocondfiscal = null;
public brivavia.app.dto_condicion_venta _ocondventa = null;
public brivavia.app.dto_lista_precio _olistaprecio = null;
public brivavia.app.dto_zona _ozona = null;
public brivavia.app.dto_tipo_documento _otipodocumento = null;
/**
 * Creates the BA once per instance, then runs class_globals: by reflection in shell mode,
 * otherwise as a raised event.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "brivavia.app.dto_cliente");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.dto_cliente.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Fields not reset in _initialize keep these values: _descuento, _comentario, _cp, _localidad and
 * _provincia.
 */
public String  _class_globals() throws Exception{
_idcliente = "";
_nombre = "";
_contacto = "";
_cuit = "";
_hab_ctacte = false;
_saldo_ctacte = 0;
_saldo_limite = 0;
_descuento = "";
_comentario = "";
_f_ultimacompra = 0L;
_direccion = "";
_cp = "";
_localidad = "";
_provincia = "";
_telefono = "";
_email = "";
_idsucursal = "";
_otipocliente = new brivavia.app.dto_tipo_cliente();
_ocondfiscal = new brivavia.app.dto_condicion_fiscal();
_ocondventa = new brivavia.app.dto_condicion_venta();
_olistaprecio = new brivavia.app.dto_lista_precio();
_ozona = new brivavia.app.dto_zona();
_otipodocumento = new brivavia.app.dto_tipo_documento();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_idcliente = "";
_nombre = "";
_contacto = "";
_cuit = "";
// New clients start with the current account enabled, unlike the class_globals default.
_hab_ctacte = true;
_saldo_ctacte = 0.00;
_saldo_limite = 0.00;
// The fixed sentinel text is parsed with the current DateTime.DateFormat. If that format does not
// accept it, DateParse throws and _initialize stops here.
_f_ultimacompra = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01/01/1900");
_idsucursal = "";
_direccion = "";
_telefono = "";
_email = "";
// Each nested DTO receives this object's BA.
_otipocliente._initialize(ba);
_ocondfiscal._initialize(ba);
_ocondventa._initialize(ba);
_olistaprecio._initialize(ba);
_ozona._initialize(ba);
_otipodocumento._initialize(ba);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
