// Stand-in for the messenger base: a message's live location media.
package org.telegram.tgnet;

public class MediaGeoLive extends MessageMedia {
}
