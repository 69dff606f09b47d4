/*
 * Robolectric tests for the price step of the car register flow, reached as an owner from the add
 * button of the cars screen. They check how the seek bar and the custom value field drive each
 * other and the profit text. They also check that the hour, day and week prices go to the listing
 * screen as parcelable extras, that an oversized value is undone and that an empty price stops the
 * flow.
 */
package br.com.lorvazo.oficial.main.activities.vehicleregister;

import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.myvehicle.MyVehiclesActivity;
import br.com.lorvazo.oficial.vo.vehicleregister.VehicleRegisterPriceVO;

import static br.com.lorvazo.oficial.AppTestSupport.nextStarted;
import static br.com.lorvazo.oficial.AppTestSupport.click;
import static br.com.lorvazo.oficial.AppTestSupport.enableClicks;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VehicleRegisterPriceActivityTest {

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

    /** The price step as "Add" on my cars opens it for an approved owner. */
    static VehicleRegisterPriceActivity openPriceStep() {
        MyVehiclesActivity myCars = start(MyVehiclesActivity.class);
        // The add button may not be shown at once, so the test polls before clicking it.
        waitFor(() -> myCars.findViewById(R.id.bt_add_vehicle).isShown());
        click(myCars.findViewById(R.id.bt_add_vehicle));
        return start(VehicleRegisterPriceActivity.class, waitForStarted(myCars, VehicleRegisterPriceActivity.class));
    }

    private static String text(VehicleRegisterPriceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void barsAndValueSetThePricesHandedToTheListing() {
        VehicleRegisterPriceActivity prices = openPriceStep();
        // The hourly period starts at 15.
        assertEquals("15", text(prices, R.id.edit_custom_value));
        ((SeekBar) prices.findViewById(R.id.seek_bar_value)).setProgress(10);
        // Moving the bar to progress 10 sets the value to 20 and the profit text to 1200.
        assertEquals("20", text(prices, R.id.edit_custom_value));
        assertEquals("1200", text(prices, R.id.txt_profit_value));
        // After switching to the day period, typing 120 moves the bar to progress 70 and sets the
        // profit to 600.
        click(prices.findViewById(R.id.txt_label_day));
        ((EditText) prices.findViewById(R.id.edit_custom_value)).setText("120");
        assertEquals("600", text(prices, R.id.txt_profit_value));
        assertEquals(70, ((SeekBar) prices.findViewById(R.id.seek_bar_value)).getProgress());
        click(prices.findViewById(R.id.bt_continue));
        Intent next = waitForStarted(prices, VehicleRegisterAnnouncementActivity.class);
        // Each period keeps its own value: 20 for hour and 120 for day as set, and 350 for week,
        // which the test never touched.
        assertEquals(20, ((VehicleRegisterPriceVO) next.getParcelableExtra("HOUR_PRICE")).getCurrentPrice());
        assertEquals(120, ((VehicleRegisterPriceVO) next.getParcelableExtra("DAY_PRICE")).getCurrentPrice());
        assertEquals(350, ((VehicleRegisterPriceVO) next.getParcelableExtra("WEEK_PRICE")).getCurrentPrice());
        // The price step finishes once it hands over to the listing.
        assertTrue(prices.isFinishing());
    }

    @Test
    public void valueTooLargeGoesBackToTheCurrentPrice() {
        VehicleRegisterPriceActivity prices = openPriceStep();
        ((EditText) prices.findViewById(R.id.edit_custom_value)).setText("99999999999");
        assertEquals("15", text(prices, R.id.edit_custom_value));
    }

    @Test
    public void clearedPriceBlocksContinuing() {
        VehicleRegisterPriceActivity prices = openPriceStep();
        // Emptying the week value and continuing shows a dialog and starts no screen.
        click(prices.findViewById(R.id.txt_label_week));
        ((EditText) prices.findViewById(R.id.edit_custom_value)).setText("");
        click(prices.findViewById(R.id.bt_continue));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(prices));
    }
}
