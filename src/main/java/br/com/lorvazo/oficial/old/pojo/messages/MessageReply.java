/*
 * Holds one message reply: its id, sender and recipient, text, sent and read times, and two flags.
 * Unlike Messages, it has no Expose annotations and does not implement Serializable, and it uses
 * boxed types, so every field except the two flags starts as null. The getters and setters simply
 * store and return values, and they accept null for every field, including the flags.
 */
package br.com.lorvazo.oficial.old.pojo.messages;

public class MessageReply {


    // Properties

    private Integer id;

    /**
     * Stores the ToUser and FromUser types, not UserVO, so this class matches the toUser and
     * fromUser fields of Messages.
     */
    private ToUser toUser;

    private FromUser fromUser;

    private String content;

    /**
     * Both timestamps are plain strings with no parsing or format check.
     */
    private String dateSent;

    private String dateRead;

    /**
     * Starts as false instead of null, so getSentByMe returns a value before any setter runs; it
     * is null only if null is passed to the setter.
     */
    private Boolean sentByMe = false;

    /**
     * Starts as true here, whereas the isSent field of Messages starts as false, so the two types
     * disagree on this flag by default.
     */
    private Boolean isSent = true;

    /**
     * A boxed Integer, so it is null until it is set, and unboxing it into an int before then
     * throws a NullPointerException.
     */
    private Integer event;

    // Getters and Setters

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return the toUser
     */
    public ToUser getToUser() {
        return toUser;
    }

    /**
     * @param toUser the toUser to set
     */
    public void setToUser(ToUser toUser) {
        this.toUser = toUser;
    }

    /**
     * @return the fromUser
     */
    public FromUser getFromUser() {
        return fromUser;
    }

    /**
     * @param fromUser the fromUser to set
     */
    public void setFromUser(FromUser fromUser) {
        this.fromUser = fromUser;
    }

    /**
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * @param content the content to set
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * @return the dateSent
     */
    public String getDateSent() {
        return dateSent;
    }

    /**
     * @param dateSent the dateSent to set
     */
    public void setDateSent(String dateSent) {
        this.dateSent = dateSent;
    }

    /**
     * @return the dateRead
     */
    public String getDateRead() {
        return dateRead;
    }

    /**
     * @param dateRead the dateRead to set
     */
    public void setDateRead(String dateRead) {
        this.dateRead = dateRead;
    }

    /**
     * @return the sentByMe
     */
    public Boolean getSentByMe() {
        // Returns the Boolean object, so a caller testing it in an if statement will throw if the
        // setter was given null.
        return sentByMe;
    }


    /**
     * @param sentByMe the sentByMe to set
     */
    public void setSentByMe(Boolean sentByMe) {
        this.sentByMe = sentByMe;
    }

    /**
     * @return the isSent
     */
    public Boolean getIsSent() {
        // Named getIsSent rather than isSent because the field itself is called isSent.
        return isSent;
    }


    /**
     * @param isSent the isSent to set
     */
    public void setIsSent(Boolean isSent) {
        this.isSent = isSent;
    }

    /**
     * @return the event
     */
    public Integer getEvent() {
        return event;
    }


    /**
     * @param event the event to set
     */
    public void setEvent(Integer event) {
        this.event = event;
    }

}
