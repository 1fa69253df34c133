// Stand-in for the B4A runtime's EditTextWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** Raises "<event>_focuschanged(hasFocus)" besides the click. */
public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected View newView(Context c) {
        return new EditText(c);
    }

    @Override
    public void innerInitialize(final BA ba, String eventName) {
        // Only click and focuschanged are wired in this stub, unlike the runtime's EditText, which
        // also raises TextChanged and EnterPressed.
        super.innerInitialize(ba, eventName);
        final String ev = eventName.toLowerCase(BA.cul) + "_focuschanged";
        final EditText v = getObject();
        if (ba.subExists(ev))
            v.setOnFocusChangeListener((x, hasFocus) -> ba.raiseEvent(v, ev, hasFocus));
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }
}
