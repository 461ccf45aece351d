// Stand-in for the messenger base: a message's web page media.
package org.telegram.tgnet;

public class MediaWebPage extends MessageMedia {
}
