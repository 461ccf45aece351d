/*
 * Bridges theme-description callbacks to DeleteContactActivity. A color-set notification runs the
 * activity's delete confirmation, and animation progress goes to a shared helper.
 */
package app.settings;

import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.e3_2;
import org.telegram.ui.tools.activty.DeleteContactActivity;

public final class DeleteContactActionListener implements ThemeDescription.ThemeDescriptionDelegate {
    public final DeleteContactActivity activity;

    public DeleteContactActionListener(DeleteContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationProgress(float progress) {
        // Delegate to the interface's default progress handling
        e3_2.a(this, progress);
    }

    @Override
    public final void didSetColor() {
        // Every didSetColor call runs confirmDelete on the held activity instead of recoloring
        // anything.
        DeleteContactActivity.confirmDelete(activity);
    }
}
