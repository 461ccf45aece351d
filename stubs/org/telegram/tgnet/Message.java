// Stand-in for the messenger base: a message as the server gives it.
package org.telegram.tgnet;

import java.util.ArrayList;

public class Message {
    public int id;
    public Peer from_id;
    public Peer peer_id;
    public Peer saved_peer_id;
    public int date;
    public Object fwd_from;
    public long via_bot_id;
    public boolean silent;
    public boolean pinned;
    public boolean noforwards;
    public String message;
    public MessageMedia media;
    public int flags;
    public ArrayList<Object> entities;
    public int views;
    public int forwards;
    public Object replies;
    public int edit_date;
    public boolean post;
    public boolean from_scheduled;
    public Object reply_to;
    public int local_id;
    public long dialog_id;
    public int ttl;
    public int destroyTime;
    public int layer;
    public int seq_in;
    public int seq_out;
    public boolean with_my_score;
    public Message replyMessage;
    public int reqId;
    public int realId;
    public int stickerVerified;
    public int send_state;
}
