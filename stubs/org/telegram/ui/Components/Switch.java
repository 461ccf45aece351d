// Stand-in for the messenger base: an on/off switch; a tap does not flip it by itself.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class Switch extends android.view.View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public Switch(Context context) {
        super(context);
        setMinimumWidth(AndroidUtilities.dp(40));
        setMinimumHeight(AndroidUtilities.dp(24));
    }

    /**
     * This stub ignores animated and redraws at once; the real switch can animate the change.
     */
    public void setChecked(boolean checked, boolean animated) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2;
        paint.setColor(Theme.getColor(checked ? "checkbox" : "dialogTextGray3"));
        canvas.drawRoundRect(0, h / 4, getWidth(), h * 3 / 4, r / 2, r / 2, paint);
        paint.setColor(Theme.getColor("checkboxCheck"));
        canvas.drawCircle(checked ? getWidth() - r : r, r, r * 0.8f, paint);
    }
}
