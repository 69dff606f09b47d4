/*
 * Stores search filters in plain fields, and each getter returns the value or reference exactly as
 * it was set. getFeatureCodes builds a new code array on every call from the financed flag.
 */
package br.com.lorvazo.oficial.main.search.state;

import br.com.lorvazo.oficial.vo.vehiclesearch.FeatureVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

import java.util.ArrayList;
import java.util.List;

public class SearchStateImpl implements SearchState {
  private int[] brandIds;
  private FeatureVO feature;
  private PriceSearchVO priceSearch;
  private boolean financed;
  private boolean zeroKm;
  private boolean used;

  @Override
  public int[] getBrandIds() {
    return brandIds;
  }

  @Override
  public void setBrandIds(int[] brandIds) {
    this.brandIds = brandIds;
  }

  @Override
  public FeatureVO getFeature() {
    return feature;
  }

  @Override
  public void setFeature(FeatureVO feature) {
    this.feature = feature;
  }

  @Override
  public PriceSearchVO getPriceSearch() {
    return priceSearch;
  }

  @Override
  public void setPriceSearch(PriceSearchVO priceSearch) {
    this.priceSearch = priceSearch;
  }

  @Override
  public boolean isFinanced() {
    return financed;
  }

  @Override
  public void setFinanced(boolean financed) {
    this.financed = financed;
  }

  @Override
  public void setZeroKm(boolean zeroKm) {
    this.zeroKm = zeroKm;
  }

  @Override
  public void setUsed(boolean used) {
    this.used = used;
  }

  @Override
  public int[] getFeatureCodes() {
    // The list is raw, so add autoboxes 304 into an Integer. When financed is true the result is
    // {304}; otherwise it is an empty array of length 0.
    List features = new ArrayList();

    if (financed) {
      features.add(304);
    }

    int[] codes = new int[features.size()];
    for (int i = 0, l = codes.length; i < l; i++) {
      // The cast unboxes the Integer held in the raw list.
      codes[i] = (int) features.get(i);
    }

    return codes;
  }
}
