// Stand-in for the B4A runtime's ActivityWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import b4a.example3.customlistview;

/**
 * The activity's root BALayout (the first BALayout under android.R.id.content). LoadLayout inflates
 * res/layout/<name lower-cased>.xml and binds every view that has an id to the module field
 * "_<id lower-cased>", wiring its events under the lower-cased id.
 */
public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        if (ba.activity != null)
            setObject(find(ba.activity.findViewById(android.R.id.content)));
    }

    private static BALayout find(View v) {
        if (v instanceof BALayout)
            return (BALayout) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BALayout b = find(((ViewGroup) v).getChildAt(i));
                if (b != null)
                    return b;
            }
        return null;
    }

    /**
     * This stub inflates an Android XML layout resource found by name and returns nothing; B4A
     * reads the .bal file from the app's assets and returns its LayoutValues.
     */
    public void LoadLayout(String layout, BA ba) {
        load(ba, layout, getObject());
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void RemoveViewAt(int index) {
        getObject().removeViewAt(index);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    /** Inflates the layout (".bal" dropped, lower-cased) full size into parent, then binds its views. */
    static View load(BA ba, String name, ViewGroup parent) {
        Context c = parent.getContext();
        String n = name.toLowerCase(BA.cul);
        if (n.endsWith(".bal"))
            n = n.substring(0, n.length() - 4);
        int id = c.getResources().getIdentifier(n, "layout", c.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        View root = LayoutInflater.from(c).inflate(id, parent, false);
        int full = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewWrapper.addView(parent, root, 0, 0, full, full);
        ArrayList<View> views = new ArrayList<View>();
        collect(root, views);
        for (View v : views)
            bind(ba, v);
        return root;
    }

    private static void collect(View v, ArrayList<View> out) {
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, View v) {
        if (v.getId() == View.NO_ID)
            return;
        String name;
        try {
            Resources r = v.getResources();
            if ("android".equals(r.getResourcePackageName(v.getId())))
                return;
            name = r.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
        } catch (Resources.NotFoundException e) {
            return;
        }
        Object module = ba.module != null ? ba.module : ba.activity;
        Object value = null;
        try {
            Field f = module.getClass().getField("_" + name);
            value = f.get(module);
            if (value == null && (ViewWrapper.class.isAssignableFrom(f.getType()) || f.getType() == customlistview.class)) {
                value = f.getType().getDeclaredConstructor().newInstance();
                f.set(module, value);
            }
        } catch (NoSuchFieldException e) {
            // No field: the events are still wired below.
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (value instanceof customlistview) {
            ((customlistview) value).attach(v);
            return;
        }
        if (value instanceof AbsObjectWrapper && !(value instanceof ViewWrapper)) {
            ((AbsObjectWrapper) value).setObject(v);
            return;
        }
        ViewWrapper w = value instanceof ViewWrapper ? (ViewWrapper) value : forView(v);
        w.setObject(v);
        w.innerInitialize(ba, name);
    }

    /** The wrapper kind for a view that has no field. */
    private static ViewWrapper<?> forView(View v) {
        if (v instanceof TabHost) return new TabHostWrapper();
        if (v instanceof SpinnerWrapper.B4ASpinner) return new SpinnerWrapper();
        if (v instanceof ListView) return new ListViewWrapper();
        if (v instanceof ProgressBar) return new ProgressBarWrapper();
        if (v instanceof CheckBox) return new CompoundButtonWrapper.CheckBoxWrapper();
        if (v instanceof EditText) return new EditTextWrapper();
        if (v instanceof Button) return new ButtonWrapper();
        if (v instanceof TextView) return new LabelWrapper();
        if (v instanceof ViewGroup) return new PanelWrapper();
        return new ConcreteViewWrapper();
    }
}
