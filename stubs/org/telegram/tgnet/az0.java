// Stand-in for the messenger base: an update from the server stream (the base of the update types).
package org.telegram.tgnet;

public class az0 {
}
