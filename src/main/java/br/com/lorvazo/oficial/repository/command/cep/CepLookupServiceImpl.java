/*
 * Looks up an address for a CEP by building a CepEndPoint client against Urls.getApiBaseUrl(). The
 * result goes to the listener through a CommandCallback.
 */
package br.com.lorvazo.oficial.repository.command.cep;

import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.repository.command.CommandCallback;
import br.com.lorvazo.oficial.repository.command.CommandListener;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.CepEndPoint;
import br.com.lorvazo.oficial.util.Validators;

public class CepLookupServiceImpl implements CepLookupService {
  @Override
  public void findAddress(String cep, CommandListener addressCepLoadListener) {
    Validators.requireNonNull(cep, "cep");
    Validators.requireNonNull(addressCepLoadListener, "addressCepLoadListener");

    // A new client is created on every call, and the raw CommandCallback passes the listener's
    // success value on without a type check.
    RestClientFactory.createForUrl(CepEndPoint.class, Urls.getApiBaseUrl())
        .find(cep, new CommandCallback(addressCepLoadListener));
  }
}
