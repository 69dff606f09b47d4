/*
 * Places an overlay view inside a camera frame and serves as a Camera.PictureCallback. The JPEG it
 * receives is decoded, rotated and saved as a JPEG to the file path carried in the launching
 * intent, and tapping the preview image then confirms with RESULT_OK. The "overlay" extra chooses
 * both the overlay drawn and the rotation, and any failure while saving cancels the activity with
 * RESULT_CANCELED.
 */
package br.com.lorvazo.oficial.main.activities;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.adapter.CameraOverlay;
import br.com.lorvazo.oficial.main.adapter.OverlayView;
import br.com.lorvazo.oficial.util.BitmapUtils;
import br.com.lorvazo.oficial.util.CameraHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class CameraActivity extends BaseActivity implements Camera.PictureCallback {

    OverlayView overlayView;

    FrameLayout cameraFrame;
    RelativeLayout commandsLayout;
    ImageView previewImage;

    CameraHelper.CapturedPhoto cameraInfo;
    CameraOverlay overlayType;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // Starts as null so that, with no overlay extra, the rotation below falls back to 90
        // degrees.
        overlayType = null;

        if (getIntent().getExtras() != null)
        {
            if (getIntent().getExtras().get("overlay") != null)
            {
                overlayType = (CameraOverlay) getIntent().getExtras().get("overlay");
                overlayView = new OverlayView(this, overlayType);
            }
            else{
                overlayView = new OverlayView(this, null);
            }

            if (getIntent().getExtras().get("cameraPojo") != null) {
                cameraInfo = (CameraHelper.CapturedPhoto) getIntent().getExtras().get("cameraPojo");
            }

        }

        setContentView(R.layout.camera_layout);

        cameraFrame = (FrameLayout) findViewById(R.id.cameraFrame);
        commandsLayout = (RelativeLayout) findViewById(R.id.cameraCommands);

        cameraFrame.addView(overlayView);

    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera)
    {
        try {
            // The preview is not restarted, so the captured frame stays on screen while the user
            // decides.
            camera.stopPreview();

            Bitmap originalBitmap = BitmapUtils.decodeBytes(data);
            // Selfie overlays rotate 270 degrees; any other type, or no type, rotates 90.
            Bitmap rotatedBitmap = BitmapUtils.rotateBitmap(originalBitmap, overlayType == CameraOverlay.Selfie ? 270 : 90);

            // Throws if the "cameraPojo" extra was missing; the catch below cancels the activity.
            File imageFileFolder = new File(cameraInfo.filePath);
            OutputStream imageFileOS;
            imageFileOS = new FileOutputStream(imageFileFolder);
            try {
                // Written at full JPEG quality, replacing any earlier file at that path.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageFileOS);
                imageFileOS.flush();
            } finally {
                imageFileOS.close();
            }

            previewImage = (ImageView) findViewById(R.id.acceptPreview);
            // The accept listener is attached only after a successful save, so confirming here
            // means the file exists.
            previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CameraActivity.this.setResult(RESULT_OK);
                    CameraActivity.this.finish();
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
