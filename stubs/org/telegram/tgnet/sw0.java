// Stand-in for the messenger base: one kind of user profile photo.
package org.telegram.tgnet;

public class sw0 extends UserProfilePhoto {
}
