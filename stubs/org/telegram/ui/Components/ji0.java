// Stand-in for the messenger base: the chats screen that owns the side menu; w() tells whether it is busy, w0 sets that.
package org.telegram.ui.Components;

public class ji0 {

    private boolean busy;

    public boolean w() {
        return busy;
    }

    public void w0(boolean value) {
        busy = value;
    }
}
