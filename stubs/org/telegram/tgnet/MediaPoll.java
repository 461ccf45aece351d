// Stand-in for the messenger base: a message's poll media.
package org.telegram.tgnet;

public class MediaPoll extends MessageMedia {
}
