// Stand-in for the messenger base: a message's contact media.
package org.telegram.tgnet;

public class MediaContact extends MessageMedia {
}
