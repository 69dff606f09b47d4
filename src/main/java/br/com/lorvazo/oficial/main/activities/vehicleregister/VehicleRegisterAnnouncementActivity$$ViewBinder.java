/*
 * Connects VehicleRegisterAnnouncementActivity to its layout using Butter Knife. bind runs the
 * base binder first, then finds each required view by id in source, casts it and stores it in the
 * matching field of target. After that it attaches click listeners that forward to the activity's
 * onClick… handlers. unbind runs the base unbind and then sets each field that bind filled back to
 * null. The third argument of each lookup is a label that Butter Knife puts in its error when a
 * required view is missing.
 */
package br.com.lorvazo.oficial.main.activities.vehicleregister;

import android.view.View;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T so that a subclass of the activity can reuse the same bindings; every field and
 * handler it touches is declared on VehicleRegisterAnnouncementActivity.
 */
public class VehicleRegisterAnnouncementActivity$$ViewBinder<T extends VehicleRegisterAnnouncementActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  /**
   * source is what the views are looked up in, and finder tells Butter Knife how to search it. A
   * missing id or a view of the wrong type makes findRequiredView or castView fail with the given
   * label, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so anything LorvazoBaseActivity binds is set before this class's
    // fields and listeners.
    super.bind(finder, target, source);

    View view;
    // Each field takes two steps: findRequiredView gets the view, then castView converts it to the
    // field's declared type, such as TextView, ViewPager or HashtagView.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.ivEmptyPics, "field 'imgEmptyPictures'");
    target.imgEmptyPictures = finder.castView(view, R.id.ivEmptyPics, "field 'imgEmptyPictures'");
    view = finder.findRequiredView(source, R.id.view_pager_pictures, "field 'viewPagerPictures'");
    target.viewPagerPictures = finder.castView(view, R.id.view_pager_pictures, "field 'viewPagerPictures'");
    view = finder.findRequiredView(source, R.id.etDescription, "field 'editDescription'");
    target.editDescription = finder.castView(view, R.id.etDescription, "field 'editDescription'");
    view = finder.findRequiredView(source, R.id.txt_description_character_count, "field 'tvDescriptionCharacterCount'");
    target.tvDescriptionCharacterCount = finder.castView(view, R.id.txt_description_character_count, "field 'tvDescriptionCharacterCount'");
    view = finder.findRequiredView(source, R.id.checkbox_allow_pets, "field 'checkBoxAllowPets'");
    target.checkBoxAllowPets = finder.castView(view, R.id.checkbox_allow_pets, "field 'checkBoxAllowPets'");
    view = finder.findRequiredView(source, R.id.checkbox_allow_smoking, "field 'checkBoxAllowSmoking'");
    target.checkBoxAllowSmoking = finder.castView(view, R.id.checkbox_allow_smoking, "field 'checkBoxAllowSmoking'");
    view = finder.findRequiredView(source, R.id.checkbox_allow_long_trip, "field 'checkBoxAllowLongTrip'");
    target.checkBoxAllowLongTrip = finder.castView(view, R.id.checkbox_allow_long_trip, "field 'checkBoxAllowLongTrip'");
    view = finder.findRequiredView(source, R.id.tag_group_features, "field 'hashTagGroupFeatures'");
    target.hashTagGroupFeatures = finder.castView(view, R.id.tag_group_features, "field 'hashTagGroupFeatures'");
    view = finder.findRequiredView(source, R.id.tvInsuranceValue, "field 'tvInsuranceValue'");
    target.tvInsuranceValue = finder.castView(view, R.id.tvInsuranceValue, "field 'tvInsuranceValue'");
    view = finder.findRequiredView(source, R.id.txt_hour_value, "field 'txtHoursPrice'");
    target.txtHoursPrice = finder.castView(view, R.id.txt_hour_value, "field 'txtHoursPrice'");
    view = finder.findRequiredView(source, R.id.txt_day_value, "field 'txtDaysPrice'");
    target.txtDaysPrice = finder.castView(view, R.id.txt_day_value, "field 'txtDaysPrice'");
    view = finder.findRequiredView(source, R.id.txt_week_value, "field 'txtWeeksPrice'");
    target.txtWeeksPrice = finder.castView(view, R.id.txt_week_value, "field 'txtWeeksPrice'");
    view = finder.findRequiredView(source, R.id.edit_washing_fee, "field 'editWashingFee'");
    target.editWashingFee = finder.castView(view, R.id.edit_washing_fee, "field 'editWashingFee'");
    view = finder.findRequiredView(source, R.id.txt_washing_currency_label, "field 'txtWashingFeeCurrencyLabel'");
    target.txtWashingFeeCurrencyLabel = finder.castView(view, R.id.txt_washing_currency_label, "field 'txtWashingFeeCurrencyLabel'");
    view = finder.findRequiredView(source, R.id.tvWashingFeeMinAndMaxLabel, "field 'tvWashingFeeMinAndMaxLabel'");
    target.tvWashingFeeMinAndMaxLabel = finder.castView(view, R.id.tvWashingFeeMinAndMaxLabel, "field 'tvWashingFeeMinAndMaxLabel'");
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txt_city, "field 'txtCity'");
    // From here on the views are only wired to handlers and never stored. Each view gets a
    // DebouncingOnClickListener, which drops a second click that arrives before the first one has
    // been handled.
    view = finder.findRequiredView(source, R.id.tvAddPics, "method 'onClickBtAddPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        // The listener ignores the clicked view v and calls the handler with no arguments.
        target.onClickBtAddPicture();
      }
    });
    view = finder.findRequiredView(source, R.id.card_description, "method 'onClickCardDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickCardDescription();
      }
    });
    view = finder.findRequiredView(source, R.id.card_features, "method 'onClickCardFeatures'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickCardFeatures();
      }
    });
    view = finder.findRequiredView(source, R.id.card_price, "method 'onClickCardPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickCardPrice();
      }
    });
    view = finder.findRequiredView(source, R.id.card_washing_fee, "method 'onClickCardWashingFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickCardWashingFee();
      }
    });
    view = finder.findRequiredView(source, R.id.card_insurance, "method 'onClickCardInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickCardInsurance();
      }
    });
    // map_view is an id that the activity also looks up as a SupportMapFragment, so this click
    // binding needs that id to resolve to a view in the layout.
    view = finder.findRequiredView(source, R.id.map_view, "method 'onClickMapView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickMapView();
      }
    });
    view = finder.findRequiredView(source, R.id.card_location, "method 'onClickCardLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickCardLocation();
      }
    });
    // bt_save and bt_publish are separate views, but the activity's onClickBtSave just calls
    // onClickBtPublish.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClickBtSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickBtSave();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_publish, "method 'onClickBtPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickBtPublish();
      }
    });
  }

  /**
   * Clears only the view fields. The click listeners set in bind stay on the views and still refer
   * to target.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.txtTitle = null;
    target.imgEmptyPictures = null;
    target.viewPagerPictures = null;
    target.editDescription = null;
    target.tvDescriptionCharacterCount = null;
    target.checkBoxAllowPets = null;
    target.checkBoxAllowSmoking = null;
    target.checkBoxAllowLongTrip = null;
    target.hashTagGroupFeatures = null;
    target.tvInsuranceValue = null;
    target.txtHoursPrice = null;
    target.txtDaysPrice = null;
    target.txtWeeksPrice = null;
    target.editWashingFee = null;
    target.txtWashingFeeCurrencyLabel = null;
    target.tvWashingFeeMinAndMaxLabel = null;
    target.txtCity = null;
  }
}
