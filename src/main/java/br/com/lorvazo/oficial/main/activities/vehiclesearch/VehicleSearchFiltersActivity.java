/*
 * Lets the user set vehicle search filters (price range and period, features, model and a
 * financing checkbox) and hands them back to the calling screen. onCreate builds the presenter
 * around a SearchState that both share. The first onResume asks the presenter to load saved
 * filters, and it answers through showSearchResults, which posts restoreState to fill every
 * widget. During restore, listeners are detached or spinner events suppressed so that programmatic
 * changes are not saved back as user edits. User changes go to the presenter as they happen, and
 * the search and clear buttons pack the state into a result intent with code 956.
 */
package br.com.lorvazo.oficial.main.activities.vehiclesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.search.state.SearchState;
import br.com.lorvazo.oficial.main.search.state.SearchStateImpl;
import br.com.lorvazo.oficial.main.vehicle.search.VehicleSearchFiltersContract;
import br.com.lorvazo.oficial.main.vehicle.search.VehicleSearchFiltersPresenter;
import br.com.lorvazo.oficial.main.view.search.SearchView;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.view.font.LightFont;
import br.com.lorvazo.oficial.util.SearchPrefs;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.vo.vehiclesearch.FeatureVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

import butterknife.Bind;
import butterknife.OnClick;

import com.greenfrvr.hashtagview.HashtagView;

import java.util.List;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * Activity which allows the customer to search for available vehicles,
 * based on model, price and features.
 */
public class VehicleSearchFiltersActivity extends LorvazoBaseActivity implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, SearchView, RangeSeekBar.OnRangeSeekBarChangeListener<Integer> {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;
    @Bind(R.id.range_seek_bar_price)
    protected RangeSeekBar<Integer> rangeSeekBarPrice;
    @Bind(R.id.txt_price_range)
    protected TextView txtPriceRange;
    @Bind(R.id.spinner_price_period)
    protected Spinner spinnerPricePeriod;
    @Bind(R.id.tag_group_features)
    protected HashtagView hashTagGroupFeatures;
    @Bind(R.id.txt_empty_features)
    protected TextView txtEmptyFeatures;
    @Bind(R.id.txt_models_values)
    protected TextView txtModelsValues;
    @Bind(R.id.checkbox_allow_long_tip)
    protected CheckBox checkBoxAllowLongTrip;

    /**
     * Format strings loaded in setupListeners; showPriceRange formats with them, so it relies on
     * setupListeners having run first.
     */
    private String priceRangeLabel;
    private String priceRangeStartLabel;
    private String priceRangeEndLabel;
    private VehicleSearchFiltersContract presenter;
    /**
     * Makes loadFilters run on the first onResume only, so coming back from the features or models
     * screen keeps the current widget values.
     */
    private boolean initialLoadDone = false;
    private SearchState searchState;
    /**
     * Set while restoreState runs and cleared 1000 ms later; while it is true, onItemSelected does
     * nothing, so spinner callbacks do not reset the price range to the full span.
     */
    private boolean suppressSpinnerEvents = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_search_filters);
        searchState = new SearchStateImpl();
        presenter = new VehicleSearchFiltersPresenter(LorvazoApplication.getContext(), searchState, this);
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public void setupListeners() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        txtTitle.setText(R.string.title_search);
        // The activity itself listens to the seek bar, spinner and checkbox; applyPriceSearch and
        // updateAllowLongTripCheckBox detach and reattach these same listeners.
        rangeSeekBarPrice.setOnRangeSeekBarChangeListener(this);

        priceRangeLabel = getString(R.string.activity_vehicle_search_price_range_label);
        priceRangeStartLabel = getString(R.string.activity_vehicle_search_price_range_start_label);
        priceRangeEndLabel = getString(R.string.activity_vehicle_search_price_range_end_label);

        // The item order in price_period_array must match the mapping in onItemSelected: position
        // 0 is type 2, position 1 is type 1 and position 2 is type 3.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getApplicationContext(),
                R.array.price_period_array, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerPricePeriod.setAdapter(adapter);
        spinnerPricePeriod.setOnItemSelectedListener(this);

        checkBoxAllowLongTrip.setOnCheckedChangeListener(this);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_search_filters);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!initialLoadDone) {
            presenter.loadFilters(LorvazoApplication.getInstance());
            initialLoadDone = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, as when the child screen is left without a result, is ignored, so the
        // shown values stay as they are.
        if (data != null) {
            switch (requestCode) {
                case 389: {
                    if (resultCode == 98) {
                        // Request 389 with result 98 matches what VehicleSearchFlagsActivity sets;
                        // the extra holds the chosen FeatureVO or null, and showModel shows the
                        // "nenhum" text for null.
                        FeatureVO model = data.getParcelableExtra("SAVED_FLAG");
                        searchState.setFeature(model);
                        showModel(model);
                    }
                    break;
                }
                case 782: {
                    if (resultCode == 262) {
                        // Only the feature ids come back here; the names are looked up through
                        // SearchPrefs, and the state is left as is because saveFiltersResult
                        // reloads the ids itself.
                        showFeatures(data.getIntArrayExtra("SAVED_FEATURES"));
                    }
                    break;
                }
            }
        }
    }

    private void showFeatures(int[] iFeatures) {
        List<String> features = SearchPrefs.getFeatureNames(getApplicationContext(), iFeatures);
        // A null or empty name list shows the empty-text label instead; INVISIBLE keeps the
        // label's space reserved while the tags are shown.
        if (features != null && !features.isEmpty()) {
            hashTagGroupFeatures.setData(features);
            hashTagGroupFeatures.setTypeface(LightFont.getInstance(LorvazoApplication.getContext()).getTypeface());
            hashTagGroupFeatures.setVisibility(View.VISIBLE);
            txtEmptyFeatures.setVisibility(View.INVISIBLE);
        } else {
            txtEmptyFeatures.setVisibility(View.VISIBLE);
            hashTagGroupFeatures.setVisibility(View.GONE);
        }
    }

    private void showModel(FeatureVO featureVO) {
        if (featureVO == null) {
            txtModelsValues.setText(R.string.value_nenhum);
        } else {
            txtModelsValues.setText(featureVO.getDescription());
        }
    }

    private void applyPriceSearch(PriceSearchVO savedPrice) {

        // Listeners are removed so that setSelection and the thumb setters do not feed back into
        // onItemSelected or onRangeSeekBarValuesChanged and save the restored values again.
        spinnerPricePeriod.setOnItemSelectedListener(null);
        rangeSeekBarPrice.setOnRangeSeekBarChangeListener(null);

        // A price type of 0 or less leaves the spinner where it is; otherwise the position is the
        // one onItemSelected maps to that type, so type 2 selects position 0.
        if (savedPrice.getPriceType() > 0) {
            spinnerPricePeriod.setSelection(savedPrice.getPriceType() == 2 ? 0 : savedPrice.getPriceType() == 1 ? 1 : 2);
        }

        int minPrice = 0;

        // Saved bounds of 0 or less fall back to the presenter's limits, e.g. a saved price of
        // (type 1, min 0, max 500) selects getMinPrice() and 500.
        if (savedPrice.getPriceMin() > 0) {
            minPrice = savedPrice.getPriceMin();
        } else {
            minPrice = presenter.getMinPrice();
        }

        int maxPrice = 0;
        if (savedPrice.getPriceMax() > 0) {
            maxPrice = savedPrice.getPriceMax();
        } else {
            maxPrice = presenter.getMaxPrice();
        }

        // The bar's limits always come from the presenter; only the selected thumbs come from the
        // saved price.
        rangeSeekBarPrice.setRangeValues(presenter.getMinPrice(), presenter.getMaxPrice());
        rangeSeekBarPrice.setSelectedMinValue(minPrice);
        rangeSeekBarPrice.setSelectedMaxValue(maxPrice);
        showPriceRange(minPrice, maxPrice);

        spinnerPricePeriod.setOnItemSelectedListener(this);
        rangeSeekBarPrice.setOnRangeSeekBarChangeListener(this);
    }

    private void showPriceRange(int minPriceValue, int maxPriceValue) {
        // With both thumbs at the limits the label shows the "any" text; with only one moved it
        // uses a one-sided format, e.g. min at the limit and max 500 gives priceRangeEndLabel
        // filled with the formatted 500.
        if (minPriceValue == presenter.getMinPrice() && maxPriceValue == presenter.getMaxPrice()) {
            txtPriceRange.setText(R.string.value_any);
        } else {
            String strMinPriceValue = Formats.formatCurrency(minPriceValue);
            String strMaxPriceValue = Formats.formatCurrency(maxPriceValue);

            String range = "";
            if (minPriceValue == presenter.getMinPrice()) {
                range = String.format(priceRangeEndLabel, strMaxPriceValue);
            } else if (maxPriceValue == presenter.getMaxPrice()) {
                range = String.format(priceRangeStartLabel, strMinPriceValue);
            } else {
                range = String.format(priceRangeLabel, strMinPriceValue, strMaxPriceValue);
            }
            txtPriceRange.setText(range);
        }
    }

    private void updateAllowLongTripCheckBox() {
        checkBoxAllowLongTrip.setOnCheckedChangeListener(null);
        // The checkbox mirrors isFinanced; the listener is off during the update so restoring does
        // not call setFeatureFlags.
        checkBoxAllowLongTrip.setChecked(searchState.isFinanced());
        checkBoxAllowLongTrip.setOnCheckedChangeListener(this);
    }

    @Override
    public void close() {

    }

    @OnClick(R.id.card_view_features)
    protected void onClickCardFeatures() {
        presenter.openFeaturesScreen(LorvazoApplication.getContext());

    }

    @OnClick(R.id.card_view_models)
    protected void onClickCardModels() {
        presenter.openFlagsScreen();
    }

    @OnClick(R.id.bt_clear_filters)
    protected void onClickBtClearFilters() {
        // Clearing does not finish the activity; the result holding the reset state is set so that
        // leaving the screen later still returns it.
        new Thread() {
            @Override
            public void run() {
                presenter.resetFilters(LorvazoApplication.getContext());
                saveFiltersResult();
            }
        }.start();
    }

    @OnClick(R.id.bt_search)
    protected void onClickBtSearch() {
        new Thread() {
            @Override
            public void run() {
                saveFiltersResult();
                finish();
            }
        }.start();
    }

    private void saveFiltersResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Feature ids are reloaded from SearchPrefs into the brand ids of the state just before
        // packing, so SAVED_FEATURES holds what SearchPrefs stores at this moment.
        searchState.setBrandIds(SearchPrefs.loadFeatureIds(LorvazoApplication.getInstance()));
        bundle.putIntArray("SAVED_FEATURES", searchState.getBrandIds());
        bundle.putParcelable("SAVED_PRICE", searchState.getPriceSearch());
        bundle.putIntArray("SAVED_FLAGS", searchState.getFeatureCodes());
        bundle.putParcelable("SAVED_VEHICLE_MODEL", searchState.getFeature());
        intent.putExtras(bundle);
        // 956 is the only result code this screen sets; the caller reads the four extras keyed
        // above.
        setResult(956, intent);
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar<?> rangeSeekBar, Integer lowValue, Integer highValue) {
        // When no price exists yet, a type-1 price is created so getPriceType below has a value;
        // the PriceSearchVO sent to the presenter keeps the current type with the new bounds.
        if (searchState.getPriceSearch() == null) {
            searchState.setPriceSearch(new PriceSearchVO(1, (int) lowValue, (int) highValue));
        }
        int priceType = searchState.getPriceSearch().getPriceType();
        PriceSearchVO price = new PriceSearchVO(priceType, (int) lowValue, (int) highValue);
        presenter.saveSearch(LorvazoApplication.getInstance(), price);
        showPriceRange((int) lowValue, (int) highValue);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!suppressSpinnerEvents) {

            // A position outside 0 to 2 leaves priceType at 0.
            int priceType = 0;
            switch (position) {
                case 0: {
                    priceType = 2;
                    break;
                }
                case 1: {
                    priceType = 1;
                    break;
                }
                case 2: {
                    priceType = 3;
                    break;
                }
            }

            if (searchState.getPriceSearch() == null) {
                searchState.setPriceSearch(new PriceSearchVO(1, presenter.getMinPrice(), presenter.getMaxPrice()));
            }
            presenter.setPriceType(getApplicationContext(), priceType);
            // Switching the period resets the bar to the presenter's limits as read after
            // setPriceType and saves that full range, so showPriceRange sees both values at the
            // limits and shows the "any" text.
            rangeSeekBarPrice.setRangeValues(presenter.getMinPrice(), presenter.getMaxPrice());
            rangeSeekBarPrice.resetSelectedValues();
            onRangeSeekBarValuesChanged(rangeSeekBarPrice, presenter.getMinPrice(), presenter.getMaxPrice());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void showSearchResults(int[] iFeatures, FeatureVO featureVO, PriceSearchVO savedPrice, int[] features) {
        // Set before posting, so it is already true when the posted restore changes the spinner.
        suppressSpinnerEvents = true;
        restoreState(iFeatures, featureVO, savedPrice, features);
    }

    private void restoreState(final int[] iFeatures, final FeatureVO featureVO, final PriceSearchVO savedPrice, final int[] features) {
        // The widget updates run inside a Runnable posted to handler, so they happen after
        // showSearchResults has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showFeatures(iFeatures);
                showModel(featureVO);
                applyPriceSearch(savedPrice);
                updateAllowLongTripCheckBox();
            }
        });
        // Spinner selections caused by restoring the state are ignored for a moment
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                suppressSpinnerEvents = false;
            }
        }, 1000);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Only the long-trip checkbox changes the value; any other button keeps the current
        // financed flag, and the other two flags are always sent as false.
        boolean financed = searchState.isFinanced();
        switch (id) {
            case R.id.checkbox_allow_long_tip: {
                financed = isChecked;
                break;
            }
        }
        presenter.setFeatureFlags(LorvazoApplication.getInstance(), financed, false, false);
    }
}
