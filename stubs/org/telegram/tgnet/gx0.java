// Stand-in for the messenger base: another kind of user status.
package org.telegram.tgnet;

public class gx0 extends UserStatus {
}
