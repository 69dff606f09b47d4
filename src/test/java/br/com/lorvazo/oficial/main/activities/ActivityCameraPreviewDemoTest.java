/*
 * Starts the camera preview demo screen with the local backend running, and checks that the
 * preview surface and the capture button are both shown once the activity is set up.
 */
package br.com.lorvazo.oficial.main.activities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;

import static br.com.lorvazo.oficial.AppTestSupport.start;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityCameraPreviewDemoTest {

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
    public void opensWithPreviewAndCaptureButton() {
        ActivityCameraPreviewDemo screen = start(ActivityCameraPreviewDemo.class);
        // isShown also requires every ancestor to be visible, so the check covers the whole layout
        // around the view.
        assertTrue(screen.findViewById(R.id.surfaceView).isShown());
        assertTrue(screen.findViewById(R.id.btnCapture).isShown());
    }
}
