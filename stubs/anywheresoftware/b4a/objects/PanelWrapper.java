// Stand-in for the B4A runtime's PanelWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A panel created in code is a BALayout; "<event>_touch(action, x, y)" returning true consumes the touch. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected View newView(Context c) {
        return new BALayout(c);
    }

    @Override
    public void innerInitialize(final BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        final String ev = eventName.toLowerCase(BA.cul) + "_touch";
        final ViewGroup v = getObject();
        if (ba.subExists(ev))
            v.setOnTouchListener((x, e) -> Boolean.TRUE.equals(ba.raiseEvent(v, ev, e.getAction(), e.getX(), e.getY())));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addView(getObject(), view, left, top, width, height);
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }
}
