/*
 * Holds the drawer menu as a process-wide static SparseArray of NavigationVO keyed by item id. The
 * array is built once, on the first initialize call, and read through getItems by the controller
 * and the adapter. The keys are also the ids the controller switches on. The array keeps its keys
 * in ascending order, and that order is the row order.
 */
package br.com.lorvazo.oficial.main.navigationdrawer;

import android.util.SparseArray;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.navigationdrawer.vo.NavigationVO;

public class NavigationDrawerItems {
    public static final int ITEM_HOW_IT_WORKS = 6;
    public static final int ITEM_MY_CARS = 2;
    public static final int ITEM_PROFILE = 3;
    public static final int ITEM_PREPAYMENT = 4;
    /**
     * Null until initialize runs, so getItems returns null before then.
     */
    private static SparseArray<NavigationVO> items;

    /**
     * Only null is tested, so a later call with a different flag keeps the first table.
     */
    public static void initialize(boolean prepayment) {
        if (items == null) {
            items = buildItems(prepayment);
        }
    }

    private static SparseArray<NavigationVO> buildItems(boolean prepayment) {
        SparseArray<NavigationVO> items = new SparseArray<>();
        NavigationVO home = new NavigationVO(0, R.drawable.selector_ic_search, R.string.buscar);
        NavigationVO dashboard = new NavigationVO(1, R.drawable.selector_ic_rentals, R.string.dashboard_title);
        NavigationVO myCars = new NavigationVO(ITEM_MY_CARS, R.drawable.selector_ic_my_cars, R.string.my_cars);
        NavigationVO myProfile = new NavigationVO(ITEM_PROFILE, R.drawable.selector_ic_profile, R.string.meu_perfil);
        NavigationVO prepayment_ = new NavigationVO(ITEM_PREPAYMENT, R.drawable.selector_ic_financial_panel, R.string.navigation_drawer_financial);
        NavigationVO howitworks = new NavigationVO(ITEM_HOW_IT_WORKS, R.drawable.selector_ic_how_it_works, R.string.navigation_drawer_support);

        items.put(0, home);
        items.put(1, dashboard);
        items.put(2, myCars);
        items.put(3, myProfile);
        // Without prepayment, key 4 is left out. Row positions after 3 then no longer equal their
        // keys, because key 6 sits at position 4.
        if (prepayment) {
            items.put(ITEM_PREPAYMENT, prepayment_);
        }
        items.put(ITEM_HOW_IT_WORKS, howitworks);
        return items;
    }

    static public SparseArray<NavigationVO> getItems() {
        return items;
    }
}
