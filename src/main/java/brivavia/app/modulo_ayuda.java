/*
 * Holds a help base address as a process global and opens a help topic by number in whatever app
 * handles a view intent. _process_globals sets the base, so it has to run before _ayuda. The
 * reference fields are declared here, but nothing in this class assigns them.
 */
package brivavia.app;

import anywheresoftware.b4a.BA;

public class modulo_ayuda {

/**
 * Single instance, created when the class loads; nothing in this class reads it.
 */
private static modulo_ayuda mostCurrent = new modulo_ayuda();
	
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
public brivavia.app.helper_archivos _helper_archivos = null;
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
/**
 * A code module has no object of its own, so asking for one throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Opens the online help of the topic in the browser.
 */
public static String  _ayuda(anywheresoftware.b4a.BA _ba,int _tema) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ayudaintent = null;
_ayudaintent = new anywheresoftware.b4a.objects.IntentWrapper();
// The address is the base followed by the topic number, so topic 3 gives the base with "3"
// appended.
_ayudaintent.Initialize("android.intent.action.VIEW",_urlayuda+BA.NumberToString(_tema));
// Android chooses which app handles the view intent.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_ayudaintent.getObject()));
return "";
}
public static String _urlayuda = "";
/**
 * Sets the base address that _ayuda appends the topic number to.
 */
public static String  _process_globals() throws Exception{
_urlayuda = "https://www.servicio.example/ayuda/";
return "";
}
}
