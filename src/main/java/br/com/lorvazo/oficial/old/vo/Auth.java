/*
 * Holds an access token with its expires_in and token_type values as public strings, read and
 * written directly without accessors.
 */
package br.com.lorvazo.oficial.old.vo;

import java.io.Serializable;

public class Auth implements Serializable{

	public String access_token;
	public String expires_in;
	public String token_type;
}
