// Stand-in for the messenger base: a user's status update (a user id, b status).
package org.telegram.tgnet;

public class tu0 extends az0 {
    public long a;
    public UserStatus b;
}
