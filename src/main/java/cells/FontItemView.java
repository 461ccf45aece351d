package cells;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/**
 * Font picker row: the font's name, with a divider line under it when asked for.
 */
public class FontItemView extends FrameLayout {

    private final TextView textView;
    private boolean drawDivider;

    public FontItemView(Context context, int position) {
        super(context);
        // A FrameLayout skips onDraw by default; without this the divider never draws.
        setWillNotDraw(false);
        setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        textView = new TextView(context);
        textView.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Alignment follows the app's RTL setting, not the view's layout direction.
        textView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        addView(textView, LayoutHelper.createFrame(-1, -1, Gravity.TOP, 20, 0, 20, 0));
    }

    public void setText(String text, boolean divider) {
        textView.setText(text);
        drawDivider = divider;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed 48dp height, plus one pixel for the divider so it does not cover the text's area.
        // At density 2 this is 96 + 1 = 97 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(48) + (drawDivider ? 1 : 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawDivider) {
            // The line sits on the last pixel row. It leaves a 20dp start inset, on the left in
            // LTR and on the right in RTL, matching the text's margin.
            canvas.drawLine(LocaleController.isRTL ? 0 : AndroidUtilities.dp(20), getMeasuredHeight() - 1, getMeasuredWidth() - (LocaleController.isRTL ? AndroidUtilities.dp(20) : 0), getMeasuredHeight() - 1, Theme.dividerPaint);
        }
    }
}
