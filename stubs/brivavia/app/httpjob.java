// Stand-in for the B4A HTTP library's job class (outside code, written from this app's call sites).
// The request leaves on a thread of its own once the calling sub has returned (so the headers set
// after PostString count); JobDone is then raised on the main thread in the module whose BA made the
// job, resuming its Wait For JobDone if one waits. Success is a 2xx answer; otherwise ErrorMessage
// is the answer's body, or its reason phrase when the body is empty.
// The system property "brivavia.servidor" (host:port, default 127.0.0.1:8580) points the hosts
// that the code names at this machine: every URL keeps only its path and goes there over HTTP.
package brivavia.app;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _tag;
    private BA ba;
    private final Request request = new Request();
    private byte[] response;

    /** The request's content type, headers and timeout (30 s unless set). */
    public static class Request {
        private final Map<String, String> headers = new LinkedHashMap<String, String>();
        private int timeout = 30000;

        public void SetContentType(String contentType) {
            headers.put("Content-Type", contentType);
        }

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public void setTimeout(int ms) {
            timeout = ms;
        }
    }

    /** The target is the module of ba at every call site: JobDone is raised through ba. */
    public String _initialize(BA _ba, String _name, Object _target) {
        ba = _ba;
        _jobname = _name;
        return "";
    }

    public Request _getrequest() {
        return request;
    }

    public String _poststring(String _link, String _text) {
        send("POST", _link, _text.getBytes(StandardCharsets.UTF_8));
        return "";
    }

    public String _download(String _link) {
        send("GET", _link, null);
        return "";
    }

    public String _getstring() {
        return new String(response, StandardCharsets.UTF_8);
    }

    public String _release() {
        response = null;
        return "";
    }

    private void send(final String method, final String link, final byte[] body) {
        BA.handler.post(() -> new Thread(() -> run(method, link, body)).start());
    }

    private void run(String method, String link, byte[] body) {
        boolean ok = false;
        String error;
        byte[] data = null;
        try {
            String server = System.getProperty("brivavia.servidor", "127.0.0.1:8580");
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + server + new URL(link).getFile()).openConnection();
            c.setConnectTimeout(request.timeout);
            c.setReadTimeout(request.timeout);
            c.setRequestMethod(method);
            for (Map.Entry<String, String> h : request.headers.entrySet())
                c.setRequestProperty(h.getKey(), h.getValue());
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = c.getResponseCode();
            try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream()) {
                data = in == null ? new byte[0] : in.readAllBytes();
            }
            ok = code / 100 == 2;
            error = ok ? "" : data.length > 0 ? new String(data, StandardCharsets.UTF_8) : c.getResponseMessage();
        } catch (IOException e) {
            error = e.toString();
        }
        final boolean success = ok;
        final String message = error;
        final byte[] answer = data;
        BA.handler.post(() -> {
            _success = success;
            _errormessage = message;
            response = answer;
            ba.raiseEvent2(this, true, "jobdone", false, this);
        });
    }
}
