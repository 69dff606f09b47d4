/*
 * Looks up every view that VehicleDetailActivity declares with @Bind in the given source, casts it
 * to its field type, stores it on the activity, and attaches debounced click listeners that call
 * the activity's @OnClick handlers. bind first lets the base-activity binder fill the inherited
 * fields, then fills this activity's own fields in a fixed sequence. unbind reverses the field
 * assignments so the activity stops holding views. The activity may only use these fields between
 * a call to bind and the matching call to unbind; before bind and after unbind they are null.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;
import br.com.lorvazo.oficial.view.ExpandableTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greenfrvr.hashtagview.HashtagView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

/**
 * The type parameter T extends VehicleDetailActivity, so the same binder serves subclasses of the
 * activity. Extending the base activity's binder lets the inherited fields, such as the toolbar
 * and handler the activity uses, be bound and cleared by the superclass.
 */
public class VehicleDetailActivity$$ViewBinder<T extends VehicleDetailActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  /**
   * source is the object the views are searched in, and target receives the fields. target is
   * final so the anonymous click listeners below can capture it. Each field follows the same
   * two-step pattern: findRequiredView locates the view by id, then castView converts it to the
   * declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base activity's views are bound before this activity's fields, matching
    // the reverse order used in unbind.
    super.bind(finder, target, source);

    View view;
    // When the id is absent from source, findRequiredView throws, and the quoted description names
    // the missing field in the error message. castView reports a view of the wrong type in the
    // same way, so a layout change that renames or retypes a view fails during bind rather than
    // later.
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.viewpager_gallery, "field 'viewPagerGallery'");
    target.viewPagerGallery = (ViewPager) finder.castView(view, R.id.viewpager_gallery, "field 'viewPagerGallery'");
    view = finder.findRequiredView(source, R.id.indicator_gallery, "field 'indicatorGallery'");
    target.indicatorGallery = (CircleIndicator) finder.castView(view, R.id.indicator_gallery, "field 'indicatorGallery'");
    view = finder.findRequiredView(source, R.id.rlHourValue, "field 'rlHourValue'");
    target.rlHourValue = (RelativeLayout) finder.castView(view, R.id.rlHourValue, "field 'rlHourValue'");
    view = finder.findRequiredView(source, R.id.rlDayValue, "field 'rlDayValue'");
    target.rlDayValue = (RelativeLayout) finder.castView(view, R.id.rlDayValue, "field 'rlDayValue'");
    view = finder.findRequiredView(source, R.id.rlWeekValue, "field 'rlWeekValue'");
    target.rlWeekValue = (RelativeLayout) finder.castView(view, R.id.rlWeekValue, "field 'rlWeekValue'");
    view = finder.findRequiredView(source, R.id.tvValueHour, "field 'txtHoursPrice'");
    target.txtHoursPrice = (TextView) finder.castView(view, R.id.tvValueHour, "field 'txtHoursPrice'");
    view = finder.findRequiredView(source, R.id.tvValueDay, "field 'txtDaysPrice'");
    target.txtDaysPrice = (TextView) finder.castView(view, R.id.tvValueDay, "field 'txtDaysPrice'");
    view = finder.findRequiredView(source, R.id.tvValueWeek, "field 'txtWeeksPrice'");
    target.txtWeeksPrice = (TextView) finder.castView(view, R.id.tvValueWeek, "field 'txtWeeksPrice'");
    view = finder.findRequiredView(source, R.id.card_profile, "field 'cardProfile'");
    target.cardProfile = (CardView) finder.castView(view, R.id.card_profile, "field 'cardProfile'");
    view = finder.findRequiredView(source, R.id.tvNameVehicle, "field 'txtProfileVehicleName'");
    target.txtProfileVehicleName = (TextView) finder.castView(view, R.id.tvNameVehicle, "field 'txtProfileVehicleName'");
    view = finder.findRequiredView(source, R.id.tvYearVehicle, "field 'txtProfileVehicleYear'");
    target.txtProfileVehicleYear = (TextView) finder.castView(view, R.id.tvYearVehicle, "field 'txtProfileVehicleYear'");
    view = finder.findRequiredView(source, R.id.card_features, "field 'cardFeatures'");
    target.cardFeatures = (CardView) finder.castView(view, R.id.card_features, "field 'cardFeatures'");
    view = finder.findRequiredView(source, R.id.tvDescriptionVehicle, "field 'txtProfileVehicleDescription'");
    target.txtProfileVehicleDescription = (ExpandableTextView) finder.castView(view, R.id.tvDescriptionVehicle, "field 'txtProfileVehicleDescription'");
    // The description names both the field and the click method because this one view backs the
    // btShowMore field and also the onClickToggleShowMore handler.
    view = finder.findRequiredView(source, R.id.bt_show_more, "field 'btShowMore' and method 'onClickToggleShowMore'");
    target.btShowMore = (Button) finder.castView(view, R.id.bt_show_more, "field 'btShowMore'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been released. A rapid double tap therefore calls the handler once, and the five
    // listeners in this method share that guard.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view argument is ignored, and the handler is called on the captured target
        // with no arguments.
        @Override public void doClick(View view) {
          target.onClickToggleShowMore();
        }
      });
    view = finder.findRequiredView(source, R.id.rlProfileOwner, "field 'rlProfileOwner'");
    target.rlProfileOwner = (RelativeLayout) finder.castView(view, R.id.rlProfileOwner, "field 'rlProfileOwner'");
    view = finder.findRequiredView(source, R.id.ivProfilePhotoOwner, "field 'imgProfile'");
    target.imgProfile = (CircleImageView) finder.castView(view, R.id.ivProfilePhotoOwner, "field 'imgProfile'");
    view = finder.findRequiredView(source, R.id.tag_group_features, "field 'hashTagGroupFeatures'");
    target.hashTagGroupFeatures = (HashtagView) finder.castView(view, R.id.tag_group_features, "field 'hashTagGroupFeatures'");
    view = finder.findRequiredView(source, R.id.img_allow_pets, "field 'imgAllowPets'");
    target.imgAllowPets = (ImageView) finder.castView(view, R.id.img_allow_pets, "field 'imgAllowPets'");
    view = finder.findRequiredView(source, R.id.txt_allow_pets_value, "field 'txtAllowPetsValue'");
    target.txtAllowPetsValue = (TextView) finder.castView(view, R.id.txt_allow_pets_value, "field 'txtAllowPetsValue'");
    view = finder.findRequiredView(source, R.id.img_allow_smoking, "field 'imgAllowSmoking'");
    target.imgAllowSmoking = (ImageView) finder.castView(view, R.id.img_allow_smoking, "field 'imgAllowSmoking'");
    view = finder.findRequiredView(source, R.id.txt_allow_smoking_value, "field 'txtAllowSmokingValue'");
    target.txtAllowSmokingValue = (TextView) finder.castView(view, R.id.txt_allow_smoking_value, "field 'txtAllowSmokingValue'");
    view = finder.findRequiredView(source, R.id.img_allow_long_trip, "field 'imgAllowLongTrip'");
    target.imgAllowLongTrip = (ImageView) finder.castView(view, R.id.img_allow_long_trip, "field 'imgAllowLongTrip'");
    view = finder.findRequiredView(source, R.id.txt_allow_long_trip_value, "field 'txtAllowLongTripValue'");
    target.txtAllowLongTripValue = (TextView) finder.castView(view, R.id.txt_allow_long_trip_value, "field 'txtAllowLongTripValue'");
    // tvCity is both a field and a click target; a tap calls onClickTest on the activity.
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClickTest'");
    target.tvCity = (TextView) finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickTest();
        }
      });
    view = finder.findRequiredView(source, R.id.img_profile_detail, "field 'imgProfileDetail'");
    target.imgProfileDetail = (CircleImageView) finder.castView(view, R.id.img_profile_detail, "field 'imgProfileDetail'");
    view = finder.findRequiredView(source, R.id.txt_owner_name, "field 'txtOwnerName'");
    target.txtOwnerName = (TextView) finder.castView(view, R.id.txt_owner_name, "field 'txtOwnerName'");
    view = finder.findRequiredView(source, R.id.txt_member_since, "field 'txtMemberSince'");
    target.txtMemberSince = (TextView) finder.castView(view, R.id.txt_member_since, "field 'txtMemberSince'");
    view = finder.findRequiredView(source, R.id.img_confirmed_fb_profile, "field 'imgConfirmedFbProfile'");
    target.imgConfirmedFbProfile = (ImageView) finder.castView(view, R.id.img_confirmed_fb_profile, "field 'imgConfirmedFbProfile'");
    view = finder.findRequiredView(source, R.id.img_confirmed_personal_data, "field 'imgConfirmedPersonalData'");
    target.imgConfirmedPersonalData = (ImageView) finder.castView(view, R.id.img_confirmed_personal_data, "field 'imgConfirmedPersonalData'");
    view = finder.findRequiredView(source, R.id.img_confirmed_phone, "field 'imgConfirmedPhone'");
    target.imgConfirmedPhone = (ImageView) finder.castView(view, R.id.img_confirmed_phone, "field 'imgConfirmedPhone'");
    view = finder.findRequiredView(source, R.id.bt_talk_to_the_owner, "field 'btTalkToTheOwner'");
    target.btTalkToTheOwner = (Button) finder.castView(view, R.id.bt_talk_to_the_owner, "field 'btTalkToTheOwner'");
    view = finder.findRequiredView(source, R.id.rating_bar_rentals, "field 'ratingBarRentals'");
    target.ratingBarRentals = (RatingBar) finder.castView(view, R.id.rating_bar_rentals, "field 'ratingBarRentals'");
    view = finder.findRequiredView(source, R.id.txt_rentals_count, "field 'txtRentalsCount'");
    target.txtRentalsCount = (TextView) finder.castView(view, R.id.txt_rentals_count, "field 'txtRentalsCount'");
    view = finder.findRequiredView(source, R.id.divider_5, "field 'dividerRecyclerReviews'");
    // dividerRecyclerReviews is declared as a plain View, so no castView step is needed. The same
    // holds for dividerBtShowAllReviews below.
    target.dividerRecyclerReviews = view;
    view = finder.findRequiredView(source, R.id.recyclerview_reviews, "field 'recyclerReviews'");
    target.recyclerReviews = (RecyclerView) finder.castView(view, R.id.recyclerview_reviews, "field 'recyclerReviews'");
    view = finder.findRequiredView(source, R.id.divider_6, "field 'dividerBtShowAllReviews'");
    target.dividerBtShowAllReviews = view;
    // btShowAllReviews gets both its field and a listener that calls onClickShowAllReviews.
    view = finder.findRequiredView(source, R.id.bt_show_all_reviews, "field 'btShowAllReviews' and method 'onClickShowAllReviews'");
    target.btShowAllReviews = (Button) finder.castView(view, R.id.bt_show_all_reviews, "field 'btShowAllReviews'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickShowAllReviews();
        }
      });
    view = finder.findRequiredView(source, R.id.card_ratings, "field 'cardRatings'");
    target.cardRatings = (CardView) finder.castView(view, R.id.card_ratings, "field 'cardRatings'");
    view = finder.findRequiredView(source, R.id.general_progress, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.general_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.txt_sub_title, "field 'txtSubtitle'");
    target.txtSubtitle = (TextView) finder.castView(view, R.id.txt_sub_title, "field 'txtSubtitle'");
    view = finder.findRequiredView(source, R.id.img_place_holder, "field 'imgPlaceHolderVehicle'");
    target.imgPlaceHolderVehicle = (ImageView) finder.castView(view, R.id.img_place_holder, "field 'imgPlaceHolderVehicle'");
    // btnRequestRental's listener calls onClickRequestRental. That handler disables this same
    // button while the profile request is pending.
    view = finder.findRequiredView(source, R.id.btnRequestRental, "field 'btnRequestRental' and method 'onClickRequestRental'");
    target.btnRequestRental = (Button) finder.castView(view, R.id.btnRequestRental, "field 'btnRequestRental'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickRequestRental();
        }
      });
    // scrollView is bound here so the activity has a reference to it, and unbind nulls it like the
    // other fields.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // card_location is bound only for its click handler: no field receives it, so unbind has
    // nothing to clear for it, and its listener stays on the view.
    view = finder.findRequiredView(source, R.id.card_location, "method 'onClickCardLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Taps on the location card, the map and the city text all end in onClickCardLocation.
        // This listener and the one on tvCity reach it through the binder, and the map's listeners
        // call it directly.
        @Override public void doClick(View view) {
          target.onClickCardLocation();
        }
      });
  }

  /**
   * Sets every field assigned in bind back to null, after the base binder has cleared its own
   * fields. The click listeners set in bind are not removed here; only the activity's references
   * to the views are dropped, so any code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.collapsingToolbarLayout = null;
    target.viewPagerGallery = null;
    target.indicatorGallery = null;
    target.rlHourValue = null;
    target.rlDayValue = null;
    target.rlWeekValue = null;
    target.txtHoursPrice = null;
    target.txtDaysPrice = null;
    target.txtWeeksPrice = null;
    target.cardProfile = null;
    target.txtProfileVehicleName = null;
    target.txtProfileVehicleYear = null;
    target.cardFeatures = null;
    target.txtProfileVehicleDescription = null;
    target.btShowMore = null;
    target.rlProfileOwner = null;
    target.imgProfile = null;
    target.hashTagGroupFeatures = null;
    target.imgAllowPets = null;
    target.txtAllowPetsValue = null;
    target.imgAllowSmoking = null;
    target.txtAllowSmokingValue = null;
    target.imgAllowLongTrip = null;
    target.txtAllowLongTripValue = null;
    target.tvCity = null;
    target.imgProfileDetail = null;
    target.txtOwnerName = null;
    target.txtMemberSince = null;
    target.imgConfirmedFbProfile = null;
    target.imgConfirmedPersonalData = null;
    target.imgConfirmedPhone = null;
    target.btTalkToTheOwner = null;
    target.ratingBarRentals = null;
    target.txtRentalsCount = null;
    target.dividerRecyclerReviews = null;
    target.recyclerReviews = null;
    target.dividerBtShowAllReviews = null;
    target.btShowAllReviews = null;
    target.cardRatings = null;
    target.progressBar = null;
    target.txtSubtitle = null;
    target.imgPlaceHolderVehicle = null;
    target.btnRequestRental = null;
    target.scrollView = null;
  }
}
