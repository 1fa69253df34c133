// Stand-in for the B4A DateUtils library module (outside code, written from this app's call sites).
package b4a.example;

/** Used only as a field type by the app. */
public class dateutils {
}
