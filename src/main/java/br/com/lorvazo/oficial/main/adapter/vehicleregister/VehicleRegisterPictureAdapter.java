/*
 * Pages vehicle-registration pictures, taking each page's fragment from the base adapter and
 * handing it its picture.
 */
package br.com.lorvazo.oficial.main.adapter.vehicleregister;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import br.com.lorvazo.oficial.main.adapter.common.PicturePagerAdapter;
import br.com.lorvazo.oficial.main.eventlistener.VehicleRegisterAnnouncementPictureFragment;
import br.com.lorvazo.oficial.main.fragments.FragmentFactory;
import br.com.lorvazo.oficial.main.fragments.PositionClickListener;
import br.com.lorvazo.oficial.vo.vehicleregister.RegisterPictureVO;

import java.util.ArrayList;

public class VehicleRegisterPictureAdapter extends PicturePagerAdapter<VehicleRegisterAnnouncementPictureFragment, RegisterPictureVO> {

    public VehicleRegisterPictureAdapter(@NonNull FragmentManager fm,
                                         @NonNull ArrayList<RegisterPictureVO> pictures,
                                         @NonNull FragmentFactory<VehicleRegisterAnnouncementPictureFragment, RegisterPictureVO> fragmentFactory,
                                         @NonNull PositionClickListener.PositionClickCallback clickCallback) {
        super(fm, pictures, fragmentFactory, clickCallback);
    }

    @Override
    public float getPageWidth(int position) {
        return 0.33f;
    }

    @Override
    public Fragment getItem(int position) {
        return getPictureFragment2(position);
    }

    /**
     * Requires the base getItem(position) to return a VehicleRegisterAnnouncementPictureFragment; any
     * other type throws ClassCastException at the cast. The value from super.getPictureFragment
     * for the same position is passed to setListener before the fragment is returned.
     */
    public VehicleRegisterAnnouncementPictureFragment getPictureFragment2(int position) {
        VehicleRegisterAnnouncementPictureFragment pictureFragment = (VehicleRegisterAnnouncementPictureFragment) super.getItem(position);
        pictureFragment.setListener(super.getPictureFragment(position));
        return pictureFragment;
    }
}
