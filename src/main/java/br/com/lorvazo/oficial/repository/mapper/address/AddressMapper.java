package br.com.lorvazo.oficial.repository.mapper.address;

/**
 * Converts a CEP lookup result into a location; the mapping is CepLocationMapper's toLocation.
 */
public abstract class AddressMapper extends CepLocationMapper {
}
