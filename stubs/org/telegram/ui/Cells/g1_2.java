// Stand-in for the messenger base: a side menu row with its icon, title and subtitle.
package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class g1_2 extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;
    private final TextView subtitleView;

    public g1_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(48));
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(24)));
        textView = new TextView(context);
        textView.setTextColor(Theme.getColor("chats_menuItemText"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Theme.getColor("featuredStickers_addedIcon"));
        subtitleView.setPadding(0, 0, AndroidUtilities.dp(16), 0);
        addView(subtitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void c(int id, String title, int icon, boolean checked, String subtitle, int badge) {
        imageView.setImageResource(icon);
        textView.setText(title);
        subtitleView.setText("0".equals(subtitle) ? "" : subtitle);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public CharSequence getSubtitle() {
        return subtitleView.getText();
    }
}
