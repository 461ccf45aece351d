// Stand-in for the messenger base: the screen that holds message cells.
package org.telegram.ui;

public interface MessageCellHost {
}
