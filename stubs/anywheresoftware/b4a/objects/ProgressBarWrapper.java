// Stand-in for the B4A runtime's ProgressBarWrapper (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/** A horizontal bar from 0 to 100. */
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected View newView(Context c) {
        return new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgress(int value) {
        getObject().setProgress(value);
    }
}
