/*
 * Holds one receiving bank account as four strings with getters and setters and no checks. Because
 * all are text, codes and numbers keep leading zeros and any dash exactly as given; unset fields
 * stay null.
 */
package br.com.lorvazo.oficial.old.vo.profile;

import java.io.Serializable;

/**
 * The bank account where the owner receives: bank code and name, branch and account number.
 */
public class Account implements Serializable {
	/**
	 * bankCode and bankName are set apart; nothing here keeps the two in step.
	 */
	private String bankCode;
	private String bankName;
	private String branch;
	private String accountNumber;

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
}
