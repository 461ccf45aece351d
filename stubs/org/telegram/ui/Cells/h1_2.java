// Stand-in for the messenger base: the side menu's add-account row.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class h1_2 extends TextView {

    public h1_2(Context context) {
        super(context);
        setText("Add Account");
        setTextColor(Theme.getColor("chats_menuItemText"));
        setPadding(AndroidUtilities.dp(72), AndroidUtilities.dp(14), 0, AndroidUtilities.dp(14));
    }
}
