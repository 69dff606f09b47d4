/*
 * Keeps the vehicle search filters in a SearchState model, stores them through SearchPrefs and
 * pushes them to a SearchView. loadFilters restores the saved brands, feature, price and financed
 * flag, resetFilters clears both the model and storage, and the setters save each change as it is
 * made. minPrice and maxPrice are the bounds for the current price type, looked up from
 * SearchPrefs whenever the type changes. The two open methods build a request bundle on a new
 * thread and send it through EventDispatcher to open another screen.
 */
package br.com.lorvazo.oficial.main.vehicle.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.main.search.state.SearchState;
import br.com.lorvazo.oficial.main.view.search.SearchView;
import br.com.lorvazo.oficial.util.SearchPrefs;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

import static br.com.lorvazo.oficial.util.Validators.requireNonNull;

/**
 * minPrice and maxPrice start at 0 and change when setPriceType or resetFilters runs.
 */
public class VehicleSearchFiltersPresenter implements VehicleSearchFiltersContract
{
	private int minPrice;
	private int maxPrice;

	private SearchState filtersModel;

	private SearchView filtersView;

	public VehicleSearchFiltersPresenter(@NonNull Context context,
	                                     @NonNull SearchState vehicleSearchFiltersModel,
	                                     @NonNull SearchView vehicleSearchFiltersView)
	{
		requireNonNull(context, "context");
		requireNonNull(vehicleSearchFiltersModel, "vehicleSearchFiltersModel");
		requireNonNull(vehicleSearchFiltersView, "vehicleSearchFiltersView");

		this.filtersModel = vehicleSearchFiltersModel;
		this.filtersView = vehicleSearchFiltersView;
	}

	@Override
	public void loadFilters(@NonNull Context context)
	{
		requireNonNull(context, "context");

		// leaveApp here and resetApplication at the end bracket the load, and the view receives
		// the restored filters between them.
		filtersView.leaveApp();

		int[] brandIds = SearchPrefs.loadFeatureIds(context);
		filtersModel.setBrandIds(brandIds);
		filtersModel.setFeature(SearchPrefs.loadSearchModel(context));

		PriceSearchVO priceSearchVO = SearchPrefs.loadSearchPrice(context);
		// With nothing saved, a type 1 price search is built from the current fields, which are 0
		// and 0 on a first load.
		if (priceSearchVO == null)
		{
			priceSearchVO = new PriceSearchVO(1,
			                                  minPrice,
			                                  maxPrice);
		}
		filtersModel.setPriceSearch(priceSearchVO);
		// Must follow setPriceSearch, since setPriceType writes the type into the model's price
		// search. It also reloads minPrice and maxPrice for that type and leaves the saved price
		// values as they were.
		setPriceType(context, priceSearchVO.getPriceType());

		int[] featureCodes = SearchPrefs.loadSearchFlags(context);
		// Only the financed flag is restored here, set when code 304 is among the saved codes; the
		// full code array is still passed to the view.
		filtersModel.setFinanced(SearchPrefs.containsId(304, featureCodes));

		filtersView.showSearchResults(filtersModel.getBrandIds(),
		                              filtersModel.getFeature(),
		                              filtersModel.getPriceSearch(),
		                              featureCodes);

		filtersView.resetApplication();
	}

	@Override
	public void resetFilters(@NonNull Context context)
	{
		requireNonNull(context, "context");

		filtersModel.setBrandIds(null);

		filtersModel.setFeature(null);

		// Uses the bounds for type 1.
		int[] range = SearchPrefs.getPriceRange(context, 1);
		minPrice = range[0];
		maxPrice = range[1];
		filtersModel.setPriceSearch(new PriceSearchVO(1,
		                                              minPrice,
		                                              maxPrice));

		filtersModel.setFinanced(false);
		filtersModel.setZeroKm(false);
		filtersModel.setUsed(false);

		SearchPrefs.clearSearchModel(context);
		SearchPrefs.saveFeatureIds(context, null);
		SearchPrefs.clearSearchPrice(context);
		// Flags are stored as an empty array, so the next loadFilters finds no code 304 and
		// financed stays false.
		SearchPrefs.saveSearchFlags(context, new int[0]);

		// The view gets the model's own feature codes, derived from the three flags just set to
		// false.
		filtersView.showSearchResults(filtersModel.getBrandIds(),
		                              filtersModel.getFeature(),
		                              filtersModel.getPriceSearch(),
		                              filtersModel.getFeatureCodes());
	}

	@Override
	public void openFeaturesScreen(@NonNull final Context context)
	{
		requireNonNull(context, "context");

		// Runs on a new thread; filtersView must be an AppCompatActivity or the cast throws.
		new Thread()
		{
			@Override
			public void run()
			{
				filtersModel.setBrandIds(SearchPrefs.loadFeatureIds(context));

				Bundle args = new Bundle();
				// The same request code, 782, goes under both keys.
				args.putInt("LORVAZO_EVENT_REQUEST_CODE", 782);
				args.putInt("REQUEST_CODE", 782);
				args.putIntArray("EXTRAS_FEATURES", filtersModel.getBrandIds());

				EventData event = new EventData((AppCompatActivity) filtersView, "VEHICLE_FEATURES_ACTIVITY", args, 0);
				EventDispatcher.getInstance().dispatch(event);
			}
		}.start();
	}

	@Override
	public void openFlagsScreen()
	{
		new Thread()
		{
			@Override
			public void run()
			{
				Bundle args = new Bundle();
				args.putInt("LORVAZO_EVENT_REQUEST_CODE", 389);

				// When no feature is selected, 0 is sent.
				if (filtersModel.getFeature() != null)
				{
					args.putInt("EXTRAS_FLAG", filtersModel.getFeature().getId());
				}
				else
				{
					args.putInt("EXTRAS_FLAG", 0);
				}

				EventData event = new EventData((AppCompatActivity) filtersView,
				                                "VEHICLE_SEARCH_FLAGS_ACTIVITY",
				                                args, 0);

				EventDispatcher.getInstance().dispatch(event);
			}
		}.start();
	}

	@Override
	public void saveSearch(@NonNull final Context context, @NonNull final PriceSearchVO priceSearchVO)
	{
		requireNonNull(context, "context");
		requireNonNull(priceSearchVO, "priceSearchVO");

		// The model and the saved price are updated on the calling thread.
		filtersModel.setPriceSearch(priceSearchVO);
		SearchPrefs.saveSearchPrice(context, priceSearchVO);
	}

	@Override
	public void setFeatureFlags(@NonNull Context context, boolean isFinancedChecked, boolean isZeroKmChecked, boolean isUsedChecked)
	{
		filtersModel.setFinanced(isFinancedChecked);
		filtersModel.setZeroKm(isZeroKmChecked);
		filtersModel.setUsed(isUsedChecked);

		// The stored flags are the codes the model derives from the three booleans, not the
		// booleans themselves.
		SearchPrefs.saveSearchFlags(context, filtersModel.getFeatureCodes());
	}

	@Override
	public void setPriceType(@NonNull Context context, int type)
	{
		requireNonNull(context, "context");

		// Requires a price search already in the model; loadFilters and resetFilters set one
		// before this runs.
		filtersModel.getPriceSearch().setPriceType(type);

		int[] range = SearchPrefs.getPriceRange(context, type);
		// range[0] is the lower bound and range[1] the upper, as read back by getMinPrice and
		// getMaxPrice.
		minPrice = range[0];
		maxPrice = range[1];
	}

	@Override
	public int getMinPrice()
	{
		return minPrice;
	}

	@Override
	public int getMaxPrice()
	{
		return maxPrice;
	}
}
