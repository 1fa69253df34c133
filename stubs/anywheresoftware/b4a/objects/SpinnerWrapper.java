// Stand-in for the B4A runtime's SpinnerWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/** A spinner of strings; a selection by the user raises "<event>_itemclick(position, item text)". */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    @Override
    protected View newView(Context c) {
        return new B4ASpinner(c);
    }

    @Override
    public void innerInitialize(final BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        final String ev = eventName.toLowerCase(BA.cul) + "_itemclick";
        final B4ASpinner sp = getObject();
        if (ba.subExists(ev))
            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> p, View v, int position, long id) {
                    // The selection Android reports when the list is first shown is not the user's.
                    if (position == sp.last)
                        return;
                    sp.last = position;
                    ba.raiseEvent(sp, ev, position, sp.items.get(position));
                }

                public void onNothingSelected(AdapterView<?> p) {
                }
            });
    }

    public void Add(String item) {
        getObject().items.add(item);
        getObject().adapter.notifyDataSetChanged();
    }

    /** Selects the item as the code's choice: no ItemClick is raised for it. */
    public void setSelectedIndex(int index) {
        getObject().last = index;
        getObject().setSelection(index);
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
    }

    public void setDropdownTextColor(int color) {
        getObject().dropdownTextColor = color;
        getObject().adapter.notifyDataSetChanged();
    }

    public static class B4ASpinner extends Spinner {
        final ArrayList<String> items = new ArrayList<String>();
        final ArrayAdapter<String> adapter;
        float textSize = 16;
        int dropdownTextColor = Color.BLACK;
        int last;

        public B4ASpinner(Context c) {
            this(c, null);
        }

        public B4ASpinner(Context c, AttributeSet attrs) {
            super(c, attrs);
            adapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView t = (TextView) super.getView(position, convertView, parent);
                    t.setTextSize(textSize);
                    return t;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    TextView t = (TextView) super.getDropDownView(position, convertView, parent);
                    t.setTextSize(textSize);
                    t.setTextColor(dropdownTextColor);
                    return t;
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }
    }
}
