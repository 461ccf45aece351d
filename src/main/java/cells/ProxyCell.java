package cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.tools.cell.PowerStateCheckBox;

/**
 * Side menu row for the proxy: its icon, its text and its on/off state in a power check box.
 */
public class ProxyCell extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;
    private final PowerStateCheckBox checkBox;

    public ProxyCell(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // At least 48dp tall; a taller text grows the row.
        setMinimumHeight(AndroidUtilities.dp(48));
        imageView = new ImageView(context);
        // The icon slot is 56dp wide and 24dp tall; the icon is fit and centered in it, leaving
        // space before the text.
        addView(imageView, new LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(24)));
        textView = new TextView(context);
        textView.setTextColor(Theme.getColor("chats_menuItemText"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Width 0 with weight 1: the text takes the width the icon and the box leave.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        checkBox = new PowerStateCheckBox(context);
        // A 24dp box with a 16dp end gap, on the right edge.
        LayoutParams params = new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24));
        params.rightMargin = AndroidUtilities.dp(16);
        addView(checkBox, params);
    }

    public void setData(String text, int icon, boolean checked) {
        textView.setText(text);
        imageView.setImageResource(icon);
        checkBox.setChecked(checked, false);
    }
}
