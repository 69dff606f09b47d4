/*
 * Shows one rental to either of its two parties and lets them act on it. It reads the rental, or
 * only its id, from the launching intent, builds a presenter, and asks it once to load the rental.
 * The presenter answers through the RentalDetailView callbacks. showRental fills the profile,
 * vehicle, date, price and action sections, each through a runnable posted to the handler, then
 * slides the cards in. Each resume also fetches the rental's messages to show the messages button
 * and an unread badge. Button clicks call the presenter, and the result comes back through the
 * same callbacks.
 */
package br.com.lorvazo.oficial.main.activities.dashboard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.rental.detail.RentalDetailActions;
import br.com.lorvazo.oficial.main.rental.detail.RentalDetailPresenter;
import br.com.lorvazo.oficial.main.view.rental.RentalDetailView;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.DashboardEndPoint;
import br.com.lorvazo.oficial.util.MonthLabel;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.util.RentalStatusHelper;
import br.com.lorvazo.oficial.util.VehiclePictureUrl;
import br.com.lorvazo.oficial.util.ViewAnimations;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.util2.ListUtils;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.AppUtils;
import br.com.lorvazo.oficial.vo.dashboard.DriverOwnerVO;
import br.com.lorvazo.oficial.vo.dashboard.MessageListVO;
import br.com.lorvazo.oficial.vo.dashboard.MessageVO;
import br.com.lorvazo.oficial.vo.dashboard.PriceVO;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Activity to render the rental detail in {@link RentalVO} passed by argument.
 */
public class ActivityDashboardRentalDetail extends LorvazoBaseActivity implements RentalDetailView {

  /**
   * Assigned by the matching view binder. All of these are null until binding has run and again
   * after unbind.
   */
  protected @Bind(R.id.txt_title)                    TextView txtTitle;
  protected @Bind(R.id.general_progress)             ProgressBar generalProgressBar;
  protected @Bind(R.id.rl_content)                   RelativeLayout rlContentParent;
  protected @Bind(R.id.scrollView)                   NestedScrollView scrollView;
  protected @Bind(R.id.ll_has_read)                  LinearLayout llHasRead;
  protected @Bind(R.id.ll_status_color)              LinearLayout llStatusColor;
  protected @Bind(R.id.txt_status)                   TextView txtStatus;
  protected @Bind(R.id.txt_profile_name)             TextView txtProfileName;
  protected @Bind(R.id.img_profile)                  CircleImageView imgProfile;
  protected @Bind(R.id.txt_member_since)             TextView txtMemberSince;
  protected @Bind(R.id.txt_facebook_link)            TextView txtFacebookLink;
  protected @Bind(R.id.txt_email_link)               TextView txtEmailLink;
  protected @Bind(R.id.txt_phone_link)               TextView txtPhoneLink;
  protected @Bind(R.id.txt_vehicle_name)             TextView txtVehicleName;
  protected @Bind(R.id.img_vehicle)                  ImageView imgVehicle;
  protected @Bind(R.id.layout_start_date)            View startDateLayout;
  protected @Bind(R.id.layout_end_date)              View endDateLayout;
  protected @Bind(R.id.tvBadge)                      TextView tvBadge;
  protected @Bind(R.id.civBadgeBackground)           CircleImageView civBadgeBackground;
  protected @Bind(R.id.txt_total_fare)               TextView txtTotalFare;
  protected @Bind(R.id.txt_washing_fee)              TextView txtWashingFee;
  protected @Bind(R.id.txt_currency_total_price)     TextView txtCurrencyTotalPrice;
  protected @Bind(R.id.txt_total_price_owner_credit_label)  TextView txtTotalPriceOrOwnerCreditLabel;
  protected @Bind(R.id.txt_currency_value_total_price) TextView txtCurrencyValueTotalPrice;
  protected @Bind(R.id.card_accept_reject)           CardView cardAcceptRefuseRental;
  protected @Bind(R.id.rl_owner_accept_reject)       RelativeLayout rlOwnerAcceptReject;
  protected @Bind(R.id.rl_driver_cancel)             RelativeLayout rlDriverCancel;
  protected @Bind(R.id.tvDriverPolicies)             TextView txtDriverCancelPenaltyLabel;
  protected @Bind(R.id.card_header)                  CardView cardHeader;
  protected @Bind(R.id.rl_date_start_end)            RelativeLayout rlDateStartEnd;
  protected @Bind(R.id.card_price)                   CardView cardPrice;

  /**
   * Inner views of the two date blocks, looked up by bindDateViews because both blocks share one
   * child layout and so cannot be bound by id from the activity root.
   */
  private TextView startDateTitle;
  private TextView startDayText;
  private TextView startMonthText;
  private TextView startTimeText;
  private TextView endDateTitle;
  private TextView endDayText;
  private TextView endMonthText;
  private TextView endTimeText;
  /**
   * Assigned in setupListeners from R.id.btnMessages. It is only made visible once the messages
   * request succeeds.
   */
  private LinearLayout messagesButton;

  private RentalDetailActions presenter;
  /**
   * Ensures loadRental runs only on the first onResume, even though onResume runs again each time
   * the user returns to this screen.
   */
  private boolean presenterStarted = false;

  /**
   * Starts as whatever readRentalFromIntent produced, which may hold only an id. Each presenter
   * callback that delivers a rental replaces it with the full one.
   */
  RentalVO rental;
  /**
   * Stays null until the first messages request succeeds. onClickMessages checks for that before
   * putting it in the bundle.
   */
  MessageListVO messageList;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    // The layout is set before bindDateViews, which dereferences startDateLayout and
    // endDateLayout. Those two fields must already be bound at that point.
    setContentView(R.layout.activity_dashboard_rental_detail);

    // When the intent lacks both extras this calls finish(). finish() does not stop onCreate, so
    // the code below still runs, with rental still null.
    readRentalFromIntent();
    bindDateViews();

    // The presenter gets the rental as read from the intent, so in the id-only case it receives a
    // RentalVO whose id is the only field set.
    presenter = new RentalDetailPresenter(this.rental, this);
  }

  @Override
  protected ProgressBar getProgressBar() {
    return generalProgressBar;
  }

  @Override
  public void setupListeners() {
    // Every card starts invisible and pushed 2000 pixels down, so animateCardsIn can later slide
    // each one back to translation 0. cardAcceptRefuseRental is only shifted, not hidden, because
    // bindActionButtons decides its visibility.
    txtTitle.setText(R.string.dashboard_rental_detail_title);

    cardHeader.setVisibility(View.INVISIBLE);
    rlDateStartEnd.setVisibility(View.INVISIBLE);
    cardPrice.setVisibility(View.INVISIBLE);

    cardHeader.setTranslationY(2000);
    rlDateStartEnd.setTranslationY(2000);
    cardPrice.setTranslationY(2000);
    cardAcceptRefuseRental.setTranslationY(2000);

    messagesButton = (LinearLayout) findViewById(R.id.btnMessages);
  }

  @Override
  public String getScreenName() {
    return getString(R.string.analytics_activity_dashboard_rental_detail);
  }

  /**
   * Waits 50 ms, then makes the three cards visible and translates all four back to Y = 0. The
   * third arguments grow from 350 to 489 in top-to-bottom order, so the cards arrive one after
   * another rather than together. The delay lets the bind runnables posted just before in
   * showRental run first.
   */
  private void animateCardsIn() {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        cardHeader.setVisibility(View.VISIBLE);
        rlDateStartEnd.setVisibility(View.VISIBLE);
        cardPrice.setVisibility(View.VISIBLE);

        ViewAnimations.translateViewY(cardHeader, 0f, 350);
        ViewAnimations.translateViewY(rlDateStartEnd, 0f, 420);
        ViewAnimations.translateViewY(cardPrice, 0f, 455);
        ViewAnimations.translateViewY(cardAcceptRefuseRental, 0f, 489);
      }
    };
    handler.postDelayed(runnable, 50);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The loaded rental is kept across resumes. Only the messages are fetched again each time.
    if(!presenterStarted) {
      presenter.loadRental();
      presenterStarted = true;
    }

    // Runs on every resume, so the unread badge refreshes after the user comes back from the
    // messages screen.
    showEmpty2();
  }

  /**
   * Requests the messages for rental.getId() from the secondary-URL dashboard endpoint, so rental
   * must not be null. On success the list is stored, the messages button is shown, and the badge
   * is recalculated. On failure the error goes to ApiErrorHandler with the flag set to false, and
   * the badge and button are left as they were.
   */
  public void showEmpty2() {
    DashboardEndPoint dashboardEndPoint = RestClientFactory.createForSecondaryUrl(DashboardEndPoint.class);
    dashboardEndPoint.getRentalMessages(rental.getId(), new retrofit.Callback() {
      @Override public void success(Object o, Response response2) {
        handleMessages((MessageListVO) o, response2);
      }

      public void handleMessages(MessageListVO messages, Response response2) {
        messageList = messages;
        showView(messagesButton);
        updateUnreadBadge();
      }

      @Override public void failure(RetrofitError error) {
        ApiErrorHandler.showRequestError(getBaseActivity(), error, false);
      }
    });
  }

  /**
   * Counts messages that were sent by someone other than the stored User_ID and have a blank read
   * date. For example, with user id 7 and three messages, one from 7 unread, one from 3 unread and
   * one from 3 read, the count is 1 and the badge shows "1". An empty list returns early and
   * leaves the badge as it was. A blank stored id hides the badge. The id must parse as a decimal
   * integer, or Integer.valueOf throws.
   */
  void updateUnreadBadge() {
    if(!ListUtils.isNotEmpty(messageList.getMessages())) return;

    String userIdStr = PreferencesUtils.getString2(getBaseActivity(), "User_ID");
    if (StringUtils2.isBlank(userIdStr)) {
      goneView(civBadgeBackground);
      goneView(tvBadge);
      return;
    }

    int userId = Integer.valueOf(userIdStr);
    int unreadCount = 0;
    for (MessageVO m : messageList.getMessages()) {
      if (m.getFromUserId() != userId && StringUtils2.isBlank(m.getDateRead())) {
        unreadCount++;
      }
    }

    if (unreadCount > 0) {
      showView(civBadgeBackground);
      showView(tvBadge);

      setTextSafely(tvBadge, String.valueOf(unreadCount));
    } else {
      goneView(civBadgeBackground);
      goneView(tvBadge);
    }
  }

  @Override
  public void close() {
    MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
      }
    };

    this.showAlertDialog(createWifiCallback(), callback);
  }

  /**
   * The {@link #startDateLayout} and {@link #endDateLayout} has the same layout,
   * so with a single id, I refer to both.
   */
  private void bindDateViews() {
    startDateTitle = (TextView) startDateLayout.findViewById(R.id.txt_title);
    startDayText = (TextView) startDateLayout.findViewById(R.id.txt_day);
    startMonthText = (TextView) startDateLayout.findViewById(R.id.txt_month);
    startTimeText = (TextView) startDateLayout.findViewById(R.id.txt_time);

    endDateTitle = (TextView) endDateLayout.findViewById(R.id.txt_title);
    endDayText = (TextView) endDateLayout.findViewById(R.id.txt_day);
    endMonthText = (TextView) endDateLayout.findViewById(R.id.txt_month);
    endTimeText = (TextView) endDateLayout.findViewById(R.id.txt_time);
  }

  /** Reads the rental, or only its id, from the intent extras */
  private void readRentalFromIntent() {
    if( getIntent() == null
     || getIntent().getExtras() == null
     || (getIntent().getExtras().getSerializable(RentalVO.class.getSimpleName()) == null &&
         getIntent().getExtras().getString("RENTAL_ID") == null)) {
      com.crashlytics.android.Crashlytics.logException(new IllegalStateException("this activity needs RENTAL bundle to work"));
      finish();
    } else {
      Bundle b = getIntent().getExtras();

      boolean rentalVoInsteadOfId = b.getSerializable(RentalVO.class.getSimpleName()) != null;

      if(rentalVoInsteadOfId) {
        rental = (RentalVO) b.getSerializable(RentalVO.class.getSimpleName());
      } else {
        rental = new RentalVO();
        rental.setId(Integer.valueOf(b.getString("RENTAL_ID")));
      }
    }
  } //readRentalFromIntent()

  /**
   * The owner of the vehicle sees the driver's profile, and anyone else sees the owner's. Both
   * cases pass the rental's messages along.
   */
  private void bindPartyInfo(final RentalVO rental) {
    if(rental.isMyVehicle()) {
      bindPartyProfile(rental.getDriver(), rental.getMessages());
    } else {
      bindPartyProfile(rental.getOwner(), rental.getMessages());
    }
  }

  /**
   * The picture URL is read right away, but the views are filled later in a runnable posted to the
   * handler. The status drawable and label are computed from the field this.rental, not from a
   * parameter. showRental assigns that field before calling here, so both refer to the same
   * rental.
   */
  private void bindPartyProfile(final DriverOwnerVO driverOwner, final List<MessageVO> messages) {
    final String pictureUrl = driverOwner.getProfilePictureUrl();
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        ImageLoader.getInstance().displayImage(pictureUrl, imgProfile);

        RentalStatusHelper.getMessageStatus(messages);

        int SDK_INT = Build.VERSION.SDK_INT;
        // setBackground exists only from API 16 (Jelly Bean). Older devices use the deprecated
        // setBackgroundDrawable with the same drawable.
        if (SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          llStatusColor.setBackground(RentalStatusHelper.getStatusDrawable(getApplicationContext(), ActivityDashboardRentalDetail.this.rental, 30));
        } else {
          llStatusColor.setBackgroundDrawable(RentalStatusHelper.getStatusDrawable(getApplicationContext(), ActivityDashboardRentalDetail.this.rental, 30));
        }

        txtStatus.setText(RentalStatusHelper.getStateLabel(ActivityDashboardRentalDetail.this.rental));

        txtProfileName.setText(driverOwner.getFullName());
        txtEmailLink.setText(driverOwner.getEmail());
        txtPhoneLink.setText(driverOwner.getPhoneNumber());

        final String facebookUrlFormat = getApplicationContext().getString(R.string.dashboard_rental_detail_facebook_url);
        // The Facebook id is inserted into a format string resource, and the registration date is
        // formatted with Formats.formatDateLong before going into the member-since text.
        txtFacebookLink.setText(String.format(facebookUrlFormat, driverOwner.getFacebookId()));

        final String memberSinceFormat = getString(R.string.text_member_since);
        txtMemberSince.setText(String.format(memberSinceFormat, Formats.formatDateLong(driverOwner.getDateRegistered())));
      }
    };
    handler.post(runnable);
  } //bindPartyProfile()

  @Override
  public void onBackPressed() {
    // Sends the current rental back to the caller with result code 17 so it can see any status
    // change. setResult has to come before super.onBackPressed, which finishes the activity.
    Bundle bundle = new Bundle();
    bundle.putSerializable(RentalVO.class.getSimpleName(), rental);
    Intent intent = new Intent(this, ActivityDashboard.class);
    intent.putExtras(bundle);
    setResult(17, intent);
    super.onBackPressed();
  } //onBackPressed()

  /**
   * The vehicle image is requested only when the rental has a picture, and the image view is
   * otherwise left as it is. The name comes from a format resource that takes the manufacturer and
   * then the model.
   */
  private void bindVehicle(final RentalVO rental) {
    Runnable runnable = new Runnable() {
      @Override public void run() {
        if (rental.getVehiclePicture() != null) {
          String pictureUrl = VehiclePictureUrl.getPictureUrl(rental.getVehiclePicture());
          ImageLoader.getInstance().displayImage(pictureUrl, imgVehicle);
        }

        String vehicleName = String.format(
            getString(R.string.dashboard_vehicle_manufacturer_model_label),
            rental.getManufacturer(),
            rental.getVehicleModel());
        txtVehicleName.setText(vehicleName);
      }
    };
    handler.post(runnable);
  }

  /**
   * Both instants are converted to the America/Sao_Paulo zone, so the day and time shown do not
   * depend on the device's zone. For example, 02:30 UTC at an offset of −03:00 displays as 23:30
   * on the previous day. Month names are resolved here, before posting, and only the view updates
   * run in the runnable.
   */
  private void bindDates(RentalVO rental) {
    DateTime startDate = new DateTime(rental.getStartDate());
    DateTime endDate = new DateTime(rental.getEndDate());

    DateTimeZone usSp = DateTimeZone.forID("America/Sao_Paulo");
    final DateTime start = startDate.withZone(usSp);
    final DateTime end = endDate.withZone(usSp);

    final String monthLabel = this.getString(R.string.month_abbreviation_label);
    final String startMonth = this.getString(MonthLabel.getMonthAbbreviation(start.getMonthOfYear()));
    final String endMonth = this.getString(MonthLabel.getMonthAbbreviation(end.getMonthOfYear()));

    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        startDateTitle.setText(R.string.dashboard_rental_detail_start_date_label);
        startDateTitle.setBackgroundResource(R.drawable.activity_dashboard_detail_blue_round_shape);
        startMonthText.setText(String.format(monthLabel, startMonth));
        startTimeText.setText(Formats.formatTime(start.getHourOfDay(), start.getMinuteOfHour()));
        startDayText.setText(String.valueOf(start.getDayOfMonth()));

        endDateTitle.setText(R.string.dashboard_rental_detail_end_date_label);
        endDateTitle.setBackgroundResource(R.drawable.activity_dashboard_detail_green_round_shape);
        endMonthText.setText(String.format(monthLabel, endMonth));
        endTimeText.setText(Formats.formatTime(end.getHourOfDay(), end.getMinuteOfHour()));
        endDayText.setText(String.valueOf(end.getDayOfMonth()));

        endDayText.setTextColor(android.graphics.Color.BLACK);
        endMonthText.setTextColor(android.graphics.Color.BLACK);
      }
    };
    this.handler.post(runnable);
  } //bindDates()

  /**
   * The owner sees the owner credit under the owner-credit label. Anyone else sees the final price
   * under the final-price label. The washing fee and rental fare are shown in both cases. The
   * choice is made before posting, so the runnable only copies the ready values into the views.
   */
  private void bindPrices(final RentalVO rental) {
    final PriceVO price = rental.getPrice();

    int labelId = rental.isMyVehicle() ?
        R.string.dashboard_rental_detail_total_owner_credit_label :
        R.string.dashboard_rental_detail_final_price_label;
    final int label = labelId;

    double value = rental.isMyVehicle() ? price.getOwnerCredit() : price.getFinalPrice();
    final double finalValue = value;

    Runnable runnable = new Runnable() {
      @Override public void run() {
        txtTotalPriceOrOwnerCreditLabel.setText(label);
        txtCurrencyTotalPrice.setText(Formats.currencySymbol());
        txtCurrencyValueTotalPrice.setText(Formats.formatDecimal(finalValue));
        txtWashingFee.setText(Formats.formatCurrency(price.getWashingFee()));
        txtTotalFare.setText(Formats.formatCurrency(price.getRentalFare()));
      }
    };
    this.handler.post(runnable);
  } //bindPrices()

  /**
   * The presenter decides both flags. The card is visible if either flag is true. The
   * accept/reject row is shown only when canUpdate is true, and the cancel row only when canCancel
   * is true. For example, canUpdate true and canCancel false shows the card with accept/reject and
   * hides cancel, while both false hide the whole card.
   */
  private void bindActionButtons(RentalVO rental) {
    final boolean canUpdate = presenter.canUpdate(rental);
    final boolean canCancel = presenter.canCancel(rental);
    final int cardVisibility = (canUpdate || canCancel) ? View.VISIBLE : View.GONE;
    final int ownerVisibility = canUpdate ? View.VISIBLE : View.GONE;

    Runnable runnable = new Runnable() {
      @Override public void run() {
        cardAcceptRefuseRental.setVisibility(cardVisibility);

        if (canCancel) {
          showView(rlDriverCancel);
          // The penalty label gets its click listener only when the cancel row is visible.
          txtDriverCancelPenaltyLabel.setOnClickListener(createSupportLinkListener());
        } else {
          goneView(rlDriverCancel);
        }

        rlOwnerAcceptReject.setVisibility(ownerVisibility);
      }
    };
    this.handler.post(runnable);
  } //bindActionButtons()

  /**
   * Opens a fixed support article through AppUtils.openUrl, using the base activity as the
   * context.
   */
  View.OnClickListener createSupportLinkListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppUtils.openUrl(
            getBaseActivity(), "http://support.example/hc/pt-br/articles/215862428-Cancelamento-de-reservas");
      }
    };
  } //createSupportLinkListener()

  // presenter callbacks

  @Override
  public void showRental(RentalVO rental) {
    // The field is assigned before the bind calls because the posted runnables in bindPartyProfile
    // read this.rental. animateCardsIn goes last so its delayed runnable reveals cards whose
    // content is already set.
    this.rental = rental;
    bindPartyInfo(rental);
    bindVehicle(rental);
    bindDates(rental);
    bindPrices(rental);
    bindActionButtons(rental);
    animateCardsIn();
  }

  @Override
  public void showAccepted() {
    // The dialog's callback calls finish(), so confirming the dialog closes this screen.
    final MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        finish();
      }
    };

    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        DialogHelper.showConfirmDialog(ActivityDashboardRentalDetail.this, R.string.dashboard_rental_detail_load_rental_error, callback);
      }
    };
    handler.post(runnable);
  }

  @Override
  public void showRejected() {
    // Makes the content area visible again. showConfirmed hides it, and both changes are posted to
    // the handler.
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        rlContentParent.setVisibility(View.VISIBLE);
      }
    };
    handler.post(runnable);
  }

  @Override
  public void showConfirmed() {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        rlContentParent.setVisibility(View.INVISIBLE);
      }
    };
    handler.post(runnable);
  }

  @OnClick(R.id.bt_reject)
  protected void onClickBtRefuseRental() {
    // Shows the app-wide progress indicator, which showRentalDetail or showInstallments hides when
    // the presenter answers. This button calls cancelRental, and the accept button below calls
    // updateStatus, both with the rental's id.
    LorvazoApplication.getInstance().showProgress(ActivityDashboardRentalDetail.this);
    presenter.cancelRental(getApplicationContext(), rental.getId());
  }

  @OnClick(R.id.bt_accept)
  protected void onClickBtAcceptRental() {
    LorvazoApplication.getInstance().showProgress(ActivityDashboardRentalDetail.this);
    presenter.updateStatus(getApplicationContext(), rental.getId());
  }

  @OnClick(R.id.bt_cancel_rental)
  protected void onClickBtCancelRental() {
    // Asks for a text reason before cancelling. inputRangeRes keeps the entry between 10 and 50
    // characters, shows the red color outside that range, and the library does not allow
    // confirming until the length fits. Confirming dismisses the dialog, shows progress and passes
    // the typed note to updateStatusWithNote. The negative button only dismisses.
    DialogHelper.buildBaseDialog(this)
                .iconRes(R.drawable.cancel_rental)
                .limitIconToDefaultSize().title(R.string.dashboard_title_rental_cancel)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRangeRes(10, 50, R.color.red)
                .input(R.string.dashboard_msg_rental_cancel, 0, new MaterialDialog.InputCallback() {
                  @Override
                  public void onInput(MaterialDialog dialog, CharSequence input) {
                    dialog.dismiss();
                    LorvazoApplication.getInstance().showProgress(ActivityDashboardRentalDetail.this);
                    presenter.updateStatusWithNote(getApplicationContext(), rental.getId(), input.toString());
                  }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                    materialDialog.dismiss();
                  }
                })
                .positiveText(R.string.ok).negativeText(R.string.cancelar).show();
  }

  @OnClick(R.id.rl_profile_info)
  protected void onClickGoToPublicProfile() {
    // Picks the other party's id using the same rule as bindPartyInfo. If that party is missing,
    // it returns without opening anything. The id goes into a PROFILE_ID extra on a
    // PUBLIC_PROFILE_ACTIVITY event for the dispatcher.
    if (rental != null) {
      int id = 0;
      if(rental.isMyVehicle()) {
        if(rental.getDriver() == null) return;
        id = rental.getDriver().getId();
      } else {
        if(rental.getOwner() == null) return;
        id = rental.getOwner().getId();
      }

      Bundle b = new Bundle();
      b.putInt("PROFILE_ID", id);
      EventData eventData = new EventData(this, "PUBLIC_PROFILE_ACTIVITY", b, 0);
      EventDispatcher.getInstance().dispatch(eventData);
    }
  }

  @OnClick(R.id.btnMessages)
  protected void onClickMessages() {
    Bundle bundle = new Bundle();
    
    // The message list and rental are added only once the messages have loaded. Before that, the
    // messages screen is started with an empty bundle.
    if (messageList != null) {
      bundle.putSerializable(MessageListVO.class.getSimpleName(), messageList);
      bundle.putSerializable(RentalVO.class.getSimpleName(), rental);
    }

    startActivityWithBundle(getBaseActivity(), ActivityMessages.class, bundle);
  }

  @Override
  public void showRentalDetail(RentalVO rental) {
    // Hides the progress indicator started by a button handler, then renders the returned rental
    // through showRental.
    LorvazoApplication.getInstance().hideProgress();
    this.rental = rental;
    showRental(rental);
  }

  @Override
  public void showInstallments() {
    // Hides the progress indicator and shows the accept/reject error dialog, whose callback does
    // nothing, so the user stays on this screen.
    LorvazoApplication.getInstance().hideProgress();
    final MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
      }
    };

    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        DialogHelper.showConfirmDialog(ActivityDashboardRentalDetail.this, R.string.dashboard_rental_detail_accept_reject_error, callback);
      }
    };
    handler.post(runnable);
  }

} //ActivityDashboardRentalDetail
