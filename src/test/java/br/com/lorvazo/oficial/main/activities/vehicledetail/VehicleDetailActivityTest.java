/*
 * Robolectric tests for the vehicle detail screen, reached from a list item, from deep links of
 * several shapes, and from a link to a car the backend does not know. Each test starts a fresh
 * BackendServer and signs in as token-ana. openByLink and next are public static so other test
 * classes can reuse them: openByLink waits until the owner name reads Bruno, and next waits until
 * the activity has launched something and then takes that intent. The backend's called method
 * checks which endpoint the detail screen fetched.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.greenfrvr.hashtagview.HashtagView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.activities.vehicleregister.VehicleRegisterPriceActivity;
import br.com.lorvazo.oficial.old.activity.rental.ActivityRentalVehicleRequest;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.nextStarted;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleDetailActivityTest {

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

    /**
     * Reads a TextView's text by id; a view that is not a TextView throws ClassCastException, and
     * an id that is not found throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The detail of a car opened by its deep link, once its data is shown. */
    public static VehicleDetailActivity openByLink(String url) {
        VehicleDetailActivity detail = start(VehicleDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Only the owner name is awaited, and it must be "Bruno", so a link to a car with any
        // other owner never satisfies this condition.
        waitFor(() -> text(detail, R.id.txt_owner_name).equals("Bruno"));
        return detail;
    }

    public static Intent next(Activity activity) {
        waitFor(() -> nextStarted(activity) != null);
        // getNextStartedActivity removes the intent it returns, so a later call yields the
        // following intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listItemOpensTheDetailWithPricesRulesDescriptionAndOwner() {
        VehicleListActivity list = start(VehicleListActivity.class);
        // The list shows a MaterialDialog before the city choice, and the test waits for it before
        // clicking the city button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        list.findViewById(R.id.btCity1).performClick();
        RecyclerView cars = (RecyclerView) list.findViewById(R.id.recyclerview_vehicles);
        // Choosing the first city is expected to yield exactly 2 cars.
        waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 2);
        // The RecyclerView creates no child views until it is measured and laid out, so it is
        // given a 480x2000 box; without this, getChildAt(0) would be null.
        cars.measure(0, 0);
        cars.layout(0, 0, 480, 2000);
        // The first card is expected to be vehicle 11, as the GET of /api/vehicle/11/short checked
        // below confirms.
        cars.getChildAt(0).findViewById(R.id.card_view).performClick();
        VehicleDetailActivity detail = start(VehicleDetailActivity.class, next(list));
        waitFor(() -> text(detail, R.id.txt_owner_name).equals("Bruno"));
        assertTrue(backend.called("GET /api/vehicle/11/short"));
        // The actual text is passed as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(text(detail, R.id.tvValueDay), text(detail, R.id.tvValueDay).contains("90"));
        assertEquals("Não", text(detail, R.id.txt_allow_pets_value));
        String description = text(detail, R.id.tvDescriptionVehicle);
        // The description must contain the word and no literal "**", so any markup markers have
        // been processed before display.
        assertTrue(description, description.contains("econômico") && !description.contains("**"));
        HashtagView features = (HashtagView) detail.findViewById(R.id.tag_group_features);
        // Features are awaited separately from the owner name, and 2 tags are expected.
        waitFor(() -> features.getData() != null && features.getData().size() == 2);
        // The expected label is built from the same string resource the screen uses, so rewording
        // that string does not break the test.
        assertEquals("3 " + context().getString(R.string.msg_number_rentals), text(detail, R.id.txt_rentals_count));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerview_reviews)).getAdapter().getItemCount());
    }

    @Test
    public void deepLinksOpenTheCarOrThePriceScreen() {
        // A link with the id joined directly to "vehicle" loads car 13 through its short endpoint.
        VehicleDetailActivity linked = openByLink("https://www.rentals.example/vehicle13");
        assertTrue(backend.called("GET /api/vehicle/13/short"));
        linked.findViewById(R.id.btnRequestRental).performClick();
        // The request screen must receive the car as a Serializable VehicleVO keyed by the class's
        // simple name, with id 13.
        Intent request = waitForStarted(linked, ActivityRentalVehicleRequest.class);
        assertEquals(13, ((VehicleVO) request.getSerializableExtra(VehicleVO.class.getSimpleName())).getId());
        // The stage-host path form /vehicle/11/ is accepted too; openByLink confirms this by
        // waiting for the owner name.
        openByLink("http://stage.rentals.example/vehicle/11/");
        VehicleDetailActivity special = start(VehicleDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rentals.example/vehicle/preco")));
        // The path "preco" is not a car id: the detail screen starts the price registration step
        // instead, and it finishes itself.
        assertEquals(VehicleRegisterPriceActivity.class.getName(), next(special).getComponent().getClassName());
        assertTrue(special.isFinishing());
    }

    @Test
    public void linkToAnUnknownCarShowsTheServersReason() {
        start(VehicleDetailActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rentals.example/vehicle4242")));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        // The dialog must show the server's text for the unknown id 4242, word for word.
        assertEquals("Carro não encontrado.", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }
}
