package br.com.lorvazo.oficial.repository.api.address;

import br.com.lorvazo.oficial.repository.command.cep.CepLookupServiceImpl;

/**
 * Address lookup by CEP; the request is made by CepLookupServiceImpl.
 */
public class AddressService extends CepLookupServiceImpl {
}
