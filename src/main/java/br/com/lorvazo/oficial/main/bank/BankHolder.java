/*
 * Contract for an object that holds one BankUtilVO, written by setBankUtil and read by
 * getBankUtil.
 */
package br.com.lorvazo.oficial.main.bank;

import br.com.lorvazo.oficial.vo.bank.BankUtilVO;

public interface BankHolder {
	
	public void setBankUtil(BankUtilVO bankUtil);
	public BankUtilVO getBankUtil();

}
