package br.com.lorvazo.oficial.old.pojo.messages;

import br.com.lorvazo.oficial.vo.dashboard.ToUserFromUserVO;

/**
 * The sender of a message: the user shape ToUserFromUserVO (id, name, picture).
 */
public class FromUser extends ToUserFromUserVO {
}
