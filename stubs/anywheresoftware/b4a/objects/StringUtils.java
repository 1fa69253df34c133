// Stand-in for the B4A StringUtils library (outside code, written from this app's call sites).
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.util.ArrayList;

public class StringUtils {
    /**
     * Reads a CSV file into a List of String[] rows. Fields may be double-quoted (a doubled quote
     * inside stands for one quote, and separators and line breaks inside are kept); blank lines are skipped.
     */
    public List LoadCSV(String dir, String file, char separator) throws IOException {
        String s = File.ReadString(dir, file);
        List rows = new List();
        rows.Initialize();
        ArrayList<String> fields = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        boolean quoted = false, row = false;
        for (int i = 0; i <= s.length(); i++) {
            boolean end = i == s.length();
            char c = end ? '\n' : s.charAt(i);
            if (quoted && !end) {
                if (c != '"')
                    sb.append(c);
                else if (i + 1 < s.length() && s.charAt(i + 1) == '"')
                    sb.append(s.charAt(++i));
                else
                    quoted = false;
            } else if (c == '\n' || c == '\r') {
                if (row) {
                    fields.add(sb.toString());
                    rows.Add(fields.toArray(new String[0]));
                }
                fields.clear();
                sb.setLength(0);
                quoted = row = false;
            } else {
                row = true;
                if (c == '"')
                    quoted = true;
                else if (c == separator) {
                    fields.add(sb.toString());
                    sb.setLength(0);
                } else
                    sb.append(c);
            }
        }
        return rows;
    }

    /** The height of text wrapped at the view's width (its layout width, or the screen's, before layout). */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = view.getWidth();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (width <= 0 && lp != null)
            width = lp.width;
        if (width <= 0)
            width = view.getResources().getDisplayMetrics().widthPixels;
        width = Math.max(1, width - view.getPaddingLeft() - view.getPaddingRight());
        StaticLayout layout = new StaticLayout(text, view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), view.getIncludeFontPadding());
        return layout.getHeight();
    }

    public String EncodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public byte[] DecodeBase64(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
