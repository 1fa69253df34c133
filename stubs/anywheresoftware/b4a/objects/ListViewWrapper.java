// Stand-in for the B4A runtime's ListViewWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Two-line rows; a click raises "<event>_itemclick(position, value)" with the row's value. */
public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    protected View newView(Context c) {
        return new ListView(c);
    }

    @Override
    public void innerInitialize(final BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        final String ev = eventName.toLowerCase(BA.cul) + "_itemclick";
        final ListView lv = getObject();
        final Rows rows = rows();
        // Only itemclick is wired here, unlike the runtime's ListView, which also raises
        // ItemLongClick for a long press on a row.
        if (ba.subExists(ev))
            lv.setOnItemClickListener((p, v, position, id) -> ba.raiseEvent(lv, ev, position, rows.items.get(position)[2]));
    }

    /** The adapter lives in the ListView, so every wrapper of the same view shares the rows. */
    private Rows rows() {
        ListView lv = getObject();
        if (!(lv.getAdapter() instanceof Rows))
            lv.setAdapter(new Rows(lv.getContext()));
        return (Rows) lv.getAdapter();
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return rows().layout;
    }

    public void Clear() {
        rows().items.clear();
        rows().notifyDataSetChanged();
    }

    public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
        rows().items.add(new Object[] {text1, text2, value});
        rows().notifyDataSetChanged();
    }

    /** Row style: the two labels are templates whose size, colors and position every row copies. */
    public static class TwoLinesLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        int itemHeight;

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    static class Rows extends BaseAdapter {
        final ArrayList<Object[]> items = new ArrayList<Object[]>();
        final TwoLinesLayout layout = new TwoLinesLayout();

        Rows(Context c) {
            float d = c.getResources().getDisplayMetrics().density;
            layout.itemHeight = (int) (60 * d);
            layout.Label.setObject(template(c, (int) (5 * d), (int) (2 * d), (int) (30 * d), 18));
            layout.SecondLabel.setObject(template(c, (int) (5 * d), (int) (32 * d), (int) (26 * d), 14));
        }

        private static TextView template(Context c, int left, int top, int height, float size) {
            TextView t = new TextView(c);
            t.setTextSize(size);
            t.setSingleLine(true);
            t.setLayoutParams(new BALayout.LayoutParams(left, top, ViewGroup.LayoutParams.MATCH_PARENT, height));
            return t;
        }

        private static TextView copy(TextView t, Object text) {
            TextView v = new TextView(t.getContext());
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
            v.setTextColor(t.getTextColors());
            v.setGravity(t.getGravity());
            v.setSingleLine(t.isSingleLine());
            v.setTypeface(t.getTypeface());
            v.setText((CharSequence) text);
            BALayout.LayoutParams lp = (BALayout.LayoutParams) t.getLayoutParams();
            v.setLayoutParams(new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
            return v;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[2];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            BALayout row = new BALayout(parent.getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.itemHeight));
            row.addView(copy(layout.Label.getObject(), items.get(position)[0]));
            row.addView(copy(layout.SecondLabel.getObject(), items.get(position)[1]));
            return row;
        }
    }
}
