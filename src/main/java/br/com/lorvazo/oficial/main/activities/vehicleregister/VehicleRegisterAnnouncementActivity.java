/*
 * Screen for editing and publishing a vehicle's rental announcement. onCreate builds a
 * VehicleRegisterDataImpl model, hands it to an AnnouncementPresenter and fills it from the
 * launching intent. The presenter loads the announcement on the first onResume and reports back
 * through the VehicleDetailView callbacks, mainly showVehicleDetail, which fills every card. While
 * the user edits, watchers and checkbox listeners write straight into
 * announcementModel.getDetail(), so most handlers need that detail to be set. Publishing validates
 * the values shown on screen, merges feature ids in saveFeatures and then calls
 * presenter.saveAnnouncement. The map arrives asynchronously, and showLocation draws only once
 * both the map and a location are available.
 */
package br.com.lorvazo.oficial.main.activities.vehicleregister;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.adapter.vehicleregister.VehicleRegisterPictureAdapter;
import br.com.lorvazo.oficial.main.announcement.view.AnnouncementNavigator;
import br.com.lorvazo.oficial.main.announcement.view.AnnouncementPresenter;
import br.com.lorvazo.oficial.main.view.vehicledetail.VehicleDetailView;
import br.com.lorvazo.oficial.main.eventlistener.VehicleRegisterAnnouncementPictureFragment;
import br.com.lorvazo.oficial.main.fragments.FragmentFactory;
import br.com.lorvazo.oficial.main.fragments.PositionClickListener;
import br.com.lorvazo.oficial.main.register.VehicleRegisterData;
import br.com.lorvazo.oficial.main.register.VehicleRegisterDataImpl;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.view.font.LightFont;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.util.BottomSheetHelper;
import br.com.lorvazo.oficial.util.KeyboardUtils;
import br.com.lorvazo.oficial.util.SearchPrefs;
import br.com.lorvazo.oficial.util.VehiclePictureUrl;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.vo.vehicledetail.AnnouncementVO;
import br.com.lorvazo.oficial.vo.vehicledetail.LocationVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;
import br.com.lorvazo.oficial.vo.vehicleregister.RegisterPictureVO;
import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.greenfrvr.hashtagview.HashtagView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The activity fills several callback roles at once: it handles bottom-sheet choices, checkbox
 * changes, presenter callbacks, picture taps, pager fragment creation and map readiness.
 */
public class VehicleRegisterAnnouncementActivity extends LorvazoBaseActivity implements DialogInterface.OnClickListener, CompoundButton.OnCheckedChangeListener, VehicleDetailView, PositionClickListener.PositionClickCallback, FragmentFactory<VehicleRegisterAnnouncementPictureFragment, RegisterPictureVO>, OnMapReadyCallback {

    @Bind(R.id.txt_title)
    protected TextView txtTitle;
    @Bind(R.id.ivEmptyPics)
    protected ImageView imgEmptyPictures;
    @Bind(R.id.view_pager_pictures)
    protected ViewPager viewPagerPictures;
    @Bind(R.id.etDescription)
    protected EditText editDescription;
    @Bind(R.id.txt_description_character_count)
    protected TextView tvDescriptionCharacterCount;
    @Bind(R.id.checkbox_allow_pets)
    protected CheckBox checkBoxAllowPets;
    @Bind(R.id.checkbox_allow_smoking)
    protected CheckBox checkBoxAllowSmoking;
    @Bind(R.id.checkbox_allow_long_trip)
    protected CheckBox checkBoxAllowLongTrip;
    @Bind(R.id.tag_group_features)
    protected HashtagView hashTagGroupFeatures;
    @Bind(R.id.tvInsuranceValue)
    protected TextView tvInsuranceValue;
    @Bind(R.id.txt_hour_value)
    protected TextView txtHoursPrice;
    @Bind(R.id.txt_day_value)
    protected TextView txtDaysPrice;
    @Bind(R.id.txt_week_value)
    protected TextView txtWeeksPrice;
    @Bind(R.id.edit_washing_fee)
    protected EditText editWashingFee;
    @Bind(R.id.txt_washing_currency_label)
    protected TextView txtWashingFeeCurrencyLabel;
    @Bind(R.id.tvWashingFeeMinAndMaxLabel)
    protected TextView tvWashingFeeMinAndMaxLabel;
    @Bind(R.id.txt_city)
    protected TextView txtCity;

    /**
     * Stays null until setupPictures runs, which is why onActivityResult checks it before
     * refreshing. Each reload replaces it with a new adapter.
     */
    private VehicleRegisterPictureAdapter pictureAdapter;
    /**
     * These three are loaded in setupListeners and used only by formatCharacterCount, which must
     * therefore not run before setupListeners.
     */
    private String descriptionCountFormat;
    private String descriptionPluralText;
    private int maxDescriptionLength;

    /**
     * The inclusive washing fee range, in whole units. It feeds the hint label, publish validation
     * and the lower bound used by showWashingFee.
     */
    final int minWashingFee = 10;
    final int maxWashingFee = 50;

    /**
     * Stays null until onMapReady. Until then showLocation does nothing.
     */
    private GoogleMap map;
    private AnnouncementNavigator presenter;
    private VehicleRegisterData announcementModel;
    /**
     * Makes onResume ask the presenter to load the announcement only once per activity instance,
     * so returning from a child screen does not reload it and overwrite edits.
     */
    private boolean dataLoaded = false;
    /**
     * Set by the add-picture click and dismissed in onClick(DialogInterface, int), so that onClick
     * needs this click to have happened first.
     */
    private BottomSheet pictureOptionsSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_announcement);
        // The model has to exist before the presenter that receives it, and before loadIntentData,
        // which writes the intent extras into it.
        announcementModel = new VehicleRegisterDataImpl();
        presenter = new AnnouncementPresenter(this, announcementModel);
        loadIntentData();
    }

    /**
     * A VEHICLE_DETAIL extra takes precedence; the price extras are read only when all three are
     * present. If neither condition holds, the error is passed to Crashlytics.logException and the activity
     * finishes, so the rest of the screen is never filled.
     */
    private void loadIntentData() {
        boolean found = false;
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getParcelableExtra("VEHICLE_DETAIL") != null) {
                announcementModel.setDetail((VehicleDetailVO) intent.getParcelableExtra("VEHICLE_DETAIL"));
                found = true;
            } else if ((intent.getParcelableExtra("HOUR_PRICE") != null) && (intent.getParcelableExtra("DAY_PRICE") != null) && (intent.getParcelableExtra("WEEK_PRICE") != null)) {
                announcementModel.setFirstPrice((VehicleRegisterPriceVO) intent.getParcelableExtra("HOUR_PRICE"));
                announcementModel.setSecondPrice((VehicleRegisterPriceVO) intent.getParcelableExtra("DAY_PRICE"));
                announcementModel.setThirdPrice((VehicleRegisterPriceVO) intent.getParcelableExtra("WEEK_PRICE"));
                found = true;
            }
        }

        if (!found) {
            com.crashlytics.android.Crashlytics.logException(new IllegalStateException("this activity needs VEHICLE_DETAIL or PRICE bundle to work"));
            finish();
        }
    }

    @Override
    public void setupListeners() {
        // The maximum length and both strings must be loaded before the first formatCharacterCount
        // call below.
        maxDescriptionLength = getResources().getInteger(R.integer.activity_vehicle_register_announcement_description_max_character);
        descriptionCountFormat = getString(R.string.activity_vehicle_register_announcement_description_character_count);
        descriptionPluralText = getString(R.string.activity_vehicle_register_announcement_description_character_plural);

        editDescription.addTextChangedListener(descriptionWatcher);
        // Starts the counter at the full allowance: with 0 characters typed, maxDescriptionLength
        // - 0 characters remain.
        tvDescriptionCharacterCount.setText(formatCharacterCount(0));

        // The same listener serves all three boxes. bindAnnouncementChecks removes it and adds it
        // back whenever it sets their values in code.
        checkBoxAllowPets.setOnCheckedChangeListener(this);
        checkBoxAllowSmoking.setOnCheckedChangeListener(this);
        checkBoxAllowLongTrip.setOnCheckedChangeListener(this);

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_view)).getMapAsync(this);

        // The hint label below uses MessageFormat, so the string resource's placeholders receive
        // minWashingFee and maxWashingFee, that is 10 and 50.
        editWashingFee.addTextChangedListener(washingFeeWatcher);

        String feeLabel = MessageFormat.format(getString(R.string.activity_vehicle_register_announdement_washing_fee_min_max_label), minWashingFee, maxWashingFee);
        tvWashingFeeMinAndMaxLabel.setText(feeLabel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        txtTitle.setText(R.string.activity_vehicle_register_announcement_title);
        // presenter.loadAnnouncement starts the load, and its results come back through the
        // VehicleDetailView callbacks.
        if (!dataLoaded) {
            presenter.loadAnnouncement();
            dataLoaded = true;
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_register_announcement);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // With every gesture and control turned off, the map is a static preview. A tap on it
        // reaches onClickCardLocation through the click listener that showLocation installs.
        this.map = googleMap;
        this.map.getUiSettings().setZoomControlsEnabled(false);
        this.map.getUiSettings().setScrollGesturesEnabled(false);
        this.map.getUiSettings().setZoomGesturesEnabled(false);
        this.map.getUiSettings().setMapToolbarEnabled(false);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.getUiSettings().setCompassEnabled(false);

        // Covers a detail that loaded before the map was ready: showVehicleDetail's showLocation
        // call returned early because map was null, so the marker is drawn here instead.
        if (announcementModel.getDetail() != null) {
            showLocation(announcementModel.getDetail().getAnnouncement().getLocation());
        }
    }

    @Override
    public void close() {
        MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        };
        // The dialog text comes from getDialogMessage, and its only button just dismisses it.
        showDialog(getDialogMessage(), callback);
    }

    @OnClick(R.id.tvAddPics)
    protected void onClickBtAddPicture() {
        // The sheet's click listener is this activity, so the item the user picks lands in
        // onClick(DialogInterface, int) below.
        pictureOptionsSheet = BottomSheetHelper.createBottomSheet(this, R.menu.menu_vehicle_announcement_picture_add, this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        pictureOptionsSheet.dismiss();

        // which is the menu item id from the sheet. Ids other than camera and gallery only close
        // the sheet.
        switch (which) {
            case R.id.camera:
                presenter.openCamera(this);
                break;

            case R.id.gallery:
                presenter.openPhotoPicker(this);
                break;
        }
    }

    @Override
    public void showVehicleDetail(final VehicleDetailVO vehicleDetailVO) {
        // Order matters: pictures and checkboxes are set up before the feature, insurance, price,
        // fee and location cards are filled. showWashingFee reads announcementModel's detail
        // rather than this argument.
        final AnnouncementVO announcementVO = vehicleDetailVO.getAnnouncement();

        // If descriptionWatcher is already attached, this setText runs it: it capitalises the
        // first letter, writes the description back into the model and updates the counter.
        editDescription.setText(vehicleDetailVO.getAnnouncement().getDescription());

        setupPictures();
        bindAnnouncementChecks(announcementVO);
        saveVehicle(vehicleDetailVO);
        showInsurance(vehicleDetailVO);
        showAnnouncement(vehicleDetailVO.getAnnouncement());
        showWashingFee();
        showLocation(vehicleDetailVO.getAnnouncement().getLocation());
    }

    private void setupPictures() {
        // A new adapter is built over the model's current picture list on every call. The activity
        // is passed twice because it implements both FragmentFactory, used through create, and
        // PositionClickCallback, used through onPositionClick.
        pictureAdapter = new VehicleRegisterPictureAdapter(getSupportFragmentManager(), announcementModel.getPictures2(), this, this);
        viewPagerPictures.setAdapter(pictureAdapter);
        // After the pager is rebuilt, the empty-state image is synced with the same picture list.
        pictureAdapter.notifyDataSetChanged();

        updatePictureEmptyState();
    }

    @Override
    public void onPositionClick(final int position) {
        // The listener captures the tapped position, so the remove action acts on the page the
        // user tapped.
        BottomSheetHelper.createBottomSheet(this, R.menu.menu_vehicle_announcement_picture_remove, createRemovePictureListener(position));
    }

    private DialogInterface.OnClickListener createRemovePictureListener(final int position) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Only the remove_picture item acts. Any other id does nothing.
                switch (which) {
                    case R.id.remove_picture:
                        presenter.removePicture(position);
                        break;
                }
            }
        };
    }

    @Override
    public void showEmpty2() {
        // Reports a failed load: the dialog is posted through handler, and confirming it closes
        // the screen.
        final MaterialDialog.SingleButtonCallback listener = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finish();
            }
        };
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DialogHelper.showConfirmDialog(VehicleRegisterAnnouncementActivity.this, R.string.activity_vehicle_register_announcement_load_error, listener);
            }
        };
        handler.post(runnable);
    }

    /**
     * Despite its name, this method only renders features. It maps the detail's feature ids to
     * display names and shows them as tags, one row per name, so 3 names give 3 rows. A null or
     * empty name list hides the tag view.
     */
    @Override
    public void saveVehicle(final VehicleDetailVO vehicleDetailVO) {
        if (vehicleDetailVO != null) {
            // features
            List<String> features = SearchPrefs.getFeatureNames(getApplicationContext(), vehicleDetailVO.getDescription().getFeatures());
            if ((features != null) && !features.isEmpty()) {
                hashTagGroupFeatures.setRowCount(features.size());
                hashTagGroupFeatures.setData(features);
                hashTagGroupFeatures.setTypeface(LightFont.getInstance(LorvazoApplication.getInstance()).getTypeface());
                hashTagGroupFeatures.setVisibility(View.VISIBLE);
            } else {
                hashTagGroupFeatures.setVisibility(View.GONE);
            }
        }
    }

    public void showInsurance(final VehicleDetailVO vehicleDetailVO) {
        if (vehicleDetailVO != null) {
            String insurance;
            // A blank insurer is shown as an empty string and the view is hidden. onClickBtPublish
            // reads this view's text, so a hidden, empty insurer blocks publishing.
            if (StringUtils2.isNotBlank(vehicleDetailVO.getDescription().getInsurer())) {
                insurance = vehicleDetailVO.getDescription().getInsurer();
            } else {
                insurance = "";
            }
            tvInsuranceValue.setText(insurance);
            if (StringUtils2.isNotBlank(insurance)) {
                showView(tvInsuranceValue);
            } else {
                goneView(tvInsuranceValue);
            }
        }
    }

    @Override
    public void showVehicleSummary(final VehicleDetailVO vehicleDetailVO) {
        // Works the same as showInsurance but reads the insurer directly from vehicleDetailVO
        // instead of from its description.
        if (vehicleDetailVO != null) {
            String insurance;
            if (StringUtils2.isNotBlank(vehicleDetailVO.getInsurer())) {
                insurance = vehicleDetailVO.getInsurer();
            } else {
                insurance = "";
            }
            tvInsuranceValue.setText(insurance);
            if (StringUtils2.isNotBlank(insurance)) {
                showView(tvInsuranceValue);
            } else {
                goneView(tvInsuranceValue);
            }
        }
    }

    @Override
    public void showAnnouncement(final AnnouncementVO announcementVO) {
        // Each of the hourly, daily and weekly rates goes through Formats.formatCurrency, and the
        // result is shown on the price card.
        txtHoursPrice.setText(Formats.formatCurrency(announcementVO.getHourlyRate()));
        txtDaysPrice.setText(Formats.formatCurrency(announcementVO.getDailyRate()));
        txtWeeksPrice.setText(Formats.formatCurrency(announcementVO.getWeeklyRate()));
    }

    @Override
    public void showLocation(final LocationVO locationVO) {
        if ((map != null) && (locationVO != null)) {
            // Clearing first keeps only one marker on the map when this runs more than once, for
            // example from both onMapReady and showVehicleDetail.
            map.clear();

            LatLng latLng = new LatLng(locationVO.getLatitude(), locationVO.getLongitude());
            // Centres the camera on the location at a fixed zoom of 14.5 with no animation, since
            // moveCamera is used.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14.5f);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_range));

            map.moveCamera(cameraUpdate);
            map.addMarker(markerOptions).showInfoWindow();

            // A tap anywhere on the map leads to the same flow as the location card.
            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(final LatLng latLng) {
                    onClickCardLocation();
                }
            });

            // Builds "locality, neighbourhood", so locality A and neighbourhood B give "A, B".
            // Without a neighbourhood only the locality is shown. Publishing requires this text to
            // be non-empty.
            String city = locationVO.getAddress().getLocality();
            if (locationVO.getAddress().getNeighborhood() != null) {
                city += ", ";

                city += locationVO.getAddress().getNeighborhood();
            }
            txtCity.setText(city);
        }
    }

    @Override
    public void showMessage2(final String message) {
        // reload pictures
        setupPictures();
    }

    private void updatePictureEmptyState() {
        // Null and empty picture lists both show the placeholder. INVISIBLE, unlike GONE, keeps
        // the placeholder's space in the layout, so the layout does not shift when the first
        // picture is added.
        if ((announcementModel.getPictures2() != null) && (announcementModel.getPictures2().size() != 0)) {
            if (imgEmptyPictures.getVisibility() != View.INVISIBLE) {
                imgEmptyPictures.setVisibility(View.INVISIBLE);
            }
        } else {
            if (imgEmptyPictures.getVisibility() != View.VISIBLE) {
                imgEmptyPictures.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void stopLoading() {
        // Only a picture-loading problem toast is shown here, even though the method name says
        // otherwise.
        Toast.makeText(this, R.string.activity_vehicle_register_announcement_load_picture_problem, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void selectPhoto(final int position) {
        // Rebuilds the pager from the model so a newly picked picture appears.
        setupPictures();
        updatePictureEmptyState();
    }

    @Override
    public void onLoadComplete() {
        // Posted through handler, the question dialog cannot be cancelled, so the user must answer
        // yes or no. The answer goes to presenter.openRenavam as isOwner.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                MaterialDialog.Builder builder = DialogHelper.buildBaseDialog(VehicleRegisterAnnouncementActivity.this);
                builder.title(R.string.activity_vehicle_register_announcement_title);
                builder.cancelable(false);
                builder.content(R.string.activity_vehicle_register_announcement_ask_renavam_text);
                builder.positiveText(R.string.yes);
                builder.negativeText(R.string.no);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog, final DialogAction which) {
                        answerRenavamQuestion(true);
                    }
                });
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog, final DialogAction which) {
                        answerRenavamQuestion(false);
                    }
                });
                builder.show();
            }
        };
        handler.post(runnable);
    }

    private void answerRenavamQuestion(final boolean isOwner) {
        presenter.openRenavam(this, isOwner);
    }

    @Override
    public void selectTab(final int tab) {
        // isFinishing is checked twice: before posting, and again when the runnable runs, because
        // the activity may start finishing between the two and a dialog must not be shown on a
        // finishing activity.
        if (!isFinishing()) {
            final Runnable showRunnable = new Runnable() {
                @Override
                public void run() {
                    MaterialDialog.Builder builder = DialogHelper.buildMessageDialog(VehicleRegisterAnnouncementActivity.this, R.string.activity_vehicle_register_announcement_publish_problem);
                    if (!VehicleRegisterAnnouncementActivity.this.isFinishing()) {
                        builder.show();
                    }
                }
            };
            handler.post(showRunnable);
        }
    }

    @Override
    public void loadVehicle(final ApiError error) {
        showError(error);
    }

    @Override
    public void showEmptyState() {
        finish();
    }

    private void bindAnnouncementChecks(final AnnouncementVO announcementVO) {
        // Listeners are removed while the boxes are set in code, so onCheckedChanged does not
        // fire. Otherwise each setChecked would rewrite the model's flags and feature ids.
        checkBoxAllowPets.setOnCheckedChangeListener(null);
        checkBoxAllowSmoking.setOnCheckedChangeListener(null);
        checkBoxAllowLongTrip.setOnCheckedChangeListener(null);

        checkBoxAllowPets.setChecked(announcementVO.isAllowPets());
        checkBoxAllowSmoking.setChecked(announcementVO.isAllowSmoking());
        checkBoxAllowLongTrip.setChecked(announcementVO.isAllowTravel());

        checkBoxAllowPets.setOnCheckedChangeListener(this);
        checkBoxAllowSmoking.setOnCheckedChangeListener(this);
        checkBoxAllowLongTrip.setOnCheckedChangeListener(this);
    }

    /**
     * A stored fee of 0 is treated as unset and shown as 30. Only values of at least
     * minWashingFee are filled in, so a lower stored fee shows as an empty box, and publish then
     * rejects it.
     */
    private void showWashingFee() {
        double washingFee = announcementModel.getDetail().getAnnouncement().getWashingFee();
        if (washingFee == 0) {
            washingFee = 30;
        }

        // The fee is shown as a truncated whole number, so a stored 25.7 is shown as "25".
        String washingFeeText = (washingFee >= minWashingFee) ? String.valueOf((int) washingFee) : "";
        editWashingFee.setText(washingFeeText);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The presenter handles the result first, and the adapter is refreshed afterwards so the
        // pager shows any change in the model's pictures.
        presenter.handleActivityResult(this, requestCode, resultCode, data);

        if (pictureAdapter != null) {
            pictureAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.card_description)
    protected void onClickCardDescription() {
        editDescription.requestFocus();
        // Moves the cursor to the end of the current text before the keyboard opens.
        editDescription.setSelection(editDescription.getText().length());

        KeyboardUtils.showKeyboard(this, editDescription);
    }

    @OnClick(R.id.card_features)
    protected void onClickCardFeatures() {
        Bundle bundle = new Bundle();
        // Request code 755 is put under both keys. The current description features go along as
        // EXTRAS_FEATURES, and the event dispatcher opens the features screen.
        bundle.putInt("REQUEST_CODE", 755);
        bundle.putInt("LORVAZO_EVENT_REQUEST_CODE", 755);
        bundle.putIntArray("EXTRAS_FEATURES", announcementModel.getDetail().getDescription().getFeatures());
        EventData featuresEventData = new EventData(this, "VEHICLE_FEATURES_ACTIVITY", bundle, 0);
        EventDispatcher.getInstance().dispatch(featuresEventData);
    }

    @OnClick(R.id.card_price)
    protected void onClickCardPrice() {
        Bundle bundle = new Bundle();
        AnnouncementVO announcementVO = announcementModel.getDetail().getAnnouncement();
        // The rates are sent as doubles under the same keys the intent extras use, and 675 is both
        // the event request code and the startActivityForResult2 request code.
        bundle.putDouble("HOUR_PRICE", announcementVO.getHourlyRate());
        bundle.putDouble("DAY_PRICE", announcementVO.getDailyRate());
        bundle.putDouble("WEEK_PRICE", announcementVO.getWeeklyRate());
        bundle.putInt("LORVAZO_EVENT_REQUEST_CODE", 675);
        startActivityForResult2(getBaseActivity(), VehicleRegisterPriceActivity.class, bundle, 675);
    }

    @OnClick(R.id.card_washing_fee)
    protected void onClickCardWashingFee() {
        editWashingFee.requestFocus();
        editWashingFee.setSelection(editWashingFee.getText().length());

        KeyboardUtils.showKeyboard(this, editWashingFee);
    }

    @OnClick(R.id.card_insurance)
    protected void onClickCardInsurance() {
        Bundle bundle = new Bundle();
        // The current insurer name, which may be null, is sent with request code 390 in an event
        // to the insurance screen.
        bundle.putString("INSURER_NAME", announcementModel.getDetail().getDescription().getInsurer());
        bundle.putInt("LORVAZO_EVENT_REQUEST_CODE", 390);
        EventData insuranceEventData = new EventData(this, "VEHICLE_INSURANCE_ACTIVITY", bundle, 0);
        EventDispatcher.getInstance().dispatch(insuranceEventData);
    }

    @OnClick(R.id.map_view)
    protected void onClickMapView() {
        onClickCardLocation();
    }

    @OnClick(R.id.card_location)
    protected void onClickCardLocation() {
        // The check runs on a new thread. The no-location branch posts its dialog through handler,
        // while openLocation is called directly from this background thread.
        new Thread() {
            @Override
            public void run() {
                if (announcementModel.getDetail().getAnnouncement().getLocation() == null) {
                    askProfileLocation();
                } else {
                    presenter.openLocation(VehicleRegisterAnnouncementActivity.this);
                }
            }
        }.start();
    }

    private void askProfileLocation() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                MaterialDialog.Builder builder = DialogHelper.buildBaseDialog(VehicleRegisterAnnouncementActivity.this);
                builder.title(R.string.activity_vehicle_register_announcement_ask_profile_location_title);
                // The dialog can be cancelled. Cancelling it opens neither the profile address nor
                // the location picker.
                builder.cancelable(true);
                builder.content(R.string.activity_vehicle_register_announcement_ask_profile_location);
                builder.positiveText(R.string.yes);
                builder.negativeText(R.string.no);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog, final DialogAction which) {
                        // Yes uses the profile address, and gets the application context together
                        // with the activity. No goes to the location picker.
                        presenter.openProfileAddress(VehicleRegisterAnnouncementActivity.this.getApplicationContext(), VehicleRegisterAnnouncementActivity.this);
                    }
                });
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog, final DialogAction which) {
                        presenter.openLocation(VehicleRegisterAnnouncementActivity.this);
                    }
                });
                builder.show();
            }
        };
        handler.post(runnable);
    }

    @OnClick(R.id.bt_save)
    protected void onClickBtSave() {
        // Save and publish share the same validation and save path.
        onClickBtPublish();
    }

    @OnClick(R.id.bt_publish)
    protected void onClickBtPublish() {
        // Description, insurer and city are all read from the views and must be non-empty. The fee
        // must parse as an integer from 10 to 50 inclusive; for example, "9" or "51" shows the
        // range error, and so does text that does not parse as an int.
        String description = editDescription.getText().toString();
        String insurer = tvInsuranceValue.getText().toString();
        String city = txtCity.getText().toString();

        // isNullOrEmpty accepts whitespace, so a description of " " passes this check.
        if (com.google.common.base.Strings.isNullOrEmpty(description) || com.google.common.base.Strings.isNullOrEmpty(insurer) || com.google.common.base.Strings.isNullOrEmpty(city)) {
            showRequiredFieldsError();
        } else {
            String washingFeeText = editWashingFee.getText().toString();
            int washingFee = 0;
            if (StringUtils2.isNotBlank(washingFeeText)) {
                try {
                    washingFee = Integer.valueOf(washingFeeText.trim());
                } catch (NumberFormatException e) {
                    // washingFee stays 0, so the range message below is shown.
                }
            }

            if ((washingFee >= minWashingFee) && (washingFee <= maxWashingFee)) {
                // saveFeatures runs first, so the merged feature ids are in the model when
                // saveAnnouncement reads it.
                saveFeatures();
                presenter.saveAnnouncement(getApplicationContext());
            } else {
                showMessage(MessageFormat.format(getString(R.string.activity_vehicle_register_announdement_washing_fee_min_max_error_message), minWashingFee, maxWashingFee));
            }
        }
    }

    private void saveFeatures() {
        // Two sources are merged: description features, which the checkbox handler keeps current,
        // and the detail's featureIds. Both arrays are read before featureIds is seeded below.
        int[] oldFeatures = announcementModel.getDetail().getDescription().getFeatures();
        int[] lorvazoFeatures = announcementModel.getDetail().getFeatureIds();

        if (announcementModel.getDetail().getFeatureIds() == null) {
            if (announcementModel.getDetail().getDescription().getFeatures() != null) {
                announcementModel.getDetail().setFeatureIds(announcementModel.getDetail().getDescription().getFeatures());
            }
        }

        ArrayList<Integer> list1 = new ArrayList<>();
        ArrayList<Integer> list2 = new ArrayList<>();

        if (oldFeatures != null) {
            for (int i = 0; i < oldFeatures.length; i++) {
                list1.add(oldFeatures[i]);
            }
        }

        if (lorvazoFeatures != null) {
            for (int i = 0; i < lorvazoFeatures.length; i++) {
                list2.add(lorvazoFeatures[i]);
            }
        }

        // Example: description features {301, 5} and featureIds {5, 7} give [5, 7, 301, 5]. The
        // set reduces this to 5, 7 and 301 in no fixed order, and if pets is off, 301 is then
        // dropped.
        list2.addAll(list1);

        // Once the description features are cleared, the next checkbox change starts from an empty
        // list rather than from the merged ids.
        announcementModel.getDetail().getDescription().setFeatures(null);

        // remove duplicates
        Set<Integer> set = new HashSet<>();
        set.addAll(list2);
        list2.clear();
        list2.addAll(set);

        applyOptionalFeatures(list2);

        // The merged, deduplicated ids, with the checkbox flags applied, replace featureIds.
        announcementModel.getDetail().setFeatureIds(com.google.common.primitives.Ints.toArray(list2));
    }

    private void applyOptionalFeatures(final ArrayList<Integer> list) {
        // Brings the list in line with the announcement's flags: 301 goes with pets, 302 with
        // smoking and 304 with long trips. Each id is added if its flag is set and removed
        // otherwise.
        if (announcementModel.getDetail().getAnnouncement().isAllowPets()) {
            if (!list.contains(301)) {
                list.add(301);
            }
        } else {
            if (list.contains(301)) {
                // The value is removed by its index. list.remove(301) would resolve to remove(int)
                // and remove position 301 instead. Only the first match goes, which is enough
                // after the earlier deduplication.
                list.remove(list.indexOf(301));
            }
        }

        if (announcementModel.getDetail().getAnnouncement().isAllowSmoking()) {
            if (!list.contains(302)) {
                list.add(302);
            }
        } else {
            if (list.contains(302)) {
                list.remove(list.indexOf(302));
            }
        }

        if (announcementModel.getDetail().getAnnouncement().isAllowTravel()) {
            if (!list.contains(304)) {
                list.add(304);
            }
        } else {
            if (list.contains(304)) {
                list.remove(list.indexOf(304));
            }
        }
    }

    private void showRequiredFieldsError() {
        DialogHelper.showConfirmDialog(this, R.string.vehicle_required_fields, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
    }

    private String formatCharacterCount(int count) {
        // Shows the characters remaining, not the characters used. With a limit of 300 and 298
        // typed, 2 remain and the plural text is added. With exactly 1 remaining, or 0, the plural
        // text is "".
        count = maxDescriptionLength - count;
        String plural = count > 1 ? descriptionPluralText : "";

        return String.format(descriptionCountFormat, count, plural);
    }

    private TextWatcher descriptionWatcher = new TextWatcher() {
        // Holds the end of the last insertion (start + count), so the cursor can be put back after
        // the text is replaced.
        int cursorPosition = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            cursorPosition = start + count;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // capitalize the first letter and restore the cursor position afterwards
            String text = editable.toString();
            if (text.length() >= 1) {
                text = text.substring(0, 1).toUpperCase() + text.substring(1);
            }

            // The capitalised text differs only when the first letter changed. The one-shot
            // watcher added below puts the cursor back and then removes itself. setText runs this
            // watcher again, but on that pass the text already matches, so it does not loop.
            if (!text.equals(editDescription.getText().toString())) {
                final int restorePosition = cursorPosition;
                editDescription.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        editDescription.setSelection(restorePosition);
                        editDescription.removeTextChangedListener(this);
                    }
                });

                editDescription.setText(text);
            }
            // Stores the text as the screen shows it, capitalized.
            announcementModel.getDetail().getAnnouncement().setDescription(text);
            // Updates the remaining-characters counter from the length of the edited text.
            tvDescriptionCharacterCount.setText(formatCharacterCount(editable.length()));
        }
    };

    private TextWatcher washingFeeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // Empty text leaves the model's previous fee unchanged. Any other text is parsed as a
            // double and stored.
            if ((editable != null) && (editable.length() > 0)) {
                double washingFee = Double.valueOf(editable.toString().trim());
                announcementModel.getDetail().getAnnouncement().setWashingFee(washingFee);
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Starts from the current description features, adds or removes the clicked box's id, and
        // writes the result back. Example: features {5} with pets checked become {5, 301}. The
        // announcement flag is updated as well.
        ArrayList<Integer> list = new ArrayList<>();

        int[] oldFeatures = announcementModel.getDetail().getDescription().getFeatures();

        if (oldFeatures != null) {
            for (int i = 0; i < oldFeatures.length; i++) {
                list.add(oldFeatures[i]);
            }
        }

        switch (compoundButton.getId()) {
            case R.id.checkbox_allow_pets:
                announcementModel.getDetail().getAnnouncement().setAllowPets(b);
                if (b) {
                    if (!list.contains(301)) {
                        list.add(301);
                    }
                } else {
                    if (list.contains(301)) {
                        list.remove(list.indexOf(301));
                    }
                }
                break;

            case R.id.checkbox_allow_smoking:
                announcementModel.getDetail().getAnnouncement().setAllowSmoking(b);
                if (b) {
                    if (!list.contains(302)) {
                        list.add(302);
                    }
                } else {
                    if (list.contains(302)) {
                        list.remove(list.indexOf(302));
                    }
                }
                break;

            case R.id.checkbox_allow_long_trip:
                announcementModel.getDetail().getAnnouncement().setAllowTravel(b);
                if (b) {
                    if (!list.contains(304)) {
                        list.add(304);
                    }
                } else {
                    if (list.contains(304)) {
                        list.remove(list.indexOf(304));
                    }
                }
                break;
        }

        announcementModel.getDetail().getDescription().setFeatures(com.google.common.primitives.Ints.toArray(list));
    }

    @Override
    public VehicleRegisterAnnouncementPictureFragment create(final RegisterPictureVO item) {
        Bundle bundle = new Bundle();
        // Server pictures, which have a PictureVO, pass a URL. Local pictures pass their file path
        // and also set PICTURE_FROM_DISK to true.
        if (item.getPictureVO() != null) {
            bundle.putString("IMAGE_PATH", VehiclePictureUrl.getPictureUrl(item.getPictureVO()));
        } else {
            bundle.putString("IMAGE_PATH", item.getFilePath());
            bundle.putBoolean("PICTURE_FROM_DISK", true);
        }

        VehicleRegisterAnnouncementPictureFragment fragment = new VehicleRegisterAnnouncementPictureFragment();
        fragment.setArguments(bundle);

        return fragment;
    }
}
