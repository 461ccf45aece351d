// Stand-in for the messenger base: an update about one dialog (a its peer).
package org.telegram.tgnet;

public class yt0 extends az0 {
    public Peer a;
}
