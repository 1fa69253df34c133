// Stand-in for the B4A runtime's File object (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/** Static file helpers on (dir, name) pairs; text files are UTF-8. */
public class File {
    private static final String ASSETS = "AssetsDir";

    private static java.io.File f(String dir, String name) {
        return new java.io.File(dir, name);
    }

    /** Reads from the app's assets when dir is DirAssets. */
    private static InputStream open(String dir, String name) throws IOException {
        return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(f(dir, name));
    }

    /** A marker folder: the read methods take name from the app's assets. */
    public static String getDirAssets() {
        return ASSETS;
    }

    /** The external storage root, without a trailing slash. */
    public static String getDirRootExternal() {
        String p = Environment.getExternalStorageDirectory().getAbsolutePath();
        return p.endsWith("/") && p.length() > 1 ? p.substring(0, p.length() - 1) : p;
    }

    /** Exists(folder, "") tests the folder itself. */
    public static boolean Exists(String dir, String name) {
        return f(dir, name).exists();
    }

    public static boolean IsDirectory(String dir, String name) {
        return f(dir, name).isDirectory();
    }

    /** Creates dir/name and any missing parents. */
    public static void MakeDir(String parent, String name) {
        f(parent, name).mkdirs();
    }

    public static String Combine(String dir, String name) {
        return f(dir, name).toString();
    }

    public static boolean Delete(String dir, String name) {
        return f(dir, name).delete();
    }

    public static long Size(String dir, String name) {
        return f(dir, name).length();
    }

    /** The names of the entries in dir; throws when dir cannot be listed. */
    public static List ListFiles(String dir) throws IOException {
        String[] names = new java.io.File(dir).list();
        if (names == null)
            throw new IOException("Cannot list folder: " + dir);
        List l = new List();
        l.Initialize();
        for (String n : names)
            l.Add(n);
        return l;
    }

    /** Copies all the remaining bytes of in to out; neither stream is closed. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; )
            out.write(buf, 0, n);
    }

    public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
        try (InputStream in = open(dir1, name1); OutputStream out = new FileOutputStream(f(dir2, name2))) {
            Copy2(in, out);
        }
    }

    public static byte[] ReadBytes(String dir, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = open(dir, name)) {
            Copy2(in, out);
        }
        return out.toByteArray();
    }

    public static String ReadString(String dir, String name) throws IOException {
        return new String(ReadBytes(dir, name), StandardCharsets.UTF_8);
    }

    /** The file's lines, without line terminators. */
    public static List ReadList(String dir, String name) throws IOException {
        List l = new List();
        l.Initialize();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, name), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; )
                l.Add(line);
        }
        return l;
    }

    /** Replaces the file's content with text. */
    public static void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(f(dir, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(f(dir, name), append));
        return w;
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] data, int start, int length) throws IOException {
            getObject().write(data, start, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    /** Writes text to a stream in UTF-8. */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        /** Writes each item followed by "\n". */
        public void WriteList(List items) throws IOException {
            for (int i = 0; i < items.getSize(); i++)
                getObject().write(String.valueOf(items.Get(i)) + "\n");
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
