/*
 * Serializable value object for one message tied to a UserVO. It carries the text, a thread
 * number, a facebookId, several date strings and read, display and sent flags. Every member is a
 * plain field with a getter and setter. Nothing here parses, formats or validates the dates, so
 * their text form is whatever the caller stores.
 */
package br.com.lorvazo.oficial.old.vo.messages;

import br.com.lorvazo.oficial.old.vo.UserVO;

import java.io.Serializable;

public class MessageUser implements Serializable {

  private UserVO user;
  /**
   * The four date fields are independent strings, and setting one never updates the others, so
   * callers must keep them consistent themselves.
   */
  private String dateTime;
  private String dateSent;
  private String dateSentFormat;
  private String dateTimeSent;
  private String content;
  /**
   * Starts at 0 until setStatusRead is called; the class gives no meaning to any value.
   */
  private int statusRead = 0;
  private int thread;
  private String facebookId;
  private boolean displayData = false;
  /**
   * Defaults to false, like displayData, so a new instance reads as not sent and not displayed
   * until a setter changes it.
   */
  private boolean isSent = false;

  public int getThread() {
    return thread;
  }

  public void setThread(int thread) {
    this.thread = thread;
  }

  public UserVO getUser() {
    return user;
  }

  public void setUser(UserVO user) {
    this.user = user;
  }

  public String getDateTime() {
    return dateTime;
  }

  public void setDateTime(String dateTime) {
    this.dateTime = dateTime;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public int getStatusRead() {
    return statusRead;
  }

  public void setStatusRead(int statusRead) {
    this.statusRead = statusRead;
  }

  public String getFacebookId() {
    return facebookId;
  }

  public void setFacebookId(String facebookId) {
    this.facebookId = facebookId;
  }

  public String getDateTimeSent() {
    return dateTimeSent;
  }

  public void setDateTimeSent(String dateTimeSent) {
    this.dateTimeSent = dateTimeSent;
  }

  public String getDateSent() {
    return dateSent;
  }

  public void setDateSent(String dateSent) {
    this.dateSent = dateSent;
  }

  public String getDateSentFormat() {
    return dateSentFormat;
  }

  public void setDateSentFormat(String dateSentFormat) {
    this.dateSentFormat = dateSentFormat;
  }

  public boolean isDisplayData() {
    return displayData;
  }

  public void setDisplayData(boolean displayData) {
    this.displayData = displayData;
  }

  public boolean isSent() {
    return isSent;
  }

  public void setIsSent(boolean isSent) {
    this.isSent = isSent;
  }
}
