/*
 * Pages through a vehicle's pictures with one VehicleDetailGalleryFragment per PictureVO, and
 * leaves fragment creation to the inherited PicturePagerAdapter. Each fragment it hands out is
 * given, as its listener, whatever the inherited getPictureFragment returns for the same position.
 */
package br.com.lorvazo.oficial.main.adapter.vehicledetail;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import br.com.lorvazo.oficial.main.adapter.common.PicturePagerAdapter;
import br.com.lorvazo.oficial.main.fragments.FragmentFactory;
import br.com.lorvazo.oficial.main.fragments.PositionClickListener;
import br.com.lorvazo.oficial.main.fragments.VehicleDetailGalleryFragment;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;

import java.util.ArrayList;

public class VehicleGalleryPagerAdapter extends PicturePagerAdapter<VehicleDetailGalleryFragment, PictureVO>
{
    @Override
    public Fragment getFragment(int position) {
        return getGalleryFragment(position);
    }

    public VehicleGalleryPagerAdapter(@NonNull FragmentManager fm, @NonNull ArrayList<PictureVO> pictures,
                               @NonNull FragmentFactory<VehicleDetailGalleryFragment, PictureVO> fragmentFactory,
                               @NonNull PositionClickListener.PositionClickCallback clickCallback) {
        super(fm, pictures, fragmentFactory, clickCallback);
    }

    public VehicleDetailGalleryFragment getGalleryFragment(int position)
    {
        // super.getFragment is named explicitly; a plain getFragment call would land back in this
        // class's override and recurse without end.
        VehicleDetailGalleryFragment galleryFragment = (VehicleDetailGalleryFragment) super.getFragment(position);
        galleryFragment.setListener(super.getPictureFragment(position));
        return galleryFragment;
    }
}
