/*
 * Wraps a LinkedIn authorization payload and exposes the single CodeVO that Gson reads from the
 * JSON key "code".
 */
package br.com.lorvazo.oficial.vo.profile.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LinkedinAuthVO implements Serializable {

	@SerializedName(value="code") CodeVO code;

	public CodeVO getCode() {
		return code;
	}

	public void setCode(CodeVO code) {
		this.code = code;
	}
	
	
	
	
}
