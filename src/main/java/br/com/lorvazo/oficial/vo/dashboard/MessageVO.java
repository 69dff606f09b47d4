/*
 * Holds one message exchanged in a rental thread as a plain mutable bean: a no-argument
 * constructor plus one getter and setter per field, with no checks or conversions, so any value
 * passed to a setter is stored as is.
 */
package br.com.lorvazo.oficial.vo.dashboard;

import java.io.Serializable;

/**
 * One message of a rental thread. Dates are kept as the strings the API sends; dateRead stays null
 * until the message is read.
 */
public class MessageVO implements Serializable {

    protected int id;
    protected String content;
    protected String dateSent;
    protected String dateRead;
    /**
     * The sender's id is kept alongside the nested fromUser, and setting one does not update the
     * other, so code that changes the sender must set both.
     */
    protected int fromUserId;
    /**
     * Sender and receiver share one type that holds an id, a name and a picture URL.
     */
    protected ToUserFromUserVO fromUser;
    protected ToUserFromUserVO toUser;

    public MessageVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateSent() {
        return dateSent;
    }

    public void setDateSent(String dateSent) {
        this.dateSent = dateSent;
    }

    public String getDateRead() {
        return dateRead;
    }

    public void setDateRead(String dateRead) {
        this.dateRead = dateRead;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public ToUserFromUserVO getFromUser() {
        return fromUser;
    }

    public void setFromUser(ToUserFromUserVO fromUser) {
        this.fromUser = fromUser;
    }

    public ToUserFromUserVO getToUser() {
        return toUser;
    }

    public void setToUser(ToUserFromUserVO toUser) {
        this.toUser = toUser;
    }

}
