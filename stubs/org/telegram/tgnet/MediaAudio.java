// Stand-in for the messenger base: a message's audio media.
package org.telegram.tgnet;

public class MediaAudio extends MessageMedia {
}
