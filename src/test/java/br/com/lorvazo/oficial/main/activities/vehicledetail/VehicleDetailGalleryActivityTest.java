/*
 * Robolectric test of the photo gallery round trip. The detail screen's pager is moved to photo 1,
 * the photo on screen is tapped, and the detail is expected to start the gallery for a result with
 * request code 191. The gallery opens at the same photo, is moved to photo 0 and closed with back,
 * and its result intent is handed to the detail by hand with receiveResult. The main looper is
 * then advanced so the detail can apply that result, after which its pager must show photo 0.
 */
package br.com.lorvazo.oficial.main.activities.vehicledetail;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;

import org.robolectric.shadows.ShadowActivity;

import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static br.com.lorvazo.oficial.main.activities.vehicledetail.VehicleDetailActivityTest.openByLink;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleDetailGalleryActivityTest {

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

    @Test
    public void galleryOpensAtTheTappedPhotoAndHandsBackTheLastOne() {
        VehicleDetailActivity detail = openByLink("https://www.rentals.example/vehicle11");
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewpager_gallery);
        // Passing false turns off smooth scrolling, so item 1 is current at once.
        pager.setCurrentItem(1, false);
        // The pager is measured and laid out at 480x300 so its pages exist as positioned child
        // views; without layout there would be nothing to tap.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A ViewPager also keeps neighbouring pages as children, so only the child whose left
            // edge equals the scroll offset is the page on screen: with 480-wide pages, no page
            // margin and item 1 current, both values are 480.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).findViewById(R.id.img_photo).performClick();
            }
        }
        // The peek leaves the intent in place, and the get that follows takes it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toGallery = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(191, toGallery.requestCode);
        VehicleDetailGalleryActivity gallery = start(VehicleDetailGalleryActivity.class, toGallery.intent);
        ViewPager expanded = (ViewPager) gallery.findViewById(R.id.viewpager_gallery_expanded);
        // The gallery must open at the tapped photo, so the test waits until its pager reports
        // item 1.
        waitFor(() -> expanded.getCurrentItem() == 1);
        expanded.setCurrentItem(0, false);
        // Pressing back is expected to set RESULT_OK, with the last photo shown in the result
        // intent.
        gallery.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        shadowOf(detail).receiveResult(toGallery.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        // Idling the looper for 200 ms lets delayed main-thread work started by the result run
        // before the pager is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, pager.getCurrentItem());
    }
}
