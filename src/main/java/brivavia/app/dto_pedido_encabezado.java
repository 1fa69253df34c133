/*
 * Holds one header record: customer and address strings, several id strings, and five double
 * totals. _initialize sets the process-wide DateTime formats and stamps _fecha and _hora with the
 * current date and HH:mm time. It also sets _fechaentrega to the same day and clears every other
 * field. The totals start at zero, and nothing in this class sums them or relates them to detail
 * lines.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dto_pedido_encabezado extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _fecha = "";
    public String _hora = "";
    public String _idcliente = "";
    public String _nombre = "";
    public String _idcondicionvta = "";
    public String _idtransporte = "";
    /**
     * Together with _iva, _impint, _percepcion and _rg2126, this starts at 0 after _initialize.
     */
    public double _neto;
    public double _iva;
    public double _impint;
    public double _percepcion;
    public double _rg2126;
    public String _observacion = "";
    public String _fechaentrega = "";
    public String _guid = "";
    public String _localidad = "";
    public String _codp = "";
    public String _direccion = "";
    public String _cuit = "";
    public String _idcategoria = "";
    public String _idlistaprecio = "";
    public String _idtipocbte = "";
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

    public dto_pedido_encabezado() {
    }

    private static HashMap<String, Method> htSubs;
    /**
     * The context is created only while ba is null, so a repeated _initialize reuses it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dto_pedido_encabezado");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every _initialize, resetting all fields before the defaults below are assigned.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", brivavia.app.dto_pedido_encabezado.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public String _class_globals() throws Exception{
_fecha = "";
_hora = "";
_idcliente = "";
_nombre = "";
_idcondicionvta = "";
_idtransporte = "";
_neto = 0;
_iva = 0;
_impint = 0;
_percepcion = 0;
_rg2126 = 0;
_observacion = "";
_fechaentrega = "";
_guid = "";
_localidad = "";
_codp = "";
_direccion = "";
_cuit = "";
_idcategoria = "";
_idlistaprecio = "";
_idtipocbte = "";
return "";
}
public String  _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
// This is a global setting, so later DateTime.Date calls anywhere in the app also produce
// dd/MM/yyyy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// "00" plus the hour: 7 gives "007" and 23 gives "0023". The last two characters kept below give
// "07" and "23".
String _hour = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// The minute is padded the same way, so 0 gives "000" and then "00".
String _minute = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// Read after the format is set, so the text follows dd/MM/yyyy.
_fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// HH:mm from the last two digits of the zero-padded hour and minute
_hora = _hour.substring((int) (_hour.length()-2),_hour.length())+":"+_minute.substring((int) (_minute.length()-2),_minute.length());
_idcondicionvta = "";
// Defaults to today's date, the same text as _fecha; callers that need another day overwrite it.
_fechaentrega = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_idcliente = "";
_nombre = "";
_idtransporte = "";
// The five totals are reset to zero here, matching _class_globals.
_neto = 0.00;
_iva = 0.00;
_impint = 0.00;
_percepcion = 0.00;
_rg2126 = 0.00;
_observacion = "";
_guid = "";
_localidad = "";
_codp = "";
_direccion = "";
_cuit = "";
_idcategoria = "";
_idlistaprecio = "";
_idtipocbte = "";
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
