package brivavia.app;

public class frmlistado {
public static Class<?> getObject() {
return frmlistado.class;
}
public static String _idbuscar = "";
public static String  _process_globals() throws Exception{
return "";
}
}
