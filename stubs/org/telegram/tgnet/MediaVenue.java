// Stand-in for the messenger base: a message's venue media.
package org.telegram.tgnet;

public class MediaVenue extends MessageMedia {
}
