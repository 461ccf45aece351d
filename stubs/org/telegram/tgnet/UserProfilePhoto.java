// Stand-in for the messenger base: a user's profile photo (d small and e big file location).
package org.telegram.tgnet;

public class UserProfilePhoto {
    public FileLocation d;
    public FileLocation e;
}
