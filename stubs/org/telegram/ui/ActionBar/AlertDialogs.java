// Stand-in for the messenger base: the app's alert dialogs, made with a Builder.
package org.telegram.ui.ActionBar;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogs {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
