package brivavia.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class modulo_encriptar {

private static modulo_encriptar mostCurrent = new modulo_encriptar();
	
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
public brivavia.app.helper_archivos _helper_archivos = null;
public brivavia.app.modulefiles _modulefiles = null;
public brivavia.app.starter _starter = null;
public brivavia.app.httputils2service _httputils2service = null;
public brivavia.app.xuiviewsutils _xuiviewsutils = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _desencriptar(anywheresoftware.b4a.BA _ba,String _txtencriptado,String _key) throws Exception{
byte[] _keydesenc = null;
JavaObject _base64jo = null;
byte[] _txtbyte = null;
JavaObject _keyspecjo = null;
JavaObject _cijo = null;
JavaObject _ciphered = null;
byte[] _bytes = null;
 //BA.debugLineNum = 95;BA.debugLine="Public Sub desencriptar(txtEncriptado As String, k";
 //BA.debugLineNum = 96;BA.debugLine="Try";
try { //BA.debugLineNum = 98;BA.debugLine="Dim keydesenc() As Byte = Make3DESKeyDotNet(key)";
_keydesenc = _make3deskeydotnet(_ba,_key);
 //BA.debugLineNum = 99;BA.debugLine="If keydesenc = Null Then Return \"\"";
if (_keydesenc== null) { 
if (true) return "";};
 //BA.debugLineNum = 100;BA.debugLine="Dim Base64jo As JavaObject";
_base64jo = new JavaObject();
 //BA.debugLineNum = 101;BA.debugLine="Base64jo.InitializeStatic(\"android.util.Base64\")";
_base64jo.InitializeStatic("android.util.Base64");
 //BA.debugLineNum = 102;BA.debugLine="Dim txtByte() As Byte";
_txtbyte = new byte[(int) (0)];
;
 //BA.debugLineNum = 103;BA.debugLine="txtByte = Base64jo.RunMethod(\"decode\", Array As St";
_txtbyte = (byte[])(_base64jo.RunMethod("decode",new Object[]{(Object)(_txtencriptado),(Object)(2)}));
 //BA.debugLineNum = 104;BA.debugLine="Dim keySpecjo As JavaObject";
_keyspecjo = new JavaObject();
 //BA.debugLineNum = 105;BA.debugLine="keySpecjo.InitializeNewInstance(\"javax.crypto.spec";
_keyspecjo.InitializeNewInstance("javax.crypto.spec.SecretKeySpec",new Object[]{(Object)(_keydesenc),(Object)("DESede")});
 //BA.debugLineNum = 107;BA.debugLine="Dim CIjo As JavaObject";
_cijo = new JavaObject();
 //BA.debugLineNum = 108;BA.debugLine="CIjo.InitializeStatic(\"javax.crypto.Cipher\")";
_cijo.InitializeStatic("javax.crypto.Cipher");
 //BA.debugLineNum = 109;BA.debugLine="Dim Ciphered As JavaObject";
_ciphered = new JavaObject();
 //BA.debugLineNum = 110;BA.debugLine="Ciphered=CIjo.RunMethod(\"getInstance\", Array(\"DESe";
_ciphered = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _cijo.RunMethod("getInstance",new Object[]{(Object)("DESede/ECB/PKCS5Padding")}));
 //BA.debugLineNum = 111;BA.debugLine="Ciphered.RunMethod(\"init\", Array(2, keySpecjo.Ref";
_ciphered.RunMethod("init",new Object[]{(Object)(2),_keyspecjo.getObject()});
 //BA.debugLineNum = 112;BA.debugLine="Dim bytes() As Byte";
_bytes = new byte[(int) (0)];
;
 //BA.debugLineNum = 113;BA.debugLine="bytes = Ciphered.RunMethod(\"doFinal\", Array(txtBy";
_bytes = (byte[])(_ciphered.RunMethod("doFinal",new Object[]{(Object)(_txtbyte)}));
 //BA.debugLineNum = 116;BA.debugLine="Return BytesToString(bytes,0,bytes.Length,\"UTF8\")";
if (true) return anywheresoftware.b4a.keywords.Common.BytesToString(_bytes,(int) (0),_bytes.length,"UTF8");
 } 
catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e); //BA.debugLineNum = 119;BA.debugLine="Log(\"Error en desencriptar: \" & LastException.Message)";
anywheresoftware.b4a.keywords.Common.LogImpl("829818902","Error en desencriptar: "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 //BA.debugLineNum = 120;BA.debugLine="Return \"\"";
if (true) return "";
 };
 //BA.debugLineNum = 123;BA.debugLine="End Sub";
return "";
}
public static String  _encrypt(anywheresoftware.b4a.BA _ba,String _txtdecript,String _key) throws Exception{
byte[] _btarr = null;
byte[] _keyenc = null;
JavaObject _cijo = null;
JavaObject _ciphered = null;
JavaObject _keyspecjo = null;
byte[] _encrypted = null;
JavaObject _base64jo = null;
 //BA.debugLineNum = 7;BA.debugLine="Public Sub encrypt(txtDecript As String, key As Str";
 //BA.debugLineNum = 8;BA.debugLine="Dim btArr() As Byte";
_btarr = new byte[(int) (0)];
;
 //BA.debugLineNum = 9;BA.debugLine="btArr = txtDecript.GetBytes(\"UTF8\")";
_btarr = _txtdecript.getBytes("UTF8");
 //BA.debugLineNum = 11;BA.debugLine="Dim keyenc() As Byte   'Es el array que se necesi";
_keyenc = new byte[(int) (0)];
;
 //BA.debugLineNum = 13;BA.debugLine="keyenc = Make3DESKeyDotNet(key)";
_keyenc = _make3deskeydotnet(_ba,_key);
 //BA.debugLineNum = 14;BA.debugLine="If keyenc = Null Then Return \"\"";
if (_keyenc== null) { 
if (true) return "";};
 //BA.debugLineNum = 16;BA.debugLine="Dim	CIjo As JavaObject";
_cijo = new JavaObject();
 //BA.debugLineNum = 17;BA.debugLine="CIjo.InitializeStatic(\"javax.crypto.Cipher\")";
_cijo.InitializeStatic("javax.crypto.Cipher");
 //BA.debugLineNum = 18;BA.debugLine="Dim Ciphered As JavaObject";
_ciphered = new JavaObject();
 //BA.debugLineNum = 19;BA.debugLine="Ciphered = CIjo.RunMethod(\"getInstance\", Array(\"D";
_ciphered = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _cijo.RunMethod("getInstance",new Object[]{(Object)("DESede/ECB/PKCS5Padding")}));
 //BA.debugLineNum = 21;BA.debugLine="Dim keySpecjo As JavaObject";
_keyspecjo = new JavaObject();
 //BA.debugLineNum = 22;BA.debugLine="keySpecjo.InitializeNewInstance(\"javax.crypto.spec";
_keyspecjo.InitializeNewInstance("javax.crypto.spec.SecretKeySpec",new Object[]{(Object)(_keyenc),(Object)("DESede")});
 //BA.debugLineNum = 24;BA.debugLine="Ciphered.RunMethod(\"init\", Array(1, keySpecjo.Ref";
_ciphered.RunMethod("init",new Object[]{(Object)(1),_keyspecjo.getObject()});
 //BA.debugLineNum = 25;BA.debugLine="Dim encrypted() As Byte  'arreglo de bytes encript";
_encrypted = new byte[(int) (0)];
;
 //BA.debugLineNum = 26;BA.debugLine="encrypted = Ciphered.RunMethod(\"doFinal\", Array(bt";
_encrypted = (byte[])(_ciphered.RunMethod("doFinal",new Object[]{(Object)(_btarr)}));
 //BA.debugLineNum = 28;BA.debugLine="Dim Base64jo As JavaObject 'arreglo de bytes a arr";
_base64jo = new JavaObject();
 //BA.debugLineNum = 29;BA.debugLine="Base64jo.InitializeStatic(\"android.util.Base64\")";
_base64jo.InitializeStatic("android.util.Base64");
 //BA.debugLineNum = 30;BA.debugLine="Return Base64jo.RunMethod(\"encodeToString\", Array(";
if (true) return BA.ObjectToString(_base64jo.RunMethod("encodeToString",new Object[]{(Object)(_encrypted),(Object)(2)}));
 //BA.debugLineNum = 31;BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 2;BA.debugLine="End Sub";
return "";
}
public static byte[]  _fixkey24(anywheresoftware.b4a.BA _ba,byte[] _b) throws Exception{
byte[] _out = null;
int _i = 0;
 //BA.debugLineNum = 59;BA.debugLine="Private Sub FixKey24(b() As Byte) As Byte()";
 //BA.debugLineNum = 62;BA.debugLine="Dim out(24) As Byte  'lenSrc(24)";
_out = new byte[(int) (24)];
;
 //BA.debugLineNum = 63;BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLineNum = 64;BA.debugLine="If b.Length >= 24 Then";
if (_b.length>=24) { 
 //BA.debugLineNum = 65;BA.debugLine="For i = 0 To 23";
{
final int step7 = 1;
final int limit8 = (int) (23);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit8) || (step7 < 0 && _i >= limit8); _i = ((int)(0 + _i + step7))  ) {
 //BA.debugLineNum = 66;BA.debugLine="out(i) = b(i)";
_out[_i] = _b[_i];
 }
};
 }else {
 //BA.debugLineNum = 68;BA.debugLine="For i = 0 To b.Length-1";
{
final int step10 = 1;
final int limit11 = (int) (_b.length-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit11) || (step10 < 0 && _i >= limit11); _i = ((int)(0 + _i + step10))  ) {
 //BA.debugLineNum = 69;BA.debugLine="out(i) = b(i)";
_out[_i] = _b[_i];
 }
};
 };
 //BA.debugLineNum = 72;BA.debugLine="Return out";
if (true) return _out;
 //BA.debugLineNum = 73;BA.debugLine="End Sub";
return null;
}
public static byte[]  _make3deskeydotnet(anywheresoftware.b4a.BA _ba,String _ascii) throws Exception{
byte[] _k = null;
byte[] _k24 = null;
int _i = 0;
 //BA.debugLineNum = 37;BA.debugLine="Private Sub Make3DESKeyDotNet(ascii As String) As";
 //BA.debugLineNum = 38;BA.debugLine="Dim k() As Byte";
_k = new byte[(int) (0)];
;
 //BA.debugLineNum = 39;BA.debugLine="k = ascii.GetBytes(\"UTF8\")    ' UTF-8 bytes (1 byte";
_k = _ascii.getBytes("UTF8");
 //BA.debugLineNum = 41;BA.debugLine="If k.Length = 24 Then";
if (_k.length==24) { 
 //BA.debugLineNum = 42;BA.debugLine="Return k";
if (true) return _k;
 }else if(_k.length==16) { 
 //BA.debugLineNum = 44;BA.debugLine="Dim k24(24) As Byte";
_k24 = new byte[(int) (24)];
;
 //BA.debugLineNum = 45;BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLineNum = 46;BA.debugLine="For i = 0 To 15 : k24(i) = k(i) : Next";
{
final int step5 = 1;
final int limit5 = (int) (15);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))  ) {
_k24[_i] = _k[_i];
}
};
 //BA.debugLineNum = 47;BA.debugLine="For i = 0 To 7  : k24(16+i) = k(i) : Next";
{
final int step6 = 1;
final int limit6 = (int) (7);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
_k24[(int) (16+_i)] = _k[_i];
}
};
 //BA.debugLineNum = 48;BA.debugLine="Return k24";
if (true) return _k24;
 }else {
 //BA.debugLineNum = 50;BA.debugLine="Log(\"Error: la clave debe ser 16 o 24 bytes en U";
anywheresoftware.b4a.keywords.Common.LogImpl("829687826","Error: la clave debe ser 16 o 24 bytes en UTF-8. Largo actual="+BA.NumberToString(_k.length),0);
 //BA.debugLineNum = 52;BA.debugLine="Return Null";
if (true) return (byte[]) anywheresoftware.b4a.keywords.Common.Null;
 };
 //BA.debugLineNum = 54;BA.debugLine="End Sub";
return null;
}
}
