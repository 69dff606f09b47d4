/*
 * A view that shows a LocationVO or an address with a phone, and that has an empty state and an
 * error state.
 */
package br.com.lorvazo.oficial.main.view.location;

import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;

/**
 * Methods available for LocationView.
 */
public interface LocationView extends BaseView {
    void showLocation(LocationVO vo);
    void showAddress(String address, String phone);
    void showEmpty2();
    void showError();
}
