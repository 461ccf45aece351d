// Stand-in for the messenger base: where a stored file lies on the servers.
package org.telegram.tgnet;

public class FileLocation {
    public int dc_id;
    public int local_id;
    public long volume_id;
    public long secret;
}
