// Stand-in for the B4A runtime's LabelWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected View newView(Context c) {
        return new TextView(c);
    }
}
