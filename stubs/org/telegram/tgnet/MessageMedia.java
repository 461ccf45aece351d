// Stand-in for the messenger base: a message's media (photo, document, place, contact, web page, ...).
package org.telegram.tgnet;

public class MessageMedia {
    public byte[] bytes;
    public String captionLegacy;
    public Object photo;
    public Object audio_unused;
    public Object geo;
    public String title;
    public String address;
    public String provider;
    public String venue_id;
    public Object document;
    public Object video_unused;
    public String phone_number;
    public String first_name;
    public String last_name;
    public long user_id;
    public Object webpage;
}
