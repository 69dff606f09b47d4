/*
 * Shows a full-screen camera preview on a SurfaceView with two actions: the capture button takes a
 * JPEG through the legacy Camera API, and the turn button saves a PNG snapshot of the on-screen
 * frame layout to external storage. The camera follows the surface callbacks: surfaceCreated opens
 * it, surfaceChanged configures it and starts the preview, and surfaceDestroyed stops and releases
 * it. The previewing and takingPicture flags are shared by these callbacks, the capture listener
 * and the picture callbacks, so a capture starts only while a camera is open and no earlier
 * capture is pending.
 */
package br.com.lorvazo.oficial.main.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.util.CameraHelper;
import br.com.lorvazo.oficial.util3.AppUtils;
import br.com.lorvazo.oficial.progress.logging.Logger2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ActivityCameraPreviewDemo extends BaseActivity implements SurfaceHolder.Callback {

    RelativeLayout rootLayout;


    private Camera camera = null;
    private SurfaceView surfaceView = null;
    private SurfaceHolder surfaceHolder = null;
    /**
     * Lets surfaceChanged stop a running preview before reconfiguring the camera.
     */
    private boolean previewing = false;
    private ImageButton captureButton = null;
    private ImageButton turnButton = null;
    CameraHelper.CapturedPhoto cameraInfo = null;

    private boolean imageSaved = false;
    /**
     * Set as soon as a capture is requested; cleared by jpegCallback or when the surface is
     * destroyed.
     */
    private boolean takingPicture = false;

    /**
     * Requested picture size; a device that rejects it makes setParameters fail, which is only
     * printed.
     */
    private int pictureWidth = 2048;
    private int pictureHeight = 1440;



    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback(){
        @Override
        public void onShutter() {
            Log.i("teste", "teste");
        }
    };




    Camera.PictureCallback rawCallback = new Camera.PictureCallback(){
        // Raw data is ignored; only the JPEG callback does any work.
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };




    /**
     * The decoded photo is copied into a new bitmap and that copy is recycled at once, so nothing
     * is kept; preview restarts and an ACTION_VIEW intent with no data is launched when an app
     * handles it.
     */
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera){
            Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
            Bitmap destination = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(destination);
            canvas.drawBitmap(source, 0f, 0f, null);
            // The camera stops its preview after takePicture, so it must be restarted here for the
            // screen to stay live.
            camera.startPreview();
            destination.recycle();
            // Clearing the flag lets the capture button take another picture.
            takingPicture = false;

            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_VIEW);
            if (myIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(myIntent);
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_camera_preview_demo);

        rootLayout = (RelativeLayout) findViewById(R.id.rlContainer);
        rootLayout.setDrawingCacheEnabled(true);
        surfaceView = (SurfaceView)findViewById(R.id.surfaceView);
        // Sizes the surface to the full screen width and height in pixels, using FrameLayout
        // parameters, which assumes a FrameLayout parent.
        surfaceView.setLayoutParams(new FrameLayout.LayoutParams(AppUtils.getScreenWidth(getBaseActivity()), AppUtils.getScreenHeight(getBaseActivity())));
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers are what the legacy camera preview needed on old Android releases; later
        // releases set this automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);


        captureButton = (ImageButton) findViewById(R.id.btnCapture);
        captureButton.setOnClickListener(createCaptureListener());

        turnButton = (ImageButton) findViewById(R.id.btnTurn);

        turnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameLayout parentLayout = (FrameLayout) findViewById(R.id.frameLayout);
                parentLayout.setDrawingCacheEnabled(true);
                parentLayout.buildDrawingCache();
                // Takes the frame layout's rendered content, preview area and overlays included,
                // as a bitmap from its drawing cache.
                Bitmap bitmap = parentLayout.getDrawingCache();
                try{
                    File fileDirectory = new File(Environment.getExternalStorageDirectory().toString()+"/" + "MYCAMERAOVERLAY");

                    fileDirectory.mkdirs();

                    Random generator = new Random();
                    int n = 10000;
                    // Picks a name from 0 to 9999, for example Image-523.png. A file already
                    // holding that name is deleted and written again.
                    n = generator.nextInt(n);

                    String name = "Image-" + n + ".png";

                    File mainFile = new File(fileDirectory,name);

                    if (mainFile.exists()) {
                        mainFile.delete();
                    }

                    try {
                        FileOutputStream outputStream = new FileOutputStream(mainFile);

                        try {
                            // PNG is lossless, so the quality value of 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);

                            outputStream.flush();
                        } finally {
                            outputStream.close();
                        }

                    } catch (FileNotFoundException ex) {
                        Log.d("In Saving File", ""+ ex);
                    }
                } catch ( IOException ex){
                    // Storage errors are only logged.
                    Log.d("In Saving File", "" + ex);
                }
                imageSaved = true;
            }
        });

    }

    View.OnClickListener createCaptureListener()
    {
        return new View.OnClickListener() {
            public void onClick(View arg0) {
                if (camera != null && !takingPicture) {
                    // In "auto" focus mode, any focus in progress is cancelled, a new focus runs,
                    // and the shot is taken in its callback whatever the focus result.
                    boolean noFocus = "auto".equals(camera.getParameters().getFocusMode());
                    if (noFocus) {
                        camera.cancelAutoFocus();
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                Logger2.logInfo("Camera", "Taking picture with autofocus.");
                                camera.takePicture(shutterCallback, rawCallback, jpegCallback);
                            }
                        });
                    }
                    else {
                        Logger2.logInfo("Camera", "Taking picture without autofocus.");
                        camera.takePicture(shutterCallback, rawCallback, jpegCallback);
                    }

                    // Set right after the request, before the asynchronous focus and shot finish,
                    // so taps in between are ignored.
                    takingPicture = true;
                }
            }
        };
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            if (previewing) {
                // The preview is stopped before its parameters are changed.
                camera.stopPreview();
                previewing = false;
            }

            try {
                Camera.Parameters parameters = camera.getParameters();
                // The preview is fixed at 640x480 whatever the surface size, and the display is
                // rotated 90 degrees for portrait.
                parameters.setPreviewSize(640, 480);
                parameters.setPictureSize(pictureWidth, pictureHeight);
                camera.setDisplayOrientation(90);
                try {
                    // Rejected parameters are only printed; the preview still starts with the
                    // camera's previous settings.
                    camera.setParameters(parameters);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                previewing = true;
            } catch (IOException e) {
                // If setPreviewDisplay fails, previewing stays false and no preview runs.
                e.printStackTrace();
            }
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                // Clearing the reference and both flags lets a new surface start cleanly, and
                // makes capture taps do nothing meanwhile.
                camera = null;
                previewing = false;
                takingPicture = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // When opening fails, camera stays null, so surfaceChanged and the capture button do
            // nothing.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Toast.makeText(getApplicationContext(), "Device camera  is not working properly, please try after sometime.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
