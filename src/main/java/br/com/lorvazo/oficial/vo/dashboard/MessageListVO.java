package br.com.lorvazo.oficial.vo.dashboard;

import br.com.lorvazo.oficial.old.vo.UserVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The messages of a rental thread together with the users taking part in it.
 */
public class MessageListVO implements Serializable {

    protected ArrayList<MessageVO> messages;
    protected ArrayList<UserVO> users;

    public MessageListVO() {
    }

    public ArrayList<MessageVO> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<MessageVO> messages) {
        this.messages = messages;
    }

    public ArrayList<UserVO> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<UserVO> users) {
        this.users = users;
    }

}
