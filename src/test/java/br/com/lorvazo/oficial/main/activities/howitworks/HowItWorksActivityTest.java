/*
 * Robolectric test that starting the how-it-works screen loads Urls.howItWorksUrl into its
 * WebView, with a backend started before the test and stopped after it.
 */
package br.com.lorvazo.oficial.main.activities.howitworks;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Urls;

import static br.com.lorvazo.oficial.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HowItWorksActivityTest {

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
    public void showsTheHowItWorksPage() {
        HowItWorksActivity screen = start(HowItWorksActivity.class);
        WebView page = (WebView) screen.findViewById(R.id.web_view_how_it_works);
        // The WebView shadow's last loaded URL is compared, so the check covers the URL requested
        // rather than any page content.
        assertEquals(Urls.howItWorksUrl, shadowOf(page).getLastLoadedUrl());
    }
}
