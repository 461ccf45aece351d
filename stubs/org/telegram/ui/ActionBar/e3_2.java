// Stand-in for the messenger base: the theme delegate's default animation-progress handling.
package org.telegram.ui.ActionBar;

public class e3_2 {

    public static void a(ThemeDescription.ThemeDescriptionDelegate delegate, float progress) {
    }
}
