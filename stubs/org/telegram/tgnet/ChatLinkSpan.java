// Stand-in for the messenger base: a link span in a message's text.
package org.telegram.tgnet;

public class ChatLinkSpan {
}
