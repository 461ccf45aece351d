// Stand-in for the messenger base: a message's game media.
package org.telegram.tgnet;

public class MediaGame extends MessageMedia {
}
