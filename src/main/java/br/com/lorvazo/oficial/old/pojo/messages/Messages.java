/*
 * Models one chat message as a plain data object. Only the fields marked with Expose (id, toUser,
 * fromUser, content, dateSent, dateRead, sentByMe and event) are read and written by a Gson
 * instance set to skip unannotated fields. The other fields hold display and threading values that
 * callers fill in through setters after creating the object. All fields use primitive or String
 * types, so missing numbers read as 0 and missing flags as false. Since none are transient, Java
 * serialization writes every field, including user.
 */
package br.com.lorvazo.oficial.old.pojo.messages;

import br.com.lorvazo.oficial.old.vo.UserVO;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Messages implements Serializable {

    /**
     * A primitive id, so an absent value becomes 0 rather than null.
     */
    @Expose
	private int id;
    @Expose
    private ToUser toUser;
    @Expose
    private FromUser fromUser;
    @Expose
    private String content;
    @Expose
    private String dateSent;
    
    /**
     * Not exposed, so Gson leaves this value and the ones below it at their defaults unless code
     * sets them through their setters.
     */
    private String dateTimeSent;
    
    /**
     * A second string alongside dateSent; no code here links the two, so changing dateSent does
     * not update this field.
     */
    private String dateSentFormat;
    @Expose
    private String dateRead;
    @Expose
    private boolean sentByMe;
    @Expose
    private int event;
    
    /**
     * name and facebookId are stored directly on the message, separate from the toUser and
     * fromUser objects, and nothing here keeps them in step.
     */
    private String name;
    
    private String facebookId;
    
    private String dateTime;
    
    /**
     * An int with no range check; its meaning is set by whoever calls setStatusRead.
     */
    private int statusRead;
    
    /**
     * threadId and thread are two independent ints; each setter changes only its own field.
     */
    private int threadId;
    
    private int thread;
    
    /**
     * Not exposed, so Gson won't fill it, but it is not transient, so Java serialization writes
     * it; that needs UserVO to be serializable.
     */
    private UserVO user;
    
    /**
     * The explicit false matches the Java default and only makes the starting value visible.
     */
    private boolean displayData = false;
    
    /**
     * Starts as false, whereas the same flag in MessageReply starts as true.
     */
    private boolean isSent = false;


    public Messages() {
    }


	/**
	 * @param toUser the toUser to set
	 */
	public void setToUser(ToUser toUser) {
		this.toUser = toUser;
	}


	/**
	 * @param sentByMe the sentByMe to set
	 */
	public void setSentByMe(boolean sentByMe) {
		this.sentByMe = sentByMe;
	}


	/**
	 * @param fromUser the fromUser to set
	 */
	public void setFromUser(FromUser fromUser) {
		this.fromUser = fromUser;
	}


	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}


	/**
	 * @param dateSent the dateSent to set
	 */
	public void setDateSent(String dateSent) {
		this.dateSent = dateSent;
	}


	/**
	 * @param event the event to set
	 */
	public void setEvent(int event) {
		this.event = event;
	}


	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}


	/**
	 * @param dateRead the dateRead to set
	 */
	public void setDateRead(String dateRead) {
		this.dateRead = dateRead;
	}


	/**
	 * @return the toUser
	 */
	public ToUser getToUser() {
		return toUser;
	}


	/**
	 * @return the sentByMe
	 */
	public boolean isSentByMe() {
		return sentByMe;
	}


	/**
	 * @return the fromUser
	 */
	public FromUser getFromUser() {
		return fromUser;
	}


	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}


	/**
	 * @return the dateSent
	 */
	public String getDateSent() {
		return dateSent;
	}


	/**
	 * @return the event
	 */
	public int getEvent() {
		return event;
	}


	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}


	/**
	 * @return the dateRead
	 */
	public String getDateRead() {
		return dateRead;
	}


	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}


	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * @return the facebookId
	 */
	public String getFacebookId() {
		return facebookId;
	}


	/**
	 * @param facebookId the facebookId to set
	 */
	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}


	/**
	 * @return the dateTimeSent
	 */
	public String getDateTimeSent() {
		return dateTimeSent;
	}


	/**
	 * @param dateTimeSent the dateTimeSent to set
	 */
	public void setDateTimeSent(String dateTimeSent) {
		this.dateTimeSent = dateTimeSent;
	}


	/**
	 * @return the dateSentFormat
	 */
	public String getDateSentFormat() {
		return dateSentFormat;
	}


	/**
	 * @param dateSentFormat the dateSentFormat to set
	 */
	public void setDateSentFormat(String dateSentFormat) {
		this.dateSentFormat = dateSentFormat;
	}


	/**
	 * @return the displayData
	 */
	public boolean isDisplayData() {
		return displayData;
	}


	/**
	 * @param displayData the displayData to set
	 */
	public void setDisplayData(boolean displayData) {
		this.displayData = displayData;
	}


	/**
	 * @return the statusRead
	 */
	public int getStatusRead() {
		return statusRead;
	}


	/**
	 * @param statusRead the statusRead to set
	 */
	public void setStatusRead(int statusRead) {
		this.statusRead = statusRead;
	}


	/**
	 * @return the threadId
	 */
	public int getThreadId() {
		return threadId;
	}


	/**
	 * @param threadId the threadId to set
	 */
	public void setThreadId(int threadId) {
		this.threadId = threadId;
	}


	/**
	 * @return the thread
	 */
	public int getThread() {
		return thread;
	}


	/**
	 * @param thread the thread to set
	 */
	public void setThread(int thread) {
		this.thread = thread;
	}


	/**
	 * @return the user
	 */
	public UserVO getUser() {
		return user;
	}


	/**
	 * @param user the user to set
	 */
	public void setUser(UserVO user) {
		this.user = user;
	}


	/**
	 * @return the dateTime
	 */
	public String getDateTime() {
		return dateTime;
	}


	/**
	 * @param dateTime the dateTime to set
	 */
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}


	/**
	 * @return the isSent
	 */
	public boolean isSent() {
		// Uses the isX form for a boolean, so the accessor is isSent while the setter is
		// setIsSent.
		return isSent;
	}


	/**
	 * @param isSent the isSent to set
	 */
	public void setIsSent(boolean isSent) {
		this.isSent = isSent;
	}
	
}
