// Stand-in for the messenger base: the side menu's profile header with the user's name and the accounts arrow; a tap calls s().
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.dz0;
import org.telegram.ui.ActionBar.DrawerLayoutContainer;
import org.telegram.ui.ActionBar.Theme;

public class n1_2 extends FrameLayout {

    private final TextView nameTextView;
    private final TextView arrowView;

    public n1_2(Context context, DrawerLayoutContainer drawerLayoutContainer) {
        super(context);
        setBackgroundColor(Theme.getColor("actionBarDefault"));
        setMinimumHeight(AndroidUtilities.dp(148));
        nameTextView = new TextView(context);
        nameTextView.setTextColor(Color.WHITE);
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        addView(nameTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM));
        arrowView = new TextView(context);
        arrowView.setTextColor(Color.WHITE);
        arrowView.setText("v");
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
        int padding = AndroidUtilities.dp(16);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(v -> s());
    }

    protected void s() {
    }

    public void u(dz0 user, boolean accountsShown) {
        nameTextView.setText(user == null ? "" : ((user.b == null ? "" : user.b) + " " + (user.c == null ? "" : user.c)).trim());
        t(accountsShown, false);
    }

    public void t(boolean accountsShown, boolean animated) {
        arrowView.setText(accountsShown ? "^" : "v");
    }

    public CharSequence getName() {
        return nameTextView.getText();
    }
}
