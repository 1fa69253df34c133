// Stand-in for the B4A runtime's activity interface (outside code, written from this app's call sites).
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
