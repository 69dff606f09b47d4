/*
 * Holds references to the views of the car search screen: the result list, a filter description, a
 * city location menu, empty-result notices and city buttons. The fields are package-private and
 * are filled by FindCarView$$ViewBinder through their Bind annotations; the class has no logic of
 * its own.
 */
package br.com.lorvazo.oficial.old.view.search;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import butterknife.Bind;

public class FindCarView {

    // Bindings
	@Bind(R.id.flagListCars) TextView flagListCars;
	@Bind(R.id.tvFiltersDesc) TextView tvFiltersDesc;
	@Bind(R.id.rvVehicle) RecyclerView rvVehicle;
    // Menu
    @Bind(R.id.rlMenuLocationSearch) RelativeLayout rlMenuLocationSearch;
    /**
     * Label and value text views come in three matched pairs, one per city slot, alongside the
     * three city buttons further down.
     */
    @Bind(R.id.tvLabelCity1) TextView tvLabelCity1;
    @Bind(R.id.tvValueCity1) TextView tvValueCity1;
    @Bind(R.id.tvLabelCity2) TextView tvLabelCity2;
    @Bind(R.id.tvValueCity2) TextView tvValueCity2;
    @Bind(R.id.tvLabelCity3) TextView tvLabelCity3;
    @Bind(R.id.tvValueCity3) TextView tvValueCity3;
    // Notification Empty
    @Bind(R.id.tvMessageFewCars) TextView tvMessageFewCars;
    @Bind(R.id.rlBlockNotificationEmptyListSearch) RelativeLayout rlBlockNotificationEmptyListSearch;
    @Bind(R.id.tvLinkFilterEmpty) TextView tvLinkFilterEmpty;
    // NotificationEmptyList
    @Bind(R.id.rlBlockNotificationEmptyList)  RelativeLayout rlBlockNotificationEmptyList;
    @Bind(R.id.btCity1) Button btCity1;
    @Bind(R.id.btCity2) Button btCity2;
    @Bind(R.id.btCity3) Button btCity3;
    @Bind(R.id.rlRegisterCar) RelativeLayout rlRegisterCar;
    @Bind(R.id.llIbSearch) LinearLayout llIbSearch;
}
