package brivavia.app;

import anywheresoftware.b4a.BA;

public class helper_archivos {

private static helper_archivos mostCurrent = new helper_archivos();
	
	//Propiedades generales del modulo
	public anywheresoftware.b4a.keywords.Common __c = null;
	
		//Lista de referencias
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
public brivavia.app.modulo_encriptar _modulo_encriptar = null;
public brivavia.app.modulefiles _modulefiles = null;
public brivavia.app.starter _starter = null;
public brivavia.app.httputils2service _httputils2service = null;
public brivavia.app.xuiviewsutils _xuiviewsutils = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Zips the named files of a folder into zipDir/zipName. Returns False when a file is missing or
 * the zip cannot be written.
 */
public static boolean  _crearzip(anywheresoftware.b4a.BA _ba,String _carpeta,anywheresoftware.b4a.objects.collections.List _archivos,String _dirzip,String _nombrezip) throws Exception{
java.util.zip.ZipOutputStream _zip = null;
int _i = 0;
String _archivo = "";
try {
_zip = new java.util.zip.ZipOutputStream(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dirzip,_nombrezip,anywheresoftware.b4a.keywords.Common.False).getObject());
for (_i = 0; _i < _archivos.getSize(); _i++) {
_archivo = BA.ObjectToString(_archivos.Get(_i));
_zip.putNextEntry(new java.util.zip.ZipEntry(_archivo));
_zip.write(anywheresoftware.b4a.keywords.Common.File.ReadBytes(_carpeta,_archivo));
_zip.closeEntry();
}
_zip.close();
return anywheresoftware.b4a.keywords.Common.True;
 } 
catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("89990001","Error al crear el zip: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
if (_zip != null) { 
_zip.close();
 };
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * The import files of the salesperson: eight shared ones and two that carry its id.
 */
public static String[]  _archivosimportacion(anywheresoftware.b4a.BA _ba,String _idpersonal) throws Exception{
return new String[]{"Articulos.TXT","Rubros.TXT","Stock.TXT","ListasPrecio.TXT","Precios.TXT","Clientes."+_idpersonal,"categoriasIVA.TXT","condicionesVenta.TXT","Transporte.TXT","CtaCte."+_idpersonal};
}
/**
 * Whether the salesperson's own import files, the two named with its id, are in the folder. The
 * other eight are the same for every salesperson; a missing one makes the import itself fail.
 */
public static boolean  _existenarchivosen(anywheresoftware.b4a.BA _ba,String _carpeta,String _idpersonal) throws Exception{
return anywheresoftware.b4a.keywords.Common.File.Exists(_carpeta,"Clientes."+_idpersonal) && anywheresoftware.b4a.keywords.Common.File.Exists(_carpeta,"CtaCte."+_idpersonal);
}
public static String  _eliminararchivosen(anywheresoftware.b4a.BA _ba,String _carpeta,String _idpersonal) throws Exception{
for (String _archivo : _archivosimportacion(_ba,_idpersonal)) {
anywheresoftware.b4a.keywords.Common.File.Delete(_carpeta,_archivo);
}
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
