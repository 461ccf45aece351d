// Stand-in for the messenger base: a service message (a join, a pin, ...).
package org.telegram.tgnet;

public class MessageService extends Message {
}
