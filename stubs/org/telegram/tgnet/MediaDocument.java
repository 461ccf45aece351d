// Stand-in for the messenger base: a message's document media.
package org.telegram.tgnet;

public class MediaDocument extends MessageMedia {
}
