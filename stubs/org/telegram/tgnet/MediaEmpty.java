// Stand-in for the messenger base: a message's empty media (none).
package org.telegram.tgnet;

public class MediaEmpty extends MessageMedia {
}
