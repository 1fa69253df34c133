package brivavia.app;

public class modulo_ayuda {
public static String  _ayuda(anywheresoftware.b4a.BA _ba,int _tema) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
