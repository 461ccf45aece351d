// Stand-in for the messenger base: a dialog at the bottom of the screen with a title and a custom view.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

public class BottomSheet extends Dialog {

    private final LinearLayout container;
    private final Runnable dismissRunnable = this::dismiss;

    public BottomSheet(Context context) {
        super(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Theme.getColor("dialogBackground"));
        container.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        setContentView(container);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final BottomSheet bottomSheet;

        public Builder(Context context) {
            bottomSheet = new BottomSheet(context);
        }

        public Builder setTitle(CharSequence title) {
            TextView titleView = new TextView(bottomSheet.getContext());
            titleView.setText(title);
            titleView.setTextColor(Theme.getColor("dialogTextGray2"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            titleView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
            bottomSheet.container.addView(titleView, 0);
            return this;
        }

        public Builder setApplyTopPadding(boolean value) {
            LinearLayout c = bottomSheet.container;
            c.setPadding(0, value ? AndroidUtilities.dp(8) : 0, 0, c.getPaddingBottom());
            return this;
        }

        public Builder setApplyBottomPadding(boolean value) {
            LinearLayout c = bottomSheet.container;
            c.setPadding(0, c.getPaddingTop(), 0, value ? AndroidUtilities.dp(8) : 0);
            return this;
        }

        public Builder setCustomView(View view) {
            bottomSheet.container.addView(view);
            return this;
        }

        public BottomSheet create() {
            return bottomSheet;
        }

        public Runnable getDismissRunnable() {
            return bottomSheet.dismissRunnable;
        }
    }

    /** A row that is a button, with a text and an optional icon before it. */
    public static class ButtonView extends TextView {
        public ButtonView(Context context, int type) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }

        public void setTextAndIcon(CharSequence text, int icon) {
            setText(text);
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
    }
}
