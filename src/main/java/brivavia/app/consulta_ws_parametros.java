package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Sends one BuscaParametroLlave SOAP request per call. When the reply arrives, the extracted
 * result string goes to a sub the caller chose, through CallSubDelayed2.
 */
public class consulta_ws_parametros extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. It is filled from this class's methods on the first initialize and
     * reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second initialize on the same instance keeps its existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.consulta_ws_parametros");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection and the class_globals event is
        // not raised.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", consulta_ws_parametros.class).invoke(this, new Object[] {null});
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
//BA.debugLineNum = 10;BA.debugLine="Sub Class_Globals";
//BA.debugLineNum = 12;BA.debugLine="Private CallbackModule As Object";
_callbackmodule = new Object();
//BA.debugLineNum = 13;BA.debugLine="Private CallbackEvent As String";
_callbackevent = "";
//BA.debugLineNum = 14;BA.debugLine="End Sub";
return "";
}
// Escapes XML special characters so values can't alter the SOAP envelope.
private static String escaparXml(String _texto) {
// Null passes through unchanged, so the concatenation in the caller writes the text "null" into
// the element.
if (_texto == null) return null;
// The ampersand must be replaced first. Otherwise the ampersands added by the later replacements
// would be escaped again. Example: a<b&c becomes a&lt;b&amp;c.
return _texto.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&apos;");
}
/**
 * Returns before any reply; JobDone receives it. The job name is "SOAP_" plus the parameter name.
 * GetRequest returns the request that PostString built, so the header calls must follow
 * PostString. The callback module and sub name are copied into job.Tag, and JobDone dispatches
 * from that copy. The two fields are overwritten by every call, so with overlapping calls they
 * only affect what JobDone logs.
 */
public String  _consultarparametrollave(String _cuit,String _nombreparam,Object _callbackmod,String _callbackevnt) throws Exception{
brivavia.app.httpjob _job = null;
String _soap = "";
 //BA.debugLineNum = 16;BA.debugLine="Public Sub ConsultarParametroLlave(cuit As Strin";
 //BA.debugLineNum = 18;BA.debugLine="Log(\"Enviando solicitud SOAP para \" & nombreParam";
anywheresoftware.b4a.keywords.Common.LogImpl("815335425","Enviando solicitud SOAP para "+_nombreparam,0);
 //BA.debugLineNum = 21;BA.debugLine="CallbackModule = callbackMod";
_callbackmodule = _callbackmod;
 //BA.debugLineNum = 22;BA.debugLine="CallbackEvent = callbackEvnt";
_callbackevent = _callbackevnt;
 //BA.debugLineNum = 24;BA.debugLine="Dim job As HttpJob";
_job = new brivavia.app.httpjob();
 //BA.debugLineNum = 25;BA.debugLine="job.Initialize(\"SOAP_\" & nombreParametro, Me)";
_job._initialize(ba,"SOAP_"+_nombreparam,this);
 //BA.debugLineNum = 28;BA.debugLine="Dim soap As String";
_soap = "";
 //BA.debugLineNum = 29;BA.debugLine="soap = \"<?xml version=\" & Chr(34) & \"1.0\" & Chr(3";
_soap = "<?xml version="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"1.0"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+" encoding="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"utf-8"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"?><soap:Envelope xmlns:xsi="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"http://www.w3.org/2001/XMLSchema-instance"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+" xmlns:xsd="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"http://www.w3.org/2001/XMLSchema"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+" xmlns:soap="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"http://schemas.xmlsoap.org/soap/envelope/"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"><soap:Body>";
 //BA.debugLineNum = 30;BA.debugLine="soap = soap & \"<BuscaParametroLlave xmlns=\" & Chr";
_soap = _soap+"<BuscaParametroLlave xmlns="+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+"http://tempuri.org/"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+">";
 //BA.debugLineNum = 31;BA.debugLine="soap = soap & \"<VersionWs>1</VersionWs>\"";
_soap = _soap+"<VersionWs>1</VersionWs>";
 //BA.debugLineNum = 32;BA.debugLine="soap = soap & \"<NASP>51</NASP>\"";
_soap = _soap+"<NASP>51</NASP>";
 //BA.debugLineNum = 33;BA.debugLine="soap = soap & \"<MGClave>\"";
_soap = _soap+"<MGClave>CLAVE_PARAMETROS_PLACEHOLDER</MGClave>";
 //BA.debugLineNum = 34;BA.debugLine="soap = soap & \"<NCUIT>\" & cuit & \"</NCUIT>\" 'CUIT";
_soap = _soap+"<NCUIT>"+escaparXml(_cuit)+"</NCUIT>";
 //BA.debugLineNum = 35;BA.debugLine="soap = soap & \"<Parametro>\" & nombreParametro &";
_soap = _soap+"<Parametro>"+escaparXml(_nombreparam)+"</Parametro>";
 //BA.debugLineNum = 36;BA.debugLine="soap = soap & \"</BuscaParametroLlave></soap:Body>";
_soap = _soap+"</BuscaParametroLlave></soap:Body></soap:Envelope>";
 //BA.debugLineNum = 39;BA.debugLine="Log(soap)";
anywheresoftware.b4a.keywords.Common.LogImpl("815335452",_soap,0);
 //BA.debugLineNum = 45;BA.debugLine="job.PostString(\"";
_job._poststring("https://www.servicio.example/publico/servicio.asmx",_soap);
 //BA.debugLineNum = 48;BA.debugLine="job.GetRequest.SetContentType(\"text/xml; charset=";
_job._getrequest().SetContentType("text/xml; charset=utf-8");
 //BA.debugLineNum = 49;BA.debugLine="job.GetRequest.SetHeader(\"SOAPAction\", \"http://te";
_job._getrequest().SetHeader("SOAPAction","http://tempuri.org/BuscaParametroLlave");
 //BA.debugLineNum = 52;BA.debugLine="job.Tag = Array As Object(CallbackModule, Callbac";
_job._tag /*Object*/  = new Object[]{_callbackmodule,_callbackevent};
 //BA.debugLineNum = 53;BA.debugLine="End Sub";
return "";
}
/**
 * Returns the trimmed text between the first <tag> and the first </tag>. Tags are matched
 * literally, so a start tag with a namespace prefix or attributes is not found. Entities in the
 * value are left encoded. If either tag is missing, or the end tag does not come after the start,
 * the fixed error text is returned and reaches the callback as if it were the value. An empty
 * element also gives the error text, because there the end position equals the start. Example: for
 * "<R> 5 </R>" and tag R, the start is 0 + 3 = 3 and the end is 6, so substring(3, 6) is " 5 ",
 * returned as "5".
 */
public String  _extraervalorsoap(String _xml,String _tag) throws Exception{
String _starttag = "";
String _endtag = "";
int _starttagpos = 0;
int _endtagpos = 0;
 //BA.debugLineNum = 56;BA.debugLine="Private Sub ExtraerValorSOAP(xml As String, tag As";
 //BA.debugLineNum = 57;BA.debugLine="Dim startTag As String = \"<\" & tag & \">\"";
_starttag = "<"+_tag+">";
 //BA.debugLineNum = 58;BA.debugLine="Dim endTag As String = \"</\" & tag & \">\"";
_endtag = "</"+_tag+">";
 //BA.debugLineNum = 60;BA.debugLine="Dim startTagPos As Int = xml.IndexOf(startTag)";
_starttagpos = _xml.indexOf(_starttag);
 //BA.debugLineNum = 61;BA.debugLine="If startTagPos > -1 Then";
if (_starttagpos>-1) { 
 //BA.debugLineNum = 62;BA.debugLine="startTagPos = startTagPos + startTag.Length";
_starttagpos = (int) (_starttagpos+_starttag.length());
 //BA.debugLineNum = 63;BA.debugLine="Dim endTagPos As Int = xml.IndexOf(endTag)";
_endtagpos = _xml.indexOf(_endtag);
 //BA.debugLineNum = 65;BA.debugLine="If endTagPos > -1 And endTagPos > startTagPos T";
if (_endtagpos>-1 && _endtagpos>_starttagpos) { 
 //BA.debugLineNum = 66;BA.debugLine="Return xml.SubString2(startTagPos, endTagPos).T";
if (true) return _xml.substring(_starttagpos,_endtagpos).trim();
 };
 };
 //BA.debugLineNum = 69;BA.debugLine="Return \"Error: No se encontró la respuesta espera";
if (true) return "Error: No se encontró la respuesta esperada.";
 //BA.debugLineNum = 70;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Called by the job when the request finishes. On success, the result value or the error text is
 * queued to the sub named by tagData(1) in module tagData(0), with one string argument. An HTTP
 * failure, a malformed Tag or a missing sub reaches the caller as nothing, only a log line.
 * Release runs on every path, so the response must be read before it.
 */
public String  _jobdone(brivavia.app.httpjob _job) throws Exception{
String _response = "";
String _respuesta = "";
// The callback sub name, taken from tagData(1). The GetType check above accepts only a plain
// Object[], so a String[] tag is rejected.
String _nombresub = "";
 //BA.debugLineNum = 73;BA.debugLine="Public Sub JobDone(Job As HttpJob)";
 //BA.debugLineNum = 74;BA.debugLine="Log(\" Respuesta recibida para \" & Job.JobName &";
anywheresoftware.b4a.keywords.Common.LogImpl("815400961"," Respuesta recibida para "+_job._jobname /*String*/ +" - Success: "+BA.ObjectToString(_job._success /*boolean*/ ),0);
 //BA.debugLineNum = 76;BA.debugLine="If Job.Success Then";
if (_job._success /*boolean*/ ) { 
 //BA.debugLineNum = 77;BA.debugLine="Dim response As String = Job.GetString";
_response = _job._getstring();
 //BA.debugLineNum = 78;BA.debugLine="Log(\" Respuesta completa: \" & response)";
anywheresoftware.b4a.keywords.Common.LogImpl("815400965"," Respuesta completa: "+_response,0);
 //BA.debugLineNum = 81;BA.debugLine="Dim respuesta As String =ExtraerValorSOAP(respo";
_respuesta = _extraervalorsoap(_response,"BuscaParametroLlaveResult");
 //BA.debugLineNum = 83;BA.debugLine="Log(\" Enviando resultado a \" & CallbackEvent)";
anywheresoftware.b4a.keywords.Common.LogImpl("815400970"," Enviando resultado a "+_callbackevent,0);
 //BA.debugLineNum = 84;BA.debugLine="Log((respuesta))";
anywheresoftware.b4a.keywords.Common.LogImpl("815400971",(_respuesta),0);
 //BA.debugLineNum = 85;BA.debugLine="If Job.Tag <> Null And Job.Tag Is Object() Then";
if (_job._tag /*Object*/ != null && anywheresoftware.b4a.keywords.Common.GetType(_job._tag /*Object*/ ).equals("[Ljava.lang.Object;")) { 
 //BA.debugLineNum = 86;BA.debugLine="Dim tagData() As Object = Job.Tag";
final Object[] _tagdata = (Object[])(_job._tag /*Object*/ );
 //BA.debugLineNum = 88;BA.debugLine="If tagData.Length >= 2 Then";
if (_tagdata.length>=2) { 
 //BA.debugLineNum = 89;BA.debugLine="Dim nombreParametro As Object = tagData(1)";
_nombresub = BA.ObjectToString(_tagdata[(int) (1)]);
 //BA.debugLineNum = 91;BA.debugLine="If SubExists(Me.ba, tagData(0), tagData(1)) Th";
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_tagdata[(int) (0)],_nombresub)) { 
 //BA.debugLineNum = 92;BA.debugLine="CallSubDelayed2(Me.ba, tagData(0), tagData(1)";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_tagdata[(int) (0)],BA.ObjectToString(_tagdata[(int) (1)]),(Object)(_respuesta));
 }else {
 //BA.debugLineNum = 94;BA.debugLine="Log(\" Error: El módulo \" & tagData(0) & \"";
anywheresoftware.b4a.keywords.Common.LogImpl("815400983"," Error: El módulo "+BA.ObjectToString(_tagdata[(int) (0)])+" no tiene la función "+BA.ObjectToString(_tagdata[(int) (1)]),0);
 };
 }else {
 //BA.debugLineNum = 97;BA.debugLine="Log(\" Error: Job.Tag no tiene suficientes elem";
anywheresoftware.b4a.keywords.Common.LogImpl("815400986"," Error: Job.Tag no tiene suficientes elementos",0);
 };
 }else {
 //BA.debugLineNum = 100;BA.debugLine="Log(\" Error: Job.Tag no es un array válido\")";
anywheresoftware.b4a.keywords.Common.LogImpl("815400989"," Error: Job.Tag no es un array válido",0);
 };
 }else {
 //BA.debugLineNum = 103;BA.debugLine="Log(\" Error en la comunicación con el servidor";
anywheresoftware.b4a.keywords.Common.LogImpl("815400992"," Error en la comunicación con el servidor: "+_job._errormessage /*String*/ ,0);
 };
 //BA.debugLineNum = 106;BA.debugLine="Job.Release";
_job._release();
 //BA.debugLineNum = 107;BA.debugLine="End Sub";
return "";
}
/**
 * Only JobDone is dispatched by name; the job raises it through this delegate. Any other name
 * yields SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((brivavia.app.httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
