// Stand-in for the messenger base: a user's photo update (a user id, c photo, d flag).
package org.telegram.tgnet;

public class su0 extends az0 {
    public long a;
    public UserProfilePhoto c;
    public boolean d;
}
