// Stand-in for the messenger base: a user (a id, b first name, c last name, d username, f phone).
package org.telegram.tgnet;

public class dz0 {
    public long a;
    public String b;
    public String c;
    public String d;
    public String f;
}
