package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Builds the lists of string arrays that screens show for articles, clients, tax and sale
 * conditions, and price lists. Each method copies cursor rows into a List.
 */
public class dao_listado extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.dao_listado");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", brivavia.app.dao_listado.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _osql = null;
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
 //BA.debugLineNum = 11;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 12;BA.debugLine="Private osql As SQL";
_osql = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLineNum = 13;BA.debugLine="End Sub";
return "";
}
/**
 * Each row is {id, description, stock}, all trimmed. If the article query returns no cursor, the
 * result is an empty list and nothing is closed.
 */
public anywheresoftware.b4a.objects.collections.List  _articulo_listadoconprecio(String _nombre) throws Exception{
anywheresoftware.b4a.objects.collections.List _resultado = null;
brivavia.app.neg_articulo _negarticulo = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _oc = null;
brivavia.app.neg_precio _negprecio = null;
int _c = 0;
 //BA.debugLineNum = 130;BA.debugLine="Public Sub articulo_listadoConPrecio (nombre As St";
 //BA.debugLineNum = 131;BA.debugLine="Dim resultado As List";
_resultado = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 132;BA.debugLine="resultado.Initialize";
_resultado.Initialize();
 //BA.debugLineNum = 133;BA.debugLine="Dim negArticulo As neg_articulo";
_negarticulo = new brivavia.app.neg_articulo();
 //BA.debugLineNum = 134;BA.debugLine="negArticulo.Initialize";
_negarticulo._initialize(ba);
 //BA.debugLineNum = 135;BA.debugLine="Dim oc As Cursor";
_oc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 136;BA.debugLine="oc = negArticulo.getAArticuloListadoxNombre(nombr";
_oc = _negarticulo._getarticulolistadoxnombre(_nombre);
 //BA.debugLineNum = 137;BA.debugLine="If oc <> Null Then";
if (_oc!= null) { 
 //BA.debugLineNum = 138;BA.debugLine="Dim negPrecio As neg_precio";
_negprecio = new brivavia.app.neg_precio();
 //BA.debugLineNum = 139;BA.debugLine="negPrecio.Initialize";
_negprecio._initialize(ba);
 //BA.debugLineNum = 140;BA.debugLine="For c = 0 To oc.RowCount - 1";
{
final int step4 = 1;
// The upper bound is taken once before the loop. With 0 rows it is -1, so the body never runs.
final int limit4 = (int) (_oc.getRowCount()-1);
_c = (int) (0) ;
for (;_c <= limit4 ;_c = _c + step4 ) {
 //BA.debugLineNum = 141;BA.debugLine="oc.Position = c";
_oc.setPosition(_c);
 //BA.debugLineNum = 142;BA.debugLine="resultado.Add(Array As String (oc.GetString(\"ART";
_resultado.Add((Object)(new String[]{_oc.GetString("ART_ID").trim(),_oc.GetString("ART_DESCRIPCION").trim(),_oc.GetString("ART_STOCK").trim()}));
 }
};
 //BA.debugLineNum = 144;BA.debugLine="oc.Close()";
_oc.Close();
 };
 //BA.debugLineNum = 146;BA.debugLine="Return resultado";
if (true) return _resultado;
 //BA.debugLineNum = 147;BA.debugLine="End Sub";
return null;
}
/**
 * Same row layout and null handling as the name search, but the articles are selected by id.
 */
public anywheresoftware.b4a.objects.collections.List  _articulo_listadoconprecioxid(String _id) throws Exception{
anywheresoftware.b4a.objects.collections.List _resultado = null;
brivavia.app.neg_articulo _negarticulo = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _oc = null;
brivavia.app.neg_precio _negprecio = null;
int _c = 0;
 //BA.debugLineNum = 151;BA.debugLine="Public Sub articulo_listadoConPrecioXID (id As Stri";
 //BA.debugLineNum = 152;BA.debugLine="Dim resultado As List";
_resultado = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 153;BA.debugLine="resultado.Initialize";
_resultado.Initialize();
 //BA.debugLineNum = 154;BA.debugLine="Dim negArticulo As neg_articulo";
_negarticulo = new brivavia.app.neg_articulo();
 //BA.debugLineNum = 155;BA.debugLine="negArticulo.Initialize";
_negarticulo._initialize(ba);
 //BA.debugLineNum = 156;BA.debugLine="Dim oc As Cursor";
_oc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 157;BA.debugLine="oc = negArticulo.getAArticuloListadoxID(id)";
_oc = _negarticulo._getarticulolistadoxid(_id);
 //BA.debugLineNum = 158;BA.debugLine="If oc <> Null Then";
if (_oc!= null) { 
 //BA.debugLineNum = 159;BA.debugLine="Dim negPrecio As neg_precio";
_negprecio = new brivavia.app.neg_precio();
 //BA.debugLineNum = 160;BA.debugLine="negPrecio.Initialize";
_negprecio._initialize(ba);
 //BA.debugLineNum = 161;BA.debugLine="For c = 0 To oc.RowCount - 1";
{
final int step4 = 1;
final int limit4 = (int) (_oc.getRowCount()-1);
_c = (int) (0) ;
for (;_c <= limit4 ;_c = _c + step4 ) {
 //BA.debugLineNum = 162;BA.debugLine="oc.Position = c";
_oc.setPosition(_c);
 //BA.debugLineNum = 163;BA.debugLine="resultado.Add(Array As String (oc.GetString(\"ART";
_resultado.Add((Object)(new String[]{_oc.GetString("ART_ID").trim(),_oc.GetString("ART_DESCRIPCION").trim(),_oc.GetString("ART_STOCK").trim()}));
 }
};
 //BA.debugLineNum = 165;BA.debugLine="oc.Close()";
_oc.Close();
 };
 //BA.debugLineNum = 167;BA.debugLine="Return resultado";
if (true) return _resultado;
 //BA.debugLineNum = 168;BA.debugLine="End Sub";
return null;
}
/**
 * Each element of listasPrecio must be a String array holding at least a price list id and its name.
 * Each output row is {trimmed list id, trimmed name, the article's price in that list as text}. The
 * price stays 0 when the lookup does not return 0, so a list without the article still appears with
 * price 0. An element that throws is logged and left out, so the result can be shorter than the input.
 */
public anywheresoftware.b4a.objects.collections.List  _articulo_listadodeprecios(String _idarticulo,anywheresoftware.b4a.objects.collections.List _listasprecio) throws Exception{
anywheresoftware.b4a.objects.collections.List _resultado = null;
brivavia.app.neg_precio _negprecio = null;
int _c = 0;
Object _item = null;
String[] _datos = null;
brivavia.app.dto_precio _dtoprecio = null;
String _idlista = "";
int _c2 = 0;
double _precio = 0;
 //BA.debugLineNum = 54;BA.debugLine="Public Sub articulo_listadoDePrecios (idlistaprecio";
 //BA.debugLineNum = 55;BA.debugLine="Dim resultado As List";
_resultado = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 56;BA.debugLine="resultado.Initialize";
_resultado.Initialize();
 //BA.debugLineNum = 57;BA.debugLine="Dim negp As neg_precio";
_negprecio = new brivavia.app.neg_precio();
 //BA.debugLineNum = 58;BA.debugLine="negp.Initialize";
_negprecio._initialize(ba);
 //BA.debugLineNum = 59;BA.debugLine="Dim dtoprecio As dto_precio";
_dtoprecio = new brivavia.app.dto_precio();
 //BA.debugLineNum = 60;BA.debugLine="For c = 0 To idArticulos.Size - 1";
{
final int step3 = 1;
final int limit3 = (int) (_listasprecio.getSize()-1);
_c = (int) (0) ;
// Each price list is handled in its own try block, so one bad element does not stop the whole list.
for (;_c <= limit3 ;_c = _c + step3 ) {
 //BA.debugLineNum = 61;BA.debugLine="Try";
try { //BA.debugLineNum = 62;BA.debugLine="Dim item As Object = idArticulos.Get(c) ' Obten";
_item = _listasprecio.Get(_c);
 //BA.debugLineNum = 63;BA.debugLine="Dim datos() As String = item ' Hacemos el cast";
_datos = (String[]) (_item);
 //BA.debugLineNum = 64;BA.debugLine="Dim idArticulo As String = datos(0).Trim ' Extr";
_idlista = _datos[(int) (0)].trim();
 //BA.debugLineNum = 66;BA.debugLine="Dim c2 As Int = negp.getPrecioXIdArticuloIdList";
_c2 = _negprecio._getprecioxidarticuloidlista(_idarticulo,_idlista,_dtoprecio);
 //BA.debugLineNum = 67;BA.debugLine="Dim precio As Double";
_precio = 0;
 //BA.debugLineNum = 68;BA.debugLine="If c2 = 0 Then";
if (_c2==0) { 
 //BA.debugLineNum = 69;BA.debugLine="precio = NumberFormat(dtoprecio.precio,1,3)";
_precio = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_dtoprecio._precio /*double*/ ,(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False));
 };
 //BA.debugLineNum = 72;BA.debugLine="resultado.Add(Array As String(idArticulo, datos(";
_resultado.Add((Object)(new String[]{_idlista,_datos[(int) (1)].trim(),BA.NumberToString(_precio)}));
 //BA.debugLineNum = 75;BA.debugLine="Catch";
} 
       catch (Exception e25) {
			// The exception is stored so LastException can read its message on the next line. The
			// loop then continues with the next price list.
			ba.setLastException(e25); //BA.debugLineNum = 76;BA.debugLine="Log(\"Error procesando el ítem de la lista de p";
anywheresoftware.b4a.keywords.Common.LogImpl("818153497","Error procesando el ítem de la lista de precios: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
 }
};
 //BA.debugLineNum = 80;BA.debugLine="Return resultado";
if (true) return _resultado;
 //BA.debugLineNum = 81;BA.debugLine="End Sub";
return null;
}
/**
 * Each row is {id, description}, both trimmed. If no cursor is returned, the result is an empty
 * list.
 */
public anywheresoftware.b4a.objects.collections.List  _articulo_listadoxnombre(String _nombre) throws Exception{
anywheresoftware.b4a.objects.collections.List _resultado = null;
brivavia.app.neg_articulo _negarticulo = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
 //BA.debugLineNum = 15;BA.debugLine="Public Sub articulo_listadoxNombre (nombre As Strin";
 //BA.debugLineNum = 16;BA.debugLine="Dim resultado As List";
_resultado = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 17;BA.debugLine="resultado.Initialize";
_resultado.Initialize();
 //BA.debugLineNum = 18;BA.debugLine="Dim negArticulo As neg_articulo";
_negarticulo = new brivavia.app.neg_articulo();
 //BA.debugLineNum = 19;BA.debugLine="negArticulo.Initialize";
_negarticulo._initialize(ba);
 //BA.debugLineNum = 20;BA.debugLine="Dim c As Cursor";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 21;BA.debugLine="c = negArticulo.getAArticuloListadoxNombre(nombre)";
_c = _negarticulo._getarticulolistadoxnombre(_nombre);
 //BA.debugLineNum = 22;BA.debugLine="If c <> Null Then";
if (_c!= null) { 
 //BA.debugLineNum = 23;BA.debugLine="For i = 0 To c.RowCount - 1";
{
final int step3 = 1;
final int limit3 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 24;BA.debugLine="c.Position = i";
_c.setPosition(_i);
 //BA.debugLineNum = 25;BA.debugLine="resultado.Add(Array As String (c.GetString(\"ART_";
_resultado.Add((Object)(new String[]{_c.GetString("ART_ID").trim(),_c.GetString("ART_DESCRIPCION").trim()}));
 }
};
 //BA.debugLineNum = 27;BA.debugLine="c.Close()";
_c.Close();
 };
 //BA.debugLineNum = 29;BA.debugLine="Return resultado";
if (true) return _resultado;
 //BA.debugLineNum = 30;BA.debugLine="End Sub";
return null;
}
/**
 * Each row is {client id, name}, both trimmed. If no cursor is returned, the result is an empty
 * list and nothing is closed.
 */
public anywheresoftware.b4a.objects.collections.List  _cliente_listadoxnombre(String _nombre) throws Exception{
anywheresoftware.b4a.objects.collections.List _resultados = null;
brivavia.app.neg_cliente _negcliente = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
 //BA.debugLineNum = 100;BA.debugLine="Public Sub cliente_listadoxNombre (nombre As String";
 //BA.debugLineNum = 101;BA.debugLine="Dim resultados As List";
_resultados = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 102;BA.debugLine="resultados.Initialize";
_resultados.Initialize();
 //BA.debugLineNum = 103;BA.debugLine="Dim negCliente As neg_cliente";
_negcliente = new brivavia.app.neg_cliente();
 //BA.debugLineNum = 104;BA.debugLine="negCliente.Initialize";
_negcliente._initialize(ba);
 //BA.debugLineNum = 105;BA.debugLine="Dim c As Cursor";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 106;BA.debugLine="c = negCliente.getClienteListadoxNombre(nombre)";
_c = _negcliente._getclientelistadoxnombre(_nombre);
 //BA.debugLineNum = 107;BA.debugLine="If c <> Null Then";
if (_c!= null) { 
 //BA.debugLineNum = 108;BA.debugLine="For i = 0 To c.RowCount - 1";
{
final int step3 = 1;
final int limit3 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 109;BA.debugLine="c.Position = i";
_c.setPosition(_i);
 //BA.debugLineNum = 110;BA.debugLine="resultados.Add(Array As String (c.GetString(\"CLI_";
_resultados.Add((Object)(new String[]{_c.GetString("CLI_ID").trim(),_c.GetString("CLI_NOMBRE").trim()}));
 }
};
 //BA.debugLineNum = 112;BA.debugLine="c.Close()";
_c.Close();
 };
 //BA.debugLineNum = 114;BA.debugLine="Return resultados";
if (true) return _resultados;
 //BA.debugLineNum = 115;BA.debugLine="End Sub";
return null;
}
/**
 * Each row is {CATIVA_ID, CATIVA_NOMBRE}, both trimmed. The cursor is used without a null check,
 * so the query must always return one. It is closed after all rows are copied.
 */
public anywheresoftware.b4a.objects.collections.List  _condicion_fiscal_listado() throws Exception{
anywheresoftware.b4a.objects.collections.List _resultado = null;
brivavia.app.neg_condicion_fiscal _negcondicionfiscal = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _o = null;
int _c = 0;
 //BA.debugLineNum = 35;BA.debugLine="Public Sub condicion_fiscal_listado () As List";
 //BA.debugLineNum = 36;BA.debugLine="Dim resultado As List";
_resultado = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 37;BA.debugLine="resultado.Initialize";
_resultado.Initialize();
 //BA.debugLineNum = 38;BA.debugLine="Dim negCondicionFiscal As neg_condicion_fiscal";
_negcondicionfiscal = new brivavia.app.neg_condicion_fiscal();
 //BA.debugLineNum = 39;BA.debugLine="negCondicionFiscal.Initialize";
_negcondicionfiscal._initialize(ba);
 //BA.debugLineNum = 40;BA.debugLine="Dim o As Cursor";
_o = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 41;BA.debugLine="o = negCondicionFiscal.getCondicionFiscalListado";
_o = _negcondicionfiscal._getcondicionfiscallistado();
 //BA.debugLineNum = 42;BA.debugLine="For c = 0 To o.RowCount - 1";
{
final int step4 = 1;
final int limit4 = (int) (_o.getRowCount()-1);
_c = (int) (0) ;
for (;_c <= limit4 ;_c = _c + step4 ) {
 //BA.debugLineNum = 43;BA.debugLine="o.Position = c";
_o.setPosition(_c);
 //BA.debugLineNum = 44;BA.debugLine="resultado.Add(Array As String (o.GetString(\"CATIV";
_resultado.Add((Object)(new String[]{_o.GetString("CATIVA_ID").trim(),_o.GetString("CATIVA_NOMBRE").trim()}));
 }
};
 //BA.debugLineNum = 47;BA.debugLine="o.Close()";
_o.Close();
 //BA.debugLineNum = 48;BA.debugLine="Return resultado";
if (true) return _resultado;
 //BA.debugLineNum = 49;BA.debugLine="End Sub";
return null;
}
/**
 * Each row is {CONDVTA_ID, CONDVTA_NOMBRE}, both trimmed. As with the tax listing, the cursor must
 * not be null and is closed after copying.
 */
public anywheresoftware.b4a.objects.collections.List  _condicion_venta_listado() throws Exception{
anywheresoftware.b4a.objects.collections.List _resultado = null;
brivavia.app.neg_condicion_venta _negcondicionventa = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _o = null;
int _c = 0;
 //BA.debugLineNum = 84;BA.debugLine="Public Sub condicion_venta_listado () As List";
 //BA.debugLineNum = 85;BA.debugLine="Dim resultado As List";
_resultado = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 86;BA.debugLine="resultado.Initialize";
_resultado.Initialize();
 //BA.debugLineNum = 87;BA.debugLine="Dim negCondicionVenta As neg_condicion_venta";
_negcondicionventa = new brivavia.app.neg_condicion_venta();
 //BA.debugLineNum = 88;BA.debugLine="negCondicionVenta.Initialize";
_negcondicionventa._initialize(ba);
 //BA.debugLineNum = 89;BA.debugLine="Dim o As Cursor";
_o = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 90;BA.debugLine="o = negCondicionVenta.getCondicionVVentaListado";
_o = _negcondicionventa._getcondicionventalistado();
 //BA.debugLineNum = 91;BA.debugLine="For c = 0 To o.RowCount - 1";
{
final int step4 = 1;
final int limit4 = (int) (_o.getRowCount()-1);
_c = (int) (0) ;
for (;_c <= limit4 ;_c = _c + step4 ) {
 //BA.debugLineNum = 92;BA.debugLine="o.Position = c";
_o.setPosition(_c);
 //BA.debugLineNum = 93;BA.debugLine="resultado.Add(Array As String (o.GetString(\"CONDV";
_resultado.Add((Object)(new String[]{_o.GetString("CONDVTA_ID").trim(),_o.GetString("CONDVTA_NOMBRE").trim()}));
 }
};
 //BA.debugLineNum = 95;BA.debugLine="o.Close()";
_o.Close();
 //BA.debugLineNum = 96;BA.debugLine="Return resultado";
if (true) return _resultado;
 //BA.debugLineNum = 97;BA.debugLine="End Sub";
return null;
}
/**
 * innerInitialize resets osql to a new unopened SQL. The database is then opened without creating
 * it, so brivavia.db must already exist.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 2;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 3;BA.debugLine="If osql.IsInitialized = False Then";
if (_osql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 4;BA.debugLine="osql.Initialize(File.DirRootExternal & \"/BrivaviaA";
_osql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Bases","brivavia.db",anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 6;BA.debugLine="End Sub";
return "";
}
/**
 * Each row is {LISTAPRE_ID, LISTAPRE_NOMBRE}, both trimmed, taken from the open cursor that the
 * price-list layer hands back. This method closes that cursor.
 */
public anywheresoftware.b4a.objects.collections.List  _lista_precio_listado() throws Exception{
anywheresoftware.b4a.objects.collections.List _resultado = null;
brivavia.app.neg_lista_precio _neglistaprecio = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _oc = null;
int _c = 0;
 //BA.debugLineNum = 117;BA.debugLine="Public Sub lista_precio_listado () As List";
 //BA.debugLineNum = 118;BA.debugLine="Dim resultado As List";
_resultado = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 119;BA.debugLine="resultado.Initialize";
_resultado.Initialize();
 //BA.debugLineNum = 120;BA.debugLine="Dim negListaPrecio As neg_lista_precio";
_neglistaprecio = new brivavia.app.neg_lista_precio();
 //BA.debugLineNum = 121;BA.debugLine="negListaPrecio.Initialize";
_neglistaprecio._initialize(ba);
 //BA.debugLineNum = 122;BA.debugLine="Dim oc As Cursor";
_oc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 123;BA.debugLine="oc = negListaPrecio.getListaPrecioListado";
_oc = _neglistaprecio._getlistapreciolistado();
 //BA.debugLineNum = 124;BA.debugLine="For c = 0 To oc.RowCount - 1";
{
final int step4 = 1;
final int limit4 = (int) (_oc.getRowCount()-1);
_c = (int) (0) ;
// The cursor may already sit at row 0. The position is set on every pass, so the starting position
// does not matter.
for (;_c <= limit4 ;_c = _c + step4 ) {
 //BA.debugLineNum = 125;BA.debugLine="oc.Position = c";
_oc.setPosition(_c);
 //BA.debugLineNum = 126;BA.debugLine="resultado.Add(Array As String (oc.GetString(\"LIST";
_resultado.Add((Object)(new String[]{_oc.GetString("LISTAPRE_ID").trim(),_oc.GetString("LISTAPRE_NOMBRE").trim()}));
 }
};
 //BA.debugLineNum = 128;BA.debugLine="oc.Close()";
_oc.Close();
 //BA.debugLineNum = 129;BA.debugLine="Return resultado";
if (true) return _resultado;
 //BA.debugLineNum = 130;BA.debugLine="End Sub";
return null;
}
/**
 * No sub is dispatched by name here. The sender is recorded and every call reports SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
