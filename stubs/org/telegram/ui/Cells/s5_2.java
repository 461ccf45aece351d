// Stand-in for the messenger base: a row holding one text.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class s5_2 extends FrameLayout {

    private final TextView textView;

    public s5_2(Context context, int padding) {
        super(context);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(AndroidUtilities.dp(padding), 0, AndroidUtilities.dp(padding), 0);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
