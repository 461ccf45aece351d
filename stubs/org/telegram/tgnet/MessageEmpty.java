// Stand-in for the messenger base: a deleted or missing message.
package org.telegram.tgnet;

public class MessageEmpty extends Message {
}
