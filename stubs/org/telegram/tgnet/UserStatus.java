// Stand-in for the messenger base: a user's status (the base of the status types).
package org.telegram.tgnet;

public class UserStatus {
}
