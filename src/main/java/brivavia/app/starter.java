package brivavia.app;

import anywheresoftware.b4a.BA;

/**
 * The starter service: the runtime creates it before the first activity, so its process globals
 * (the activity list, the picker's list type and the shared library object) exist from the start.
 */
public class starter extends android.app.Service{
	public static BA processBA;
	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.List _activitylist = null;
public static String _tipolistado = "";
public static brivavia.app.libreria _olibreria = null;
public b4a.example.dateutils _dateutils = null;
public brivavia.app.main _main = null;
public static String  _process_globals() throws Exception{
_activitylist = new anywheresoftware.b4a.objects.collections.List();
_activitylist.Initialize();
_tipolistado = "";
_olibreria = new brivavia.app.libreria();
return "";
}
public static String  _service_create() throws Exception{
_olibreria._initialize(processBA);
return "";
}
}
