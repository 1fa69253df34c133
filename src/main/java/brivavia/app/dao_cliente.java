/*
 * Reads clients from M_CLIENTES and assembles them with their related objects. _initialize opens
 * the shared SQLite handle and then initializes six helper objects that _class_globals created,
 * passing each this instance's BA. The listing method returns an open cursor on its first row for
 * the caller to close. The lookup by id copies one row into a dto_cliente. It fills the fiscal
 * condition, price list and sale condition through three of those helpers, and attaches the other
 * related objects only initialized.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dao_cliente extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Sub lookup table shared by every instance, filled once by the first instance to initialize.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _osql = null;
/**
 * Helpers created by _class_globals and initialized in _initialize. _getclientexid calls _negcf,
 * _neglispre and _negcondvta, so _initialize must run before it.
 */
public brivavia.app.neg_condicion_fiscal _negcf = null;
public brivavia.app.neg_lista_precio _neglispre = null;
public brivavia.app.neg_tipo_cliente _negtipocli = null;
public brivavia.app.neg_condicion_venta _negcondvta = null;
public brivavia.app.neg_zona _negzona = null;
public brivavia.app.neg_tipo_documento _negtipodoc = null;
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
/**
 * Creates this instance's BA only once, then runs _class_globals either by reflection in shell
 * mode or through the class_globals event, so _osql and the helpers exist before _initialize uses
 * them.
 */
private void innerInitialize(BA _parentba) throws Exception{
if (ba == null) {
ba = new BA(_parentba, this, htSubs, "brivavia.app.dao_cliente");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", brivavia.app.dao_cliente.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_osql = new anywheresoftware.b4a.sql.SQL();
_negcf = new brivavia.app.neg_condicion_fiscal();
_neglispre = new brivavia.app.neg_lista_precio();
_negtipocli = new brivavia.app.neg_tipo_cliente();
_negcondvta = new brivavia.app.neg_condicion_venta();
_negzona = new brivavia.app.neg_zona();
_negtipodoc = new brivavia.app.neg_tipo_documento();
return "";
}
/**
 * Returns an open cursor that the caller must close. Rows are sorted by CLI_ID ascending, and the
 * cursor sits on row 0 when there is one; an empty _paux matches every row with a non-null name or
 * id.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _getclientelistadoxnombre(String _paux) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _ocursor = null;
String _ssql = "";
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null)));
// The text may stand anywhere in the name or the id: JUAN PEREZ matches JUAN and PER. The same
// value is bound a second time for the id.
_ssql = "SELECT MC.idCliente as CLI_ID, MC.nombre as CLI_NOMBRE, MC.direccion as CLI_DIRECCION, MC.telefono as CLI_TELEFONO, MC.codigopostal as CLI_CP, MC.localidad As CLI_LOCA, MC.provincia As CLI_PROV, MC.email as CLI_EMAIL, MC.idcategoriaiva as CLI_CATIVA, MC.cuit as CLI_CUIT, MC.idRuta as CLI_RUTA, MC.dto1 as CLI_DTO1, MC.saldo as CLI_SALDO, MC.idListaPrecio as CLI_LISTAPRECIO, MC.idTipoCliente as CLI_TIPOCLIENTE, MC.idCondicionVenta as CLI_CONDVTA, MC.limiteCredito as CLI_LIMITECREDITO, MC.tipoDocumento as CLI_TIPODOCUMNETO from M_CLIENTES As MC where MC.nombre like '%' || ? || '%' OR MC.idCliente like '%' || ? || '%' order by CLI_ID ASC";
// String.valueOf turns a null _paux into the text null in both places, so the search runs for that
// word instead of failing.
_ocursor.setObject((android.database.Cursor)(_osql.ExecQuery2(_ssql,new String[] {String.valueOf(_paux),String.valueOf(_paux)})));
if (_ocursor.getRowCount()>0) { 
_ocursor.setPosition((int) (0));
 };
return _ocursor;
}
// Fills _oobjeto from the row with the given id; returns 0 when found, 1 otherwise.
public int  _getclientexid(String _paux,brivavia.app.dto_cliente _oobjeto) throws Exception{
String _ssql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _ocursor = null;
brivavia.app.dto_condicion_fiscal _ocondfiscal = null;
brivavia.app.dto_lista_precio _olistaprecio = null;
brivavia.app.dto_tipo_cliente _otipocliente = null;
brivavia.app.dto_condicion_venta _ocondventa = null;
brivavia.app.dto_zona _ozona = null;
brivavia.app.dto_tipo_documento _otipodocumento = null;
int _result;
// Same columns as the listing, but matched on the exact id; if several rows share it, only row 0
// is copied.
_ssql = "SELECT MC.idCliente as CLI_ID, MC.nombre as CLI_NOMBRE, MC.direccion as CLI_DIRECCION, MC.telefono as CLI_TELEFONO, MC.codigopostal as CLI_CP, MC.localidad As CLI_LOCA, MC.provincia As CLI_PROV, MC.email as CLI_EMAIL, MC.idcategoriaiva as CLI_CATIVA, MC.cuit as CLI_CUIT, MC.idRuta as CLI_RUTA, MC.dto1 as CLI_DTO1, MC.saldo as CLI_SALDO, MC.idListaPrecio as CLI_LISTAPRECIO, MC.idTipoCliente as CLI_TIPOCLIENTE, MC.idCondicionVenta as CLI_CONDVTA, MC.limiteCredito as CLI_LIMITECREDITO, MC.tipoDocumento as CLI_TIPODOCUMNETO from M_CLIENTES As MC where MC.idCliente = ?";
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null)));
_ocursor.setObject((android.database.Cursor)(_osql.ExecQuery2(_ssql,new String[] {String.valueOf(_paux)})));
// A miss leaves _oobjeto unchanged, and only the return value tells the caller so.
if (_ocursor.getRowCount()>0) { 
_result = 0;
_ocursor.setPosition((int) (0));
_oobjeto._idcliente = _ocursor.GetString("CLI_ID");
_oobjeto._nombre = _ocursor.GetString("CLI_NOMBRE");
_oobjeto._direccion = _ocursor.GetString("CLI_DIRECCION");
// _contacto has no column in the query and is always set to empty text.
_oobjeto._contacto = "";
_oobjeto._telefono = _ocursor.GetString("CLI_TELEFONO");
_oobjeto._cp = _ocursor.GetString("CLI_CP");
_oobjeto._localidad = _ocursor.GetString("CLI_LOCA");
_oobjeto._provincia = _ocursor.GetString("CLI_PROV");
_oobjeto._email = _ocursor.GetString("CLI_EMAIL");
_oobjeto._cuit = _ocursor.GetString("CLI_CUIT");
// The discount column is read as a number and stored as text through NumberToString.
_oobjeto._descuento = BA.NumberToString(_ocursor.GetDouble("CLI_DTO1"));
_oobjeto._saldo_ctacte = _ocursor.GetDouble("CLI_SALDO");
_oobjeto._saldo_limite = _ocursor.GetDouble("CLI_LIMITECREDITO");
// Filled by looking up CLI_CATIVA. The lookup's result code is not checked, so an unknown category
// leaves this object with only what its initialize gave it.
_ocondfiscal = new brivavia.app.dto_condicion_fiscal();
_ocondfiscal._initialize(ba);
_negcf._getcondicionfiscalxid(_ocursor.GetString("CLI_CATIVA"),_ocondfiscal);
_oobjeto._ocondfiscal = _ocondfiscal;
_olistaprecio = new brivavia.app.dto_lista_precio();
// Looked up by CLI_LISTAPRECIO, and the result code is likewise not checked.
_neglispre._getlistaprecioxid(_ocursor.GetString("CLI_LISTAPRECIO"),_olistaprecio);
_oobjeto._olistaprecio = _olistaprecio;
// Client type, zone and document type are attached as newly initialized objects and are not looked
// up from the row.
_otipocliente = new brivavia.app.dto_tipo_cliente();
_otipocliente._initialize(ba);
_oobjeto._otipocliente = _otipocliente;
_ocondventa = new brivavia.app.dto_condicion_venta();
_ocondventa._initialize(ba);
// Looked up by CLI_CONDVTA into an already initialized object, with the result code ignored.
_negcondvta._getcondicionventaxid(_ocursor.GetString("CLI_CONDVTA"),_ocondventa);
_oobjeto._ocondventa = _ocondventa;
_ozona = new brivavia.app.dto_zona();
_ozona._initialize(ba);
_oobjeto._ozona = _ozona;
_otipodocumento = new brivavia.app.dto_tipo_documento();
_otipodocumento._initialize(ba);
_oobjeto._otipodocumento = _otipodocumento;
 }else {
_result = 1;
 };
// Closed only after every column, including the ids handed to the lookups, has been read.
_ocursor.Close();
return _result;
}
/**
 * Opens brivavia.db in BrivaviaApp/Bases under the external storage root without creating it, so
 * the file must already exist, and skips the open when the handle is already open. The helpers are
 * initialized afterwards because innerInitialize is what creates them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_osql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_osql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);};
_negcf._initialize(ba);
_neglispre._initialize(ba);
_negtipocli._initialize(ba);
_negcondvta._initialize(ba);
_negzona._initialize(ba);
_negtipodoc._initialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
