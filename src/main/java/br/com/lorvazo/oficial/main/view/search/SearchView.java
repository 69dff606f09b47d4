package br.com.lorvazo.oficial.main.view.search;

import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.vo.vehiclesearch.FeatureVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

/**
 * Methods available for SearchView.
 */
public interface SearchView extends BaseView {
    /**
     * Delivers the saved filters: brand ids, feature, price search and feature codes.
     */
    void showSearchResults(int[] brandIds, FeatureVO feature, PriceSearchVO priceSearch, int[] featureCodes);
}
