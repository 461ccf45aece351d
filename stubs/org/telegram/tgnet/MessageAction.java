// Stand-in for the messenger base: what a service message tells of.
package org.telegram.tgnet;

public class MessageAction {
}
