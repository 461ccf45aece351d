package widget;

import android.content.Context;
import android.widget.TextView;

/**
 * Text view of the font rows; each row sets the typeface of the font it shows.
 */
public class FontTextView extends TextView {

    /**
     * Only the code constructor exists, so this view cannot be inflated from XML.
     */
    public FontTextView(Context context) {
        super(context);
    }
}
