// Stand-in for the B4A runtime's TabHostWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Tabs whose pages are layout files. The TabHost is only used as a container: the tab titles go into
 * its android:id/tabs view and all pages into its android:id/tabcontent FrameLayout (only the current
 * one visible); both are built when the layout gives a bare TabHost. The TabHost's own tab methods
 * are not used (Robolectric replaces them). A tab change raises "<event>_tabchanged()", except the
 * selection of the first tab that AddTab makes.
 */
public class TabHostWrapper extends ViewWrapper<TabHost> {
    private final ArrayList<View> pages = new ArrayList<View>();
    private int current = -1;
    private BA ba;
    private String event;

    @Override
    protected View newView(Context c) {
        return new TabHost(c, null);
    }

    @Override
    public void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        this.ba = ba;
        event = eventName.toLowerCase(BA.cul) + "_tabchanged";
        TabHost th = getObject();
        if (th.findViewById(android.R.id.tabs) == null) {
            Context c = th.getContext();
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            LinearLayout tabs = new LinearLayout(c);
            tabs.setId(android.R.id.tabs);
            FrameLayout content = new FrameLayout(c);
            content.setId(android.R.id.tabcontent);
            box.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            box.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            th.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Loads the layout file (".bal" dropped, lower-cased) into a new tab and binds its views like LoadLayout. */
    public void AddTab(BA ba, String title, String layoutFile) {
        TabHost th = getObject();
        BALayout page = new BALayout(th.getContext());
        ActivityWrapper.load(ba, layoutFile, page);
        final int index = pages.size();
        pages.add(page);
        page.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ((ViewGroup) th.findViewById(android.R.id.tabcontent)).addView(page,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(th.getContext());
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (10 * th.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ((ViewGroup) th.findViewById(android.R.id.tabs)).addView(label);
        label.setOnClickListener(v -> setCurrentTab(index));
        if (index == 0) {
            current = 0;
            label.setSelected(true);
        }
    }

    public int getCurrentTab() {
        return current;
    }

    /** Shows the page; a change raises the tabchanged event. */
    public void setCurrentTab(int index) {
        if (index == current || index < 0 || index >= pages.size())
            return;
        current = index;
        ViewGroup tabs = (ViewGroup) getObject().findViewById(android.R.id.tabs);
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
            if (i < tabs.getChildCount())
                tabs.getChildAt(i).setSelected(i == index);
        }
        if (ba != null && ba.subExists(event))
            ba.raiseEvent(getObject(), event);
    }
}
