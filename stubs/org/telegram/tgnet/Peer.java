// Stand-in for the messenger base: a dialog's peer (a dialog id).
package org.telegram.tgnet;

public class Peer {
    public long a;
}
