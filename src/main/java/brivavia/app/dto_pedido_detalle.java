/*
 * Holds one detail line: text ids and descriptions, double quantities and rates, an int line
 * number and a price kept as text. _initialize first sets the DateTime date and time formats, then
 * stamps _fecha with today's date and _hora with the current HH:mm, and zeroes or clears every
 * other field. No rounding or arithmetic is applied to the numeric fields here.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dto_pedido_detalle extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _fecha = "";
    public String _hora = "";
    public String _numero = "";
    public String _idarticulo = "";
    public String _idarticulo2 = "";
    public String _descripcion = "";
    public String _idlistaprecio = "";
    public double _cantidad;
    public double _saldo;
    public double _pu_neto;
    public double _imp_int;
    public double _tasa_bon;
    public double _tasa_iva;
    public String _idlote = "";
    public String _idguid = "";
    public int _nrorenglon;
    /**
     * Text, unlike the double amount fields; _initialize fills it with BA.NumberToString of zero.
     */
    public String _precio = "";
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

    public dto_pedido_detalle() {
    }

    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dto_pedido_detalle");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Whichever branch runs, _class_globals resets every field before _initialize assigns its
        // own values.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", brivavia.app.dto_pedido_detalle.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public String _class_globals() throws Exception{
_fecha = "";
_hora = "";
_numero = "";
_idarticulo = "";
_idarticulo2 = "";
_descripcion = "";
_idlistaprecio = "";
_cantidad = 0;
_saldo = 0;
_pu_neto = 0;
_imp_int = 0;
_tasa_bon = 0;
_tasa_iva = 0;
_idlote = "";
_idguid = "";
_nrorenglon = 0;
_precio = "";
return "";
}
public String  _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
// DateTime formats are global, so this changes how every later DateTime date and time call in the
// app formats, not only this object's.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// Prefixing "00" pads any hour to at least three characters. For example, 9 gives "009" and 14
// gives "0014"; the substring below keeps the last two, "09" and "14".
String _hour = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// The minute is padded the same way, so 5 becomes "005" and then "05".
String _minute = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// Read after the format is set, so the text is two-digit day, two-digit month and four-digit year,
// separated by slashes.
_fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// HH:mm from the last two digits of the zero-padded hour and minute
_hora = _hour.substring((int) (_hour.length()-2),_hour.length())+":"+_minute.substring((int) (_minute.length()-2),_minute.length());
_numero = "";
_idarticulo = "";
_idarticulo2 = "";
_descripcion = "";
_idlistaprecio = "";
// All the double fields, from _cantidad through _tasa_iva, start at zero.
_cantidad = (double) (0);
_saldo = 0.00;
_pu_neto = 0.00;
_imp_int = 0.00;
_tasa_bon = 0.00;
_tasa_iva = 0.00;
_idlote = "";
_idguid = "";
_nrorenglon = (int) (0);
_precio = BA.NumberToString(0.00);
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
