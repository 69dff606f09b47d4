/*
 * Supplies the welcome pages: layout pages followed by a login page, or only the login page when
 * login is disabled. Each page is created on first request and cached by position.
 */
package br.com.lorvazo.oficial.main.adapter.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.fragments.LayoutResourceFragment;
import br.com.lorvazo.oficial.main.fragments.WelcomeFragmentLogin;

public class WelcomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Cache of created pages keyed by position, so each position is built once for the adapter's
     * lifetime.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Set only by getCount() and read by createPage, so getCount() must run before the first page
     * is created, or the last-page check compares against -1.
     */
    private int pageCount;
    private boolean loginEnabled = true;

    public WelcomePagerAdapter(FragmentManager fm, boolean loginEnabled) {
        super(fm);
        this.loginEnabled = loginEnabled;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.get(position) == null) {

            fragments.put(position, createPage(position));
        }

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Example: enabled gives 3 pages (0 and 1 are layouts, 2 is login); disabled gives 1 page,
        // and that page is the login page.
        this.pageCount = loginEnabled ? 3 : 1;

        return pageCount;
    }

    private Fragment createPage(int position) {
        Fragment fragment;
        Bundle bundle;
        // The last position is always the login page; earlier positions pass their layout id in
        // the "LAYOUT_RESOURCE" argument.
        if (position == pageCount - 1) {
            fragment = new WelcomeFragmentLogin();
        } else {
            bundle = new Bundle();
            bundle.putInt("LAYOUT_RESOURCE", this.getLayoutResource(position));
            LayoutResourceFragment layoutResourceFragment = new LayoutResourceFragment();
            layoutResourceFragment.setArguments(bundle);
            fragment = layoutResourceFragment;
        }
        return fragment;
    }

    private int getLayoutResource(int position) {
        // Only positions 0 and 1 have layouts; any other position that is not the last throws.
        switch (position) {
            case 0:
                return R.layout.fragment_welcome_1;
            case 1:
                return R.layout.fragment_welcome_2;
            default:
                throw new IllegalStateException("invalid position");
        }
    }
}
