// Stand-in for the B4A runtime's B4XViewWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps any object; here always a view. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    /** Background of the given color with a rounded border. */
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        ((View) getObject()).setBackground(d);
    }
}
