// Stand-in for the messenger base: a user's phone update (a user id, b phone).
package org.telegram.tgnet;

public class ru0 extends az0 {
    public long a;
    public String b;
}
