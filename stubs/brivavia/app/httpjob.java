package brivavia.app;

public class httpjob {
public Object _tag;
public boolean _success;
public String _jobname = "";
public String _errormessage = "";
public Request _getrequest() { return new Request(); }
public static class Request { public void SetContentType(String s) {} public void SetHeader(String a, String b) {} public void setTimeout(int t) {} }
public String _initialize(anywheresoftware.b4a.BA ba, String name, Object target) { return ""; }
public String _poststring(String url, String body) { return ""; }
public String _download(String url) { return ""; }
public String _getstring() { return ""; }
public String _release() { return ""; }
}
