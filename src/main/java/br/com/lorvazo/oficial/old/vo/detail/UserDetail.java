package br.com.lorvazo.oficial.old.vo.detail;

import br.com.lorvazo.oficial.old.pojo.messages.Owner;

/**
 * A user of a rental (owner or driver): id, names, Facebook id, e-mail, gender and registration
 * date; the same user shape as old.pojo.messages.Owner.
 */
public class UserDetail extends Owner {
}
