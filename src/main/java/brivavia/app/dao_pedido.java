/*
 * Stores and reads pending orders in the SQLite file brivavia.db, in the BrivaviaApp/Bases folder
 * under the external storage root. Order headers live in TMP_PEDIDO and order lines in
 * TMP_MOPEDIDO; each line points back to its header through guidCabecera, which holds the header's
 * Guid. _initialize must run before any other method, because it creates the SQL handle through
 * class_globals and only then opens the file. The insert methods return 0 on success or 1 on
 * failure, the delete methods return true or false, and the readers return a List of DTOs that is
 * left empty or partial when the query throws. Exceptions raised inside the try blocks are stored
 * on ba and logged instead of being rethrown.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dao_pedido extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static lookup table of subs shared by every instance of this class. The first instance fills
     * it through loadHtSubs, and later BA objects reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA wrapper only on the first call, so initializing again keeps the same wrapper.
     * Then it sets up the class globals, through reflection in shell mode or as a raised
     * class_globals event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
		    ba = new BA(_ba, this, htSubs, "brivavia.app.dao_pedido");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
        }
        // In shell mode the class globals are set up through reflection
        if (BA.isShellModeRuntimeCheck(ba)) {
			getClass().getMethod("_class_globals", dao_pedido.class).invoke(this, new Object[] {null});
			return;
		}
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Single database handle used by every query in this class. _class_globals creates it unopened,
 * and _initialize opens it.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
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
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The check stops a repeated _initialize from opening the file a second time. The False argument
// means the database is not created when missing, so the Bases folder and brivavia.db must already
// exist.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Deletes one order inside a single transaction: first its lines in TMP_MOPEDIDO, then the header
 * whose Guid matches. If either statement throws, the transaction ends without being marked
 * successful, so both deletes roll back and false is returned. A guid that matches no rows still
 * returns true.
 */
public boolean  _eliminarpedidox(String _guid) throws Exception{
String _queryd = "";
String _queryc = "";
_queryd = "DELETE FROM TMP_MOPEDIDO WHERE guidCabecera=?";
_queryc = "DELETE FROM TMP_PEDIDO WHERE Guid=?";
try { 
_sql1.BeginTransaction();
_sql1.ExecNonQuery2(_queryd,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_guid)}));
_sql1.ExecNonQuery2(_queryc,anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_guid)}));
_sql1.TransactionSuccessful();
_sql1.EndTransaction();
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e9) {
			// Storing the exception on ba lets Common.LastException read it back for the log line.
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("819005451",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
_sql1.EndTransaction();
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Follows the same two-step order as _eliminarpedidox without a WHERE clause, so it clears every
 * pending order and all its lines. It returns false and rolls back both tables if either delete
 * throws.
 */
public boolean  _eliminartodoslospedidos() throws Exception{
try { 
_sql1.BeginTransaction();
_sql1.ExecNonQuery("DELETE FROM TMP_MOPEDIDO");
_sql1.ExecNonQuery("DELETE FROM TMP_PEDIDO");
_sql1.TransactionSuccessful();
_sql1.EndTransaction();
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("818939913",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
_sql1.EndTransaction();
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Inserts one order line. The 14 placeholders are bound in the order of the list below, and dto2
 * and dto3 are written as the literal '0.0'. BeginTransaction runs outside the try, so a failure
 * there reaches the caller instead of returning 1.
 */
public int  _guardarpedidodetalle(brivavia.app.dto_pedido_detalle _p) throws Exception{
String _queryd = "";
anywheresoftware.b4a.objects.collections.List _valores = null;
int _resultado = 0;
_queryd = "INSERT INTO TMP_MOPEDIDO"+"(importeNeto"+",dto1"+",idArticulo2"+",precio"+",fecha"+",guidCabecera"+", hora"+", idArticulo"+", descripcion"+", idListaPrecio"+", cantidad"+", precioListaOri"+", importeImpInt"+", tasaIva"+", dto2"+", dto3"+") VALUES("+"?,?,?,?,?,?,?,?,?,?,?,?,?,?,"+" '0.0',"+" '0.0')";
// _precio is a string. It is parsed with Double.parseDouble and passed with 2 to _sdecimalbd, so a
// non-numeric value throws here, before any transaction has begun.
_valores = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.NumberToString(_p._pu_neto),BA.NumberToString(_p._tasa_bon),_p._idarticulo2,starter._olibreria._sdecimalbd(Double.parseDouble(_p._precio),(int) (2)),_p._fecha,_p._idguid,_p._hora,_p._idarticulo,_p._descripcion,_p._idlistaprecio,BA.NumberToString(_p._cantidad),BA.NumberToString(_p._pu_neto),BA.NumberToString(_p._imp_int),BA.NumberToString(_p._tasa_iva)});
_resultado = (int) (0);
_sql1.BeginTransaction();
try { 
_sql1.ExecNonQuery2(_queryd,_valores);
_sql1.TransactionSuccessful();
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("818677771",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
_resultado = (int) (1);
 };
// EndTransaction runs on both paths. If TransactionSuccessful was never reached, the insert is
// rolled back and the method returns 1.
_sql1.EndTransaction();
return _resultado;
}
/**
 * Inserts one header row, binding 21 values by position. The five amounts (neto, iva, impInt,
 * percepcion, rg2126) are first passed with 2 to _sdecimalbd. The guid stored here is the value
 * that order lines must carry in guidCabecera so that _obtenerpedidosdetalleporencabezado and
 * _eliminarpedidox can find them.
 */
public int  _guardarpedidoencabezado(brivavia.app.dto_pedido_encabezado _p) throws Exception{
String _querye = "";
anywheresoftware.b4a.objects.collections.List _valores = null;
int _resultado = 0;
_querye = "INSERT INTO TMP_PEDIDO("+"idListaPrecio"+",idCategoria"+",localidad"+",cuitRif"+",codigoPostal"+",direccion"+",guid"+", fecha"+", hora"+", idCliente"+", nombre"+", idCondicionVenta"+", idTransporte"+", neto"+", iva"+", impInt"+", percepcion"+", rg2126"+", fechaEntrega"+", observacion"+", idTipoCbte)"+" VALUES("+"?,?,?,?,?,?,?,"+"?,?,?,?,?,?,?,"+"?,?,?,?,?,?,?)";
_valores = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_p._idlistaprecio,_p._idcategoria,_p._localidad,_p._cuit,_p._codp,_p._direccion,_p._guid,_p._fecha,_p._hora,_p._idcliente,_p._nombre,_p._idcondicionvta,_p._idtransporte,starter._olibreria._sdecimalbd(_p._neto,(int) (2)),starter._olibreria._sdecimalbd(_p._iva,(int) (2)),starter._olibreria._sdecimalbd(_p._impint,(int) (2)),starter._olibreria._sdecimalbd(_p._percepcion,(int) (2)),starter._olibreria._sdecimalbd(_p._rg2126,(int) (2)),_p._fechaentrega,_p._observacion,_p._idtipocbte});
_resultado = (int) (0);
_sql1.BeginTransaction();
try { 
_sql1.ExecNonQuery2(_querye,_valores);
_sql1.TransactionSuccessful();
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("818612235",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
_resultado = (int) (1);
 };
_sql1.EndTransaction();
return _resultado;
}
/**
 * Reads the lines of every order in TMP_MOPEDIDO, one dto_pedido_detalle per row in cursor order.
 * Only the fields assigned below are copied; the other selected columns are not mapped. When the
 * query throws, the list built so far is returned, so callers see the same result as for an empty
 * table.
 */
public anywheresoftware.b4a.objects.collections.List  _obtenerpedidosdetalle() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
brivavia.app.dto_pedido_detalle _pe = null;
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista.Initialize();
try { 
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT fecha,guidCabecera, hora, idArticulo, descripcion, idListaPrecio, cantidad, PrecioListaOri, importeImpInt, tasaIva, dto1, dto2, dto3"+" FROM TMP_MOPEDIDO")));
{
final int step3 = 1;
// The upper bound is the row count minus 1, so an empty result gives -1 and the loop body never
// runs. The step is fixed at 1, so only the ascending half of the condition ever applies.
final int limit3 = (int) (_cur.getRowCount()-1);
for (int i = (int) (0); (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
_cur.setPosition(i);
_pe = new brivavia.app.dto_pedido_detalle();
// Each row gets a fresh DTO, initialized with this class's BA before any field is set.
_pe._initialize(ba);
_pe._fecha = _cur.GetString("fecha");
_pe._hora = _cur.GetString("hora");
_pe._idarticulo = _cur.GetString("idArticulo");
_pe._descripcion = _cur.GetString("descripcion");
_pe._idlistaprecio = _cur.GetString("idListaPrecio");
_pe._cantidad = _cur.GetDouble("cantidad");
_pe._idguid = _cur.GetString("guidCabecera");
_pe._imp_int = _cur.GetDouble("importeImpInt");
_pe._tasa_iva = _cur.GetDouble("tasaIva");
_lista.Add((Object)(_pe));
 }
};
_cur.Close();
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("818808862",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return _lista;
}
/**
 * Uses the same row mapping as _obtenerpedidosdetalle, restricted to lines whose guidCabecera
 * equals the given guid, which is bound as a parameter. An unknown guid returns an empty list.
 */
public anywheresoftware.b4a.objects.collections.List  _obtenerpedidosdetalleporencabezado(String _guid) throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
String _query = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
brivavia.app.dto_pedido_detalle _pe = null;
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista.Initialize();
_query = "SELECT fecha,guidCabecera, hora, idArticulo, descripcion, idListaPrecio, cantidad, PrecioListaOri, importeImpInt, tasaIva, dto1, dto2, dto3"+" FROM TMP_MOPEDIDO WHERE guidCabecera = ?";
try { 
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery2(_query,new String[]{_guid})));
{
final int step4 = 1;
final int limit4 = (int) (_cur.getRowCount()-1);
for (int i = (int) (0); (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4)) ) {
_cur.setPosition(i);
_pe = new brivavia.app.dto_pedido_detalle();
_pe._initialize(ba);
_pe._fecha = _cur.GetString("fecha");
_pe._hora = _cur.GetString("hora");
_pe._idarticulo = _cur.GetString("idArticulo");
_pe._descripcion = _cur.GetString("descripcion");
_pe._idlistaprecio = _cur.GetString("idListaPrecio");
_pe._cantidad = _cur.GetDouble("cantidad");
_pe._idguid = _cur.GetString("guidCabecera");
_pe._imp_int = _cur.GetDouble("importeImpInt");
_pe._tasa_iva = _cur.GetDouble("tasaIva");
_lista.Add((Object)(_pe));
 }
};
_cur.Close();
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("818874397",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return _lista;
}
/**
 * Reads every header in TMP_PEDIDO. Amounts are read as doubles and dates and times as strings.
 * Columns the query does not select, such as idListaPrecio, idCategoria, the address fields and
 * idTipoCbte, are not set by this method.
 */
public anywheresoftware.b4a.objects.collections.List  _obtenerpedidosencabezado() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
brivavia.app.dto_pedido_encabezado _pe = null;
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista.Initialize();
try { 
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT Guid, fecha, hora, idCliente, nombre, idCondicionVenta, idTransporte, neto, iva, impInt, percepcion, rg2126, fechaEntrega, observacion"+" FROM TMP_PEDIDO")));
{
final int step3 = 1;
final int limit3 = (int) (_cur.getRowCount()-1);
for (int i = (int) (0); (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
_cur.setPosition(i);
_pe = new brivavia.app.dto_pedido_encabezado();
_pe._initialize(ba);
_pe._guid = _cur.GetString("Guid");
_pe._fecha = _cur.GetString("fecha");
_pe._hora = _cur.GetString("hora");
_pe._idcliente = _cur.GetString("idCliente");
_pe._nombre = _cur.GetString("nombre");
_pe._idcondicionvta = _cur.GetString("idCondicionVenta");
_pe._idtransporte = _cur.GetString("idTransporte");
_pe._neto = _cur.GetDouble("neto");
_pe._iva = _cur.GetDouble("iva");
_pe._impint = _cur.GetDouble("impInt");
_pe._percepcion = _cur.GetDouble("percepcion");
_pe._rg2126 = _cur.GetDouble("rg2126");
_pe._fechaentrega = _cur.GetString("fechaEntrega");
_pe._observacion = _cur.GetString("observacion");
_lista.Add((Object)(_pe));
 }
};
_cur.Close();
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("818743328",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return _lista;
}
/**
 * Records the sender and answers SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
