/*
 * Drives the rental request screen for one vehicle: it reads the vehicle from the launching
 * intent, loads the driver's profile, lets the user pick pickup and return dates, asks the server
 * to price them, and then creates and confirms a rental with a card, an installment count, an
 * optional voucher and a message to the owner. onResume loads the vehicle and the profile;
 * setProfile or applyCachedProfile binds the header and restores the dates saved under timePickup
 * and timeReturn, and that restore starts simulateRental. The simulation callback fills the price
 * rows and the installment list, then updatePaymentSection decides which card, message and send
 * controls appear. sendRentalRequest creates a rental only when none is held yet, and
 * confirmRental then posts the confirmation and opens the sent screen. A voucher is read as JSON
 * from the "voucher" preference and subtracted from the shown total.
 */
package br.com.lorvazo.oficial.old.activity.rental;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.credentials.CredentialsStore;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.old.c.DurationFormatter;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.profile.ProfileChecker;
import br.com.lorvazo.oficial.old.rentaldialog.PickupDateDialogController;
import br.com.lorvazo.oficial.old.rentaldialog.ReturnDateDialogController;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.old.util.VehicleTextFormatter;
import br.com.lorvazo.oficial.util.PrefsStore;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.main.activities.authentication.FacebookAuthenticationActivity;
import br.com.lorvazo.oficial.main.adapter.rental.InstallmentsAdapter;
import br.com.lorvazo.oficial.main.endpoints.Rentals;
import br.com.lorvazo.oficial.old.activity.register.profile.RegisterCreditCardAddActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.pojo.rentals.ConfirmRental;
import br.com.lorvazo.oficial.old.pojo.rentals.InstallmentInfo;
import br.com.lorvazo.oficial.old.pojo.rentals.Rental;
import br.com.lorvazo.oficial.old.pojo.rentals.SimulateDatesRental;
import br.com.lorvazo.oficial.old.pojo.rentals.SimulateRental;
import br.com.lorvazo.oficial.old.pojo.voucher.VoucherValue;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Rental request screen: simulates the price for the chosen dates, shows the
 * payment options and sends the rental request with a message to the owner.
 */
public class ActivityRentalVehicleRequest extends BaseActivity {

    /**
     * Preference key for the card object that applySavedCreditCard reads; when it is present, it
     * takes priority over the profile's first card.
     */
    public static String CREDIT_CARD_KEY = "creditCard";
    /**
     * Read in onResume in two ways: the mere presence of an intent extra with this key, whatever
     * its value, or a stored boolean under the same key.
     */
    public static String COMPLETE_REGISTER_KEY = "completeRegister";

    /**
     * Fragment tags used to show the pickup and return date picker dialogs.
     */
    protected static String PICKUP_DATE_KEY = "PICKUP_DATE";
    protected static String RETURN_DATE_KEY = "DATA_DEVOLUCAO";

    private SharedPreferences sharedPreferences;
    private Gson gson = new Gson();
    private boolean completeRegister = false;
    /**
     * The rental created on the server. Once it is set, sendRentalRequest confirms this rental
     * instead of creating another, and the installment source switches as described at
     * loadInstallments.
     */
    private Rental rental;
    /**
     * Id of the card picked through showCreditCard. Zero means none was picked, and confirmRental
     * then uses the first card in the profile.
     */
    private int cardId;


    public Rental getRental() {
        return rental;
    }

    public void setRental(Rental rental) {
        this.rental = rental;
    }

    //region Bindings


    @Bind(R.id.rlButtons)
    public RelativeLayout rlButtons;
    @Bind(R.id.svLayoutRental)
    public ScrollView svLayoutRental;
    @Bind(R.id.tvNameOwenMini)
    public TextView tvNameOwenMini;
    @Bind(R.id.tvHourValueMini)
    public TextView tvHourValueMini;
    @Bind(R.id.ivVehicleMini)
    public ImageView ivVehicleMini;

    @Bind(R.id.rlDadosLocation)
    public RelativeLayout rlDadosLocation;
    @Bind(R.id.tlCartaoCredito)
    public TableLayout tlCartaoCredito;
    @Bind(R.id.rlMensagemParaProprietario)
    public RelativeLayout rlMensagemParaProprietario;
    @Bind(R.id.btCompleteCadastro)
    public Button btCompleteCadastro;
    @Bind(R.id.btEnviarPedidoAluguel)
    public Button btEnviarPedidoAluguel;

    // Data de Retirada
    @Bind(R.id.tlRetirada)
    public TableLayout tlRetirada;
    @Bind(R.id.tlDevolucao)
    public TableLayout tlDevolucao;
    @Bind(R.id.tvDateRetirada)
    public TextView tvDateRetirada;
    @Bind(R.id.tvHourRetirada)
    public TextView tvHourRetirada;
    @Bind(R.id.tvDateDevolucao)
    public TextView tvDateDevolucao;
    @Bind(R.id.tvHourDevolucao)
    public TextView tvHourDevolucao;
    @Bind(R.id.tvNumberCaracter)
    public TextView tvNumberCaracter;
    @Bind(R.id.tvLocacaoDia)
    public TextView tvLocacaoDia;
    @Bind(R.id.tvTitleLocacaoDia)
    public TextView tvTitleLocacaoDia;
    @Bind(R.id.tvLorvazoFare)
    public TextView tvLorvazoFare;
    @Bind(R.id.vDivisionVoucher)
    public View vDivisionVoucher;
    @Bind(R.id.tlVoucherValue)
    public TableLayout tlVoucherValue;
    @Bind(R.id.tvVoucherValue)
    public TextView tvVoucherValue;
    @Bind(R.id.tvValueTotal)
    public TextView tvValueTotal;
    @Bind(R.id.addVoucher)
    public RelativeLayout addVoucher;
    @Bind(R.id.tvAddVoucher)
    public TextView tvAddVoucher;

    @Bind(R.id.tvNumeroCartaoCredito)
    public TextView tvNumeroCartaoCredito;
    @Bind(R.id.tvEntidadeCartaoCredito)
    public TextView tvEntidadeCartaoCredito;
    @Bind(R.id.tvTitleMensagem)
    public TextView tvTitleMensagem;
    @Bind(R.id.etMensagem)
    public EditText etMensagem;

    @Bind(R.id.tvValorTaxaLimpeza)
    public TextView tvValorTaxaLimpeza;

    @Bind(R.id.rlCartaoCredito)
    public RelativeLayout rlCartaoCredito;
    @Bind(R.id.rlCartaoCreditoAdd)
    public RelativeLayout rlCartaoCreditoAdd;

    @Bind(R.id.recyclerview_installments)
    protected RecyclerView recyclerViewInstallments;

    //endregion

    protected RestAdapter restAdapter;
    /**
     * Holds the token, the voucher JSON, the saved date pair, the cached profile and the selected
     * card that this screen reads and writes.
     */
    protected PreferencesStore preferencesStore;

    /**
     * Set by setProfile after a server load; applyCachedProfile binds whatever value the field
     * already holds.
     */
    protected ProfileNewVO profile;
    protected VehicleVO vehicle;
    protected VehicleDetailShortVO vehicleDetail;
    /**
     * Created in setupViews and handed to both dialog controllers; the click handlers later
     * replace these fields with the controllers' own calendars.
     */
    protected Calendar pickupCalendar;
    protected Calendar returnCalendar;
    /**
     * Parsed in applyVoucher; its name goes into the confirmation body when it is not null.
     */
    protected VoucherValue voucherValue;
    /**
     * True when the profile has no cards; it makes the card row open card registration instead of
     * the card list.
     */
    protected boolean needsNewCard;

    public PickupDateDialogController pickupController;
    public ReturnDateDialogController returnController;
    /**
     * Lower bound for both date pickers; when it is null, the current moment is used.
     */
    public Date selectedDate;
    public String message = "";

    @Bind(R.id.web_view_anti_fraud)
    protected WebView antiFraudWebview;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the views up in the
     * inflated layout and fails on any missing one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_vehicle_detail);
        ButterKnife.bind(ActivityRentalVehicleRequest.this);

        restAdapter = LorvazoApplication.getInstance().getRestClient().getRestAdapter();
        sharedPreferences = PrefsStore.getPreferences(LorvazoApplication.getAppContext());
        // preferencesStore is built before setupViews and onResume, which both read stored keys
        // through it.
        preferencesStore = new PreferencesStore(LorvazoApplication.getInstance().getBaseContext());

        setupToolbarWithTitle(getString(R.string.title_rental_details_resume));
        setupViews();
    }

    /**
     * Starts with every pricing and payment section hidden and both date rows disabled;
     * bindVehicleData enables the rows and the simulation callbacks reveal the sections.
     */
    public void setupViews() {

        this.pickupCalendar = Calendar.getInstance();
        this.returnCalendar = Calendar.getInstance();

        // Both controllers receive the same two calendars, so a pickup change made through one is
        // visible to the other.
        this.pickupController = new PickupDateDialogController(this, pickupCalendar, returnCalendar);
        this.returnController = new ReturnDateDialogController(this, pickupCalendar, returnCalendar);

        // OR-ing the flag keeps any paint flags already set and adds the underline.
        tvAddVoucher.setPaintFlags(tvAddVoucher.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        final Typeface fontLight = Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Light.otf");
        etMensagem.setTypeface(fontLight);
        btCompleteCadastro.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        btEnviarPedidoAluguel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FordAntennaCond-Bold.otf"));
        addVoucher.setVisibility(View.GONE);
        rlDadosLocation.setVisibility(View.GONE);
        tlCartaoCredito.setVisibility(View.GONE);
        showView(rlMensagemParaProprietario);

        btCompleteCadastro.setVisibility(View.GONE);
        btEnviarPedidoAluguel.setVisibility(View.GONE);

        recyclerViewInstallments.setVisibility(View.GONE);
        // Unregistered users do not see the voucher link; INVISIBLE keeps its space in the layout,
        // unlike GONE.
        if (!CredentialsStore.isRegistered(LorvazoApplication.getInstance())) {
            tvAddVoucher.setVisibility(View.INVISIBLE);
        }
        tlDevolucao.setEnabled(false);
        tlRetirada.setEnabled(false);
        etMensagem.setVisibility(View.VISIBLE);
    }

    public PickupDateDialogController getPickupController() {
        return pickupController;
    }

    public ReturnDateDialogController getReturnController() {
        return returnController;
    }


    /**
     * The home arrow calls the superclass back handling directly, so the voucher removal in this
     * class's onBackPressed does not run on this path.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        // Any other menu item is reported as not handled.
        return false;
    }

    /**
     * Leaving with back drops the stored voucher, so it is not applied the next time this screen
     * opens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        preferencesStore.remove("voucher");
    }

    /**
     * Runs on every return to the screen, for example after card registration or the voucher
     * screen, so the vehicle, profile and installments are loaded again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        executeTask(this);
        // Throws before any network work if the launching intent lacks either vehicle extra.
        loadVehicleFromIntent();
        restAdapter = LorvazoApplication.getInstance().getRestClient().getRestAdapter();

        Bundle bundle = getIntent().getExtras();
        completeRegister = (bundle != null && bundle.containsKey(COMPLETE_REGISTER_KEY)) || preferencesStore.getBoolean(COMPLETE_REGISTER_KEY);

        if (NetworkUtils.isNetworkAvailable(LorvazoApplication.getInstance())) {
            this.resetApplication();

            // A non-empty stored token means a logged-in user, so the profile is fetched from the
            // server; without one, the cached path binds the existing profile field.
            if (preferencesStore.contains("token") && preferencesStore.getString("token") != null && !preferencesStore.getString("token").isEmpty() ) {
                loadProfile();
                loadInstallments();
            } else {
                applyCachedProfile();
                loadInstallments();
            }
        } else {
            this.resetApplication();
            DialogHelper.showInternetError(this);
        }
    }

    /**
     * Both extras are keyed by the simple class name of their type. If either is missing, the
     * IllegalStateException stops the screen, because every later step reads vehicle and
     * vehicleDetail.
     */
    private void loadVehicleFromIntent() {

        if (getIntent() == null || getIntent().getExtras() == null ||
                getIntent().getExtras().getSerializable(VehicleVO.class.getSimpleName()) == null ||
                getIntent().getExtras().getSerializable(VehicleDetailShortVO.class.getSimpleName()) == null) {
            throw new IllegalStateException("this activity needs VEHICLE and VEHICLE_DETAIL bundle to work");
        }
        final Bundle bundle = getIntent().getExtras();
        this.vehicle = (VehicleVO) bundle.getSerializable(VehicleVO.class.getSimpleName());
        this.vehicleDetail = (VehicleDetailShortVO) bundle.getSerializable(VehicleDetailShortVO.class.getSimpleName());
    }

    /**
     * Runs only when a voucher is stored and a rental already exists, and asks the server for that
     * rental's installment options. In every other case the options come from simulateRental's
     * callback, which shows them exactly when this condition is false, so only one source fills
     * the list.
     */
    public void loadInstallments() {

        if (
                preferencesStore.contains("voucher") && preferencesStore.getString("voucher") != null &&
                        rental != null
                ) {
            final Rentals rentals = restAdapter.create(Rentals.class);
            rentals.installments(rental.getId(), new Callback<List<InstallmentInfo>>() {
                @Override
                public void success(List<InstallmentInfo> installmentInfos, Response response) {
                    handleInstallments(installmentInfos, response);
                }

                // Replaces the installment list with the server's options, which resets the
                // selection to the first entry.
                public void handleInstallments(List<InstallmentInfo> installmentInfos, Response response) {
                    showView(svLayoutRental);
                    showView(rlButtons);
                    showInstallments(installmentInfos);
                    updateView();
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    ApiErrorHandler.showRequestError(getBaseActivity(), retrofitError);
                }
            });
        }
    }


    /**
     * Clearing the saved dates and the voucher here means restoreDates finds nothing when the
     * screen is opened again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearStoredDates();
    }

    /**
     * Asynchronous: the success path goes through setProfile, which binds the header and may start
     * a price simulation; a failure is reported through ApiErrorHandler and leaves the profile
     * field unchanged.
     */
    public void loadProfile() {
        final ProfileEndPoint profileEndPoint = restAdapter.create(ProfileEndPoint.class);
        profileEndPoint.profile(new Callback<ProfileNewVO>() {
            @Override
            public void success(ProfileNewVO profileNewVO, Response response) {
                handleProfile(profileNewVO, response);
            }

            public void handleProfile(ProfileNewVO profileNewVO, Response response) {
                setProfile(profileNewVO);
                updateView();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                new ApiErrorHandler(ActivityRentalVehicleRequest.this, retrofitError).reportError();
            }
        });
    }

    /**
     * Caches the fresh profile as JSON under profileJson, binds the vehicle header with it, then
     * restores any saved dates, which starts a simulation when both dates exist.
     */
    public void setProfile(ProfileNewVO profileNewVO) {
        profile = profileNewVO;
        preferencesStore.putObject("profileJson", profileNewVO);
        bindVehicleData(vehicle, vehicleDetail, profile);
        restoreDates();
        updateView();
    }

    /**
     * Follows the same steps as setProfile without a fetch and without writing the cache.
     */
    public void applyCachedProfile() {
        bindVehicleData(vehicle, vehicleDetail, profile);
        restoreDates();
        updateView();
    }

    public void updateView() {
        resetApplication();
    }

    /**
     * Returns true only when a card is stored under CREDIT_CARD_KEY and has been shown; false lets
     * updatePaymentSection fall back to the profile's first card.
     */
    public boolean applySavedCreditCard() {
        if (preferencesStore.contains(CREDIT_CARD_KEY)) {
            OwnCreditCardVO description = preferencesStore.getObject(CREDIT_CARD_KEY, OwnCreditCardVO.class);
            showCreditCard(description);
            return true;
        } else {
            return false;
        }
    }

    public RestAdapter getRestAdapter() {
        return restAdapter;
    }


    /**
     * Builds a new endpoint proxy on every call from the current rest adapter.
     */
    public Rentals getRentals() {
        return getRestAdapter().create(Rentals.class);
    }

    //region New Layout

    protected boolean pickupSet = false;
    protected boolean returnSet = false;

    public boolean isPickupDateSelected() {
        return pickupSet;
    }

    public void setPickupDateSelected(boolean pickupSet) {
        this.pickupSet = pickupSet;
    }

    public boolean isReturnDateSelected() {
        return returnSet;
    }

    public void setReturnDateSelected(boolean returnSet) {
        this.returnSet = returnSet;
    }

    /**
     * Opens the picker on the controller's current pickup day, with the controller as the result
     * listener, so the chosen date is handled there and not in this class.
     */
    @OnClick(R.id.tlRetirada)
    public void onClickPickup(View view) {
        pickupCalendar = pickupController.getPickupCalendar();
        final DatePickerDialog dialog = DatePickerDialog.newInstance(pickupController,
                pickupCalendar.get(Calendar.YEAR),
                pickupCalendar.get(Calendar.MONTH),
                pickupCalendar.get(Calendar.DAY_OF_MONTH));

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate != null ? selectedDate : new Date());
        dialog.setMinDate(calendar);
        dialog.show(getFragmentManager(), PICKUP_DATE_KEY);
    }

    /**
     * Uses the same minimum as the pickup dialog, selectedDate or now, and not the chosen pickup
     * date.
     */
    @OnClick(R.id.tlDevolucao)
    public void onClickReturn(View view) {
        returnCalendar = returnController.getReturnCalendar();
        final DatePickerDialog dialog = DatePickerDialog.newInstance(returnController,
                returnCalendar.get(Calendar.YEAR),
                returnCalendar.get(Calendar.MONTH),
                returnCalendar.get(Calendar.DAY_OF_MONTH));

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate != null ? selectedDate : new Date());
        dialog.setMinDate(calendar);
        dialog.show(getFragmentManager(), RETURN_DATE_KEY);
    }

    /**
     * All three profile checks must pass before the card table shows. With no cards, the add-card
     * row and the complete-registration button appear. With cards, a card is shown along with the
     * message field and the send button. If any check fails, only the complete-registration button
     * is revealed.
     */
    public void updatePaymentSection() {

        final ProfileChecker profileChecker = new ProfileChecker(profile);

        if (profileChecker.isBasicInfoComplete() && profileChecker.isDriverLicenseComplete() && profileChecker.isPhoneVerified()) {
            tlCartaoCredito.setVisibility(View.VISIBLE);
            // A null card list is treated the same as an empty one.
            if (profile.getCreditCards() == null || profile.getCreditCards().isEmpty()) {
                rlCartaoCredito.setVisibility(View.GONE);
                tvEntidadeCartaoCredito.setVisibility(View.GONE);
                tvNumeroCartaoCredito.setVisibility(View.GONE);
                rlCartaoCreditoAdd.setVisibility(View.VISIBLE);
                needsNewCard = true;
                btCompleteCadastro.setVisibility(View.VISIBLE);

            } else {
                needsNewCard = false;
                rlCartaoCredito.setVisibility(View.VISIBLE);
                rlCartaoCredito.setVisibility(View.VISIBLE);
                rlCartaoCreditoAdd.setVisibility(View.GONE);
                tvEntidadeCartaoCredito.setVisibility(View.VISIBLE);
                tvNumeroCartaoCredito.setVisibility(View.VISIBLE);

                // A card chosen earlier and stored in preferences wins; otherwise the first
                // profile card is shown.
                if (!this.applySavedCreditCard()) {
                    if (profile.getCreditCards().size() > 0) {
                        // The network string is mapped through the enum to its display name,
                        // unlike showCreditCard, which shows the raw string.
                        final String creditCardName = OwnCreditCardVO.NetworkEnum.getNetworkByName(
                                profile.getCreditCards().get(0).getNetwork()).getName();
                        tvEntidadeCartaoCredito.setText(creditCardName);
                        tvNumeroCartaoCredito.setText(profile.getCreditCards().get(0).getNumber());
                    }
                }

                rlMensagemParaProprietario.setVisibility(View.VISIBLE);
                showMessageField();

                btEnviarPedidoAluguel.setVisibility(View.VISIBLE);

                // Prefixes the owner's name with "o " when isOwnerMale is true and "a " otherwise,
                // and the result fills the placeholder in the title format string.
                final String mensagem = vehicle.isOwnerMale() ? "o " + vehicle.getOwnerName() : "a " + vehicle.getOwnerName();
                String title = String.format(getString(R.string.msg_format_mensagem_para_dono_carro), mensagem);
                tvTitleMensagem.setText(title);

            }
        } else {
            btCompleteCadastro.setVisibility(View.VISIBLE);
        }
    }

    public void showMessageField() {
        etMensagem.setVisibility(View.VISIBLE);
    }

    /**
     * Records the card id for confirmRental and switches the section to show the chosen card
     * instead of the add-card row.
     */
    public void showCreditCard(OwnCreditCardVO creditCard) {
        needsNewCard = false;
        rlCartaoCredito.setVisibility(View.VISIBLE);
        rlCartaoCredito.setVisibility(View.VISIBLE);
        rlCartaoCreditoAdd.setVisibility(View.GONE);
        tvEntidadeCartaoCredito.setVisibility(View.VISIBLE);
        tvNumeroCartaoCredito.setVisibility(View.VISIBLE);
        cardId = creditCard.getId();

        String selectedNetwork = creditCard.getNetwork();

        final String creditCardName = selectedNetwork;
        tvEntidadeCartaoCredito.setText(creditCardName);
        tvNumeroCartaoCredito.setText(creditCard.getNumber());
    }


    public void setPickupDateText(String date) {
        tvDateRetirada.setText(date);
    }

    public void setPickupTimeText(String hour) {
        tvHourRetirada.setText(hour);
    }


    public void setReturnDate(String date) {
        tvDateDevolucao.setText(date);
    }

    public void setReturnHour(String hour) {
        tvHourDevolucao.setText(hour);
    }

    /**
     * Stores both instants as decimal epoch-millisecond strings, the form restoreDates parses with
     * Long.parseLong.
     */
    public void saveDates() {
        final long timePickup = pickupController.getPickupCalendar().getTime().getTime();
        final long timeReturn = returnController.getReturnCalendar().getTime().getTime();

        preferencesStore.putString("timePickup", timePickup + "");
        preferencesStore.putString("timeReturn", timeReturn + "");
    }

    /**
     * Set by applySimulation; it stays 0.0 until a simulation succeeds, which makes
     * checkRentalRate fail.
     */
    public double rentalFare = 0.0;
    public boolean rateValid = false;

    /**
     * Acts as the gate before opening cards, completing registration and sending: a fare of zero
     * or less means the dates have not produced a price, and the user sees a toast.
     */
    public boolean checkRentalRate() {
        rateValid = rentalFare > 0.0;
        if (!rateValid) {
            Toast.makeText(this, getString(R.string.msg_rental_details_date_check), Toast.LENGTH_LONG).show();
        }
        return rateValid;
    }

    /**
     * Creates a rental from the chosen dates and opens the voucher screen for it. When the profile
     * is missing, or has no cards, an authentication or card registration screen is started first,
     * but the method goes on and sends the create request in every case.
     */
    @OnClick(R.id.addVoucher)
    public void onClickAddVoucher(View v) {

        final Rentals rentals = getRestAdapter().create(Rentals.class);

        SimulateDatesRental simulateDatesRental = new SimulateDatesRental();
        simulateDatesRental.rentalAnnouncementId = vehicleDetail.getId();
        // These use Joda's ISO form with the device's offset, not the fixed offsets that
        // sendRentalRequest and simulateRental append.
        simulateDatesRental.startDate = this.pickupIso();
        simulateDatesRental.endDate = this.returnIso();

        final ProfileChecker profileChecker = new ProfileChecker(profile);
        Class aClass = null;
        if (profileChecker.isPresent()) {

            if (profile.getCreditCards() == null || profile.getCreditCards().isEmpty()) {
                aClass = RegisterCreditCardAddActivity.class;
            }

        } else {

            aClass = FacebookAuthenticationActivity.class;

        }

        if (aClass != null) {
            Intent intent = new Intent(this, aClass);
            intent.putExtra("goto", "");
            startActivity(intent);
        }

        showMessageDialog(getString(R.string.progress_wait));
        rentals.create(simulateDatesRental, new Callback<Rental>() {

            @Override
            public void success(Rental rental, Response response) {
                onRentalCreated(rental, response);
            }

            // Keeps the new rental so that sendRentalRequest later confirms it instead of creating
            // a second one, then passes its id to the voucher screen.
            public void onRentalCreated(Rental rental, Response response) {

                showView(svLayoutRental);
                showView(rlButtons);
                ActivityRentalVehicleRequest.this.hideProgress();
                ActivityRentalVehicleRequest.this.setRental(rental);

                Intent intent = new Intent(ActivityRentalVehicleRequest.this, RentalVehicleAddVoucherActivity.class);
                intent.putExtra("vehicle", vehicle);
                intent.putExtra("detailVehicle", vehicleDetail);
                intent.putExtra("RENTAL_ID", getRental().getId());
                ActivityRentalVehicleRequest.this.startActivity(intent);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                ApiErrorHandler.showRequestError(ActivityRentalVehicleRequest.this, retrofitError);
                ActivityRentalVehicleRequest.this.hideProgress();
            }
        });
    }

    /**
     * Does nothing until a priced simulation exists; with no card on file it opens registration,
     * otherwise the list of existing cards.
     */
    @OnClick(R.id.tlCartaoCredito)
    public void onClickCartaoCredito(View v) {
        if (checkRentalRate()) {
            if (needsNewCard) {
                startActivity(new Intent(this, RegisterCreditCardAddActivity.class));
            } else {
                startActivity(new Intent(this, RentalVehicleDetailCreditCardsActivity.class));
            }
        }
    }

    /**
     * Each path requires a valid fare first: a missing profile leads to authentication, no cards
     * leads to card registration, and a complete profile sends the request straight away.
     */
    @OnClick(R.id.btCompleteCadastro)
    public void onClickCompleteRegister() {
        if (checkRentalRate()) {
            final br.com.lorvazo.oficial.old.profile.ProfileChecker profileChecker = new br.com.lorvazo.oficial.old.profile.ProfileChecker(profile);

            Class aClass = null;

            if (profileChecker.isPresent()) {

                // If the profile is present and has a card, this falls through to sending the
                // request directly. Without a profile, the user is sent to authentication.
                if (profile.getCreditCards() == null || profile.getCreditCards().isEmpty()) {
                    aClass = RegisterCreditCardAddActivity.class;
                }

            } else {
                aClass = FacebookAuthenticationActivity.class;
            }

            if (aClass != null) {
                Intent intent = new Intent(this, aClass);
                intent.putExtra("goto", "");
                startActivity(intent);
            } else {
                sendRentalRequest();
            }
        }
    }

    @OnClick(R.id.btEnviarPedidoAluguel)
    public void onClickSendRequestRental() {
        sendRentalRequest();
    }

    /**
     * The message and fare checks come first. Without a rental held, one is created from the
     * current dates and then confirmed; with one held, it is confirmed directly. The send button
     * is re-enabled on each failure path so the user can try again.
     */
    void sendRentalRequest() {
        if (validateMessage(etMensagem.getText().toString())) {

            if (getRental() == null) {

                final Rentals rentals = getRestAdapter().create(Rentals.class);

                SimulateDatesRental simulateDatesRental = new SimulateDatesRental();
                simulateDatesRental.rentalAnnouncementId = vehicleDetail.getId();
                // The pickup time comes from the controller's calendar, but the return time comes
                // from this class's returnCalendar field.
                final String formatIsoDateTime = Formats.formatIsoDateTime(pickupController.getPickupCalendar().getTime());
                final String returnDate = Formats.formatIsoDateTime(returnCalendar.getTime());
                // Fixed UTC offset, chosen by whether daylight saving time is in effect right now
                final Boolean inDaylightTime = TimeZone.getDefault().inDaylightTime(new Date());
                // For example, a formatted value ending in "10:00:00" becomes "10:00:00-03:00"
                // when daylight saving time is not in effect.
                simulateDatesRental.startDate = formatIsoDateTime + (inDaylightTime ? "-02:00" : "-03:00");
                simulateDatesRental.endDate = returnDate + (inDaylightTime ? "-02:00" : "-03:00");

                // If the formatter's output already carries one of these offsets, the unsuffixed
                // string is used so that the offset is not doubled.
                if (formatIsoDateTime.contains("-02:00") || formatIsoDateTime.contains("-03:00")) {
                    simulateDatesRental.startDate = formatIsoDateTime;
                }
                if (returnDate.contains("-02:00") || returnDate.contains("-03:00")) {
                    simulateDatesRental.endDate = returnDate;
                }

                showMessageDialog(getString(R.string.progress_wait));
                rentals.create(simulateDatesRental, new Callback<Rental>() {
                    @Override
                    public void success(Rental rental, Response response) {
                        onRentalCreated(rental, response);
                    }

                    public void onRentalCreated(Rental rental, Response response) {

                        hideProgress();
                        ActivityRentalVehicleRequest.this.setRental(rental);
                        confirmRental(rental);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        ApiErrorHandler.showRequestError(getBaseActivity(), retrofitError);
                        hideProgress();
                        btEnviarPedidoAluguel.setEnabled(true);
                    }
                });

            } else {
                confirmRental(getRental());
            }
        } else {
            btEnviarPedidoAluguel.setEnabled(true);
        }
    }

    /**
     * Only the exact empty string is rejected, so a message of spaces passes this check. A
     * non-empty message still fails when no fare has been priced.
     */
    public boolean validateMessage(String message) {
        if (message.equals("")) {
            Toast.makeText(
                    getBaseActivity(),
                    getString(R.string.msg_rental_details_message_empty),
                    Toast.LENGTH_LONG
            ).show();
            etMensagem.requestFocus();
            hideProgress();
            resetApplication();
            return false;
        } else if (checkRentalRate()) {
            return true;
        }

        return false;
    }

    /**
     * Joda's DateTime.toString gives ISO 8601 with milliseconds and the default zone's offset for
     * that instant.
     */
    public String pickupIso() {
        long timeInMillis = pickupController.getPickupCalendar().getTimeInMillis();
        final org.joda.time.DateTime dateTime = new org.joda.time.DateTime(timeInMillis);
        return dateTime.toString();
    }

    public String returnIso() {
        long timeInMillis = returnController.getReturnCalendar().getTimeInMillis();
        final org.joda.time.DateTime dateTime = new org.joda.time.DateTime(timeInMillis);
        return dateTime.toString();
    }

    /**
     * Sends the position of the first selected option plus one: with the third option selected the
     * count is 3, and with nothing selected it is 1.
     */
    private int getInstallmentCount() {
        for (int i = 0; i < installments.size(); i++) {
            if (installments.get(i).isSelected()) {
                return i + 1;
            }
        }
        return 1;

    }

    /**
     * Needs either a card chosen through showCreditCard or at least one card in the profile,
     * because a cardId of 0 makes it read the first profile card.
     */
    public void confirmRental(Rental rental) {
        final Rentals rentals = getRestAdapter().create(Rentals.class);

        ConfirmRental confirmRental = new ConfirmRental();
        confirmRental.rentalId = rental.getId();
        confirmRental.cardId = this.cardId != 0 ? this.cardId : profile.getCreditCards().get(0).getId();
        confirmRental.messageBody = etMensagem.getText().toString();
        confirmRental.installmentCount = this.getInstallmentCount();
        if (voucherValue != null) {
            confirmRental.voucherName = voucherValue.getName();
        }

        showMessageDialog(getString(R.string.progress_wait));
        rentals.confirm(rental.getId(), confirmRental, new Callback<Rental>() {
            @Override
            public void success(Rental rental, Response response) {
                onRentalConfirmed(rental, response);
            }


            public void onRentalConfirmed(Rental rental, Response response) {

                try {
                    MessageFormat.format(getString(R.string.label_rental),
                            rental.getDriver().getFacebookId(),
                            rental.getDriver().getId(),
                            rental.getOwner().getId(),
                            rental.getVehicleId(),
                            rental.getStartDate(),
                            rental.getEndDate());

                } catch (Exception e) {
                }


                // The profile passed on is a new object made by a Gson round trip; "jump" is set
                // to true for the next screen.
                Intent intent = new Intent(getBaseActivity(), ActivityRentalRequestSent.class);
                intent.putExtra("vehicle", vehicle);
                intent.putExtra("detailVehicle", vehicleDetail);
                Gson gson = new Gson();
                ProfileNewVO entryInfo = gson.fromJson(gson.toJson(profile), ProfileNewVO.class);
                intent.putExtra("profile", entryInfo);
                intent.putExtra("jump", true);

                // The voucher is dropped once it has been used, and finish removes this screen so
                // back does not return to a rental that is already confirmed.
                preferencesStore.remove("voucher");
                hideProgress();
                startActivity(intent);
                finish();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                ApiErrorHandler.showRequestError(getBaseActivity(), retrofitError);
                hideProgress();
                btEnviarPedidoAluguel.setEnabled(true);
            }
        });
    }

    /**
     * A new pickup date invalidates the return date: its flag is cleared, its labels go back to
     * placeholder text, and the return controller gets the new date as its base.
     */
    public void onPickupDateChanged(Date date) {

        setReturnDateSelected(false);
        this.setReturnDate("Data");
        this.setReturnHour("Hora");
        getReturnController().setBaseDate(date);
        getReturnController().resetLabels();
    }

    /**
     * Both keys must exist. Their values must be the numeric strings that saveDates writes,
     * because parseLong throws on anything else. After restoring, the labels are redrawn, a
     * simulation starts and the pair is saved again.
     */
    public void restoreDates() {
        if (preferencesStore.contains("timePickup") && preferencesStore.contains("timeReturn")) {
            long timeInMillisPickup = Long.parseLong(preferencesStore.getString("timePickup"));
            long timeInMillisReturn = Long.parseLong(preferencesStore.getString("timeReturn"));

            pickupController.getPickupCalendar().setTimeInMillis(timeInMillisPickup);
            returnController.getReturnCalendar().setTimeInMillis(timeInMillisReturn);
            setPickupDateSelected(true);
            setReturnDateSelected(true);

            updateDateLabels();
            showRentalDetails();
            saveDates();
        }
    }

    public void clearStoredDates() {
        preferencesStore.removeValue("timePickup");
        preferencesStore.removeValue("timeReturn");
        preferencesStore.removeValue("voucher");
    }

    /**
     * The return date was dropped, so the price simulated for the old pair is hidden.
     */
    public void clearReturnDate() {
        hideRentalDetails();
    }

    /**
     * A new time changes the rental period: the pair is stored for restoreDates and simulated again.
     */
    public void onPickupTimeChanged() {
        saveDates();
        refreshRequest();
    }

    /**
     * Unlike a pickup time change, this only saves the pair and does not start a new simulation.
     */
    public void onReturnTimeChanged() {
        saveDates();
    }

    /**
     * Simulates the price for the chosen dates and shows the rental details.
     */
    public void refreshRequest() {
        showRentalDetails();
    }

    /**
     * Calendar months are zero-based and are passed to Formats as they are.
     */
    public void updateDateLabels() {
        Calendar pickupCalendar = pickupController.getPickupCalendar();
        Calendar returnCalendar = returnController.getReturnCalendar();

        setPickupDateText(Formats.formatDayMonthYear(pickupCalendar.get(Calendar.DAY_OF_MONTH), pickupCalendar.get(Calendar.MONTH), pickupCalendar.get(Calendar.YEAR)));
        setPickupTimeText(Formats.formatTime(pickupCalendar.get(Calendar.HOUR_OF_DAY), pickupCalendar.get(Calendar.MINUTE)));
        setReturnDateText(Formats.formatDayMonthYear(returnCalendar.get(Calendar.DAY_OF_MONTH), returnCalendar.get(Calendar.MONTH), returnCalendar.get(Calendar.YEAR)));
        setReturnTimeText(Formats.formatTime(returnCalendar.get(Calendar.HOUR_OF_DAY), returnCalendar.get(Calendar.MINUTE)));
    }

    public void setReturnDateText(String date) {
        tvDateDevolucao.setText(date);
    }

    public void setReturnTimeText(String hour) {
        tvHourDevolucao.setText(hour);
    }

    /**
     * The simulation is asynchronous, so these sections become visible before the prices arrive.
     */
    public void showRentalDetails() {
        simulateRental();
        rlDadosLocation.setVisibility(View.VISIBLE);
        addVoucher.setVisibility(View.VISIBLE);
    }

    public void hideRentalDetails() {
        rlDadosLocation.setVisibility(View.GONE);
        addVoucher.setVisibility(View.GONE);
        hideRentalSections();
    }

    public void hideRentalSections() {
        tlCartaoCredito.setVisibility(View.GONE);
        rlMensagemParaProprietario.setVisibility(View.GONE);
        etMensagem.setVisibility(View.GONE);
        btEnviarPedidoAluguel.setVisibility(View.GONE);
        recyclerViewInstallments.setVisibility(View.GONE);
    }

    /**
     * Overwrites the profile and vehicle fields with its arguments and enables the date rows that
     * setupViews disabled. The image URL adds https and a 200 by 125 crop to the picture's stored
     * address.
     */
    public void bindVehicleData(VehicleVO vehicle, VehicleDetailShortVO vehicleDetail, ProfileNewVO profile) {
        this.profile = profile;

        this.vehicle = vehicle;
        this.vehicleDetail = vehicleDetail;

        tvNameOwenMini.setText(VehicleTextFormatter.describeVehicle(this.vehicle));
        tvHourValueMini.setText(Formats.formatCurrency(this.vehicleDetail.getHourlyRate()));

        if (this.vehicle.getVehiclePicture() != null) {
            final String imageURL = "https://" + this.vehicle.getVehiclePicture().getUrl() + "?w=200&h=125&mode=crop";
            Picasso.with(getBaseActivity()).load(imageURL).into(ivVehicleMini);
        }

        tlRetirada.setEnabled(true);
        tlDevolucao.setEnabled(true);
        showView(svLayoutRental);
        showView(rlButtons);
    }

    /**
     * The callback order matters: applySimulation subtracts the voucher and sets rentalFare before
     * updatePaymentSection, and the later send checks read that rentalFare.
     */
    public void simulateRental() {
        executeTask(getBaseActivity());
        showView(svLayoutRental);
        showView(rlButtons);

        final String s = Formats.formatIsoDateTime(pickupController.getPickupCalendar().getTime());
        final String s1 = Formats.formatIsoDateTime(returnCalendar.getTime());

        final Rentals rentals = this.getRentals();
        SimulateDatesRental simulateDatesRental = new SimulateDatesRental();
        simulateDatesRental.rentalAnnouncementId = vehicleDetail.getId();
        // Fixed UTC offset, chosen by whether daylight saving time is in effect right now
        final Boolean inDaylightTime = TimeZone.getDefault().inDaylightTime(new Date());
        simulateDatesRental.startDate = s + (inDaylightTime ? "-02:00" : "-03:00");
        simulateDatesRental.endDate = s1 + (inDaylightTime ? "-02:00" : "-03:00");

        if (s.contains("-02:00") || s.contains("-03:00")) {
            simulateDatesRental.startDate = s;
        }
        if (s1.contains("-02:00") || s1.contains("-03:00")) {
            simulateDatesRental.endDate = s1;
        }

        rentals.simulate(simulateDatesRental, new Callback<SimulateRental>() {
            @Override
            public void success(SimulateRental simulateRental, Response response) {
                onSimulated(simulateRental, response);
            }

            public void onSimulated(SimulateRental simulateRental, Response response) {
                applySimulation(simulateRental);
                // Installments are shown from the simulation unless both a voucher and a rental
                // exist, the case in which loadInstallments fetches them instead.
                if (preferencesStore.getString("voucher") == null || getRental() == null) {
                    showInstallments(simulateRental.installments);
                }
                loadAntiFraud();
                resetApplication();
                updatePaymentSection();
            }


            @Override
            public void failure(RetrofitError retrofitError) {
                // On failure rentalFare keeps its previous value, so an earlier valid price still
                // passes checkRentalRate.
                new ApiErrorHandler(ActivityRentalVehicleRequest.this, retrofitError).reportError();
                resetApplication();
            }
        });
    }

    /**
     * Keyed by list position 0 to n-1; getInstallmentCount reads the selection from this map.
     */
    SparseArray<InstallmentInfo> installments = new SparseArray<>();

    /**
     * Rebuilds the map and the adapter from scratch each time, so any earlier selection is lost;
     * single selection mode allows at most one chosen option.
     */
    public void showInstallments(List<InstallmentInfo> installmentInfoList) {
        recyclerViewInstallments.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        installments = new SparseArray<>();
        for (int i = 0; i < installmentInfoList.size(); i++) {
            installments.put(i, installmentInfoList.get(i));
        }

        InstallmentsAdapter adapter = new InstallmentsAdapter(LorvazoApplication.getAppContext(), installments);
        adapter.setSingleSelectionMode(true);
        recyclerViewInstallments.setAdapter(adapter);
        recyclerViewInstallments.setHasFixedSize(true);
        // The first option starts out selected, so getInstallmentCount has a selection even if the
        // user never taps one. An empty list from the server leaves nothing selected.
        if (installments.size() > 0) {
            installments.get(0).setSelected(true);
        }

        recyclerViewInstallments.setVisibility(View.VISIBLE);
        showView(svLayoutRental);
        showView(rlButtons);
    }


    /**
     * Runs only when a non-empty token is stored. The session identifier in the three URLs ends
     * with the SHA-1 hex digest of the token, so the same token always gives the same identifier.
     * JavaScript is enabled so the page's script can load.
     */
    public void loadAntiFraud() {

        String token = preferencesStore.getString("token");

        if (token != null && !token.equals("")) {

            String antyFraudKey = Formats.sha1Hex(token);

            String htmlData = "<html>\n" +
                    "   <body>\n" +
                    "      <p style=\"background:url(https://h.online-metrix.net/fp/clear.png?org_id=YOUR_ORG_ID&session_id=YOUR_MERCHANT_ID" + antyFraudKey + "&m=1)\"></p>\n" +
                    "      <img src=\"https://h.online-metrix.net/fp/clear.png?org_id=YOUR_ORG_ID&session_id=YOUR_MERCHANT_ID" + antyFraudKey + "&m=2\" alt=\"\">\n" +
                    "      <script src=\"https://h.online-metrix.net/fp/check.js?org_id=YOUR_ORG_ID&session_id=YOUR_MERCHANT_ID" + antyFraudKey + "\" type=\"text/javascript\"></script> \n" +
                    "   </body>\n" +
                    "</html>";

            antiFraudWebview.getSettings().setJavaScriptEnabled(true);
            antiFraudWebview.loadData(htmlData, "text/html", null);
        }
    }

    /**
     * The voucher is applied first, so the total shown already includes the discount, while
     * rentalFare keeps the price before the discount.
     */
    public void applySimulation(SimulateRental simulateRental) {

        applyVoucher(simulateRental);

        final String title = DurationFormatter.formatDuration(
                simulateRental.weeks, simulateRental.days, simulateRental.hours);

        tvTitleLocacaoDia.setText(title);
        tvLocacaoDia.setText(Formats.formatCurrency(simulateRental.rentalFare));
        tvValorTaxaLimpeza.setText(Formats.formatCurrency(simulateRental.washingFee));
        tvLorvazoFare.setText(Formats.formatCurrency(simulateRental.lorvazoFare));
        tvValueTotal.setText(Formats.formatCurrency(simulateRental.finalPrice));
        rentalFare = simulateRental.rentalFare;
    }

    /**
     * Returns true only when a stored voucher has a value. For example, a final price of 150.0
     * with a voucher of 40.0 becomes 110.0, and a voucher of 200.0 gives -50.0, which is raised to
     * 0.0.
     */
    public boolean applyVoucher(SimulateRental simulateRental) {

        if (preferencesStore.contains("voucher")) {
            voucherValue = new Gson().fromJson(preferencesStore.getString("voucher"), VoucherValue.class);
            if (voucherValue.getValue() != null) {

                String value = Formats.formatCurrency(voucherValue.getValue());

                vDivisionVoucher.setVisibility(View.VISIBLE);
                tlVoucherValue.setVisibility(View.VISIBLE);
                tvVoucherValue.setText("- " + value);
                simulateRental.finalPrice = simulateRental.finalPrice - voucherValue.getValue();
                if (simulateRental.finalPrice < 0) {
                    simulateRental.finalPrice = 0.0;
                }

                return true;
            }
        }

        return false;
    }

    //endregion
}
