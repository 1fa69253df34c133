package brivavia.app;

public class frmlistarpedidos {
public static Class<?> getObject() {
return frmlistarpedidos.class;
}
public static String _idbuscar = "";
public static String  _process_globals() throws Exception{
return "";
}
}
