/*
 * Binds the rental detail screen's views and click handlers onto an ActivityDashboardRentalDetail
 * instance, and clears those view fields again on unbind. bind first lets the parent binder handle
 * the base activity's views. It then looks up each required view by id in the source and stores
 * it, cast to the field's type, in the matching field. Last, it attaches debounced click listeners
 * that forward to the activity's handler methods. unbind reverses only the field assignments,
 * again parent first.
 */
package br.com.lorvazo.oficial.main.activities.dashboard;

import android.view.View;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Reuses the base activity binder so that views declared in LorvazoBaseActivity are bound by the
 * same call. The type bound keeps every target field and handler method here visible on T.
 */
public class ActivityDashboardRentalDetail$$ViewBinder<T extends ActivityDashboardRentalDetail> extends LorvazoBaseActivity$$ViewBinder<T> {
  /**
   * Runs once per view hierarchy. It must finish before the activity reads any bound field,
   * because every field it sets starts out null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's views are bound before this screen's own views, so anything the parent binds is
    // already in place when the lines below run.
    super.bind(finder, target, source);

    // A single View variable is reused for every lookup. findRequiredView throws if the id is
    // missing from the source, naming the field in the message. castView throws if the found view
    // is not the field's declared type, so a layout change that drops or retypes a view fails here
    // at bind time rather than later.
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.general_progress, "field 'generalProgressBar'");
    target.generalProgressBar = finder.castView(view, R.id.general_progress, "field 'generalProgressBar'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContentParent'");
    target.rlContentParent = finder.castView(view, R.id.rl_content, "field 'rlContentParent'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_has_read, "field 'llHasRead'");
    target.llHasRead = finder.castView(view, R.id.ll_has_read, "field 'llHasRead'");
    view = finder.findRequiredView(source, R.id.ll_status_color, "field 'llStatusColor'");
    target.llStatusColor = finder.castView(view, R.id.ll_status_color, "field 'llStatusColor'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txt_status, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.txt_profile_name, "field 'txtProfileName'");
    target.txtProfileName = finder.castView(view, R.id.txt_profile_name, "field 'txtProfileName'");
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
    view = finder.findRequiredView(source, R.id.txt_member_since, "field 'txtMemberSince'");
    target.txtMemberSince = finder.castView(view, R.id.txt_member_since, "field 'txtMemberSince'");
    view = finder.findRequiredView(source, R.id.txt_facebook_link, "field 'txtFacebookLink'");
    target.txtFacebookLink = finder.castView(view, R.id.txt_facebook_link, "field 'txtFacebookLink'");
    view = finder.findRequiredView(source, R.id.txt_email_link, "field 'txtEmailLink'");
    target.txtEmailLink = finder.castView(view, R.id.txt_email_link, "field 'txtEmailLink'");
    view = finder.findRequiredView(source, R.id.txt_phone_link, "field 'txtPhoneLink'");
    target.txtPhoneLink = finder.castView(view, R.id.txt_phone_link, "field 'txtPhoneLink'");
    view = finder.findRequiredView(source, R.id.txt_vehicle_name, "field 'txtVehicleName'");
    target.txtVehicleName = finder.castView(view, R.id.txt_vehicle_name, "field 'txtVehicleName'");
    view = finder.findRequiredView(source, R.id.img_vehicle, "field 'imgVehicle'");
    target.imgVehicle = finder.castView(view, R.id.img_vehicle, "field 'imgVehicle'");
    // startDateLayout and endDateLayout are stored as plain View with no cast. The activity later
    // looks up their inner text views by shared child ids.
    view = finder.findRequiredView(source, R.id.layout_start_date, "field 'startDateLayout'");
    target.startDateLayout = view;
    view = finder.findRequiredView(source, R.id.layout_end_date, "field 'endDateLayout'");
    target.endDateLayout = view;
    view = finder.findRequiredView(source, R.id.tvBadge, "field 'tvBadge'");
    target.tvBadge = finder.castView(view, R.id.tvBadge, "field 'tvBadge'");
    view = finder.findRequiredView(source, R.id.civBadgeBackground, "field 'civBadgeBackground'");
    target.civBadgeBackground = finder.castView(view, R.id.civBadgeBackground, "field 'civBadgeBackground'");
    view = finder.findRequiredView(source, R.id.txt_total_fare, "field 'txtTotalFare'");
    target.txtTotalFare = finder.castView(view, R.id.txt_total_fare, "field 'txtTotalFare'");
    view = finder.findRequiredView(source, R.id.txt_washing_fee, "field 'txtWashingFee'");
    target.txtWashingFee = finder.castView(view, R.id.txt_washing_fee, "field 'txtWashingFee'");
    view = finder.findRequiredView(source, R.id.txt_total_price_owner_credit_label, "field 'txtTotalPriceOrOwnerCreditLabel'");
    target.txtTotalPriceOrOwnerCreditLabel = finder.castView(view, R.id.txt_total_price_owner_credit_label, "field 'txtTotalPriceOrOwnerCreditLabel'");
    view = finder.findRequiredView(source, R.id.txt_currency_total_price, "field 'txtCurrencyTotalPrice'");
    target.txtCurrencyTotalPrice = finder.castView(view, R.id.txt_currency_total_price, "field 'txtCurrencyTotalPrice'");
    view = finder.findRequiredView(source, R.id.txt_currency_value_total_price, "field 'txtCurrencyValueTotalPrice'");
    target.txtCurrencyValueTotalPrice = finder.castView(view, R.id.txt_currency_value_total_price, "field 'txtCurrencyValueTotalPrice'");
    view = finder.findRequiredView(source, R.id.card_accept_reject, "field 'cardAcceptRefuseRental'");
    target.cardAcceptRefuseRental = finder.castView(view, R.id.card_accept_reject, "field 'cardAcceptRefuseRental'");
    view = finder.findRequiredView(source, R.id.rl_owner_accept_reject, "field 'rlOwnerAcceptReject'");
    target.rlOwnerAcceptReject = finder.castView(view, R.id.rl_owner_accept_reject, "field 'rlOwnerAcceptReject'");
    view = finder.findRequiredView(source, R.id.rl_driver_cancel, "field 'rlDriverCancel'");
    target.rlDriverCancel = finder.castView(view, R.id.rl_driver_cancel, "field 'rlDriverCancel'");
    // The field name and the view id differ here. The view with id tvDriverPolicies lands in
    // txtDriverCancelPenaltyLabel, so renaming either side needs both the annotation and this line
    // kept in step.
    view = finder.findRequiredView(source, R.id.tvDriverPolicies, "field 'txtDriverCancelPenaltyLabel'");
    target.txtDriverCancelPenaltyLabel = finder.castView(view, R.id.tvDriverPolicies, "field 'txtDriverCancelPenaltyLabel'");
    view = finder.findRequiredView(source, R.id.card_header, "field 'cardHeader'");
    target.cardHeader = finder.castView(view, R.id.card_header, "field 'cardHeader'");
    view = finder.findRequiredView(source, R.id.rl_date_start_end, "field 'rlDateStartEnd'");
    target.rlDateStartEnd = finder.castView(view, R.id.rl_date_start_end, "field 'rlDateStartEnd'");
    view = finder.findRequiredView(source, R.id.card_price, "field 'cardPrice'");
    target.cardPrice = finder.castView(view, R.id.card_price, "field 'cardPrice'");
    // Each button's lookup names the handler method it serves. DebouncingOnClickListener drops a
    // click that arrives while a previous debounced click is still being handled, so a fast double
    // tap calls the handler once. The five listeners capture target directly and call its handler
    // methods with no arguments.
    view = finder.findRequiredView(source, R.id.bt_reject, "method 'onClickBtRefuseRental'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickBtRefuseRental();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_accept, "method 'onClickBtAcceptRental'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickBtAcceptRental();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel_rental, "method 'onClickBtCancelRental'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickBtCancelRental();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_profile_info, "method 'onClickGoToPublicProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickGoToPublicProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMessages, "method 'onClickMessages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickMessages();
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity stops holding views
   * after its hierarchy is gone. The click listeners set in bind are not touched here.
   */
  @Override public void unbind(T target) {
    // The parent clears its own fields first, mirroring the order used in bind.
    super.unbind(target);

    target.txtTitle = null;
    target.generalProgressBar = null;
    target.rlContentParent = null;
    target.scrollView = null;
    target.llHasRead = null;
    target.llStatusColor = null;
    target.txtStatus = null;
    target.txtProfileName = null;
    target.imgProfile = null;
    target.txtMemberSince = null;
    target.txtFacebookLink = null;
    target.txtEmailLink = null;
    target.txtPhoneLink = null;
    target.txtVehicleName = null;
    target.imgVehicle = null;
    target.startDateLayout = null;
    target.endDateLayout = null;
    target.tvBadge = null;
    target.civBadgeBackground = null;
    target.txtTotalFare = null;
    target.txtWashingFee = null;
    target.txtTotalPriceOrOwnerCreditLabel = null;
    target.txtCurrencyTotalPrice = null;
    target.txtCurrencyValueTotalPrice = null;
    target.cardAcceptRefuseRental = null;
    target.rlOwnerAcceptReject = null;
    target.rlDriverCancel = null;
    target.txtDriverCancelPenaltyLabel = null;
    target.cardHeader = null;
    target.rlDateStartEnd = null;
    target.cardPrice = null;
  }
}
