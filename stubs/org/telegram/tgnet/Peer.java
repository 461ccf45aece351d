// Stand-in for the messenger base: the user, chat or channel a message is from or in, or a dialog (a: its id).
package org.telegram.tgnet;

public class Peer {
    public long user_id;
    public long a;
}
