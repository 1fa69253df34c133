package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Number and GUID helpers shared through starter._olibreria: screen and database number text,
 * parsing of typed numbers, and new GUIDs.
 */
public class libreria extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "brivavia.app.libreria");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.libreria.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
return "";
}
public String  _sdecimal(double _valor,int _decimales) throws Exception{
// Screen text: '.' decimal separator, thousands grouped with ',' and exactly _decimales decimals,
// e.g. 1234.5 gives "1,234.50". The quantity field gets "1.00" and is read back with _ndecimal,
// which drops the grouping.
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_valor,(int) (1),_decimales,_decimales,anywheresoftware.b4a.keywords.Common.True);
}
public String  _sdecimalbd(double _valor,int _decimales) throws Exception{
// Database text: '.' decimal separator, no grouping, rounded to _decimales, e.g. 111 gives "111.00".
return anywheresoftware.b4a.keywords.Common.NumberFormat2(_valor,(int) (1),_decimales,_decimales,anywheresoftware.b4a.keywords.Common.False);
}
public double  _ndecimal(String _texto,int _decimales) throws Exception{
String _s = "";
int _p = 0;
// Blank or unreadable text gives 0. Both ',' and '.' are taken as separators and only the last one
// counts as the decimal point, so "1,5" gives 1.5 and "1,234.50" gives 1234.5.
if (_texto== null) { 
return 0;};
_s = _texto.trim().replace(",",".");
_p = _s.lastIndexOf(".");
if (_p>0) { 
_s = _s.substring((int) (0),_p).replace(".","")+_s.substring(_p);};
if ((_s).equals("") || anywheresoftware.b4a.keywords.Common.IsNumber(_s)==anywheresoftware.b4a.keywords.Common.False) { 
return 0;};
return (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_s)),(int) (1),_decimales,_decimales,anywheresoftware.b4a.keywords.Common.False)));
}
public String  _generarguid() throws Exception{
// Random (version 4) GUID in the usual 8-4-4-4-12 lowercase hex form. It links an order header to
// its lines.
return java.util.UUID.randomUUID().toString();
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
