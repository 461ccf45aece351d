// Stand-in for the messenger base: a message's invoice media.
package org.telegram.tgnet;

public class MediaInvoice extends MessageMedia {
}
