// Stand-in for the messenger base: a side menu row for one account, showing its user's name.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.dz0;
import org.telegram.ui.ActionBar.Theme;

public class o1_2 extends TextView {

    public o1_2(Context context) {
        super(context);
        setTextColor(Theme.getColor("chats_menuItemText"));
        setPadding(AndroidUtilities.dp(72), AndroidUtilities.dp(14), 0, AndroidUtilities.dp(14));
    }

    public void setAccount(int account) {
        dz0 user = MessagesController.getInstance(account).getUser(UserConfig.getInstance(account).getClientUserId());
        setText(user == null ? "" : user.b);
    }

}
