// Stand-in for the messenger base: the holder of a message cell's text spans.
package org.telegram.ui.Cells;

public class ChatSpanHolder {

    public interface Callback {
    }
}
