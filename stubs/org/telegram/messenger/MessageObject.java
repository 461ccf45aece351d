// Stand-in for the messenger base: a message as the app shows it, with its text and caption.
package org.telegram.messenger;

import org.telegram.tgnet.MediaEmpty;
import org.telegram.tgnet.Message;

import java.util.ArrayList;

public class MessageObject {
    public final int currentAccount;
    public Message messageOwner;
    public CharSequence messageText;
    public CharSequence caption;
    public ArrayList<Object> photoThumbs;

    /** The text of a message with media is its caption. */
    public MessageObject(int accountNum, Message message, boolean generateLayout, boolean checkMediaExists) {
        // Ignores generateLayout and checkMediaExists; Telegram's MessageObject can build layouts.
        currentAccount = accountNum;
        messageOwner = message;
        messageText = message.message;
        if (message.media != null && !(message.media instanceof MediaEmpty)) {
            caption = message.message;
        }
    }

    public void applyNewText() {
        messageText = messageOwner.message;
    }
}
