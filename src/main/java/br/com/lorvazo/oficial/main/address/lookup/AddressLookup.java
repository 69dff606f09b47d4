/*
 * Contract for showing a stored address and looking one up by CEP.
 */
package br.com.lorvazo.oficial.main.address.lookup;

import android.content.Context;

public interface AddressLookup {
  void showCurrentAddress();

  void lookupCep(Context context, String cep);
}
