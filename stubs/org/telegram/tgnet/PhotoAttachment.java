// Stand-in for the messenger base: a photo attached to a message.
package org.telegram.tgnet;

public class PhotoAttachment {
}
