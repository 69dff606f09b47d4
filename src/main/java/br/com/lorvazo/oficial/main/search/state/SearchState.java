/*
 * Search filters: selected brand ids, a feature, a price search, and financed, zero-km and used
 * flags, plus a derived array of feature codes.
 */
package br.com.lorvazo.oficial.main.search.state;

import br.com.lorvazo.oficial.vo.vehiclesearch.FeatureVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

public interface SearchState {
  int[] getBrandIds();
  void setBrandIds(int[] brandIds);

  FeatureVO getFeature();
  void setFeature(FeatureVO feature);

  PriceSearchVO getPriceSearch();
  void setPriceSearch(PriceSearchVO priceSearch);

  boolean isFinanced();
  void setFinanced(boolean financed);

  void setZeroKm(boolean zeroKm);

  void setUsed(boolean used);

  int[] getFeatureCodes();
}
