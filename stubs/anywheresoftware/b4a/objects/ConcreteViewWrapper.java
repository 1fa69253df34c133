// Stand-in for the B4A runtime's ConcreteViewWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.view.View;

/** A wrapper of any view (what PanelWrapper.GetView returns). */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
