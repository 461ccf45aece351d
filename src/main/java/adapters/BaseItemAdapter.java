package adapters;

import android.widget.BaseAdapter;

/**
 * Base of the app's ListView adapters; each list gives its own count, rows and enabled state.
 */
public abstract class BaseItemAdapter extends BaseAdapter {
}
