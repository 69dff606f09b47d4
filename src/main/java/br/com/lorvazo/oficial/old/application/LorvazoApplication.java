/*
 * Sets up the process-wide services. onCreate starts crash reporting, Fresco, Universal Image
 * Loader (configured by createImageLoader), the default font, AppInitializer and the event
 * listeners. It then publishes the singleton and starts push registration for registered users.
 * Lazy getters hand out one Retrofit helper, one Volley queue and one Analytics tracker. A single
 * static ProgressDialog is shared by every screen: the show methods create or reuse it, and
 * hideProgress always clears it.
 */
package br.com.lorvazo.oficial.old.application;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import io.fabric.sdk.android.Fabric;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Constants;
import br.com.lorvazo.oficial.credentials.CredentialsStore;
import br.com.lorvazo.oficial.event.EventDispatcher;
import br.com.lorvazo.oficial.main.eventlistener.VehicleListEventListener;
import br.com.lorvazo.oficial.main.eventlistener.WelcomeEventListener;
import br.com.lorvazo.oficial.main.eventlistener.address.RegisterAddressEventListener;
import br.com.lorvazo.oficial.main.eventlistener.authentication.FacebookAuthenticationEventListener;
import br.com.lorvazo.oficial.main.eventlistener.dashboard.DashboardEventListener;
import br.com.lorvazo.oficial.main.eventlistener.financial.FinancialPanelEventListener;
import br.com.lorvazo.oficial.main.eventlistener.howitworks.HowItWorksEventListener;
import br.com.lorvazo.oficial.main.eventlistener.myvehicle.MyVehiclesEventListener;
import br.com.lorvazo.oficial.main.eventlistener.profile.ProfileEventListener;
import br.com.lorvazo.oficial.main.eventlistener.profile.ProfilePersonalDataEventListener;
import br.com.lorvazo.oficial.main.eventlistener.profile.PublicProfileEventListener;
import br.com.lorvazo.oficial.main.eventlistener.vehicledetail.VehicleDetailEventListener;
import br.com.lorvazo.oficial.main.eventlistener.vehicledetail.VehicleDetailGalleryEventListener;
import br.com.lorvazo.oficial.main.eventlistener.vehicledetail.VehicleDetailMapEventListener;
import br.com.lorvazo.oficial.main.eventlistener.vehicledetail.VehicleDetailReviewsEventListener;
import br.com.lorvazo.oficial.main.eventlistener.vehiclefeature.VehicleFeaturesEventListener;
import br.com.lorvazo.oficial.main.eventlistener.vehicleinsurance.VehicleInsuranceListener;
import br.com.lorvazo.oficial.main.eventlistener.vehicleregister.VehicleRegisterAnnouncementListener;
import br.com.lorvazo.oficial.main.eventlistener.vehicleregister.VehicleRegisterPriceListener;
import br.com.lorvazo.oficial.main.eventlistener.vehiclesearch.VehicleSearchFiltersListener;
import br.com.lorvazo.oficial.main.eventlistener.vehiclesearch.VehicleSearchFlagsListener;
import br.com.lorvazo.oficial.old.network.AppInitializer;
import br.com.lorvazo.oficial.old.network.RestClientFactory;
import br.com.lorvazo.oficial.progress.logging.Logger2;
import br.com.lorvazo.oficial.session.PushRegistration;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.L;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class LorvazoApplication extends MultiDexApplication {

  /**
   * Singleton
   */
  private static LorvazoApplication instance;

  /**
   * Rest Adapter
   */
  private RestClientFactory helper;

  /**
   * Request Queue
   */
  private RequestQueue requestQueue;

  /**
   * Alias for global tracker
   */
  private Tracker tracker;

  /**
   * Activity em primeiro plano, lida por getCurrentContext
   */
  private static WeakReference<Activity> currentActivity;

  /**
   * Spinner para loading
   */
  public static ProgressDialog progressDialog;

  /**
   * Runs once per process before any activity starts. instance is assigned only after the
   * libraries and listeners are set up, so getInstance returns null to anything those steps call
   * into.
   */
  @Override
  public void onCreate() {
    super.onCreate();

    // Crash reporting
    Fabric.with(this, new Crashlytics.Builder()
        .core(new CrashlyticsCore.Builder()
            .disabled(false)
            .build())
        .build());

    Fresco.initialize(getApplicationContext());

    // Support: the SDK's screens need it initialised first
    ZendeskConfig.INSTANCE.init(this, Constants.getZendeskUrl(), Constants.getZendeskApplicationId(),
        Constants.getZendeskOauthClientId());

    // If the disk cache cannot be created, the IOException is logged to Crashlytics. Startup then
    // continues with ImageLoader left uninitialised.
    try {
      ImageLoader.getInstance().init(createImageLoader(this));
    } catch (IOException e) {
      Crashlytics.logException(e);
    }

    CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
        .setDefaultFontPath("fonts/FordAntennaCond-Light.otf")
        .build()
    );

    AppInitializer.init();

    registerEventListeners();
    registerActivityLifecycleCallbacks(new CurrentActivityTracker());

    instance = this;

    // Push registration starts at launch only for users CredentialsStore already reports as
    // registered; everyone else skips it.
    if(CredentialsStore.isRegistered(this)) {
      PushRegistration.start(this);
    }
  }

  /**
   * Adds the screen listeners to the shared EventDispatcher in this fixed order. This happens once
   * per process, since it is called only from onCreate.
   */
  private void registerEventListeners() {
    EventDispatcher.getInstance().addListener(new HowItWorksEventListener());
    EventDispatcher.getInstance().addListener(new DashboardEventListener());
    EventDispatcher.getInstance().addListener(new MyVehiclesEventListener());
    EventDispatcher.getInstance().addListener(new VehicleDetailEventListener());
    EventDispatcher.getInstance().addListener(new VehicleDetailMapEventListener());
    EventDispatcher.getInstance().addListener(new VehicleDetailGalleryEventListener());
    EventDispatcher.getInstance().addListener(new VehicleDetailReviewsEventListener());
    EventDispatcher.getInstance().addListener(new VehicleFeaturesEventListener());
    EventDispatcher.getInstance().addListener(new RegisterAddressEventListener());
    EventDispatcher.getInstance().addListener(new FacebookAuthenticationEventListener());
    EventDispatcher.getInstance().addListener(new WelcomeEventListener());
    EventDispatcher.getInstance().addListener(new ProfileEventListener());
    EventDispatcher.getInstance().addListener(new VehicleSearchFiltersListener());
    EventDispatcher.getInstance().addListener(new VehicleInsuranceListener());
    EventDispatcher.getInstance().addListener(new VehicleRegisterAnnouncementListener());
    EventDispatcher.getInstance().addListener(new VehicleRegisterPriceListener());
    EventDispatcher.getInstance().addListener(new ProfilePersonalDataEventListener());
    EventDispatcher.getInstance().addListener(new VehicleSearchFlagsListener());
    EventDispatcher.getInstance().addListener(new FinancialPanelEventListener());
    EventDispatcher.getInstance().addListener(new PublicProfileEventListener());
    EventDispatcher.getInstance().addListener(new VehicleListEventListener());
  }

  /**
   * Builds the Universal Image Loader setup. Images are scaled down to the target size and decoded
   * as RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888). They are kept in a weak-reference
   * memory cache and saved to a disk cache in the app's cache directory.
   */
  public ImageLoaderConfiguration createImageLoader(Context context) throws IOException {

    DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
        .resetViewBeforeLoading(true)
        .cacheInMemory(true)
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
        .displayer(new FadeInBitmapDisplayer(500))
        .cacheOnDisk(true)
        .build();

    File cacheDir;

    cacheDir = context.getCacheDir();

    // The disk cache limit is 10 * 1024 * 1024 = 10,485,760 bytes. LruDiskCache removes the least
    // recently used files once the limit is passed.
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
        .defaultDisplayImageOptions(defaultOptions)
        .memoryCache(new WeakMemoryCache())
        .diskCache(new LruDiskCache(cacheDir, new HashCodeFileNameGenerator(), 10 * 1024 * 1024))
        .build();
    L.writeLogs(false);
    return config;
  }

  /**
   * Returns null until onCreate reaches the instance assignment. It locks the class, while
   * getTracker locks the instance, so the two use different locks.
   */
  public static synchronized LorvazoApplication getInstance() {
    return instance;
  }

  /**
   * Builds the tracker from the R.xml.global_tracker configuration on the first call. Being
   * synchronized, two concurrent first calls still produce only one tracker.
   */
  synchronized public Tracker getTracker() {
    if (tracker == null) {
      GoogleAnalytics analytics = GoogleAnalytics.getInstance(LorvazoApplication.instance);
      tracker = analytics.newTracker(R.xml.global_tracker);
    }
    return tracker;
  }

  /**
   * Creates the RestClientFactory on the first call and returns that same object afterwards. The
   * activities call it in onCreate to obtain the shared RestAdapter.
   */
  public RestClientFactory getHelper() {
    if (helper == null) {
      helper = new RestClientFactory(LorvazoApplication.getInstance().getBaseContext());
    }
    return helper;
  }

  /**
   * Creates Volley's queue once, with HurlStack so requests go through HttpURLConnection. Later
   * calls return the same queue.
   */
  public RequestQueue getRequestQueue() {

    if (requestQueue == null) {
      requestQueue = Volley.newRequestQueue(LorvazoApplication.getInstance()
          .getBaseContext(), new HurlStack());
    }
    return requestQueue;
  }

  /**
   * Returns the same object as getInstance, typed as Context and read without locking.
   */
  public static Context getAppContext() {
    return LorvazoApplication.instance;
  }

  public static Context getContext() {
    return getAppContext();
  }

  /**
   * Context the feature names are read from (SearchPrefs string resources).
   */
  public static Context getFeatureSource() {
    return getAppContext();
  }

  /**
   * The activity last resumed, or the application while no activity is alive.
   */
  public static Context getCurrentContext() {
    Activity activity = currentActivity != null ? currentActivity.get() : null;
    return activity != null ? activity : LorvazoApplication.instance;
  }

  /**
   * The three old-client accessors hand out the same RestClientFactory as getHelper (primary API).
   */
  public RestClientFactory getRestClient() {
    return getHelper();
  }

  public RestClientFactory getApiClient() {
    return getHelper();
  }

  public RestClientFactory getRestClientFactory() {
    return getHelper();
  }

  /**
   * The screens' leaveApp/exitApp/openScreen/showLoading show the shared progress dialog;
   * resetApplication/reset/dismissActivity/hideLoading hide it.
   */
  public void leaveApp(Context context) {
    showProgressWithMessage(context, getString(R.string.loading));
  }

  public void exitApp(Context context) {
    showProgressWithMessage(context, getString(R.string.loading));
  }

  public void openScreen(Context context, String message) {
    showProgressWithMessage(context, message);
  }

  public void showLoading(AppCompatActivity activity) {
    showProgress(activity);
  }

  public void resetApplication() {
    hideProgress();
  }

  public void reset() {
    hideProgress();
  }

  public void dismissActivity(Context context) {
    hideProgress();
  }

  public void hideLoading() {
    hideProgress();
  }

  /**
   * The vehicle registration data lives in each VehicleRegisterAnnouncementActivity
   * (VehicleRegisterDataImpl); the application keeps none of it, so there is nothing to clear here.
   */
  public void resetVehicleRegister() {
  }

  /**
   * The dialog is built only when the shared field is null, tied to the given activity. A dialog
   * left by another screen is dismissed and replaced; one owned by this activity is reused and
   * shown again instead. Its window is non-touch-modal, so
   * touches outside it reach the windows behind. setCancelable(false) stops the back button from
   * closing it. Any exception is logged, not thrown.
   */
  public void showProgress(AppCompatActivity activity) {
    try {
      if (progressDialog != null && progressDialog.getOwnerActivity() != activity) {
        hideProgress();
      }
      if (progressDialog == null) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setOwnerActivity(activity);
        progressDialog.setMessage(LorvazoApplication.getAppContext().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
      }

      if (!progressDialog.isShowing()) {
        progressDialog.show();
      }
    } catch (Exception e) {
      Logger2.logException(e);
    }
  }


  public void showSmallProgress(Context context) {
    try {

      // Unlike showProgress, this always dismisses any current dialog, builds a new one in the
      // LorvazoProgress style and stores it in the shared field, so hideProgress acts on this one.
      hideProgress();
      progressDialog = new ProgressDialog(context, R.style.LorvazoProgress);
      progressDialog.setCancelable(false);
      progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
      progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
      progressDialog.setSecondaryProgress(2000);

      if (!progressDialog.isShowing()) {
        progressDialog.show();
      }
    } catch (Exception e) {
      Logger2.logException(e);
    }
  }

  /**
   * Método que realiza a exibição da progress dialog
   */
  public void showProgressWithMessage(Context context, String message) {
    // message takes effect only when the dialog is created here. A dialog left by another screen
    // is dismissed first; one of this screen is shown again with its earlier text and message is
    // ignored.
    try {
      if (progressDialog != null && progressDialog.getOwnerActivity() != context) {
        hideProgress();
      }
      if (progressDialog == null) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        progressDialog.setSecondaryProgress(2000);
      }

      if (!progressDialog.isShowing()) {
        progressDialog.show();
      }
    } catch (Exception e) {
      Logger2.logException(e);
    }
  }

  /**
   * A showing dialog is dismissed and one that is not showing is hidden. The finally block then
   * clears the field in every case, even when dismiss throws. That way the next showProgress or
   * showProgressWithMessage, which create only when the field is null, builds a fresh dialog for
   * the current screen.
   */
  public void hideProgress() {
    try {
      if (progressDialog != null) {
        if (progressDialog.isShowing()) {
          progressDialog.dismiss();
        } else {
          progressDialog.hide();
        }
      }
    } catch (Exception e) {
      return;
    } finally {
      progressDialog = null;
    }
  }

  /**
   * Keeps currentActivity pointing at the activity in the foreground.
   */
  private static class CurrentActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
      currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      if (currentActivity != null && currentActivity.get() == activity) {
        currentActivity = null;
      }
    }
  }
}
