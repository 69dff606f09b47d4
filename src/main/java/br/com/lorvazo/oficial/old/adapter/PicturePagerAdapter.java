package br.com.lorvazo.oficial.old.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import br.com.lorvazo.oficial.old.fragment.VehicleImageFragment;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;

import java.util.List;

/**
 * Pages one VehicleImageFragment per picture; getItem and getCount are the fragment-for-position
 * and page-count callbacks of the base adapter.
 */
public class PicturePagerAdapter extends FragmentPagerAdapter {

    private List<PictureVO> pictures;

    public PicturePagerAdapter(FragmentManager fm, List<PictureVO> pictures) {
        super(fm);
        this.pictures = pictures;
    }

    @Override
    public Fragment getItem(int position) {
        PictureVO picture = pictures.get(position);
        // The position travels with the picture so the fragment knows its index.
        return VehicleImageFragment.newInstance(picture, position);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }
}
