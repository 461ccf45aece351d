// Stand-in for the messenger base: a message's video media.
package org.telegram.tgnet;

public class MediaVideo extends MessageMedia {
}
