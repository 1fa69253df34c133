package brivavia.app;

public class frmlistartprecio {
public static Class<?> getObject() {
return frmlistartprecio.class;
}
public static String _idbuscar = "";
public static String  _process_globals() throws Exception{
return "";
}
}
