// Stand-in for the B4A runtime's ViewWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Common view members. Geometry reads the LayoutParams first, so sizes set in code are seen before layout. */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Creates the view (see newView) and wires the events whose subs exist. */
    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String eventName) {
        setObject((T) newView(ba.activity != null ? ba.activity : ba.context));
        innerInitialize(ba, eventName);
    }

    protected View newView(Context c) {
        return new View(c);
    }

    /** Wires the events of the wrapped view: "<event>_click" raised on ba with the view as sender. */
    public void innerInitialize(final BA ba, String eventName) {
        // Only click is wired in this stub, unlike the runtime's views, which also raise
        // LongClick.
        final String ev = eventName.toLowerCase(BA.cul) + "_click";
        final View v = getObject();
        if (ba.subExists(ev))
            v.setOnClickListener(x -> ba.raiseEvent(v, ev));
    }

    public void setVisible(boolean b) {
        getObject().setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    public void setEnabled(boolean b) {
        getObject().setEnabled(b);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public Object getParent() {
        return getObject().getParent();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void SendToBack() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) v.getParent();
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            p.removeView(v);
            p.addView(v, 0, lp);
        }
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    public int getLeft() {
        return pos(true);
    }

    public int getTop() {
        return pos(false);
    }

    public void setLeft(int l) {
        setPos(l, true);
    }

    public void setTop(int t) {
        setPos(t, false);
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width > 0 ? lp.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height > 0 ? lp.height : getObject().getHeight();
    }

    public void setWidth(int w) {
        ViewGroup.LayoutParams lp = params();
        lp.width = w;
        getObject().setLayoutParams(lp);
    }

    public void setHeight(int h) {
        ViewGroup.LayoutParams lp = params();
        lp.height = h;
        getObject().setLayoutParams(lp);
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null ? lp : new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int pos(boolean x) {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return x ? ((BALayout.LayoutParams) lp).left : ((BALayout.LayoutParams) lp).top;
        if (lp instanceof AbsoluteLayout.LayoutParams)
            return x ? ((AbsoluteLayout.LayoutParams) lp).x : ((AbsoluteLayout.LayoutParams) lp).y;
        if (!v.isLaidOut() && lp instanceof ViewGroup.MarginLayoutParams)
            return x ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : ((ViewGroup.MarginLayoutParams) lp).topMargin;
        return x ? v.getLeft() : v.getTop();
    }

    private void setPos(int p, boolean x) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams) {
            if (x) ((BALayout.LayoutParams) lp).left = p; else ((BALayout.LayoutParams) lp).top = p;
        } else if (lp instanceof AbsoluteLayout.LayoutParams) {
            if (x) ((AbsoluteLayout.LayoutParams) lp).x = p; else ((AbsoluteLayout.LayoutParams) lp).y = p;
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            if (x) ((ViewGroup.MarginLayoutParams) lp).leftMargin = p; else ((ViewGroup.MarginLayoutParams) lp).topMargin = p;
        }
        getObject().setLayoutParams(lp);
    }

    /** Adds v to parent at left/top with width/height, using LayoutParams the parent understands. */
    static void addView(ViewGroup parent, View v, int l, int t, int w, int h) {
        ViewGroup.LayoutParams lp;
        if (parent instanceof BALayout)
            lp = new BALayout.LayoutParams(l, t, w, h);
        else if (parent instanceof AbsoluteLayout)
            lp = new AbsoluteLayout.LayoutParams(w, h, l, t);
        else {
            ViewGroup.MarginLayoutParams m = new ViewGroup.MarginLayoutParams(w, h);
            m.leftMargin = l;
            m.topMargin = t;
            lp = m;
        }
        parent.addView(v, lp);
    }
}
