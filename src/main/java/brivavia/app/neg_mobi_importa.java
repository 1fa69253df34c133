/*
 * Loads sales data from comma-separated text files in the Download folder of external storage into
 * local tables. There is one public method per file, and each one passes split rows to the
 * matching insert method of the DAO held in _odb. _class_globals creates that DAO during
 * innerInitialize, and _initialize then initializes it, so _initialize must run before any import.
 * Line-by-line imports catch errors per line, collect them and pass them to _writelogtofile.
 * LoadCSV imports stop at the first exception and return false.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class neg_mobi_importa extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the first instance builds the reflection table of subs once per class and every
     * later instance reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call. Every call still reaches the class-globals step
        // below, which replaces _odb.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.neg_mobi_importa");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it runs as a raised
        // event. Either way it stores a new, uninitialized DAO in _odb.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", brivavia.app.neg_mobi_importa.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The DAO that every import writes through. It is set in _class_globals and stays unusable until
 * _initialize has run.
 */
public brivavia.app.dao_mobi_importa _odb = null;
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
_odb = new brivavia.app.dao_mobi_importa();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must come first: it creates ba and, through _class_globals, the _odb instance that the next line
// initializes.
innerInitialize(_ba);
_odb._initialize(ba);
return "";
}
/**
 * Hands table clearing to the DAO without checking its outcome. Any exception from the DAO
 * propagates to the caller.
 */
public String  _limpiartablasm() throws Exception{
_odb._limpiartablasmobi();
return "";
}
/**
 * Imports Articulos.TXT line by line. Returns true once the file was read and every line was
 * attempted, even if some lines failed and were only logged. Returns false when reading the file
 * throws outside the per-line handler.
 */
public boolean  _m_articulos_importa_txt() throws Exception{
anywheresoftware.b4a.objects.collections.List _procesar = null;
String[] _partes = null;
boolean _procesado = false;
anywheresoftware.b4a.objects.collections.List _errores = null;
int _contador = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
String _linea = "";
_procesar = new anywheresoftware.b4a.objects.collections.List();
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
_procesado = anywheresoftware.b4a.keywords.Common.False;
_errores = new anywheresoftware.b4a.objects.collections.List();
_errores.Initialize();
// _contador becomes the 1-based number of the current line and is used only in error messages.
_contador = (int) (0);
try {
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","Articulos.TXT");
{
final int step = 1;
// The limit is size - 1 and the loop is inclusive, so an empty file gives a limit of -1 and no
// iterations.
final int limit = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_linea = "";
// ReadList gives one list entry per text line, which is turned back into a String here.
_linea = BA.ObjectToString(_list1.Get(_i));
_contador = (int) (_contador+1);
// una línea con error se registra y la importación sigue con la siguiente
try {
// Every double quote is stripped before splitting on commas, so the line "A01","Tornillo" reaches
// the DAO as the parts A01 and Tornillo.
_partes = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_linea.replace("\"",""));
_odb._m_articulos_insertar(_partes);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The message joins the line number, the raw line text and the exception message, so a failing row
// can be found in the source file.
_errores.Add((Object)("Error en Articulos.txt l\u00ednea: "+BA.NumberToString(_contador)+" - "+_linea+" | "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()));
 };
 }
};
// The log is written only when something failed. Because _writelogtofile overwrites Log.TXT, the
// file then holds just this import's errors.
if (_errores.getSize()>0) { 
_writelogtofile(_errores);
 };
// Reached even after per-line errors, so true means the file was processed, not that every row was
// stored.
_procesado = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
// A file-level failure is appended after any per-line errors already collected, and the whole list
// goes to the log together.
_errores.Add((Object)("Error general al importar Articulos.txt: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()));
_writelogtofile(_errores);
anywheresoftware.b4a.keywords.Common.LogImpl("833095717","Error general: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
if (true) return _procesado;
return false;
}
/**
 * Loads categoriasIVA.TXT with LoadCSV, which yields one String array per row, and inserts the
 * rows in file order. The first exception from reading or inserting ends the import with false,
 * and later rows are not attempted.
 */
public boolean  _m_categoriasiva_importa_txt() throws Exception{
anywheresoftware.b4a.objects.StringUtils _sa = null;
String[] _partes = null;
anywheresoftware.b4a.objects.collections.List _categoriasiva = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;
_sa = new anywheresoftware.b4a.objects.StringUtils();
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
try {
_categoriasiva = new anywheresoftware.b4a.objects.collections.List();
_categoriasiva = _sa.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","categoriasIVA.TXT",BA.ObjectToChar(","));
group = _categoriasiva;
index = 0;
groupLen = group.getSize();
while (index < groupLen) {
// Each row is cast to String[] and passed whole to the insert; its length is not checked here.
_partes = (String[])(group.Get(index));
_odb._m_categoriasiva_insertar(_partes);
index++;
}
;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Same per-line flow as the article import, but the file name is Clientes. followed by
 * main._idpersonalloged. The file read therefore depends on that id being set before the call.
 */
public boolean  _m_clientes_importa_txt() throws Exception{
anywheresoftware.b4a.objects.collections.List _procesar = null;
String[] _partes = null;
boolean _procesado = false;
anywheresoftware.b4a.objects.collections.List _errores = null;
int _contador = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
String _linea = "";
_procesar = new anywheresoftware.b4a.objects.collections.List();
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
_procesado = anywheresoftware.b4a.keywords.Common.False;
_errores = new anywheresoftware.b4a.objects.collections.List();
_errores.Initialize();
_contador = (int) (0);
try {
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","Clientes."+main._idpersonalloged);
{
final int step = 1;
final int limit = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_linea = "";
_linea = BA.ObjectToString(_list1.Get(_i));
_contador = (int) (_contador+1);
try {
_partes = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_linea.replace("\"",""));
_odb._m_clientes_insertar(_partes);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errores.Add((Object)("Error en Clientes.txt l\u00ednea: "+BA.NumberToString(_contador)+" - "+_linea+" | "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()));
 };
 }
};
if (_errores.getSize()>0) { 
_writelogtofile(_errores);
 };
// As with articles, true only says the file was read; failed lines are reported through the log.
_procesado = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errores.Add((Object)("Error general al importar Clientes.txt: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()));
_writelogtofile(_errores);
anywheresoftware.b4a.keywords.Common.LogImpl("833488931","Error general: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
if (true) return _procesado;
return false;
}
/**
 * Imports condicionesVenta.TXT through LoadCSV. Returns true only if every row was inserted, and
 * false at the first exception.
 */
public boolean  _m_condvta_importa_txt() throws Exception{
anywheresoftware.b4a.objects.StringUtils _sa = null;
String[] _partes = null;
anywheresoftware.b4a.objects.collections.List _filas = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;
_sa = new anywheresoftware.b4a.objects.StringUtils();
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
try {
_filas = new anywheresoftware.b4a.objects.collections.List();
_filas = _sa.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","condicionesVenta.TXT",BA.ObjectToChar(","));
group = _filas;
index = 0;
groupLen = group.getSize();
while (index < groupLen) {
_partes = (String[])(group.Get(index));
_odb._m_condicionventas_insertar(_partes);
index++;
}
;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Imports the CtaCte file whose name ends in main._idpersonalloged. The whole file is first read
 * and trimmed to decide whether it is empty, and only then parsed as CSV.
 */
public boolean  _m_ctactes_txt() throws Exception{
anywheresoftware.b4a.objects.StringUtils _sa = null;
String[] _partes = null;
anywheresoftware.b4a.objects.collections.List _filas = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;
_sa = new anywheresoftware.b4a.objects.StringUtils();
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
// un archivo vacío no es un error: no hay nada que importar
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","CtaCte."+main._idpersonalloged).trim()).length()>0) { 
// Only the LoadCSV and insert steps sit inside this try. The emptiness check above reads the file
// outside it, so a failure there reaches the caller as an exception rather than as false.
try {
_filas = new anywheresoftware.b4a.objects.collections.List();
_filas = _sa.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","CtaCte."+main._idpersonalloged,BA.ObjectToChar(","));
group = _filas;
index = 0;
groupLen = group.getSize();
while (index < groupLen) {
_partes = (String[])(group.Get(index));
_odb._m_ctactes_insertar(_partes);
index++;
}
;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// Whitespace-only content also counts as empty because of the trim, and it returns true without
// touching the DAO.
anywheresoftware.b4a.keywords.Common.LogImpl("833751057","archivo vacio",0);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Imports ListasPrecio.TXT through LoadCSV, with the same rule: true only when all rows were
 * inserted, false at the first exception.
 */
public boolean  _m_listaprecios_importa_txt() throws Exception{
anywheresoftware.b4a.objects.StringUtils _sa = null;
String[] _partes = null;
anywheresoftware.b4a.objects.collections.List _filas = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;
_sa = new anywheresoftware.b4a.objects.StringUtils();
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
try {
_filas = new anywheresoftware.b4a.objects.collections.List();
_filas = _sa.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","ListasPrecio.TXT",BA.ObjectToChar(","));
group = _filas;
index = 0;
groupLen = group.getSize();
while (index < groupLen) {
_partes = (String[])(group.Get(index));
_odb._m_listas_precios_insertar(_partes);
index++;
}
;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Imports Precios.TXT through LoadCSV. Unlike the other CSV imports, the result is kept in
 * _cargado, so the code after the try runs on both paths.
 */
public boolean  _m_precios_importa_txt() throws Exception{
anywheresoftware.b4a.objects.StringUtils _sa = null;
String[] _partes = null;
anywheresoftware.b4a.objects.collections.List _filas = null;
boolean _cargado = false;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;
_sa = new anywheresoftware.b4a.objects.StringUtils();
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
try {
_filas = new anywheresoftware.b4a.objects.collections.List();
_filas = _sa.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","Precios.TXT",BA.ObjectToChar(","));
group = _filas;
index = 0;
groupLen = group.getSize();
while (index < groupLen) {
_partes = (String[])(group.Get(index));
_odb._m_precios_insertar(_partes);
index++;
}
;
_cargado = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
// MsgboxAsync does not block, so the method returns false right away while the dialog is still
// showing.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No se encuentra el archivo ListaPrecios.txt en la carpeta Download, o no se puede leer correctamente"),BA.ObjectToCharSequence("ATENCI\u00d3N"),ba);
_cargado = anywheresoftware.b4a.keywords.Common.False;
 };
// Logged on success and on failure alike, before the result is returned.
anywheresoftware.b4a.keywords.Common.LogImpl("833423376","carga bien2",0);
if (true) return _cargado;
return false;
}
/**
 * Per-line import of Rubros.TXT with the same rules as the article import: failed lines are
 * collected and logged, and only a file-level exception gives false.
 */
public boolean  _m_rubros_importa_txt() throws Exception{
anywheresoftware.b4a.objects.collections.List _procesar = null;
String[] _partes = null;
boolean _procesado = false;
anywheresoftware.b4a.objects.collections.List _errores = null;
int _contador = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
String _linea = "";
_procesar = new anywheresoftware.b4a.objects.collections.List();
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
_procesado = anywheresoftware.b4a.keywords.Common.False;
_errores = new anywheresoftware.b4a.objects.collections.List();
_errores.Initialize();
_contador = (int) (0);
try {
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","Rubros.TXT");
{
final int step = 1;
final int limit = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_linea = "";
_linea = BA.ObjectToString(_list1.Get(_i));
_contador = (int) (_contador+1);
try {
_partes = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_linea.replace("\"",""));
_odb._m_rubros_insertar(_partes);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errores.Add((Object)("Error en Rubros.txt l\u00ednea: "+BA.NumberToString(_contador)+" - "+_linea+" | "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()));
 };
 }
};
if (_errores.getSize()>0) { 
_writelogtofile(_errores);
 };
_procesado = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errores.Add((Object)("Error general al importar Rubros.txt: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()));
_writelogtofile(_errores);
anywheresoftware.b4a.keywords.Common.LogImpl("833161253","Error general: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
if (true) return _procesado;
return false;
}
/**
 * Per-line import of Stock.TXT, like the article import except that empty fields are rewritten
 * before the insert.
 */
public boolean  _m_stock_importa_txt() throws Exception{
anywheresoftware.b4a.objects.collections.List _procesar = null;
String[] _partes = null;
boolean _procesado = false;
anywheresoftware.b4a.objects.collections.List _errores = null;
int _contador = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
String _linea = "";
int _j = 0;
_procesar = new anywheresoftware.b4a.objects.collections.List();
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
_procesado = anywheresoftware.b4a.keywords.Common.False;
_errores = new anywheresoftware.b4a.objects.collections.List();
_errores.Initialize();
_contador = (int) (0);
try {
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","Stock.TXT");
{
final int step = 1;
final int limit = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_linea = "";
_linea = BA.ObjectToString(_list1.Get(_i));
_contador = (int) (_contador+1);
try {
_partes = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_linea.replace("\"",""));
// los campos vacíos se cargan como cero
{
final int stepPartes = 1;
final int limitPartes = (int) (_partes.length-1);
_j = (int) (0) ;
for (;_j <= limitPartes ;_j = _j + stepPartes ) {
if ((_partes[_j]).equals("")) { 
_partes[_j] = "0";
 };
 }
};
_odb._m_stock_insertar(_partes);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errores.Add((Object)("Error en Stock.txt l\u00ednea: "+BA.NumberToString(_contador)+" - "+_linea+" | "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()));
 };
 }
};
if (_errores.getSize()>0) { 
_writelogtofile(_errores);
 };
_procesado = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_errores.Add((Object)("Error general al importar Stock.TXT: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()));
_writelogtofile(_errores);
anywheresoftware.b4a.keywords.Common.LogImpl("833292331","Error general: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
if (true) return _procesado;
return false;
}
public boolean  _m_transportes_txt() throws Exception{
anywheresoftware.b4a.objects.StringUtils _sa = null;
String[] _partes = null;
anywheresoftware.b4a.objects.collections.List _filas = null;
anywheresoftware.b4a.BA.IterableList group;
int index;
int groupLen;
_sa = new anywheresoftware.b4a.objects.StringUtils();
_partes = new String[(int) (0)];
java.util.Arrays.fill(_partes,"");
try {
_filas = new anywheresoftware.b4a.objects.collections.List();
_filas = _sa.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Download/","Transporte.TXT",BA.ObjectToChar(","));
group = _filas;
index = 0;
groupLen = group.getSize();
while (index < groupLen) {
_partes = (String[])(group.Get(index));
_odb._m_transportes_insertar(_partes);
index++;
}
;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Each error is followed by CR LF, and the text overwrites Log.TXT under BrivaviaApp/Log. A
 * failure while writing is only logged, never thrown, so the import result is unaffected.
 */
public String  _writelogtofile(anywheresoftware.b4a.objects.collections.List _errores) throws Exception{
int _i = 0;
String _logtext = "";
try {
_i = 0;
_logtext = "";
{
final int step = 1;
// With two errors e1 and e2 the text becomes e1 CR LF e2 CR LF. An empty list gives a limit of -1
// and writes an empty file.
final int limit = (int) (_errores.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_logtext = _logtext+BA.ObjectToString(_errores.Get(_i))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10));
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BrivaviaApp/Log","Log.TXT",_logtext);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("833226763","Error al escribir el log en el archivo.",0);
 };
return "";
}
/**
 * Records the sender and answers SubNotFound for every sub name; no sub is dispatched by name
 * here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
