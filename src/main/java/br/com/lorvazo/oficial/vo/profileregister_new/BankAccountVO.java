package br.com.lorvazo.oficial.vo.profileregister_new;

/**
 * A bank account listed in the profile; the same account as vo.profile.BankAccountVO.
 */
public class BankAccountVO extends br.com.lorvazo.oficial.vo.profile.BankAccountVO {
}
