// Stand-in for the messenger base: a range of a message's text.
package org.telegram.tgnet;

public class TextRange {
}
