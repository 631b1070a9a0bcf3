package com.solnevel.ktxcore.data.models;

/**
 * A chat line of a ride: its text and time, and whether the client (me) wrote it.
 */
public class ChatMessage {

    private long id;
    private String message;
    private String date;
    private boolean me;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMe(boolean me) {
        this.me = me;
    }
}
