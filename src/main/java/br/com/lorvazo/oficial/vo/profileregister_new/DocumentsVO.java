package br.com.lorvazo.oficial.vo.profileregister_new;

import br.com.lorvazo.oficial.vo.vehicledetail.IdentityVO;

import java.io.Serializable;

/**
 * Classe responsável por encapsular os documentos.
 */
public class DocumentsVO implements Serializable{
	/**
	 * CPF kept as the raw String given; no formatting or validation is applied here.
	 */
	String cpf;		//cpf
	IdentityVO identity;

	/**
	 * Pega o cpf do usuário.
	 * @return O cpf do usuário.
	 * @see #setCpf(String)
	 */
	public String getCpf() {
		return cpf;
	}

	/**
	 * Altera o cpf do usuário.
	 * @param cpf cpf do usuário.
	 * @see #getCpf()
	 */
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	/**
	 * Pega o objeto de identidade.
	 * @return Objeto de identidade.
	 * @see #setIdentity(IdentityVO)
	 */
	public IdentityVO getIdentity() {
		return identity;
	}

	/**
	 * Altera o objeto de identidade.
	 * @param identity Objeto de identidade.
	 * @see #getIdentity()
	 */
	public void setIdentity(IdentityVO identity) {
		this.identity = identity;
	}
}
