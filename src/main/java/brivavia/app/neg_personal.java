/*
 * Handles staff-user operations on top of dao_personal: looking up the id, user name and password,
 * saving and deleting a user, and deciding whether an account has expired. Lookups use the shared
 * DAO in _personal, which _class_globals creates and _initialize initializes. Saving and deleting
 * instead build and initialize a fresh DAO on each call. The expiry check combines two DAO values,
 * a validity count and a creation date, through _calculardiferenciadias.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class neg_personal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.neg_personal");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", brivavia.app.neg_personal.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public brivavia.app.dao_personal _personal = null;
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
_personal = new brivavia.app.dao_personal();
return "";
}
/**
 * Example: a date 36 hours before now gives 1.5 days, which rounds to 2. Because of Abs, a date 36
 * hours ahead also gives 2.
 */
public int  _calculardiferenciadias(long _valor) throws Exception{
// días completos (redondeados) entre la fecha dada y ahora
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.Abs(_valor-anywheresoftware.b4a.keywords.Common.DateTime.getNow())/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay));
return 0;
}
public int  _eliminarusuarioxid(String _id) throws Exception{
brivavia.app.dao_personal _dao_personal = null;
_dao_personal = new brivavia.app.dao_personal();
_dao_personal._initialize(ba);
// The DAO result is inverted into a flag: 0 from the DAO returns 1, and any other value returns 0.
if (_dao_personal._eliminarusuarioxid(_id)==0) { 
if (true) return (int) (1);
 }else {
if (true) return (int) (0);
 };
return 0;
}
public String  _getid(String _user,String _pass) throws Exception{
// The getters pass their arguments straight to the shared DAO and return its string unchanged.
if (true) return _personal._getidxuserxpass(_user,_pass);
return "";
}
public String  _getpasswordxid(String _idpersonal) throws Exception{
if (true) return _personal._getpasswordxid(_idpersonal);
return "";
}
public String  _getuserxid(String _idpersonal) throws Exception{
if (true) return _personal._getuserxid(_idpersonal);
return "";
}
public String  _getusuarioxid(String _id) throws Exception{
if (true) return _personal._getusuarioxid(_id);
return "";
}
public int  _guardarusuariounico(brivavia.app.dto_personal _usuario) throws Exception{
brivavia.app.dao_personal _dao_personal = null;
_dao_personal = new brivavia.app.dao_personal();
_dao_personal._initialize(ba);
// Same inversion as _eliminarusuarioxid: a DAO result of 0 becomes 1, and anything else becomes 0.
if (_dao_personal._guardarusuario(_usuario)==0) { 
if (true) return (int) (1);
 }else {
if (true) return (int) (0);
 };
return 0;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_personal._initialize(ba);
return "";
}
public boolean  _usuariovencido(String _id) throws Exception{
String _vto = "";
String _fecha = "";
int _difdias = 0;
_vto = "";
_fecha = "";
_difdias = 0;
// The creation date must match the current DateTime date format, or the DateParse below fails.
_vto = _personal._obtenervto(_id);
_fecha = _personal._obtenerfechaalta(_id);
_difdias = _calculardiferenciadias(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_fecha));
anywheresoftware.b4a.keywords.Common.LogImpl("834144263",BA.NumberToString(_difdias),0);
// _vto is parsed as a double and truncated, so "30.9" means 30 days. With "30" and a creation date
// 30 days ago the user counts as expired, because the test is >=. A non-numeric value makes
// parseDouble throw.
if (_difdias>=(int)(Double.parseDouble(_vto))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
