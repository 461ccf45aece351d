// Stand-in for the messenger base: the shadowed gap between two sections of a list.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class ShadowSectionCell extends View {

    /**
     * This stub has no fixed height and draws no shadow, unlike the real cell.
     */
    public ShadowSectionCell(Context context) {
        super(context);
    }
}
