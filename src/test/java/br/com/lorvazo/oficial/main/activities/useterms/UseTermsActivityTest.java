/*
 * Robolectric test that starts the terms screen on its own, checks that its web view loaded the
 * terms page with the hidesmartbanner query, and checks that accept finishes the screen. A backend
 * is started and stopped around the test, but the checked address is a fixed one, not built from
 * the backend's url.
 */
package br.com.lorvazo.oficial.main.activities.useterms;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;

import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UseTermsActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheTermsAndAcceptCloses() {
        // No sign-in is done here, so the screen opens without a session.
        UseTermsActivity screen = start(UseTermsActivity.class);
        WebView terms = (WebView) screen.findViewById(R.id.wvContent);
        assertEquals("https://www.lorvazo.com.br/app-terms?hidesmartbanner=true", shadowOf(terms).getLastLoadedUrl());
        screen.findViewById(R.id.bt_accept).performClick();
        // idles the main looper too, which re-enables ButterKnife's click debouncing for later tests
        waitFor(screen::isFinishing);
    }
}
