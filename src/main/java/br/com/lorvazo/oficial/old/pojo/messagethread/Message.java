package br.com.lorvazo.oficial.old.pojo.messagethread;

import com.google.gson.annotations.Expose;

/**
 * Plain data holder for one message in a thread; every field is boxed, so any of them may be null
 * when the source omits it.
 */
public class Message {

    @Expose
    private String content;
    @Expose
    private Object dateRead;
    @Expose
    private String dateSent;
    @Expose
    private Integer event;
    @Expose
    private FromUser fromUser;
    @Expose
    private Integer id;
    /**
     * Boxed Integer, so unboxing a missing id into an int throws NullPointerException.
     */
    @Expose
    private Boolean sentByMe;
    @Expose
    private ToUser toUser;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The toUser
     */
    public ToUser getToUser() {
        return toUser;
    }

    /**
     * 
     * @param toUser
     *     The toUser
     */
    public void setToUser(ToUser toUser) {
        this.toUser = toUser;
    }

    /**
     * 
     * @return
     *     The fromUser
     */
    public FromUser getFromUser() {
        return fromUser;
    }

    /**
     * 
     * @param fromUser
     *     The fromUser
     */
    public void setFromUser(FromUser fromUser) {
        this.fromUser = fromUser;
    }

    /**
     * 
     * @return
     *     The content
     */
    public String getContent() {
        return content;
    }

    /**
     * 
     * @param content
     *     The content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 
     * @return
     *     The dateSent
     */
    public String getDateSent() {
        return dateSent;
    }

    /**
     * 
     * @param dateSent
     *     The dateSent
     */
    public void setDateSent(String dateSent) {
        this.dateSent = dateSent;
    }

    /**
     * 
     * @return
     *     The dateRead
     */
    public Object getDateRead() {
        return dateRead;
    }

    /**
     * 
     * @param dateRead
     *     The dateRead
     */
    public void setDateRead(Object dateRead) {
        this.dateRead = dateRead;
    }

    /**
     * 
     * @return
     *     The sentByMe
     */
    public Boolean getSentByMe() {
        return sentByMe;
    }

    /**
     * 
     * @param sentByMe
     *     The sentByMe
     */
    public void setSentByMe(Boolean sentByMe) {
        this.sentByMe = sentByMe;
    }

    /**
     * 
     * @return
     *     The event
     */
    public Integer getEvent() {
        return event;
    }

    /**
     * 
     * @param event
     *     The event
     */
    public void setEvent(Integer event) {
        this.event = event;
    }

}
