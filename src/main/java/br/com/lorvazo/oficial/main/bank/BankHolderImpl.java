/*
 * Stores one BankUtilVO by reference; getBankUtil returns whatever setBankUtil last stored, or
 * null before any call.
 */
package br.com.lorvazo.oficial.main.bank;

import br.com.lorvazo.oficial.vo.bank.BankUtilVO;

public class BankHolderImpl implements BankHolder{
	
	private BankUtilVO bankUtil;

	public BankUtilVO getBankUtil() {
		return bankUtil;
	}

	public void setBankUtil(BankUtilVO bankUtil) {
		this.bankUtil = bankUtil;
	}


	

}
