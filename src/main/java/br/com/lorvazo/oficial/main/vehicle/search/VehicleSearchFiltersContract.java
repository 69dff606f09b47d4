/*
 * Declares the search-filter actions: loading, resetting and saving filters, opening the features
 * and flags screens, choosing a price type and feature flags, and reading the current price
 * bounds.
 */
package br.com.lorvazo.oficial.main.vehicle.search;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

public interface VehicleSearchFiltersContract
{
	void loadFilters(@NonNull Context context);

	void resetFilters(@NonNull Context context);

	void openFeaturesScreen(@NonNull Context context);

	void openFlagsScreen();

	void setPriceType(@NonNull Context context, int priceType);

	void saveSearch(@NonNull Context context, @NonNull PriceSearchVO priceSearchVO);

	void setFeatureFlags(@NonNull Context context, boolean financed, boolean zeroKm, boolean used);

	int getMinPrice();

	int getMaxPrice();
}
