package br.com.lorvazo.oficial.vo.profileregister_new;

import java.io.Serializable;

/**
 * Driving licence (CNH) data of the profile.
 */
public class CNHVO implements Serializable {
}
