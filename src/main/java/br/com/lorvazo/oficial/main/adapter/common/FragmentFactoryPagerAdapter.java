package br.com.lorvazo.oficial.main.adapter.common;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import br.com.lorvazo.oficial.main.fragments.FragmentFactory;

import java.util.ArrayList;

/**
 * The ItemFragmentPagerAdapter (one fragment per item, built by the FragmentFactory) under the name
 * its importers use.
 */
public class FragmentFactoryPagerAdapter<FRAGMENT extends Fragment, ITEM> extends ItemFragmentPagerAdapter<FRAGMENT, ITEM> {

    public FragmentFactoryPagerAdapter(@NonNull FragmentManager fragmentManager,
                                       @NonNull ArrayList<ITEM> items, @NonNull FragmentFactory<FRAGMENT, ITEM> factory) {
        super(fragmentManager, items, factory);
    }
}
