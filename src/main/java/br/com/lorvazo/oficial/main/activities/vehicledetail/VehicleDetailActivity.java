/*
 * Shows the full detail of one rentable vehicle and lets the user request a rental. onCreate reads
 * either a serialized VehicleVO or a vehicle id from a deep link into a shared VehicleSummary,
 * then builds a VehicleDetailPresenter on that same summary. onResume starts the load once. The
 * presenter answers through showShortDetail, showEmpty or close, and showShortDetail posts all
 * view binding to a main-looper handler. Work started on background threads (gallery adapter,
 * feature names, map marker) also posts back through that handler. The rental button fetches the
 * user's profile and routes by its state, while the gallery, reviews, map and owner profile
 * screens are opened by dispatching named EventData through EventDispatcher.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.event.EventData;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.callback.DualCallback;
import br.com.lorvazo.oficial.callback.SingleCallback;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.activities.authentication.FacebookAuthenticationActivity;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity;
import br.com.lorvazo.oficial.main.activities.profile.ActivityProfileRegister;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterPriceActivity;
import br.com.lorvazo.oficial.main.adapter.vehicledetail.LastReviewsAdapter;
import br.com.lorvazo.oficial.main.adapter.vehicledetail.VehicleGalleryPagerAdapter;
import br.com.lorvazo.oficial.main.view.review.ShortDetailView;
import br.com.lorvazo.oficial.main.fragments.ConfirmEmailFragment;
import br.com.lorvazo.oficial.main.fragments.FragmentFactory;
import br.com.lorvazo.oficial.main.fragments.PositionClickListener;
import br.com.lorvazo.oficial.main.fragments.VehicleDetailGalleryFragment;
import br.com.lorvazo.oficial.main.fragments.WaitingApprovalFragment;
import br.com.lorvazo.oficial.main.summary.VehicleSummary;
import br.com.lorvazo.oficial.main.summary.VehicleSummaryImpl;
import br.com.lorvazo.oficial.main.vehicledetail.presenter.VehicleDetailPresenter;
import br.com.lorvazo.oficial.main.vehicledetail.presenter.VehicleDetailRequester;
import br.com.lorvazo.oficial.old.activity.rental.ActivityRentalVehicleRequest;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.ApiErrorHandler;
import br.com.lorvazo.oficial.old.ui.CustomLinearLayoutManager;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.old.view.font.LightFont;
import br.com.lorvazo.oficial.repository.client.RestClientFactory;
import br.com.lorvazo.oficial.repository.endpoints.ProfileEndPoint;
import br.com.lorvazo.oficial.util.SearchPrefs;
import br.com.lorvazo.oficial.util.UrlNumberParser;
import br.com.lorvazo.oficial.util.ViewAnimations;
import br.com.lorvazo.oficial.util.VehiclePictureUrl;
import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.view.ExpandableTextView;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.commonsware.cwac.anddown.AndDown;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.greenfrvr.hashtagview.HashtagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VehicleDetailActivity extends LorvazoBaseActivity implements ShortDetailView, PositionClickListener.PositionClickCallback, FragmentFactory<VehicleDetailGalleryFragment, PictureVO>, ExpandableTextView.ExpandListener, OnMapReadyCallback {

    @Bind(R.id.ivProfilePhotoOwner)
    protected CircleImageView imgProfile;

    @Bind(R.id.viewpager_gallery)
    protected ViewPager viewPagerGallery;

    @Bind(R.id.indicator_gallery)
    protected CircleIndicator indicatorGallery;

    @Bind(R.id.tvCity)
    protected TextView tvCity;

    @Bind(R.id.tvValueHour)
    protected TextView txtHoursPrice;

    @Bind(R.id.tvValueDay)
    protected TextView txtDaysPrice;

    @Bind(R.id.tvValueWeek)
    protected TextView txtWeeksPrice;

    @Bind(R.id.card_profile)
    protected CardView cardProfile;

    @Bind(R.id.tvNameVehicle)
    protected TextView txtProfileVehicleName;

    @Bind(R.id.tvYearVehicle)
    protected TextView txtProfileVehicleYear;

    @Bind(R.id.card_features)
    protected CardView cardFeatures;

    @Bind(R.id.tvDescriptionVehicle)
    protected ExpandableTextView txtProfileVehicleDescription;

    @Bind(R.id.bt_show_more)
    protected Button btShowMore;

    @Bind(R.id.rlProfileOwner)
    protected RelativeLayout rlProfileOwner;

    @Bind(R.id.collapsing_toolbar)
    protected CollapsingToolbarLayout collapsingToolbarLayout;

    @Bind(R.id.tag_group_features)
    protected HashtagView hashTagGroupFeatures;

    @Bind(R.id.img_allow_pets)
    protected ImageView imgAllowPets;

    @Bind(R.id.txt_allow_pets_value)
    protected TextView txtAllowPetsValue;

    @Bind(R.id.img_allow_smoking)
    protected ImageView imgAllowSmoking;

    @Bind(R.id.txt_allow_smoking_value)
    protected TextView txtAllowSmokingValue;

    @Bind(R.id.img_allow_long_trip)
    protected ImageView imgAllowLongTrip;

    @Bind(R.id.txt_allow_long_trip_value)
    protected TextView txtAllowLongTripValue;

    @Bind(R.id.rlHourValue)
    protected RelativeLayout rlHourValue;

    @Bind(R.id.rlDayValue)
    protected RelativeLayout rlDayValue;

    @Bind(R.id.rlWeekValue)
    protected RelativeLayout rlWeekValue;

    @Bind(R.id.img_profile_detail)
    protected CircleImageView imgProfileDetail;

    @Bind(R.id.txt_owner_name)
    protected TextView txtOwnerName;

    @Bind(R.id.txt_member_since)
    protected TextView txtMemberSince;

    @Bind(R.id.img_confirmed_fb_profile)
    protected ImageView imgConfirmedFbProfile;

    @Bind(R.id.img_confirmed_personal_data)
    protected ImageView imgConfirmedPersonalData;

    @Bind(R.id.img_confirmed_phone)
    protected ImageView imgConfirmedPhone;

    @Bind(R.id.bt_talk_to_the_owner)
    protected Button btTalkToTheOwner;

    @Bind(R.id.rating_bar_rentals)
    protected RatingBar ratingBarRentals;

    @Bind(R.id.txt_rentals_count)
    protected TextView txtRentalsCount;

    @Bind(R.id.divider_5)
    protected View dividerRecyclerReviews;

    @Bind(R.id.recyclerview_reviews)
    protected RecyclerView recyclerReviews;

    @Bind(R.id.divider_6)
    protected View dividerBtShowAllReviews;

    @Bind(R.id.bt_show_all_reviews)
    protected Button btShowAllReviews;

    @Bind(R.id.card_ratings)
    protected CardView cardRatings;

    @Bind(R.id.general_progress)
    protected ProgressBar progressBar;

    @Bind(R.id.txt_sub_title)
    protected TextView txtSubtitle;

    @Bind(R.id.img_place_holder)
    protected ImageView imgPlaceHolderVehicle;

    @Bind(R.id.btnRequestRental)
    protected Button btnRequestRental;

    @Bind(R.id.scrollView)
    protected NestedScrollView scrollView;

    /**
     * Created at most once, from the first non-empty picture list; a later showShortDetail keeps
     * the existing adapter and its pictures.
     */
    private VehicleGalleryPagerAdapter galleryAdapter;

    /**
     * Keeps onResume from reloading: the first resume calls load and sets this flag, so returning
     * from another screen shows the data already bound.
     */
    private boolean dataRequested = false;

    /**
     * Built in onCreate after the intent has been read. onResume calls load on it with the id held
     * in summary.
     */
    private VehicleDetailRequester requester;

    /**
     * Holds the vehicle, the vehicle id (stored through setCount) and the loaded short detail. The
     * presenter gets this same instance, and the click handlers read getDetailShort from it.
     */
    private VehicleSummary summary;

    private SingleCallback singleCallback;
    /**
     * When set, it receives onCancel after each presenter outcome: showShortDetail with a non-null
     * value, showEmpty and close.
     */
    private DualCallback dualCallback;
    /**
     * Looked up in setupListeners; addMarker calls getMapAsync on it again to place the marker.
     */
    SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the bound fields and the map fragment can be found.
        this.setContentView(R.layout.activity_vehicle_detail);
        try {
            // MapsInitializer.initialize prepares the Maps factories such as
            // BitmapDescriptorFactory and CameraUpdateFactory, which showMap uses. A failure is
            // only printed, so the screen still opens without that setup.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Bound to the main looper, so runnables posted from background threads and from presenter
        // callbacks touch views on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        summary = new VehicleSummaryImpl();

        // Must run before the presenter is created and before onResume, because onResume passes
        // summary.getCount() to load. On an unusable intent it calls finish, but onCreate still
        // continues to the next line.
        loadVehicleFromIntent();

        requester = new VehicleDetailPresenter(summary, this);
    }

    @Override
    public void setupListeners() {
        // Titles start empty so nothing shows until bindTitle sets the formatted manufacturer and
        // model.
        collapsingToolbarLayout.setTitle("");
        toolbar.setTitle("");

        // The map fragment is declared in the layout, not bound by ButterKnife. getMapAsync
        // delivers the map to onMapReady below.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        mapFragment.getMapAsync(this);

        // A vertical list with no reversed layout. Fixed size is allowed because bindReviews gives
        // the adapter at most one review.
        recyclerReviews.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext(), OrientationHelper.VERTICAL, false));
        recyclerReviews.setHasFixedSize(true);

    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_vehicle_detail);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The saved map is used only to switch off interaction. The map is a static preview: taps
        // reach the listeners set in addMarker, which open the location screen instead of moving
        // the map.
        googleMap = map;

        // Disable the map's UI settings
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // summary.getCount() holds the vehicle id set by loadVehicleFromIntent, for example 42
        // from a serialized vehicle with id 42 or from a parsed deep link.
        if (!dataRequested) {
            requester.load(LorvazoApplication.getContext(), summary.getCount());
            dataRequested = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Re-enabled for every result, whatever the request code, because onClickRequestRental
        // disables the button before leaving the screen.
        btnRequestRental.setEnabled(true);
        // Only request code 191 with RESULT_OK and non-null data moves the gallery. The page comes
        // from the PICTURE_LIST_POSITION extra, the same key onPositionClick sends, and defaults
        // to 0.
        if (requestCode == 191) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The page change is posted on the main handler to run 100 ms later, with data
                    // captured as final.
                    handler.postDelayed( new Runnable() {
                        @Override
                        public void run() {
                            viewPagerGallery.setCurrentItem(data.getIntExtra("PICTURE_LIST_POSITION", 0));
                        }
                    }, 100);
                }
            }
        }
    }

    /**
     * Resolves the vehicle in three ways: a serialized VehicleVO extra, a deep link whose number
     * UrlNumberParser extracts after "/vehicle", or failure. Any path that does not return reaches
     * the Crashlytics log and finish at the end.
     */
    private void loadVehicleFromIntent() {
        final Intent intent = getIntent();

        if (intent != null) {
            // The extra is keyed by the class's simple name, "VehicleVO", the same key
            // openRentalRequest uses when passing the vehicle on.
            if (intent.getExtras() != null && intent.getExtras().getSerializable(VehicleVO.class.getSimpleName()) != null) {
                summary.setVehicle((VehicleVO) intent.getExtras().getSerializable(VehicleVO.class.getSimpleName()));
                // Only the extra path fills summary.getVehicle(). A deep link sets the id alone,
                // and openRentalRequest builds the vehicle from the loaded detail.
                summary.setCount(summary.getVehicle().getId());
                return;
            }
            else {
                String url = intent.getDataString();
                int result = UrlNumberParser.extractNumber(url, "/vehicle");

                // A parsed value of 99 is not treated as a vehicle: it opens
                // VehicleRegisterPriceActivity and closes this screen.
                if (result == 99) {
                    startActivity(new Intent(VehicleDetailActivity.this, VehicleRegisterPriceActivity.class));
                    finish();
                    return;
                }

                // Any other value except -1 becomes the vehicle id; for example, 57 sets count to
                // 57 and leaves summary's vehicle null.
                if (result != -1) {
                    summary.setCount(result);
                    return;
                }
            }
        }

        // Reached with no intent, or when the parsed value is -1.
        com.crashlytics.android.Crashlytics.logException(new IllegalStateException("this activity needs VEHICLE bundle to work"));
        finish();
    }

    @Override
    public void showShortDetail(VehicleDetailShortVO vo) {


        // A null value is ignored entirely, and in that case dualCallback is not cancelled.
        if (vo != null) {
            final VehicleDetailShortVO fvo = vo;
            // The bind steps run in this order on the main thread. animateViewsIn comes after the
            // binds so it can check whether the features card should appear. showContent reveals
            // the coordinator layout, and the rental button is enabled only once everything is
            // bound.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    bindTitle(fvo);

                    loadGallery(fvo);

                    bindPrices(fvo);

                    bindVehicleInfo(fvo);

                    loadFeatures(fvo);

                    bindRules(fvo);

                    bindLocation(fvo);

                    bindOwner(fvo);

                    bindReviews(fvo);

                    animateViewsIn();

                    showContent(R.id.coordinator);

                    btnRequestRental.setEnabled(true);
                }
            };

            // Posting lets the presenter call this from any thread.
            handler.post(runnable);

            // onCancel runs straight away on the calling thread, usually before the posted binding
            // has executed.
            if (dualCallback != null) {
                dualCallback.onCancel();
            }
        }
    }

    private void bindTitle(VehicleDetailShortVO vo) {
        collapsingToolbarLayout.setTitle("");

        // The string resource takes two format arguments, manufacturer then model, which become
        // the toolbar title; the model year becomes the subtitle.
        String manufacturerModel =
                getString(R.string.activity_vehicle_detail_title);

        toolbar.setTitle(String.format(manufacturerModel, vo.getManufacturer(), vo.getModel()));

        txtSubtitle.setText(String.valueOf(vo.getYearModel()));
    }

    private void loadGallery(final VehicleDetailShortVO vo) {

        // With no pictures, the placeholder image is shown. The pager becomes INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        if (vo.getPictures() == null || vo.getPictures().isEmpty()) {
            imgPlaceHolderVehicle.setVisibility(View.VISIBLE);
            viewPagerGallery.setVisibility(View.INVISIBLE);
        }
        else {
            // The adapter is built on a worker thread and then handed to attachGalleryAdapter,
            // which posts the UI work to the main thread.
            new Thread() {
                @Override
                public void run() {
                    if (galleryAdapter == null) {
                        galleryAdapter = new VehicleGalleryPagerAdapter(
                                getSupportFragmentManager(), vo.getPictures(), VehicleDetailActivity.this, VehicleDetailActivity.this);

                        attachGalleryAdapter();
                    }
                }
            }.start();
        }
    }

    private void attachGalleryAdapter() {
        // The adapter is set before the indicator is linked, so the indicator can read the page
        // count from the pager.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                viewPagerGallery.setAdapter(galleryAdapter);
                indicatorGallery.setViewPager(viewPagerGallery);
            }
        };

        handler.post(runnable);
    }

    @Override
    public VehicleDetailGalleryFragment create(PictureVO vo) {

        Bundle bundle = new Bundle();

        bundle.putString("IMAGE_PATH", VehiclePictureUrl.getPictureUrl(vo));

        VehicleDetailGalleryFragment result = new VehicleDetailGalleryFragment();

        result.setArguments(bundle);

        return result;
    }

    private void bindPrices(VehicleDetailShortVO vo) {
        // Each rate goes through Formats.formatCurrency, and the three price rows are made visible
        // later by animateViewsIn.
        txtHoursPrice.setText( Formats.formatCurrency(vo.getHourlyRate()));

        txtDaysPrice.setText( Formats.formatCurrency(vo.getDailyRate()));

        txtWeeksPrice.setText( Formats.formatCurrency(vo.getWeeklyRate()));
    }

    private void bindVehicleInfo(VehicleDetailShortVO vo) {

        // Everything in this method shares one try block. An exception logs to Crashlytics with
        // the vehicle id and skips the remaining steps here, but the other bind steps in
        // showShortDetail still run.
        try {
            String vehicleName = Formats.formatVehicleDetail(getApplicationContext(), vo.getManufacturer(), vo.getModel(), vo.isOwnerIsMale(), vo.getOwnerFirstName());
            txtProfileVehicleName.setText(vehicleName);

            String year = String.format(getString(R.string.vehicle_detail_year_model), vo.getYearModel());

            txtProfileVehicleYear.setText(year);

            // A null description leaves both the text and the show-more button as they were. An
            // empty description sets no text, but its length of 0 is still compared with the
            // threshold.
            if (vo.getDescription() != null) {
                if (!vo.getDescription().isEmpty()) {
                    AndDown andDown = new AndDown();

                    // The description is markdown: AndDown turns it into HTML, and Html.fromHtml
                    // turns that into styled text.
                    String descriptionHtml = andDown.markdownToHtml(vo.getDescription());

                    txtProfileVehicleDescription.setText(Html.fromHtml(descriptionHtml), TextView.BufferType.NORMAL);
                }

                int minimoCollapse =
                        getResources().getInteger(R.integer.vehicle_detail_activity_description_collapsed_size);

                // The raw markdown length decides the button. For example, with a threshold of
                // 200, a 250-character description shows the button and a 180-character one hides
                // it.
                if (vo.getDescription().length() <= minimoCollapse) {
                    btShowMore.setVisibility(View.GONE);
                }
                else {
                    btShowMore.setVisibility(View.VISIBLE);
                }
            }

            // The owner photo is loaded into imgProfile only when the owner has a Facebook id.
            if (vo.getOwnerFacebookId() != null) {
                String url = vo.getOwnerProfilePictureUrl();

                // Without a URL the photo is skipped, but the owner click listener below is still
                // set.
                if (url != null) {
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imgProfile);
                }
            }

            rlProfileOwner.setOnClickListener(ownerClickListener());
        }
        catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
            com.crashlytics.android.Crashlytics.log("vehicle problem " + vo.getId());
        }
    }

    /**
     * Shared by loadFeatures and animateViewsIn, so both agree on whether the features card is
     * shown.
     */
    private static boolean hasFeatures(VehicleDetailShortVO vo) {
        return vo.getFeatures() != null && vo.getFeatures().length != 0;
    }

    private void loadFeatures(final VehicleDetailShortVO vo) {

        // A null or zero-length feature array hides the whole features card. animateViewsIn keeps
        // it hidden in that case.
        if (hasFeatures(vo)) {
            // The feature ids are mapped to names on a worker thread, and showFeatures posts the
            // result to the UI.
            new Thread() {
                @Override
                public void run() {
                    int[] features = vo.getFeatures();

                    List<String> featuresList = SearchPrefs.getFeatureNames(LorvazoApplication.getFeatureSource(), features);

                    showFeatures(featuresList);
                }
            }.start();
        }
        else {
            cardFeatures.setVisibility(View.GONE);
        }
    }

    private void showFeatures(final List<String> features) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The row count equals the number of names, so 3 features give 3 rows. Setting it
                // before setData means the data is laid out with that row count.
                hashTagGroupFeatures.setRowCount(features.size());

                hashTagGroupFeatures.setData(features);

                hashTagGroupFeatures.setTypeface(LightFont.getInstance(LorvazoApplication.getContext()).getTypeface());
            }
        };

        handler.post(runnable);
    }

    private void bindRules(VehicleDetailShortVO vo) {
        // Each of the three rules sets both a yes or no label and a matching positive or negative
        // icon from the same flag.
        final String positive = getString(R.string.yes);
        final String negative = getString(R.string.no);

        txtAllowPetsValue.setText(vo.isAllowPets() ? positive : negative);
        txtAllowSmokingValue.setText(vo.isAllowSmoking() ? positive : negative);
        txtAllowLongTripValue.setText(vo.isAllowTravel() ? positive : negative);

        imgAllowPets.setImageResource(vo.isAllowPets()
                ? R.drawable.positivo : R.drawable.negativo);

        imgAllowSmoking.setImageResource(vo.isAllowSmoking()
                ? R.drawable.positivo : R.drawable.negativo);

        imgAllowLongTrip.setImageResource(vo.isAllowTravel()
                ? R.drawable.positivo : R.drawable.negativo);
    }

    private void bindLocation(VehicleDetailShortVO vo) {

        showMap(vo.getLatitude(), vo.getLongitude());

        // The text shows the locality, followed by ", " and the neighborhood when one exists; for
        // example "Centro" and "Vila Nova" give "Centro, Vila Nova".
        String location = vo.getAnnouncementLocality();
        if (vo.getAnnouncementNeighborhood() != null) {
            location += ", ";
            location += vo.getAnnouncementNeighborhood();
        }

        tvCity.setText(location);
    }

    private void showMap(final double latitude, final double longitude) {
        // The marker and camera are built on a worker thread at zoom 14.5 on the vehicle's
        // coordinates, with the gps_range icon; addMarker then posts to the main thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                final LatLng latLng = new LatLng(latitude, longitude);
                final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14.5f);

                final MarkerOptions options = new MarkerOptions()
                        .position(latLng);

                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_range));

                addMarker(options, cameraUpdate);
            }
        };

        thread.start();
    }

    /**
     * Waits for the map through getMapAsync, so it works whether or not the map is ready when the
     * detail load finishes.
     */
    private void addMarker(final MarkerOptions options, final CameraUpdate cameraUpdate) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // getMapAsync is called again instead of using the googleMap field, which would
                // still be null if onMapReady had not run yet.
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap map) {
                        map.moveCamera(cameraUpdate);

                        // showInfoWindow opens the marker's info window as soon as the marker is
                        // added.
                        map.addMarker(options).showInfoWindow();

                        // Taps anywhere on the map, like taps on the marker below, open the
                        // location screen through onClickCardLocation.
                        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                            @Override
                            public void onMapClick(LatLng latLng) {
                                onClickCardLocation();
                            }
                        });

                        map.setOnMarkerClickListener(createMarkerClickListener());
                    }
                });
            }
        };

        handler.post(runnable);
    }

    GoogleMap.OnMarkerClickListener createMarkerClickListener() {
        return new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                onClickCardLocation();

                // Returning false lets the map keep its default marker tap behavior after the
                // location screen is requested.
                return false;
            }
        };
    }

    private void bindOwner(VehicleDetailShortVO vo) {

        String url = vo.getOwnerProfilePictureUrl();

        // Unlike bindVehicleInfo, this loads the owner photo into imgProfileDetail without
        // checking the URL or Facebook id.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imgProfileDetail);

        String member_since = getString(R.string.text_member_since);
        txtMemberSince.setText(String.format(member_since, Formats.formatDateLong(vo.getOwnerDateRegistered())));

        txtOwnerName.setText(vo.getOwnerFirstName());

        // The Facebook badge is always set to confirmed. The email flag drives the personal-data
        // badge and the phone flag drives the phone badge.
        imgConfirmedFbProfile.setImageResource(R.drawable.ic_confirmado);

        int emailImg = vo.isOwnerEmailConfirmed()
                ? R.drawable.ic_confirmado : R.drawable.ic_negado;

        imgConfirmedPersonalData.setImageResource(emailImg);

        int phoneImg = !vo.isOwnerPhoneNumberVerified()
                ? R.drawable.ic_negado : R.drawable.ic_confirmado;

        imgConfirmedPhone.setImageResource(phoneImg);

        // Only a female owner changes the button label; otherwise the label from the layout stays.
        if (!summary.getDetailShort().isOwnerIsMale()){
            btTalkToTheOwner.setText(getString(R.string.title_talk_owner_female));
        }
    }

    private void bindReviews(VehicleDetailShortVO vo) {
        int rentals = vo.getRentalCount();
        int starCount = 0;

        // A rental count of 0 or less hides the whole ratings card, along with the stars, the
        // count and the reviews.
        if (rentals <= 0) {
            cardRatings.setVisibility(View.GONE);
        }
        else {
            ratingBarRentals.setRating(vo.getStars());

            // One rental uses the singular message and more than one uses the plural, so 3 rentals
            // shows "3 " followed by the plural text.
            int msgRental = rentals > 1
                    ? R.string.msg_number_rentals : R.string.msg_number_rental;

            txtRentalsCount.setText(rentals + " " + getString(msgRental));

            if (vo.getLastReviews() != null) {
                // starCount is the number of last reviews, not a star rating.
                starCount = vo.getLastReviews().size();
            }

            // Only the first review is listed. With 3 last reviews, the list shows one item and
            // the show-all button below becomes visible; with exactly 1 review, the button stays
            // as in the layout.
            if (starCount > 0) {
                List lastReviews = new ArrayList<>();

                lastReviews.add(vo.getLastReviews().get(0));

                LastReviewsAdapter adapter = new LastReviewsAdapter( lastReviews);

                recyclerReviews.setAdapter(adapter);
                recyclerReviews.setVisibility(View.VISIBLE);
                dividerRecyclerReviews.setVisibility(View.VISIBLE);
            }

            if (starCount > 1) {
                dividerBtShowAllReviews.setVisibility(View.VISIBLE);
                btShowAllReviews.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showEmpty() {
        // Confirming the dialog closes the screen, and the dialog itself is posted so this can be
        // called from any thread.
        MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finish();
            }
        };

        final MaterialDialog.SingleButtonCallback fcallback = callback;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DialogHelper.showConfirmDialog( VehicleDetailActivity.this, R.string.label_load_vehicle_detail_error, fcallback);
            }
        };

        handler.post(runnable);

        if (dualCallback != null) {
            dualCallback.onCancel();
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        // Gives the base activity this screen's progress bar, which showProgress and hideProgress
        // presumably drive.
        return progressBar;
    }

    @Override
    public void close() {
        // Called by the presenter when loading fails; it shows the base activity's network error
        // and cancels dualCallback when set.
        showNetworkError();

        if (dualCallback != null) {
            dualCallback.onCancel();
        }
    }

    @OnClick(R.id.btnRequestRental)
    protected void onClickRequestRental() {
        // Disabled to block repeat taps while the profile request is pending. The success and
        // failure paths both re-enable it, and so does onActivityResult on returning.
        btnRequestRental.setEnabled(false);
        final ProfileEndPoint endPoint =
                RestClientFactory.createForSecondaryUrl(ProfileEndPoint.class);

        retrofit.Callback callback = new retrofit.Callback() {

            @Override
            public void success(Object o, Response response) {
                handleProfile((ProfileNewVO) o, response);
            }

            public void handleProfile(ProfileNewVO profile, Response response) {
                hideProgress();

                btnRequestRental.setEnabled(true);

                // The profile's state name is mapped to ProfileState, and the switch sends the
                // user to finish registration, to a waiting overlay, or on to the rental request.
                ProfileNewVO.ProfileState state =
                        ProfileNewVO.ProfileState.getByName(profile.getState());

                switch (state) {
                    case PERSONAL_DATA:
                    case DOCUMENTS:
                    case ADDRESS:
                    case DRIVER_LICENSE:
                    case SELFIE:
                        // Incomplete registration steps open the profile registration screen with
                        // the profile and Skip set to false.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ProfileNewVO.class.getSimpleName(), profile);
                        bundle.putBoolean("Skip", false);

                        BaseActivity.startActivityWithBundle(
                                getBaseActivity(), ActivityProfileRegister.class, bundle);
                        break;

                    case EMAIL_CONFIRMATION:
                        // The confirmation fragment is placed in R.id.container, tagged with its
                        // class's simple name. Its click listener pops it by the same tag, so the
                        // two names must match.
                        final ConfirmEmailFragment confirmEmailFragment = new ConfirmEmailFragment();

                        confirmEmailFragment.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getBaseActivity().popFragment(confirmEmailFragment.getClass().getSimpleName());
                            }
                        });

                        replaceFragmentWithAnimations(R.id.container, confirmEmailFragment,
                                confirmEmailFragment.getClass().getSimpleName(), R.anim.fade_in, R.anim.fade_out);

                        break;
                    case WAITING_APPROVAL:
                        final WaitingApprovalFragment fragment = new WaitingApprovalFragment();

                        fragment.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getBaseActivity().popFragment(fragment.getClass().getSimpleName());
                            }
                        });

                        replaceFragmentWithAnimations(R.id.container, fragment,
                                fragment.getClass().getSimpleName(), R.anim.fade_in, R.anim.fade_out);

                        break;

                    case VEHICLE_REGISTER:
                    case OWNER_WITH_VEHICLE:
                    case CURIOSITY:
                        Bundle b = new Bundle();
                        // The profile object itself is switched to the DRIVER_LICENSE state before
                        // being passed on, so registration resumes at that step.
                        profile.setState(ProfileNewVO.ProfileState.DRIVER_LICENSE.getName());
                        b.putSerializable(ProfileNewVO.class.getSimpleName(), profile);

                        BaseActivity.startActivityWithBundle(
                                getBaseActivity(), ActivityProfileRegister.class, b);
                        break;

                    // Any other state counts as ready to rent and opens the rental request
                    // directly.
                    default:
                        openRentalRequest();
                        break;

                }
            }

            @Override
            public void failure(RetrofitError error) {
                btnRequestRental.setEnabled(true);
                hideProgress();
                // A 401 response sends the user to Facebook authentication; any other error,
                // including one without a response, goes to ApiErrorHandler.
                if ((error != null && error.getResponse() != null && error.getResponse().getStatus() == 401)) {
                    BaseActivity.navigateTo(VehicleDetailActivity.this, FacebookAuthenticationActivity.class);
                }
                else {
                    ApiErrorHandler.showRequestError(getBaseActivity(), error);
                }
            }
        };

        // The progress bar is shown before the call, because both callback paths hide it.
        showProgress();
        endPoint.getProfile(callback);
    }

    void openRentalRequest() {

        // Opened from a deep link, only the id was set: the vehicle comes from the loaded detail.
        if (summary.getVehicle() == null && summary.getDetailShort() != null) {
            summary.setVehicle(vehicleFromDetail(summary.getDetailShort()));
        }

        // With neither a vehicle nor a loaded detail, nothing opens. The rental screen gets the
        // vehicle and the short detail, each keyed by its class's simple name.
        if (summary.getVehicle() != null) {
            Bundle bundle = new Bundle();

            bundle.putSerializable(VehicleVO.class.getSimpleName(), summary.getVehicle());
            bundle.putSerializable(VehicleDetailShortVO.class.getSimpleName(), summary.getDetailShort());

            startActivityWithBundle(
                    VehicleDetailActivity.this, ActivityRentalVehicleRequest.class, bundle);
        }
    }

    /**
     * The list item of this vehicle, as far as the short detail tells it.
     */
    private VehicleVO vehicleFromDetail(VehicleDetailShortVO detail) {
        // Copies the id, make, model, year, the three rates and the owner fields. Of the pictures,
        // only the first is kept, and none when the list is null or empty.
        VehicleVO vehicle = new VehicleVO();
        vehicle.setId(detail.getId());
        vehicle.setVehicleMake(detail.getManufacturer());
        vehicle.setVehicleModel(detail.getModel());
        vehicle.setVehicleYearModel(detail.getYearModel());
        if (detail.getPictures() != null && !detail.getPictures().isEmpty()) {
            vehicle.setVehiclePicture(detail.getPictures().get(0));
        }
        vehicle.setHourlyRate(detail.getHourlyRate());
        vehicle.setDailyRate(detail.getDailyRate());
        vehicle.setWeeklyRate(detail.getWeeklyRate());
        vehicle.setOwnerName(detail.getOwnerFirstName());
        vehicle.setOwnerMale(detail.isOwnerIsMale());
        vehicle.setFacebookId(detail.getOwnerFacebookId());
        vehicle.setProfilePictureUrl(detail.getOwnerProfilePictureUrl());
        return vehicle;
    }

    @OnClick(R.id.bt_show_all_reviews)
    protected void onClickShowAllReviews() {

        new Thread() {
            @Override
            public void run() {

                Bundle bundle = new Bundle();
                // Passes the loaded detail under VEHICLE_DETAIL; the event name selects the
                // reviews screen, and dispatch runs on a worker thread.
                bundle.putSerializable("VEHICLE_DETAIL", summary.getDetailShort());

                EventData eventData = new EventData(
                        VehicleDetailActivity.this, "VEHICLE_DETAIL_REVIEWS_ACTIVITY", bundle, 0);
                EventDispatcher.getInstance().dispatch(eventData);
            }
        }.start();
    }

    @Override
    public void onExpand() {
    }

    @Override
    public void onCollapse() {
    }

    @OnClick(R.id.bt_show_more)
    protected void onClickToggleShowMore() {

        // Expanding is one-way here: the button is removed after the first tap, and no collapse
        // path exists in this screen.
        txtProfileVehicleDescription.expand();

        goneView(btShowMore);
    }

    @OnClick(R.id.card_location)
    protected void onClickCardLocation() {

        new Thread() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();

                // Before the detail has loaded, the tap does nothing.
                if (summary.getDetailShort() != null) {
                    bundle.putSerializable("VEHICLE_DETAIL", summary.getDetailShort());

                    EventData eventData = new EventData(
                            VehicleDetailActivity.this, "VEHICLE_DETAIL_MAP_ACTIVITY", bundle, 0);
                    EventDispatcher.getInstance().dispatch(eventData);
                }
            }
        }.start();
    }

    View.OnClickListener ownerClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An owner id of 0 is treated as unknown, and no profile is opened.
                if (summary.getDetailShort() != null && summary.getDetailShort().getOwnerId() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("PROFILE_ID", summary.getDetailShort().getOwnerId());

                    EventData eventData = new EventData(
                            getBaseActivity(), "PUBLIC_PROFILE_ACTIVITY", bundle, 0);
                    EventDispatcher.getInstance().dispatch(eventData);
                }
            }
        };
    }

    @OnClick(R.id.tvCity)
    protected void onClickTest() {
        // A tap on the city text behaves like a tap on the location card.
        onClickCardLocation();
    }

    private void animateViewsIn() {

        // The views are made visible before they are animated. translateViewY moves each view's Y
        // translation to 0, with durations staggered at 350, 385 and 420 ms.
        rlHourValue.setVisibility(View.VISIBLE);
        rlDayValue.setVisibility(View.VISIBLE);
        rlWeekValue.setVisibility(View.VISIBLE);

        cardProfile.setVisibility(View.VISIBLE);
        // Shown only when the detail has features, matching loadFeatures, which hid the card
        // otherwise.
        if (summary.getDetailShort() != null && hasFeatures(summary.getDetailShort())) {
            cardFeatures.setVisibility(View.VISIBLE);
        }
        btnRequestRental.setVisibility(View.VISIBLE);

        ViewAnimations.translateViewY(rlHourValue, 0f, 350L);
        ViewAnimations.translateViewY(rlDayValue, 0f, 350L);
        ViewAnimations.translateViewY(rlWeekValue, 0f, 350L);

        ViewAnimations.translateViewY(cardProfile, 0f, 385L);
        ViewAnimations.translateViewY(cardFeatures, 0f, 420L);
        ViewAnimations.translateViewY(btnRequestRental, 0f, 420L);
    }

    @Override
    public void onPositionClick(int position) {
        Bundle bundle = new Bundle();
        // This assumes the detail has loaded, which holds once the gallery has pages. The position
        // sent here comes back under the same key in onActivityResult, and viewPagerGallery is
        // passed along with the event.
        bundle.putSerializable("PICTURE_LIST", summary.getDetailShort().getPictures());
        bundle.putInt("PICTURE_LIST_POSITION", position);
        bundle.putString("TOOLBAR_TITLE", toolbar.getTitle().toString());
        bundle.putString("TOOLBAR_SUBTITLE", txtSubtitle.getText().toString());

        EventData eventData = new EventData(this, "VEHICLE_DETAIL_GALLERY_ACTIVITY", bundle, 0, viewPagerGallery);
        EventDispatcher.getInstance().dispatch(eventData);
    }

    private final Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            // Runs singleCallback's action only when one is set.
            if (singleCallback != null) {
                singleCallback.onAction();
            }
        }
    };

}
