// Stand-in for the ByteConverter library class (outside code, written from this app's call sites).
package anywheresoftware.b4a.agraham.byteconverter;

/** The app only creates one; no member is used. */
public class ByteConverter {
}
