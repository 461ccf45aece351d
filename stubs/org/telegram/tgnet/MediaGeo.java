// Stand-in for the messenger base: a message's location media.
package org.telegram.tgnet;

public class MediaGeo extends MessageMedia {
}
