/*
 * Holds one article's data: id, description, VAT and internal-tax rates, internal-tax amount,
 * stock and a nested group object. _class_globals gives every field a neutral zero or empty value
 * and creates the nested dto_grupo. _initialize then resets the fields, sets a nonzero VAT default
 * and initializes the group with this object's BA. Other classes fill the public fields directly.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dto_articulo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static sub table, loaded by reflection once and reused by every instance.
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
public String _idarticulo = "";
public String _descripcion = "";
public double _alicuotaiva = 0;
public double _alicuotaimpuestointerno = 0;
public double _importeimpuestointerno = 0;
public double _stock = 0;
/**
 * Created in _class_globals but initialized only when this object's _initialize runs.
 */
public brivavia.app.dto_grupo _ogrupo = null;
/**
 * Creates the BA once, then runs class_globals: by reflection in shell mode, otherwise as a raised
 * event.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "brivavia.app.dto_articulo");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.dto_articulo.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Before _initialize runs, the VAT rate here is 0.
 */
public String  _class_globals() throws Exception{
_idarticulo = "";
_descripcion = "";
_alicuotaiva = 0;
_alicuotaimpuestointerno = 0;
_importeimpuestointerno = 0;
_stock = 0;
_ogrupo = new brivavia.app.dto_grupo();
return "";
}
/**
 * Runs after class_globals, so this VAT value replaces the 0 set there.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_idarticulo = "";
_descripcion = "";
// Default VAT rate
_alicuotaiva = 21.00;
_alicuotaimpuestointerno = 0.00;
_importeimpuestointerno = 0.00;
_stock = 0;
// The nested group shares this object's BA. Without this call its fields keep only their
// class_globals values.
_ogrupo._initialize(ba);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
