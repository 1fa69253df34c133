// Stand-in for the B4A runtime's Canvas object (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;

/** Only a qualifier for BitmapWrapper here. */
public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
