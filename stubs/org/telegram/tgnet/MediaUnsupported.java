// Stand-in for the messenger base: a message's unsupported media.
package org.telegram.tgnet;

public class MediaUnsupported extends MessageMedia {
}
