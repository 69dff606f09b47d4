/*
 * Connects VehicleSearchFiltersActivity's view fields and click handlers to its inflated layout,
 * and clears the fields again on unbind. bind lets the base binder run first, then looks up each
 * required view by id, casts it to the field's type and assigns it. Four views get debouncing
 * click listeners that forward to the activity's handler methods. unbind nulls the eight view
 * fields after the base class has released its own.
 */
package br.com.lorvazo.oficial.main.activities.vehiclesearch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greenfrvr.hashtagview.HashtagView;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class VehicleSearchFiltersActivity$$ViewBinder<T extends VehicleSearchFiltersActivity>
        extends LorvazoBaseActivity$$ViewBinder<T> {
    /**
     * The superclass binds first, so fields and listeners from LorvazoBaseActivity are in place
     * before the ones for this screen.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, and castView checks that the found view fits the field's declared type; every field
        // below follows the same two-step pattern.
        target.txtTitle = finder.castView(
                (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"),
                R.id.txt_title, "field 'txtTitle'");
        target.rangeSeekBarPrice = finder.castView(
                (View) finder.findRequiredView(source, R.id.range_seek_bar_price, "field 'rangeSeekBarPrice'"),
                R.id.range_seek_bar_price, "field 'rangeSeekBarPrice'");
        target.txtPriceRange = finder.castView(
                (View) finder.findRequiredView(source, R.id.txt_price_range, "field 'txtPriceRange'"),
                R.id.txt_price_range, "field 'txtPriceRange'");
        target.spinnerPricePeriod = finder.castView(
                (View) finder.findRequiredView(source, R.id.spinner_price_period, "field 'spinnerPricePeriod'"),
                R.id.spinner_price_period, "field 'spinnerPricePeriod'");
        target.txtEmptyFeatures = finder.castView(
                (View) finder.findRequiredView(source, R.id.txt_empty_features, "field 'txtEmptyFeatures'"),
                R.id.txt_empty_features, "field 'txtEmptyFeatures'");
        target.hashTagGroupFeatures = finder.castView(
                (View) finder.findRequiredView(source, R.id.tag_group_features, "field 'hashTagGroupFeatures'"),
                R.id.tag_group_features, "field 'hashTagGroupFeatures'");
        target.txtModelsValues = finder.castView(
                (View) finder.findRequiredView(source, R.id.txt_models_values, "field 'txtModelsValues'"),
                R.id.txt_models_values, "field 'txtModelsValues'");
        // The id keeps the spelling checkbox_allow_long_tip, which must match both the layout and
        // the @Bind annotation in the activity.
        target.checkBoxAllowLongTrip = finder.castView(
                (View) finder.findRequiredView(source, R.id.checkbox_allow_long_tip, "field 'checkBoxAllowLongTrip'"),
                R.id.checkbox_allow_long_tip, "field 'checkBoxAllowLongTrip'");
        ((View) finder.findRequiredView(source, R.id.card_view_features, "method 'onClickCardFeatures'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // DebouncingOnClickListener ignores a second click that arrives before the
                    // first has been processed, so a quick double tap on the card opens one screen
                    // rather than two.
                    @Override
                    public void doClick(View p0) {
                        target.onClickCardFeatures();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.card_view_models, "method 'onClickCardModels'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickCardModels();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.bt_clear_filters, "method 'onClickBtClearFilters'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Clear filters and search are wired the same way; the activity's handlers
                        // then move their work to a new thread.
                        target.onClickBtClearFilters();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.bt_search, "method 'onClickBtSearch'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClickBtSearch();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // The base class clears its own fields first, then the fields for this screen are set to
        // null so the activity no longer holds references to its views; code that uses them after
        // unbind sees null.
        super.unbind(target);
        target.txtTitle = null;
        target.rangeSeekBarPrice = null;
        target.txtPriceRange = null;
        target.spinnerPricePeriod = null;
        target.txtEmptyFeatures = null;
        target.hashTagGroupFeatures = null;
        target.txtModelsValues = null;
        target.checkBoxAllowLongTrip = null;
    }
}
