/*
 * Holds one record of string fields, a float, an int and three booleans. _initialize sets only the
 * date format, clears the strings and stamps _falta and _ultimoacc with today's date. It then sets
 * _habilitada, _cambio and _estado to true, false and true. Before _initialize runs,
 * _class_globals leaves all three flags false, so a merely constructed object differs from an
 * initialized one.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class dto_personal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public boolean _cambio;
    public boolean _estado;
    public boolean _habilitada;
    /**
     * Zero both before and after _initialize; no unit or meaning is assigned to it here.
     */
    public int _vto_usuario;
    public String _id = "";
    public String _nombre = "";
    public String _domicilio = "";
    public String _cp = "";
    public String _sp = "";
    public String _fnacimiento = "";
    public String _telefono1 = "";
    public String _telefono2 = "";
    public String _email = "";
    /**
     * A float, unlike the double amounts in the other classes; zero after _initialize.
     */
    public float _comision;
    public String _idnivel = "";
    public String _mensaje = "";
    public String _usuario = "";
    public String _password = "";
    public String _falta = "";
    public String _ultimoacc = "";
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

    public dto_personal() {
    }

    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dto_personal");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every _initialize, so re-initializing resets the flags to false before they are
        // set again below.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", brivavia.app.dto_personal.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public String _class_globals() throws Exception{
_cambio = false;
_estado = false;
_habilitada = false;
_vto_usuario = 0;
_id = "";
_nombre = "";
_domicilio = "";
_cp = "";
_sp = "";
_fnacimiento = "";
_telefono1 = "";
_telefono2 = "";
_email = "";
_comision = 0f;
_idnivel = "";
_mensaje = "";
_usuario = "";
_password = "";
_falta = "";
_ultimoacc = "";
return "";
}
public String  _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
// Only the date format is set here; the global time format stays as another class last set it.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_id = "";
_nombre = "";
_domicilio = "";
_cp = "";
_sp = "";
_fnacimiento = "";
_telefono1 = "";
_telefono2 = "";
_email = "";
_comision = (float) (0);
_idnivel = "";
_mensaje = "";
_usuario = "";
_password = "";
// Uses the dd/MM/yyyy format set just above; _ultimoacc receives the same date.
_falta = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_ultimoacc = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// These three assignments are the only place the flags take their initialized values;
// _class_globals sets all three to false.
_habilitada = anywheresoftware.b4a.keywords.Common.True;
_cambio = anywheresoftware.b4a.keywords.Common.False;
_estado = anywheresoftware.b4a.keywords.Common.True;
_vto_usuario = (int) (0);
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
