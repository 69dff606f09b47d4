/*
 * Copies the fields of a CEP lookup result into a new AddressVO set on a new LocationVO, so only
 * the address part of the location is filled.
 */
package br.com.lorvazo.oficial.repository.mapper.address;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.address.CepVO;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;
import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;

public abstract class CepLocationMapper {

    public static LocationVO toLocation(@NonNull CepVO cepVO) {
        Validators.requireNonNull(cepVO, "cepVO");

        AddressVO addressVO = new AddressVO();
        LocationVO locationVO = new LocationVO();
        locationVO.setAddress(addressVO);

        // uf becomes administrativeArea1, streetName becomes route, and the CEP itself becomes the
        // zip code.
        addressVO.setAdministrativeArea1(cepVO.getUf());
        addressVO.setLocality(cepVO.getLocality());
        addressVO.setNeighborhood(cepVO.getNeighborhood());
        addressVO.setRoute(cepVO.getStreetName());
        addressVO.setZipCode(cepVO.getCep());

        return locationVO;
    }

}
