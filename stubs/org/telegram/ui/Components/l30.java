// Stand-in for the messenger base: l30, a text setting of the host screens; l(int, boolean) sets it.
package org.telegram.ui.Components;

public class l30 {

    private int value;
    private boolean flag;

    public void l(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
