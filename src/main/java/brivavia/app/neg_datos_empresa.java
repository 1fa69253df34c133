/*
 * Acts as a business layer over the company-data DAO held in `_daodatosempresa`. Most methods
 * forward a single call to that DAO and return its result. The permission setters turn a string
 * flag into a boolean first. `_llavevencida` measures the days elapsed since the stored
 * registration date. `_initialize` must run before any other method, because the DAO field stays
 * null until class globals create it.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class neg_datos_empresa extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is shared by every instance; only the first instance to
     * initialize fills it through `loadHtSubs`, and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so calling `_initialize` again keeps the
        // existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.neg_datos_empresa");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs `_class_globals`, directly by reflection or raised as the
        // `class_globals` event, and that replaces `_daodatosempresa` with a fresh DAO.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", brivavia.app.neg_datos_empresa.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * This is the DAO that nearly every method delegates to; it is null until `_class_globals` runs
 * and unusable until `_initialize` passes it the BA.
 */
public brivavia.app.dao_datos_empresa _daodatosempresa = null;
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
public boolean  _borrardatos() throws Exception{
return _daodatosempresa._borrardatos();
}
// Whole days between now and the given date ticks
public int  _calculardiferenciadias(long _fecha) throws Exception{
// The absolute tick difference is divided by `TicksPerDay` and then rounded, not truncated, and
// dates in the future count the same as past ones. For example, a gap of 36 hours gives 1.5, which
// rounds to 2.
return (int) (anywheresoftware.b4a.keywords.Common.Round((anywheresoftware.b4a.keywords.Common.Abs((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_fecha))/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay)));
}
public String  _class_globals() throws Exception{
_daodatosempresa = new brivavia.app.dao_datos_empresa();
return "";
}
public String  _cuitdeempresa() throws Exception{
return _daodatosempresa._cuitempresa();
}
public String  _guardarcontrasenia(String _contrasenia) throws Exception{
_daodatosempresa._guardarcontrasenia(_contrasenia);
return "";
}
public int  _guardarempresa(brivavia.app.dto_datos_empresa _datos) throws Exception{
return _daodatosempresa._guardardatosempresa(_datos);
}
public String  _guardarpermisopermisotomae(String _valor) throws Exception{
// Only the exact lowercase string "true" sets the flag; "True", "1" or any other text stores
// False, and a null value throws on `equals`.
if (_valor.equals("true")) { 
_daodatosempresa._settomaestados(anywheresoftware.b4a.keywords.Common.True);
 }else {
_daodatosempresa._settomaestados(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _guardarpermisopermisotomap(String _valor) throws Exception{
// The same rule applies here: only the exact string "true" enables order taking.
if (_valor.equals("true")) { 
_daodatosempresa._settomapedidos(anywheresoftware.b4a.keywords.Common.True);
 }else {
_daodatosempresa._settomapedidos(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _guardarusuario(String _usuario) throws Exception{
_daodatosempresa._guardarusuario(_usuario);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// The order is required: `innerInitialize` creates the DAO through class globals, and only after
// that can the DAO receive this instance's BA.
innerInitialize(_ba);
_daodatosempresa._initialize(ba);
return "";
}
// The key counts as expired once 15 or more days have passed since the registration date
public boolean  _llavevencida() throws Exception{
// This local variable shadows the field, so the check uses its own freshly initialized DAO rather
// than the shared one.
brivavia.app.dao_datos_empresa _daodatosempresa = null;
String _fecha = "";
int _dias = 0;
_daodatosempresa = new brivavia.app.dao_datos_empresa();
_daodatosempresa._initialize(ba);
_fecha = _daodatosempresa._obtenerfechaalta();
// The stored text is parsed with `DateParse`; there is no try block here, so a string that cannot
// be parsed makes the exception leave this method.
_dias = _calculardiferenciadias(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_fecha));
anywheresoftware.b4a.keywords.Common.LogImpl("831719431",BA.NumberToString(_dias),0);
anywheresoftware.b4a.keywords.Common.LogImpl("831719432",BA.ObjectToString((_dias>=15)),0);
// Because the day count is rounded, a gap of 14.6 days becomes 15 and counts as expired, while
// 14.4 days becomes 14 and does not.
if ((_dias>=15)) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public String  _obtenercontrasenia() throws Exception{
return _daodatosempresa._contrasenia();
}
public String  _obteneridpersonalguardado() throws Exception{
return _daodatosempresa._obteneridpersonalguardado();
}
public String  _obtenerusuario() throws Exception{
return _daodatosempresa._usuario();
}
public boolean  _permisoconsultaprecio() throws Exception{
return _daodatosempresa._consultaprecios();
}
public boolean  _permisotomae() throws Exception{
return _daodatosempresa._tomaestados();
}
public boolean  _permisotomap() throws Exception{
return _daodatosempresa._tomapedidos();
}
public boolean  _setpersonalguardado(String _id) throws Exception{
return _daodatosempresa._setpersonalguardado(_id);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded and `SubNotFound` is always returned, so no sub is dispatched by name
// through this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
