// Stand-in for the messenger base: an empty side menu row of a given height.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class q1_2 extends View {

    private final int height;

    public q1_2(Context context, int height) {
        super(context);
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
