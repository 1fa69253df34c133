package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Sends one MegaAppPersonaConsultaXNombreXPassword SOAP request per call and hands the extracted
 * result string to a caller-chosen sub through CallSubDelayed2 when the reply arrives.
 */
public class consulta_ws_usuario extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One table for all instances, loaded on the first initialize only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance; a repeated initialize reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.consulta_ws_usuario");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode runs the globals sub by reflection instead of raising class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", consulta_ws_usuario.class).invoke(this, new Object[] {null});
			return;
		}
		ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callbackmodule = null;
public String _callbackevent = "";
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
//BA.debugLineNum = 12;BA.debugLine="Sub Class_Globals";
//BA.debugLineNum = 14;BA.debugLine="Private CallbackModule As Object";
_callbackmodule = new Object();
//BA.debugLineNum = 15;BA.debugLine="Private CallbackEvent As String";
_callbackevent = "";
//BA.debugLineNum = 16;BA.debugLine="End Sub";
return "";
}
// Escapes XML special characters so values can't alter the SOAP envelope.
private static String escaparXml(String _texto) {
// A null value stays null, and concatenation then puts the literal text "null" in the element.
if (_texto == null) return null;
// The ampersand goes first so that the entities produced by the other replacements are not escaped
// twice. Example: x&"y" becomes x&amp;&quot;y&quot;.
return _texto.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&apos;");
}
/**
 * Returns as soon as the request is queued; the reply goes to JobDone. The job name is always
 * SOAP_USUARIO. The headers are set through GetRequest, which needs the request made by
 * PostString, so they must stay after it. The log mask searches for the escaped password, the same
 * text written into the envelope. If the envelope escaping changes, the mask must change with it
 * or the password shows in the log. The callback target travels in job.Tag; the fields only feed
 * the log in JobDone.
 */
public String  _consultarusuario(String _cuit,String _usuario,String _password,Object _callbackmod,String _callbackevnt) throws Exception{
brivavia.app.httpjob _job = null;
String _soap = "";
 //BA.debugLineNum = 18;BA.debugLine="Public Sub ConsultarUsuario(cuit As String, usuari";
 //BA.debugLineNum = 20;BA.debugLine="CallbackModule = callbackMod";
_callbackmodule = _callbackmod;
 //BA.debugLineNum = 21;BA.debugLine="CallbackEvent = callbackEvnt";
_callbackevent = _callbackevnt;
 //BA.debugLineNum = 23;BA.debugLine="Dim job As HttpJob";
_job = new brivavia.app.httpjob();
 //BA.debugLineNum = 24;BA.debugLine="job.Initialize(\"SOAP_USUARIO\", Me)";
_job._initialize(ba,"SOAP_USUARIO",this);
 //BA.debugLineNum = 27;BA.debugLine="Dim soap As String";
_soap = "";
 //BA.debugLineNum = 28;BA.debugLine="soap = \"<?xml version=\" & Chr(34) & \"1.0\" & Chr(3";
_soap = "<?xml version="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"1.0"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+" encoding="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"utf-8"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"?><soap:Envelope xmlns:xsi="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"http://www.w3.org/2001/XMLSchema-instance"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+" xmlns:xsd="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"http://www.w3.org/2001/XMLSchema"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+" xmlns:soap="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"http://schemas.xmlsoap.org/soap/envelope/"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+">";
 //BA.debugLineNum = 29;BA.debugLine="soap = soap & \"<soap:Body>\"";
_soap = _soap+"<soap:Body>";
 //BA.debugLineNum = 30;BA.debugLine="soap = soap & \"<MegaAppPersonaConsultaXNombreXPas";
_soap = _soap+"<MegaAppPersonaConsultaXNombreXPassword xmlns="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"http://tempuri.org/"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+">";
 //BA.debugLineNum = 31;BA.debugLine="soap = soap & \"<clave>\"";
_soap = _soap+"<clave>CLAVE_USUARIO_PLACEHOLDER</clave>";
 //BA.debugLineNum = 32;BA.debugLine="soap = soap & \"<VersionWS>1</VersionWS>\"";
_soap = _soap+"<VersionWS>1</VersionWS>";
 //BA.debugLineNum = 33;BA.debugLine="soap = soap & \"<ExtraStr></ExtraStr>\"";
_soap = _soap+"<ExtraStr></ExtraStr>";
 //BA.debugLineNum = 34;BA.debugLine="soap = soap & \"<CUIT>\" & cuit & \"</CUIT>\" 'CUIT";
_soap = _soap+"<CUIT>"+escaparXml(_cuit)+"</CUIT>";
 //BA.debugLineNum = 35;BA.debugLine="soap = soap & \"<USUARIO>\" & usuario & \"</USUARIO>";
_soap = _soap+"<USUARIO>"+escaparXml(_usuario)+"</USUARIO>";
 //BA.debugLineNum = 36;BA.debugLine="soap = soap & \"<PASSWORD>\"& password &\"</PASSWORD";
_soap = _soap+"<PASSWORD>"+escaparXml(_password)+"</PASSWORD>";
 //BA.debugLineNum = 37;BA.debugLine="soap = soap & \"<ID_SUCURSAL>00001</ID_SUCURSAL>\"";
_soap = _soap+"<ID_SUCURSAL>00001</ID_SUCURSAL>";
 //BA.debugLineNum = 38;BA.debugLine="soap = soap & \"</MegaAppPersonaConsultaXNombreXPas";
_soap = _soap+"</MegaAppPersonaConsultaXNombreXPassword></soap:Body></soap:Envelope>";
 //BA.debugLineNum = 41;BA.debugLine="job.PostString(\"";
_job._poststring("https://www.servicio.example/publico/servicio.asmx",_soap);
 //BA.debugLineNum = 43;BA.debugLine="job.GetRequest.SetContentType(\"text/xml; charset=";
_job._getrequest().SetContentType("text/xml; charset=utf-8");
 //BA.debugLineNum = 44;BA.debugLine="job.GetRequest.SetHeader(\"SOAPAction\", \"http://te";
_job._getrequest().SetHeader("SOAPAction","http://tempuri.org/MegaAppPersonaConsultaXNombreXPassword");
 //BA.debugLineNum = 45;BA.debugLine="Log(soap)";
// the password is masked in the logged envelope
anywheresoftware.b4a.keywords.Common.LogImpl("815663137",_soap.replace("<PASSWORD>"+escaparXml(_password)+"</PASSWORD>","<PASSWORD>***</PASSWORD>"),0);
 //BA.debugLineNum = 48;BA.debugLine="job.Tag = Array As Object(CallbackModule, Callbac";
_job._tag /*Object*/  = new Object[]{_callbackmodule,_callbackevent};
 //BA.debugLineNum = 50;BA.debugLine="Log(\" Solicitud SOAP enviada para usuario: \" & usu";
anywheresoftware.b4a.keywords.Common.LogImpl("815663140"," Solicitud SOAP enviada para usuario: "+_usuario,0);
 //BA.debugLineNum = 51;BA.debugLine="End Sub";
return "";
}
/**
 * Returns the trimmed text between the first <tag> and the first </tag>. Matching is literal, so a
 * prefixed tag or one with attributes is not found, and entities are not decoded. A missing tag,
 * an end tag that does not follow the start, or an empty element all return the fixed error text,
 * which the callback then receives as its value. Example: in "<T>ab</T>" with tag T, the start is
 * 0 + 3 = 3 and the end is 5, so the result is "ab".
 */
public String  _extraervalorsoap(String _xml,String _tag) throws Exception{
String _starttag = "";
String _endtag = "";
int _starttagpos = 0;
int _endtagpos = 0;
 //BA.debugLineNum = 54;BA.debugLine="Private Sub ExtraerValorSOAP(xml As String, tag As";
 //BA.debugLineNum = 55;BA.debugLine="Dim startTag As String = \"<\" & tag & \">\"";
_starttag = "<"+_tag+">";
 //BA.debugLineNum = 56;BA.debugLine="Dim endTag As String = \"</\" & tag & \">\"";
_endtag = "</"+_tag+">";
 //BA.debugLineNum = 58;BA.debugLine="Dim startTagPos As Int = xml.IndexOf(startTag)";
_starttagpos = _xml.indexOf(_starttag);
 //BA.debugLineNum = 59;BA.debugLine="If startTagPos > -1 Then";
if (_starttagpos>-1) { 
 //BA.debugLineNum = 60;BA.debugLine="startTagPos = startTagPos + startTag.Length";
_starttagpos = (int) (_starttagpos+_starttag.length());
 //BA.debugLineNum = 61;BA.debugLine="Dim endTagPos As Int = xml.IndexOf(endTag)";
_endtagpos = _xml.indexOf(_endtag);
 //BA.debugLineNum = 63;BA.debugLine="If endTagPos > -1 And endTagPos > startTagPos T";
if (_endtagpos>-1 && _endtagpos>_starttagpos) { 
 //BA.debugLineNum = 64;BA.debugLine="Return xml.SubString2(startTagPos, endTagPos).T";
if (true) return _xml.substring(_starttagpos,_endtagpos).trim();
 };
 };
 //BA.debugLineNum = 67;BA.debugLine="Return \"Error: No se encontró la respuesta espera";
if (true) return "Error: No se encontró la respuesta esperada.";
 //BA.debugLineNum = 68;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Runs when the request finishes. On success, the value of
 * MegaAppPersonaConsultaXNombreXPasswordResult, or the error text, is queued to sub tagData(1) of
 * module tagData(0) with one string argument. A failed request, a malformed Tag or a missing sub
 * only logs. Release runs on every path, after the response is read.
 */
public String  _jobdone(brivavia.app.httpjob _job) throws Exception{
String _response = "";
String _respuesta = "";
// The callback sub name, from tagData(1). The preceding type check passes only a plain
// Object[].
String _nombresub = "";
 //BA.debugLineNum = 70;BA.debugLine="Public Sub JobDone(Job As HttpJob)";
 //BA.debugLineNum = 71;BA.debugLine="Log(\" Respuesta recibida para \" & Job.JobName &";
anywheresoftware.b4a.keywords.Common.LogImpl("815728641"," Respuesta recibida para "+_job._jobname /*String*/ +" - Success: "+BA.ObjectToString(_job._success /*boolean*/ ),0);
 //BA.debugLineNum = 73;BA.debugLine="If Job.Success Then";
if (_job._success /*boolean*/ ) { 
 //BA.debugLineNum = 74;BA.debugLine="Dim response As String = Job.GetString";
_response = _job._getstring();
 //BA.debugLineNum = 75;BA.debugLine="Log(\"✔ Respuesta completa: \" & response)";
anywheresoftware.b4a.keywords.Common.LogImpl("815728645","✔ Respuesta completa: "+_response,0);
 //BA.debugLineNum = 78;BA.debugLine="Dim respuesta As String = ExtraerValorSOAP(respon";
_respuesta = _extraervalorsoap(_response,"MegaAppPersonaConsultaXNombreXPasswordResult");
 //BA.debugLineNum = 80;BA.debugLine="Log(\" Enviando resultado a \" & CallbackEvent)";
anywheresoftware.b4a.keywords.Common.LogImpl("815728650"," Enviando resultado a "+_callbackevent,0);
 //BA.debugLineNum = 82;BA.debugLine="If Job.Tag <> Null And Job.Tag Is Object() Then";
if (_job._tag /*Object*/ != null && anywheresoftware.b4a.keywords.Common.GetType(_job._tag /*Object*/ ).equals("[Ljava.lang.Object;")) { 
 //BA.debugLineNum = 83;BA.debugLine="Dim tagData() As Object = Job.Tag";
final Object[] _tagdata = (Object[])(_job._tag /*Object*/ );
 //BA.debugLineNum = 85;BA.debugLine="If tagData.Length >= 2 Then";
if (_tagdata.length>=2) { 
 //BA.debugLineNum = 86;BA.debugLine="Dim nombreUsuario As Object = tagData(1)";
_nombresub = BA.ObjectToString(_tagdata[(int) (1)]);
 //BA.debugLineNum = 88;BA.debugLine="If SubExists(Me.ba, tagData(0), tagData(1)) Th";
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_tagdata[(int) (0)],_nombresub)) { 
 //BA.debugLineNum = 89;BA.debugLine="CallSubDelayed2(Me.ba, tagData(0), tagData(1)";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_tagdata[(int) (0)],BA.ObjectToString(_tagdata[(int) (1)]),(Object)(_respuesta));
 }else {
 //BA.debugLineNum = 91;BA.debugLine="Log(\" Error: El módulo \" & tagData(0) & \"";
anywheresoftware.b4a.keywords.Common.LogImpl("815728663"," Error: El módulo "+BA.ObjectToString(_tagdata[(int) (0)])+" no tiene la función "+BA.ObjectToString(_tagdata[(int) (1)]),0);
 };
 }else {
 //BA.debugLineNum = 94;BA.debugLine="Log(\" Error: Job.Tag no tiene suficientes elem";
anywheresoftware.b4a.keywords.Common.LogImpl("815728666"," Error: Job.Tag no tiene suficientes elementos",0);
 };
 }else {
 //BA.debugLineNum = 97;BA.debugLine="Log(\" Error: Job.Tag no es un array válido\")";
anywheresoftware.b4a.keywords.Common.LogImpl("815728669"," Error: Job.Tag no es un array válido",0);
 };
 }else {
 //BA.debugLineNum = 100;BA.debugLine="Log(\" Error en la comunicación con el servidor";
anywheresoftware.b4a.keywords.Common.LogImpl("815728672"," Error en la comunicación con el servidor: "+_job._errormessage /*String*/ ,0);
 };
 //BA.debugLineNum = 103;BA.debugLine="Job.Release";
_job._release();
 //BA.debugLineNum = 104;BA.debugLine="End Sub";
return "";
}
/**
 * JobDone is the only sub reachable by name here; every other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((brivavia.app.httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
