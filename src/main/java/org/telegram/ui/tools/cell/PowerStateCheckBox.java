/*
 * Round, animated on/off toggle that draws a themed power icon. A progress value from 0 to 1, set
 * directly or driven by an ObjectAnimator through the kept getProgress/setProgress pair, controls
 * three things: how much of a filled disc shows, when an outer ring grows, and a short bounce in
 * the ring's width. The disc is drawn into an offscreen bitmap, so a CLEAR-mode circle can cut a
 * hole in it without erasing what lies under the view. Theme colour keys are turned into paint
 * colours in updateColors, which runs on construction, when the keys change and on attach.
 */
package org.telegram.ui.tools.cell;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Keep;

import com.xchattellx.org.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.Theme;

public class PowerStateCheckBox extends View {

    /**
     * These static paints are shared by every instance and created by the first constructor; CLEAR
     * mode makes the pixels they cover transparent.
     */
    private static Paint clearPaint;
    private static Paint clearStrokePaint;
    private Paint paint;
    private Paint ringPaint;

    private Paint checkPaint;

    private float progress;

    private ObjectAnimator progressAnimator;
    private boolean checked;
    private boolean attached;

    private String checkColorKey = "checkboxCheck";
    private String backgroundColorKey = "checkbox";
    private String ringColorKey = "checkboxCheck";
    private Canvas bitmapCanvas;
    Drawable icon;
    private Bitmap bitmap;
    /**
     * Direction of the last animation; onDraw mirrors the ring bounce when unchecking.
     */
    private boolean forward = true;
    /**
     * Pixel gap taken off the disc radius, 2dp unless set.
     */
    private int innerRadDiff;


    public PowerStateCheckBox( Context context) {
        super(context);

        if (clearPaint == null) {
            clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clearPaint.setColor(0);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            clearStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clearStrokePaint.setColor(0);
            clearStrokePaint.setStyle(Paint.Style.STROKE);
            clearStrokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        ringPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        checkPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        checkPaint.setStyle(Paint.Style.STROKE);
        innerRadDiff = AndroidUtilities.dp(2);
        checkPaint.setStrokeWidth(AndroidUtilities.dp(1.5f));
        clearStrokePaint.setStrokeWidth(AndroidUtilities.dp(28));
        // The offscreen buffer is a fixed 24dp square, so anything the disc draws beyond it is
        // clipped.
        bitmap=Bitmap.createBitmap(AndroidUtilities.dp(24),AndroidUtilities.dp(24), Bitmap.Config.ARGB_4444);
        bitmapCanvas=new Canvas(bitmap);
        icon=ApplicationLoader.applicationContext.getResources().getDrawable(R.drawable.ic_power);
        icon.setColorFilter(new PorterDuffColorFilter(Theme.getColor(checkColorKey), PorterDuff.Mode.SRC_IN));
        updateColors();

    }
    private void animateProgress(boolean checked) {
        forward=checked;
        // The "progress" property name makes the animator call setProgress and getProgress by
        // reflection, which is why both carry @Keep. It runs from the current value to the target
        // over 300 ms.
        progressAnimator = ObjectAnimator.ofFloat(this, "progress", checked ? 1f : 0).setDuration(300);
        progressAnimator.start();
    }

    private void cancelAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    public void setChecked(boolean checked, boolean animated) {
        // Repeating the current state does nothing, so a running animation is not restarted.
        if (checked == this.checked) {
            return;
        }
        this.checked = checked;
        // Animation runs only while the view is attached; otherwise any running animator is
        // cancelled and progress jumps to its end value.
        if (attached && animated) {
            animateProgress(checked);
        } else {
            cancelAnimation();
            setProgress(checked ? 1.0f : 0.0f);
        }
    }

    public void setCheckScale(float scale) {
    }

    public void setInnerRadDiff(int value) {
        innerRadDiff = value;
    }

    public void setColors(String check, String back, String ring)
    {
        checkColorKey=check;
        backgroundColorKey=back;
        ringColorKey=ring;
        updateColors();
    }
    public void updateColors()
    {
        paint.setColor(Theme.getColor(backgroundColorKey));
        ringPaint.setColor(Theme.getColor(ringColorKey));
        checkPaint.setColor(Theme.getColor(checkColorKey));
        icon.setColorFilter(new PorterDuffColorFilter(Theme.getColor(checkColorKey), PorterDuff.Mode.SRC_IN));

        invalidate();

    }
    @Keep
    public float getProgress() {
        return progress;
    }

    @Keep
    public void setProgress(float value) {
        // Equal values return early, so no redraw is requested.
        if (progress == value) {
            return;
        }
        progress = value;
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Colours are read again on attach, so a theme change made while the view was detached
        // appears.
        updateColors();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // At progress 0 nothing is drawn, not even the icon, so an unchecked box is blank.
        if (getVisibility() != VISIBLE || progress == 0) {
            return;
        }
        int cx = getMeasuredWidth() / 2;
        int cy = getMeasuredHeight() / 2;

        float progressInner;
        float inner = AndroidUtilities.dp(2);

            clearStrokePaint.setStrokeWidth(AndroidUtilities.dp(30));

        bitmap.eraseColor(0);

        float progressCircle;

        // The first half of progress shrinks the hole in the disc and the second half grows the
        // ring. For example, progress 0.25 gives progressCircle 0.5 and no ring, while 0.75 gives
        // a full disc and progressInner 0.5.
        if (progress < 0.5f) {
            progressCircle = progress / 0.5f;
            progressInner = 0.0f;
        } else {
            progressCircle = 1.0f;
            progressInner = (progress - 0.5f) / 0.5f;
        }
        // the ring bounce follows the animation direction
        float ringProgress = progress;
        if(!forward)ringProgress=1-progress;
        float ringWidth;
        // Ring width rises to 2dp by ringProgress 0.2, falls back to 0 by 0.4 and stays there; 0.3
        // gives 1dp. It is subtracted from the radii below, so the shapes briefly shrink.
        if (ringProgress < 0.2f) {
            ringWidth = AndroidUtilities.dp(2) * ringProgress / 0.2f;
        } else if (ringProgress < 0.4f) {
            ringWidth =  AndroidUtilities.dp(2) - AndroidUtilities.dp(2) * (ringProgress - 0.2f) / 0.2f;
        } else {
            ringWidth = 0;
        }

        if (progressInner != 0) {
            // The ring radius grows from cx minus 2dp to cx as progressInner goes from 0 to 1.
            canvas.drawCircle(cx, cy, (cx - AndroidUtilities.dp(2)) + inner * progressInner-ringWidth, ringPaint);
        }

        bitmapCanvas.drawCircle(cx, cy, cx - innerRadDiff-ringWidth, paint);
        // The clearing circle shrinks as progressCircle rises, so the disc fills from its edge
        // inward; at progressCircle 1 the hole's radius is 0.
        bitmapCanvas.drawCircle(cx, cy, (cx - innerRadDiff-ringWidth) * (1.0f - progressCircle), clearPaint);
        canvas.drawBitmap(bitmap,0,0,null);
        int w=getMeasuredWidth(),h=getMeasuredHeight();
        // The icon fills the middle half of the view on each axis; a 48px view gives bounds 12 to
        // 36.
        icon.setBounds(w/4,h/4,w-w/4,h-h/4);
        icon.draw(canvas);


    }


}
