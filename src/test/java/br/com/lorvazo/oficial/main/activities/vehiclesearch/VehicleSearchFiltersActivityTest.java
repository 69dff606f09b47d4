/*
 * Robolectric tests for the search filters screen, signed in with the renter token. In two tests,
 * the vehicle list opens the filters for a result, and the filters open a features picker or a
 * model picker for a result. Each result is delivered back by hand with receiveResult before the
 * next step, and the list then searches again with the choice kept in SearchPrefs. The other two
 * tests start the filters directly to check how a saved price period is shown and what clearing
 * the filters hands back after the daily period.
 */
package br.com.lorvazo.oficial.main.activities.vehiclesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.activities.VehicleListActivityTest;
import br.com.lorvazo.oficial.main.activities.vehiclefeature.VehicleFeaturesActivity;
import br.com.lorvazo.oficial.util.SearchPrefs;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleSearchFiltersActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        signIn("token-ana");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static int count(VehicleListActivity activity) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.recyclerview_vehicles)).getAdapter();
        // Returns 0 while the list has no adapter yet, so callers can poll it before the first
        // search is answered.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Waits for the activity to start one for a result (through the event dispatcher's thread). */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        // peek leaves the entry in place while polling. get then takes it once it is there.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void chosenFeatureIsKeptAndTheListSearchesAgainWithIt() {
        VehicleListActivity list = start(VehicleListActivity.class);
        // The test waits for the start dialog, then taps the first city button, which lists two
        // cars before any filter.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        list.findViewById(R.id.btCity1).performClick();
        waitFor(() -> count(list) == 2);

        shadowOf(list).clickMenuItem(R.id.action_filter);
        ShadowActivity.IntentForResult toFilters = nextForResult(list);
        // Request codes 23, 782 and 389 and result code 956 are the values the screens exchange,
        // and the tests expect them exactly.
        assertEquals(23, toFilters.requestCode);
        // Robolectric does not start the target of startActivityForResult, so each screen is built
        // from its captured intent.
        VehicleSearchFiltersActivity filters = Robolectric.buildActivity(VehicleSearchFiltersActivity.class, toFilters.intent).setup().get();

        filters.findViewById(R.id.card_view_features).performClick();
        ShadowActivity.IntentForResult toFeatures = nextForResult(filters);
        assertEquals(782, toFeatures.requestCode);
        VehicleFeaturesActivity features = Robolectric.buildActivity(VehicleFeaturesActivity.class, toFeatures.intent).setup().get();
        RecyclerView rows = (RecyclerView) features.findViewById(R.id.recyclerview_features);
        // Manual measure and layout give the RecyclerView rows to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        rows.getChildAt(0).findViewById(R.id.checkbox_item).performClick();
        features.findViewById(R.id.bt_save_features).performClick();
        waitFor(features::isFinishing);
        // The picked feature is saved to SearchPrefs as id 1 before its result reaches the
        // filters.
        assertArrayEquals(new int[]{1}, SearchPrefs.loadFeatureIds(context()));
        shadowOf(filters).receiveResult(toFeatures.intent, shadowOf(features).getResultCode(), shadowOf(features).getResultIntent());

        filters.findViewById(R.id.bt_search).performClick();
        waitFor(filters::isFinishing);
        // Search finishes the filters with code 956. Passing that code and the result intent to
        // the list makes it search again, down to one car.
        assertEquals(956, shadowOf(filters).getResultCode());
        shadowOf(list).receiveResult(toFilters.intent, 956, shadowOf(filters).getResultIntent());
        waitFor(() -> count(list) == 1);

        // a refresh searches again with the filter and lists the car once
        int searches = searches();
        VehicleListActivityTest.pullToRefresh(list);
        waitFor(() -> searches() > searches && count(list) > 0);
        // a page appended twice would be shown by then
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(1, count(list));
    }

    private int searches() {
        // The request list is read while holding the backend's monitor, so counting does not race
        // with requests being recorded.
        synchronized (backend) {
            return Collections.frequency(backend.requests, "POST /api/vehicle/search");
        }
    }

    @Test
    public void chosenModelIsKeptAndTheListFindsNoneOfIt() {
        VehicleListActivity list = start(VehicleListActivity.class);
        // This test reaches the filters the same way as the one above.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        list.findViewById(R.id.btCity1).performClick();
        waitFor(() -> count(list) == 2);
        shadowOf(list).clickMenuItem(R.id.action_filter);
        ShadowActivity.IntentForResult toFilters = nextForResult(list);
        VehicleSearchFiltersActivity filters = Robolectric.buildActivity(VehicleSearchFiltersActivity.class, toFilters.intent).setup().get();

        filters.findViewById(R.id.card_view_models).performClick();
        ShadowActivity.IntentForResult toModels = nextForResult(filters);
        assertEquals(389, toModels.requestCode);
        VehicleSearchFlagsActivity models = Robolectric.buildActivity(VehicleSearchFlagsActivity.class, toModels.intent).setup().get();
        RecyclerView rows = (RecyclerView) models.findViewById(R.id.recyclerview_flags);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        rows.getChildAt(0).findViewById(R.id.checkbox_item).performClick();
        models.findViewById(R.id.bt_save_flags).performClick();
        waitFor(models::isFinishing);
        // The first model row is saved with id 101 and shown on the filters screen as Sedã.
        assertEquals(101, SearchPrefs.loadSearchModel(context()).getId());
        shadowOf(filters).receiveResult(toModels.intent, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        assertEquals("Sedã", ((TextView) filters.findViewById(R.id.txt_models_values)).getText().toString());

        filters.findViewById(R.id.bt_search).performClick();
        waitFor(filters::isFinishing);
        shadowOf(list).receiveResult(toFilters.intent, 956, shadowOf(filters).getResultIntent());
        View notFound = list.findViewById(R.id.rlBlockNotificationEmptyListSearch);
        // With the model filter on, the search finds no cars and the empty-search block becomes
        // visible.
        waitFor(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(0, count(list));
    }

    @Test
    public void savedPeriodIsShownOnTheSpinner() {
        // Price type 1 with bounds 10 to 20 is saved before the screen starts. The spinner shows
        // it at position 1, read as Por hora, once it settles, which the test polls for.
        SearchPrefs.saveSearchPrice(context(), new PriceSearchVO(1, 10, 20));
        Intent intent = new Intent(context(), VehicleSearchFiltersActivity.class);
        VehicleSearchFiltersActivity filters = start(VehicleSearchFiltersActivity.class, intent);
        Spinner period = (Spinner) filters.findViewById(R.id.spinner_price_period);
        waitFor(() -> period.getSelectedItemPosition() == 1);
        assertEquals("Por hora", period.getSelectedItem().toString());
        // Showing the saved period leaves the saved price type at 1.
        assertEquals(1, SearchPrefs.loadSearchPrice(context()).getPriceType());
    }

    @Test
    public void clearingFiltersAfterTheDailyPeriodGivesAnHourlySearchWithHourlyBounds() {
        VehicleSearchFiltersActivity filters = start(VehicleSearchFiltersActivity.class,
                new Intent(context(), VehicleSearchFiltersActivity.class));
        // Start-up work on the main looper is run for two seconds before the spinner is changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the restored period settles
        ((Spinner) filters.findViewById(R.id.spinner_price_period)).setSelection(0);
        // Choosing position 0 saves price type 2, the daily period.
        waitFor(() -> SearchPrefs.loadSearchPrice(context()) != null && SearchPrefs.loadSearchPrice(context()).getPriceType() == 2);

        filters.findViewById(R.id.bt_clear_filters).performClick();
        waitFor(() -> shadowOf(filters).getResultIntent() != null);
        // Clearing sets a result whose SAVED_PRICE is type 1 with bounds 10 to 100, hourly values
        // rather than the daily type that was saved.
        PriceSearchVO price = shadowOf(filters).getResultIntent().getParcelableExtra("SAVED_PRICE");
        assertEquals(1, price.getPriceType());
        assertEquals(10, price.getPriceMin());
        assertEquals(100, price.getPriceMax());
    }
}
