// Stand-in for the B4A runtime's ButtonWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected View newView(Context c) {
        return new Button(c);
    }
}
