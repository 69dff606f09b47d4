/*
 * Contract for looking up an address from a CEP string, with the result reported through an
 * untyped CommandListener.
 */
package br.com.lorvazo.oficial.repository.command.cep;

import br.com.lorvazo.oficial.repository.command.CommandListener;

public interface CepLookupService {
  void findAddress(String cep, CommandListener addressCepLoadListener);
}
