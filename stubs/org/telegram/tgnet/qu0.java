// Stand-in for the messenger base: a user's name update (a user id, b first name, c last name, d username).
package org.telegram.tgnet;

public class qu0 extends az0 {
    public long a;
    public String b;
    public String c;
    public String d;
}
