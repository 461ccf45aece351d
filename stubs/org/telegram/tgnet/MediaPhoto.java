// Stand-in for the messenger base: a message's photo media.
package org.telegram.tgnet;

public class MediaPhoto extends MessageMedia {
}
