package br.com.lorvazo.oficial.main.view.search;

import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.vo.vehiclesearch.FeatureVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

/**
 * Methods available for SearchView.
 */
public interface SearchView extends BaseView {
    /**
     * Delivers search results: two quantity arrays plus feature and price data.
     */
    void showSearchResults(int[] quantity1, FeatureVO vo1, PriceSearchVO vo2, int[] quantity2);
}
