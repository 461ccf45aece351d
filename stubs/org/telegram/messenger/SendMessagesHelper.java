// Stand-in for the messenger base: an account's message sender; it keeps what it is given to send.
package org.telegram.messenger;

import android.content.Context;

import java.util.ArrayList;

public class SendMessagesHelper {

    private static final SendMessagesHelper[] Instance = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];

    private final Context context = ApplicationLoader.applicationContext;
    public final ArrayList<Sent> sent = new ArrayList<>();

    /** One sender per account for each start of the app (a new application context is a new start). */
    public static synchronized SendMessagesHelper getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoader.applicationContext) {
            Instance[num] = new SendMessagesHelper();
        }
        return Instance[num];
    }

    /** notify false sends without sound. */
    public void sendMessage(MessageObject message, long peer, boolean notify) {
        // Only recorded in sent; Telegram's helper sends the message.
        sent.add(new Sent(message, peer, notify));
    }

    public static class Sent {
        public final MessageObject message;
        public final long peer;
        public final boolean notify;

        Sent(MessageObject message, long peer, boolean notify) {
            this.message = message;
            this.peer = peer;
            this.notify = notify;
        }
    }
}
