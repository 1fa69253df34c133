// Stand-in for the B4X CustomListView library class (outside code, written from this app's call sites).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * A vertical list of panels, each holding a value. The layout loader attaches it to its placeholder
 * view; until then the rows are only kept in memory.
 */
public class customlistview {
    private final ArrayList<View> panels = new ArrayList<View>();
    private final ArrayList<Object> values = new ArrayList<Object>();
    private LinearLayout items;

    /** Puts a scrolling column into the placeholder (a ViewGroup), or in its place for a plain view. */
    public void attach(View base) {
        ScrollView sv = new ScrollView(base.getContext());
        items = new LinearLayout(base.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (base instanceof ViewGroup)
            ((ViewGroup) base).addView(sv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        else {
            ViewGroup p = (ViewGroup) base.getParent();
            int i = p.indexOfChild(base);
            p.removeView(base);
            sv.setId(base.getId());
            p.addView(sv, i, base.getLayoutParams());
        }
        for (View v : panels)
            items.addView(v);
    }

    /** The row height is itemHeight when positive, else the panel's LayoutParams height. */
    private void put(int index, B4XViewWrapper panel, int itemHeight, Object value, boolean replace) {
        View v = (View) panel.getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int h = itemHeight > 0 ? itemHeight : lp != null && lp.height >= 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        if (replace) {
            View old = panels.set(index, v);
            values.set(index, value);
            if (items != null)
                items.removeView(old);
        } else {
            panels.add(index, v);
            values.add(index, value);
        }
        if (items != null)
            items.addView(v, index);
    }

    public String _add(B4XViewWrapper panel, Object value) {
        put(panels.size(), panel, 0, value, false);
        return "";
    }

    public String _replaceat(int index, B4XViewWrapper panel, int itemHeight, Object value) {
        put(index, panel, itemHeight, value, true);
        return "";
    }

    public String _removeat(int index) {
        View v = panels.remove(index);
        values.remove(index);
        if (items != null)
            items.removeView(v);
        return "";
    }

    public int _getsize() {
        return panels.size();
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    public B4XViewWrapper _getpanel(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(panels.get(index));
        return w;
    }
}
