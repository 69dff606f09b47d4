/*
 * Robolectric tests for the listing screen of the car register flow, signed in with the owner
 * token, with clicks enabled and a backend running for each test. Other tests reuse the static
 * helpers here. openListing goes through the price step. fillListing sets the description, insurer
 * and pick-up address. runChild builds a child screen from the intent the listing fired, lets the
 * test act on it and feeds its result back to the listing. The tests publish a new car with a
 * camera picture and a gallery picture, edit an existing car and remove one of its pictures, and
 * check that a washing fee out of range stops publishing.
 */
package br.com.lorvazo.oficial.main.activities.vehicleregister;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.CameraActivity;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.activities.address.RegisterAddressActivityTest;
import br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivity;
import br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivityTest;
import br.com.lorvazo.oficial.main.activities.vehiclefeature.VehicleFeaturesActivity;
import br.com.lorvazo.oficial.main.activities.vehicleinsurance.VehicleInsuranceActivity;
import br.com.lorvazo.oficial.util.CameraHelper;

import static br.com.lorvazo.oficial.AppTestSupport.click;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleRegisterAnnouncementActivityTest {

    /** The gallery: answers the picked picture's file path, as the media store does. */
    public static class Gallery extends ContentProvider {
        /**
         * The field is static because Robolectric builds the provider instance. The test sets it
         * before the listing queries the gallery URI.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Every URI and selection gets the same one-column cursor with a single row holding the
         * path, which is enough to turn a picked content URI into a file.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        enableClicks();
        signIn("token-bruno");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The listing as the price step opens it for a new car. */
    public static VehicleRegisterAnnouncementActivity openListing() {
        VehicleRegisterPriceActivity prices = VehicleRegisterPriceActivityTest.openPriceStep();
        click(prices.findViewById(R.id.bt_continue));
        return start(VehicleRegisterAnnouncementActivity.class, waitForStarted(prices, VehicleRegisterAnnouncementActivity.class));
    }

    static void writePicture(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 16 by 12 bitmap compressed to JPEG at quality 90 gives the file readable image
            // data rather than leaving it empty.
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Picks an entry of the add/remove picture sheet the listing shows. */
    static void pickSheetItem(int position) {
        // The sheet is taken to be the latest dialog, so this must be called right after the tap
        // that opens it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        AdapterView<?> items = (AdapterView<?>) sheet.findViewById(R.id.bottom_sheet_gridview);
        // A null view is passed; the item click listener gets the position and the adapter's id
        // for it.
        items.performItemClick(null, position, items.getAdapter().getItemId(position));
    }

    /** Runs the child screen the listing started, lets the test act on it, and hands its result back. */
    public static <T extends Activity> T runChild(Activity parent, Class<T> type, java.util.function.Consumer<T> act) {
        // The child is built from the intent the parent fired. setup runs it through create, start
        // and resume before the test acts on it.
        Intent intent = waitForStarted(parent, type);
        T child = Robolectric.buildActivity(type, intent).setup().get();
        act.accept(child);
        // This blocks until the child is finishing, which the act must bring about, for example
        // through a save button.
        waitFor(child::isFinishing);
        // The child's result code and intent reach the parent as the result for the intent it
        // started.
        shadowOf(parent).receiveResult(intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return child;
    }

    /** Fills in what publishing needs besides pictures: description, insurer and the pick-up address. */
    public static void fillListing(VehicleRegisterAnnouncementActivity listing) {
        ((EditText) listing.findViewById(R.id.etDescription)).setText("carro bem cuidado");
        // The insurer and the address are each chosen in a child screen whose result goes back to
        // the listing.
        chooseInsurer(listing);
        RegisterAddressActivityTest.chooseAddress(listing);
    }

    static void chooseInsurer(VehicleRegisterAnnouncementActivity listing) {
        click(listing.findViewById(R.id.card_insurance));
        runChild(listing, VehicleInsuranceActivity.class, insurer -> {
            RecyclerView list = (RecyclerView) insurer.findViewById(R.id.recycler_insurers);
            // Measuring and laying out by hand at 480 by 4000 pixels makes the RecyclerView create
            // its rows. Without it, getChildAt returns null.
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            // The second row's checkbox is used. The later check only asks that the saved insurer
            // is not empty.
            click(list.getChildAt(1).findViewById(R.id.checkbox_item));
            click(insurer.findViewById(R.id.bt_save_insurer));
        });
    }

    @Test
    public void newListingWithPhotosIsCreatedUploadedAndJoinsTheSearch() throws Exception {
        VehicleRegisterAnnouncementActivity listing = openListing();
        // a photo from the camera
        click(listing.findViewById(R.id.tvAddPics));
        // Position 0 of the sheet starts the camera screen.
        pickSheetItem(0);
        Intent camera = waitForStarted(listing, CameraActivity.class);
        // The camera intent carries a CapturedPhoto under cameraPojo. A real JPEG is written to
        // its file before RESULT_OK comes back with no data.
        writePicture(((CameraHelper.CapturedPhoto) camera.getSerializableExtra("cameraPojo")).file);
        shadowOf(listing).receiveResult(camera, Activity.RESULT_OK, null);
        // and one from the gallery
        Gallery.path = File.createTempFile("gallery", ".jpg").getPath();
        writePicture(new File(Gallery.path));
        Robolectric.setupContentProvider(Gallery.class, "te.gallery");
        click(listing.findViewById(R.id.tvAddPics));
        pickSheetItem(1);
        // Position 1 fires an ACTION_PICK intent. getNextStartedActivity does not wait, so the
        // click must already have started it.
        Intent gallery = shadowOf(listing).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(listing).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://te.gallery/1")));
        // The pager has two pages: one from the camera and one from the gallery.
        assertEquals(2, ((ViewPager) listing.findViewById(R.id.view_pager_pictures)).getAdapter().getCount());
        fillListing(listing);
        // The washing fee reads 30 without the test typing it.
        assertEquals("30", ((TextView) listing.findViewById(R.id.edit_washing_fee)).getText().toString());

        // The dialog shown before publishing is kept, so the wait below only ends on a new
        // MaterialDialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(listing.findViewById(R.id.bt_publish));
        // saved without a RENAVAM: the listing asks for it
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog() != before);
        // The created car is read as the last entry of the backend's vehicles list.
        JsonObject car = backend.state().vehicles.get(backend.state().vehicles.size() - 1);
        assertTrue(backend.called("POST /api/me/vehicle/create"));
        assertEquals(2, car.getAsJsonArray("pictures").size());
        // 15 is the hourly value the price step starts with, passed on unchanged.
        assertEquals(15, car.get("hourlyRate").getAsInt());
        assertTrue(car.get("insurer").getAsString().length() > 0);
        // The description was typed in lower case and is stored with its first letter capitalised.
        assertEquals("Carro bem cuidado", car.get("description").getAsString());
        VehicleListActivity search = start(VehicleListActivity.class);
        click(search.findViewById(R.id.btCity1));
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recyclerview_vehicles);
        // A search from the first city button is then expected to list three cars.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 3);
    }

    @Test
    public void carFromMyCarsIsEditedAndItsPictureRemoved() {
        // Car 11's picture count and features are read before the edit, so the checks below
        // compare against them.
        int pictures = backend.state().vehicle(11).getAsJsonArray("pictures").size();
        String features = backend.state().vehicle(11).get("features").toString();
        MyVehiclesActivity myCars = start(MyVehiclesActivity.class);
        // loadedList waits for four cars. Tapping the first row opens the listing that the checks
        // below treat as car 11.
        click(MyVehiclesActivityTest.loadedList(myCars, 4).getChildAt(0));
        VehicleRegisterAnnouncementActivity listing = start(VehicleRegisterAnnouncementActivity.class,
                waitForStarted(myCars, VehicleRegisterAnnouncementActivity.class));
        // Tapping the shown photo opens the same sheet. Position 0 there removes the picture, and
        // the removal request is sent before publishing.
        click(listing.findViewById(R.id.img_photo));
        pickSheetItem(0);
        waitFor(() -> backend.called("POST /api/me/vehicle/11/deletePicture"));
        ((EditText) listing.findViewById(R.id.etDescription)).setText("Revisado");
        chooseInsurer(listing);
        click(listing.findViewById(R.id.card_features));
        // The first feature's checkbox is toggled, so the saved features must differ from those
        // read at the start.
        runChild(listing, VehicleFeaturesActivity.class, checklist -> {
            RecyclerView list = (RecyclerView) checklist.findViewById(R.id.recyclerview_features);
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            click(list.getChildAt(0).findViewById(R.id.checkbox_item));
            click(checklist.findViewById(R.id.bt_save_features));
        });
        click(listing.findViewById(R.id.card_price));
        // The price step, reopened from the listing, takes 25 and hands it back as the hourly
        // rate.
        runChild(listing, VehicleRegisterPriceActivity.class, prices -> {
            ((EditText) prices.findViewById(R.id.edit_custom_value)).setText("25");
            click(prices.findViewById(R.id.bt_continue));
        });
        Dialog before = ShadowDialog.getLatestDialog();
        click(listing.findViewById(R.id.bt_publish));
        // The backend state is read only after a new MaterialDialog shows.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog() != before);
        JsonObject car = backend.state().vehicle(11);
        assertTrue(backend.called("POST /api/me/vehicle/11/edit"));
        assertEquals("Revisado", car.get("description").getAsString());
        assertEquals(pictures - 1, car.getAsJsonArray("pictures").size());
        assertEquals(25, car.get("hourlyRate").getAsInt());
        assertNotEquals(features, car.get("features").toString());
        // The backend still holds four cars, so editing did not create another.
        assertEquals(4, backend.state().vehicles.size());
    }

    @Test
    public void washingFeeOutOfRangeIsRefused() {
        VehicleRegisterAnnouncementActivity listing = openListing();
        fillListing(listing);
        ((EditText) listing.findViewById(R.id.edit_washing_fee)).setText("60");
        Dialog before = ShadowDialog.getLatestDialog();
        click(listing.findViewById(R.id.bt_publish));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        assertFalse(backend.called("POST /api/me/vehicle/create"));
    }
}
