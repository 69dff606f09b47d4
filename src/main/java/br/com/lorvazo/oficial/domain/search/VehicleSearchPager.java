/*
 * Builds paged vehicle search requests from a fixed location, radius, feature list and optional
 * price filter. The constructor normalizes the radius and settles the price filter once;
 * buildParams copies that state and the current page into a new request, and advancePage moves on
 * only after a full page of 20.
 */
package br.com.lorvazo.oficial.domain.search;

import android.content.Context;

import br.com.lorvazo.oficial.domain.exception.EmptyFirstPageException;
import br.com.lorvazo.oficial.domain.exception.EndOfResultsException;
import br.com.lorvazo.oficial.domain.exception.FewFirstPageResultsException;
import br.com.lorvazo.oficial.util.SearchPrefs;
import br.com.lorvazo.oficial.vo.SearchVehicleParamVO;

public class VehicleSearchPager implements SearchPager {
    
    private double lat;
    private double lon;
    private double radius;
    /**
     * Price fields stay -1 unless loadPriceFilter overwrites them; a priceType of -1 keeps
     * createParams from sending any price filter.
     */
    private int priceType = -1;
    private int priceMin = -1;
    private int priceMax = -1;
    private int page = 1;
    private int[] features;

    public VehicleSearchPager(Context context, double lat, double lon, int[] features,
                             double radius, int priceType, int priceMin, int priceMax) {
        this.lat = lat;
        this.lon = lon;
        this.features = features;
        setRadius(radius);
        loadPriceFilter(context, priceType, priceMin, priceMax);
    }

    /**
     * Zero or negative falls back to 25000; values under 1000 are taken as km, so 5 becomes 5000.
     * Values of 1000 or more are used as given.
     */
    private void setRadius(double radius) {
        if(radius <= 0) {
            this.radius = 25000;
        } else if(radius > 0 && radius < 1000) {
            this.radius = radius*1000;
        } else {
            this.radius = radius;
        }
    }

    private void loadPriceFilter(Context context, int type, int nextMin, int nextMax) {
        int[] prices = SearchPrefs.getPriceRange(context, type);
        // The stored min and max for this price type are the baseline. Example: stored 50 and 200
        // with requested 50 and 200 leaves priceType -1, so no filter is sent; requested 50 and
        // 300 keeps all three requested values.
        int prefMin = prices[0];
        int prefMax = prices[1];

            if(prefMin != nextMin || prefMax != nextMax) {
                priceType = type;
                priceMax = nextMax;
                priceMin = nextMin;
        }
    }

    @Override
    public SearchVehicleParamVO buildParams() {
        return createParams();
    }

    @Override
    public void advancePage(int page, int resultCount)
            throws EmptyFirstPageException, FewFirstPageResultsException, EndOfResultsException {
        // Cases go by the page argument, not the field. Example: 0 with 12 results throws
        // FewFirstPageResultsException; 3 with 20 advances; 3 with 7 throws EndOfResultsException
        // and leaves the page unchanged.
        if(page == 0 && resultCount == 0) {
            throw new EmptyFirstPageException(getClass().getSimpleName()+" first page is empty");
        } else if(page == 0 && resultCount < 20) {
            throw new FewFirstPageResultsException(getClass().getSimpleName()+" first page has few cars");
        } else if(resultCount != 20) {
            throw new EndOfResultsException(getClass().getSimpleName()+" this is the end, my only friend, the end");
        }
        this.page++;
    }

    private SearchVehicleParamVO createParams() {
        SearchVehicleParamVO params = new SearchVehicleParamVO();
        params.setLat(lat);
        params.setLon(lon);
        params.setRadius(radius);
        params.setPage(page);
        params.setLimit(20);
        params.setHasFeatures(features);
        if(priceType > 0) {
            params.setPriceMin(priceMin);
            // A maximum of 0 goes out as 999; the minimum and the type are sent unchanged.
            params.setPriceMax(priceMax == 0 ? 999 : priceMax);
            params.setPriceType(priceType);
        }
        return params;
    }
    
}
