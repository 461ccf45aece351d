// Stand-in for the messenger base: one kind of user status.
package org.telegram.tgnet;

public class hx0 extends UserStatus {
}
