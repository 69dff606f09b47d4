package br.com.lorvazo.oficial.old.vo.detail;

/**
 * Owner of a car; the same user shape as UserDetail.
 */
public class Owner extends UserDetail {
}
