/*
 * Moves data between the local SQLite database brivavia.db and comma-separated text files.
 * _initialize must run first: it sets up the BA runtime and opens the shared _sql1 connection that
 * every other method uses. On import, _limpiartablasmobi empties the tables. The _insertar methods
 * then add one row per call, binding a fixed number of leading values from a String array. On
 * export, the shared _ocursor reads TMP_PEDIDO and TMP_MOPEDIDO, and a header file and a detail
 * file are written to the external Download folder, each named with _main._idpersonalloged as
 * suffix.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dao_mobi_importa  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first instance fills it through loadHtSubs
     * and later instances pass the already loaded map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, so calling _initialize again reuses it but still
        // reruns class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dao_mobi_importa");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, the reflective call in shell mode and the event
        // otherwise, so _sql1 and _ocursor are replaced by new wrappers before _initialize checks
        // _sql1.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", dao_mobi_importa.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The connection shared by all methods; it stays unusable until _initialize has opened
 * brivavia.db.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Both export methods reassign and close this one cursor, so their calls must not interleave.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _ocursor = null;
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
 * Creates the wrappers without initializing them, and returns an empty string as every sub here
 * does.
 */
public String  _class_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_ocursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Writes one detail line per TMP_MOPEDIDO row to detPEDIDOS.<id>. All lines are built in memory
 * and written in a single call. It returns True whenever it finishes, and any database or file
 * error is thrown, never returned as False.
 */
public boolean  _exportar_m_mopedido() throws Exception{
String _mpath = "";
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
String _mfile = "";
int _i = 0;
String _lineas = "";
anywheresoftware.b4a.objects.collections.List _l = null;
_mpath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/";
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_mfile = "";
_i = 0;
_lineas = "";
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// With _idpersonalloged 7, for example, the file is named detPEDIDOS.7.
_mfile = "detPEDIDOS."+_main._idpersonalloged;
// The False argument turns off append, so an earlier file of the same name is overwritten, not
// extended.
_tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_mpath,_mfile,anywheresoftware.b4a.keywords.Common.False).getObject()));
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery("SELECT * FROM TMP_MOPEDIDO")));
{
final int step41 = 1;
// For an empty table the limit is -1, so the loop never runs and an empty file replaces the old
// one.
final int limit41 = (int) (_ocursor.getRowCount()-1);
for (_i = (int) (0) ; (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41)) ) {
// Reads from row i. A stored value such as 12,5 is written as 12.5, and descripcion goes through
// campo so a comma inside it cannot split the field.
_ocursor.setPosition(_i);
// One comma-separated detail line per row, decimals written with a dot
_lineas = ","+_ocursor.GetString("guidCabecera")+","+_ocursor.GetString("idArticulo")+","+_ocursor.GetString("idArticulo2")+","+campo(_ocursor.GetString("descripcion"))+","+_ocursor.GetString("tasaIva").replace(",",".")+",,1,,,,"+_ocursor.GetString("cantidad").replace(",",".")+",0,0,"+_ocursor.GetString("dto1").replace(",",".")+","+_ocursor.GetString("dto2").replace(",",".")+","+_ocursor.GetString("dto3").replace(",",".")+","+_ocursor.GetString("precio").replace(",",".")+","+_ocursor.GetString("idListaPrecio")+","+_ocursor.GetString("precio").replace(",",".")+",,,,,"+_ocursor.GetString("fecha")+","+_ocursor.GetString("hora")+",,,,"+_ocursor.GetString("importeImpInt").replace(",",".")+",,,,,"+_ocursor.GetString("PrecioListaori").replace(",",".")+",,,";
// A carriage return (Chr 13) is appended to each line before it is queued.
_l.Add((Object)(_lineas+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))));
 }
};
// The cursor is closed before the file is written, so the database is no longer read while the
// list is saved.
_ocursor.Close();
_tw.WriteList(_l);
// Closing the writer is what finishes the file. An exception thrown earlier skips this and leaves
// the stream open.
_tw.Close();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Writes the header file cabPEDIDOS.<id> from TMP_PEDIDO, following the same steps as the detail
 * export. idCondicionVenta fills two separate fields of each line.
 */
public boolean  _exportar_m_pedido() throws Exception{
String _mpath = "";
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
String _mfile = "";
int _i = 0;
String _lineas = "";
anywheresoftware.b4a.objects.collections.List _l = null;
_mpath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/";
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_mfile = "";
_i = 0;
_lineas = "";
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_mfile = "cabPEDIDOS."+_main._idpersonalloged;
// Also opened without append, so every export replaces the previous header file.
_tw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_mpath,_mfile,anywheresoftware.b4a.keywords.Common.False).getObject()));
_ocursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery("SELECT * FROM TMP_PEDIDO")));
{
final int step35 = 1;
// rowCount minus one is the last index, so for 3 rows the positions are 0, 1 and 2.
final int limit35 = (int) (_ocursor.getRowCount()-1);
for (_i = (int) (0) ; (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35)) ) {
// Text columns such as nombre, direccion, localidad and observacion pass through campo, so a name
// like Perez, Juan is written as "Perez, Juan" and stays one field.
_ocursor.setPosition(_i);
// One comma-separated header line per row, decimals written with a dot
_lineas = ",,"+_ocursor.GetString("idTipoCbte")+","+_ocursor.GetString("Guid")+","+_ocursor.GetString("idCliente")+","+_ocursor.GetString("fecha")+","+_ocursor.GetString("fechaEntrega")+",M,"+campo(_ocursor.GetString("observacion"))+",0000,,"+_ocursor.GetString("idTransporte")+",,"+_ocursor.GetString("idCondicionVenta")+",0.00,0.00,0.00,,"+_ocursor.GetString("idCondicionVenta")+",,,,,"+_ocursor.GetString("hora")+",,,,"+campo(_ocursor.GetString("nombre"))+","+campo(_ocursor.GetString("direccion"))+","+_ocursor.GetString("codigoPostal")+","+_ocursor.GetString("CuitRif")+","+_ocursor.GetString("idCategoria")+","+campo(_ocursor.GetString("localidad"))+","+_ocursor.GetString("neto").replace(",",".")+","+_ocursor.GetString("iva").replace(",",".")+","+_ocursor.GetString("impInt").replace(",",".")+","+_ocursor.GetString("percepcion").replace(",",".")+","+_ocursor.GetString("rg2126").replace(",",".")+",,PEN,";
_l.Add((Object)(_lineas+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))));
 }
};
_ocursor.Close();
_tw.WriteList(_l);
_tw.Close();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Runs innerInitialize and then opens brivavia.db if _sql1 is not yet open. It must precede every
 * other call, because they all use _sql1.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// False means the database file is not created if it is missing. The file must already exist under
// BrivaviaApp/Bases.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Deletes every row from twelve tables, one statement at a time with no transaction. A failure
 * partway leaves the earlier tables already empty.
 */
public String  _limpiartablasmobi() throws Exception{
_sql1.ExecNonQuery("DELETE FROM M_ARTICULOS");
_sql1.ExecNonQuery("DELETE FROM M_RUBROS");
_sql1.ExecNonQuery("DELETE FROM M_STOCK");
_sql1.ExecNonQuery("DELETE FROM M_LISTAS_PRECIOS");
_sql1.ExecNonQuery("DELETE FROM M_PRECIOS");
_sql1.ExecNonQuery("DELETE FROM M_CLIENTES");
_sql1.ExecNonQuery("DELETE FROM M_CATEGORIAS_IVA");
_sql1.ExecNonQuery("DELETE FROM M_CONDICIONES_VENTAS");
_sql1.ExecNonQuery("DELETE FROM M_TRANSPORTES");
_sql1.ExecNonQuery("DELETE FROM M_CTACTES");
// TMP_PEDIDO and TMP_MOPEDIDO are the export sources, so calling this before the export methods
// leaves their files empty.
_sql1.ExecNonQuery("DELETE FROM TMP_PEDIDO");
_sql1.ExecNonQuery("DELETE FROM TMP_MOPEDIDO");
return "";
}
// A text holding a comma, a quote or a line break is written between quotes, its quotes doubled,
// so that it stays one field of the line
private static String campo(String _texto) {
// For example, He said "hi" becomes "He said ""hi""". A null passes through unchanged and is then
// written as the text null by the concatenation.
if (_texto != null && (_texto.contains(",") || _texto.contains("\"") || _texto.contains("\r") || _texto.contains("\n"))) {
return "\""+_texto.replace("\"","\"\"")+"\"";
}
return _texto;
}
// Builds the bound parameter list from the first values of the imported fields
private anywheresoftware.b4a.objects.collections.List parametros(String[] _campos, int _cantidad) {
anywheresoftware.b4a.objects.collections.List _args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
for (int _k = 0; _k < _cantidad; _k++) {
_args.Add((Object)(_campos[_k]));
}
return _args;
}
public String  _m_articulos_insertar(String[] _camposa) throws Exception{
// Nineteen placeholders, so the first nineteen values map in order from idArticulo to
// idListaBonif.
_sql1.ExecNonQuery2("INSERT INTO M_ARTICULOS (idArticulo, idArticulo2, Descripcion, idRubro, Stock, tasaIva, porcenRG2126, Estado, cantCaja, impIntPor, impintImp, esCombo, ventaPorPeso, dtoMax, cantidadMinimo, cantidadMaximo, multiploVenta, descuentoDefault, idListaBonif ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",parametros(_camposa,19));
return "";
}
public String  _m_categoriasiva_insertar(String[] _camposa) throws Exception{
_sql1.ExecNonQuery2("INSERT INTO M_CATEGORIAS_IVA (idCategoria, Nombre ) VALUES(?,?)",parametros(_camposa,2));
return "";
}
public String  _m_clientes_insertar(String[] _camposa) throws Exception{
// Thirty-eight placeholders, so the array needs at least 38 values in the listed column order.
_sql1.ExecNonQuery2("INSERT INTO M_CLIENTES (idCliente, Nombre, Direccion, Ubicacion, Telefono, Telefono2, Codigopostal, Localidad, Provincia, idCategoriaIVA, Cuit, idRuta, Ordenvisita, Dto1, Dto2, Dto3, Dtomaxcbte, Dtomaxitem, Saldo, idListaPrecio, idListaBonif, idTipoCliente, CampoLibre1, CampoLibre2, CampoLibre3, CampoLibre4, CampoLibre5, idSucursal, idDeposito, Observacion, idFormaPago, idCondicionVenta, LimiteCredito, TipoClienteObj, Filtrorubros, Coordenadas, Email, Tipodocumento ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",parametros(_camposa,38));
return "";
}
public String  _m_condicionventas_insertar(String[] _camposa) throws Exception{
_sql1.ExecNonQuery2("INSERT INTO M_CONDICIONES_VENTAS (idCondicion, Nombre ) VALUES(?,?)",parametros(_camposa,2));
return "";
}
public String  _m_ctactes_insertar(String[] _camposa) throws Exception{
// The nine values run from idCliente to Etiqueta, in order.
_sql1.ExecNonQuery2("INSERT INTO M_CTACTES (idCliente, Numero, tipoCbte, Fecha, fechaVto, Total, Abonado, Factor, Etiqueta ) VALUES(?,?,?,?,?,?,?,?,?)",parametros(_camposa,9));
return "";
}
public String  _m_listas_precios_insertar(String[] _camposa) throws Exception{
_sql1.ExecNonQuery2("INSERT INTO M_LISTAS_PRECIOS (idLista, Nombre, Nombre ) VALUES(?,?,?)",parametros(_camposa,3));
return "";
}
public String  _m_precios_insertar(String[] _camposa) throws Exception{
_sql1.ExecNonQuery2("INSERT INTO M_PRECIOS (idLista, IdArticulo, Precio ) VALUES(?,?,?)",parametros(_camposa,3));
return "";
}
public String  _m_rubros_insertar(String[] _camposa) throws Exception{
_sql1.ExecNonQuery2("INSERT INTO M_RUBROS (idRubro, Nombre ) VALUES(?,?)",parametros(_camposa,2));
return "";
}
public String  _m_stock_insertar(String[] _camposa) throws Exception{
// Only four values are bound; Cantidadcaja is always stored as the literal '0', whatever the array
// holds after index 3.
_sql1.ExecNonQuery2("INSERT INTO M_STOCK (idArticulo, idDeposito, CantidadBultos, CantidadUnidades, Cantidadcaja ) VALUES(?,?,?,?,'0')",parametros(_camposa,4));
return "";
}
public String  _m_transportes_insertar(String[] _camposa) throws Exception{
_sql1.ExecNonQuery2("INSERT INTO M_TRANSPORTES (idTransporte, Nombre, idCliente ) VALUES(?,?,?)",parametros(_camposa,3));
return "";
}
/**
 * Stores the sender in BA.senderHolder and answers SubNotFound for every method name, so no sub is
 * dispatched from here.
 */
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
