/*
 * Shows a live camera preview on a surface and lays a mode-specific capture overlay over the
 * hosting activity. The constructor picks the overlay layout from the CameraOverlay value, opens
 * camera 0 (or camera 1 for Selfie) and registers itself for surface callbacks. Once the surface
 * has a size, surfaceChanged chooses preview and picture sizes and sets focus, rotation and
 * orientation. It then inflates the overlay, wires its shutter, flash and back buttons and starts
 * the preview. surfaceDestroyed stops and releases the shared camera field, which all of these
 * steps read.
 */
package br.com.lorvazo.oficial.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.lorvazo.oficial.R;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The hosting context must be an Activity that implements Camera.PictureCallback, and the overlay
 * layouts must contain the camera button ids looked up in surfaceChanged.
 */
public class OverlayView extends SurfaceView implements SurfaceHolder.Callback {

    Context context;
    CameraOverlay overlay;
    /**
     * Opened in the constructor, reopened in surfaceCreated after a release, and set back to null
     * after release in surfaceDestroyed; both surface callbacks check it before doing camera work.
     */
    Camera camera = null;
    boolean previewing = false;
    private boolean overlayAdded = false;
    List<Camera.Size> supportedSizes = null;
    /**
     * Result of findOptimalSize; it is null when no supported size passes that method's width
     * filter.
     */
    Camera.Size previewSize = null;
    /**
     * Tracks the flash button's cycle; it starts at AUTO but is not written to the camera
     * parameters until the first tap.
     */
    FlashMode flashMode = FlashMode.AUTO;
    /**
     * Layout inflated over the preview; it is fixed once in the constructor.
     */
    Integer overlayLayoutId = null;

    enum FlashMode {
        AUTO, ACTIVE, INACTIVE
    }

    public OverlayView(Context context, CameraOverlay overlay) {
        super(context);
        this.context = context;
        this.overlay = overlay;

        // Any value without its own case, here NoOverlay, falls back to the plain layout.
        switch (overlay) {
            case DriverLicenseFront:
                overlayLayoutId = R.layout.camera_driverlicense_front_overlay;
                break;
            case DriverLicenseBack:
                overlayLayoutId = R.layout.camera_driverlicense_back_overlay;
                break;
            case Passport:
                overlayLayoutId = R.layout.camera_passport;
                break;
            case Selfie:
                overlayLayoutId = R.layout.camera_selfie;
                break;
            default:
                overlayLayoutId = R.layout.camera_no_overlay;
        }

        openCamera();

        // Registering the callback is what makes surfaceChanged and surfaceDestroyed below run.
        getHolder().setFormat(ImageFormat.YV12);
        getHolder().addCallback(this);

        supportedSizes = camera.getParameters().getSupportedPreviewSizes();
    }

    /**
     * Index 0 is used for every document mode and index 1 only for Selfie; Camera.open throws a
     * RuntimeException if the camera cannot be opened.
     */
    private void openCamera() {
        if (camera == null) {
            if (overlay != CameraOverlay.Selfie) {
                camera = Camera.open(0);
            } else {
                camera = Camera.open(1);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, final int width, final int height) {
        // Stops a running preview before its parameters are changed.
        if (previewing) {
            stopPreview();
        }

        if (camera != null) {
            Camera.Parameters parameters;
            try {
                // Rotation 90 makes findOptimalSize compare sizes against the view's
                // height-to-width ratio and accept the first size within 0.05 of it.
                previewSize = findOptimalSize(90, width, height, camera.getParameters(), 0.05);
                parameters = camera.getParameters();

                // Fallback preview size is the supported size with the greatest width; on equal
                // widths the earlier entry is kept.
                List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
                Camera.Size largestVideoOutputSize = null;
                for (int i = 0; i < sizes.size(); i++) {
                    if (largestVideoOutputSize == null) {
                        largestVideoOutputSize = sizes.get(i);
                    }
                    if (largestVideoOutputSize.width < sizes.get(i).width) {
                        largestVideoOutputSize = sizes.get(i);
                    }
                }

                // Camera.Size equality compares width and height; a null previewSize is never
                // contained, so the widest size is used instead.
                if (parameters.getSupportedPreviewSizes().contains(previewSize)) {
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                } else {
                    parameters.setPreviewSize(largestVideoOutputSize.width, largestVideoOutputSize.height);
                }

                // JPEGs are tagged with a 90-degree rotation and stored at maximum quality.
                parameters.setRotation(90);
                parameters.setJpegQuality(100);

                // Same widest-width search as above, over the supported picture sizes.
                List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
                Camera.Size largestPictureOutputSize = null;
                for (int i = 0; i < pictureSizes.size(); i++) {
                    if (largestPictureOutputSize == null) {
                        largestPictureOutputSize = pictureSizes.get(i);
                    }
                    if (largestPictureOutputSize.width < pictureSizes.get(i).width) {
                        largestPictureOutputSize = pictureSizes.get(i);
                    }
                }

                // The picture size follows the chosen preview size only when the camera also
                // offers that exact size for pictures; otherwise the widest picture size is used.
                if (parameters.getSupportedPictureSizes().contains(previewSize)) {
                    parameters.setPictureSize(previewSize.width, previewSize.height);
                } else {
                    parameters.setPictureSize(largestPictureOutputSize.width, largestPictureOutputSize.height);
                }

                List<String> focusModes = camera.getParameters().getSupportedFocusModes();
                // Both flags stay false when the camera reports no focus modes.
                boolean hasContinuousAutoFocus = focusModes != null && focusModes.contains("continuous-picture");
                boolean hasAutoFocus = focusModes != null && focusModes.contains("auto");

                if (hasContinuousAutoFocus) {
                    parameters.setFocusMode("continuous-picture");
                } else if (hasAutoFocus) {

                }

                // Parameters are applied before the surface is attached and the preview starts;
                // setPreviewDisplay is the call that can throw IOException.
                camera.setParameters(parameters);
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(getHolder());

                final Activity activity = (Activity) context;
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated without a parent, then added on top of the activity's content at full
                // width and height.
                if (!overlayAdded) {
                    View overlayView = inflater.inflate(overlayLayoutId, null);

                    activity.addContentView(overlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    overlayAdded = true;
                }

                // findViewById searches the whole activity, so these ids must exist there; a
                // missing id yields null, and the listener setup below then throws
                // NullPointerException.
                final ImageView cameraTakePicture = (ImageView) activity.findViewById(R.id.cameraTakePicture);
                final ImageView changeFlash = (ImageView) activity.findViewById(R.id.cameraChangeFlash);
                final ImageView backPressed = (ImageView) activity.findViewById(R.id.cameraBackPressed);
                final RelativeLayout commands = (RelativeLayout) activity.findViewById(R.id.cameraCommands);
                final RelativeLayout commandsConfirm = (RelativeLayout) activity.findViewById(R.id.cameraCommandsConfirm);
                final ImageView closePreview = (ImageView) activity.findViewById(R.id.closePreview);

                cameraTakePicture.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No shutter or raw callback is passed, so the JPEG goes only to the
                        // activity. The controls row is swapped for the confirm row as soon as the
                        // shot is requested.
                        camera.takePicture(null, null, (Camera.PictureCallback) activity);
                        commands.setVisibility(GONE);
                        commandsConfirm.setVisibility(VISIBLE);
                    }
                });

                closePreview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.onBackPressed();
                    }
                });

                // Selfie mode gets no flash control, and its button is hidden.
                if (overlay != CameraOverlay.Selfie) {
                    changeFlash.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            Camera.Parameters p = camera.getParameters();

                            // Each tap advances AUTO to ACTIVE (flash on), ACTIVE to INACTIVE
                            // (off) and INACTIVE back to AUTO, swapping the icon to match.
                            switch (flashMode) {
                                case AUTO:
                                    flashMode = FlashMode.ACTIVE;
                                    changeFlash.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_flash_active));
                                    p.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                                    break;

                                case ACTIVE:
                                    flashMode = FlashMode.INACTIVE;
                                    changeFlash.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_flash_not_active));
                                    p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                    break;

                                case INACTIVE:
                                    flashMode = FlashMode.AUTO;
                                    changeFlash.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_flash_automatic));
                                    p.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                                    break;
                            }

                            // Fresh parameters are read and written back, so the sizes and focus
                            // chosen earlier stay in place.
                            List<String> supportedFlashModes = p.getSupportedFlashModes();
                            if (supportedFlashModes != null && supportedFlashModes.contains(p.getFlashMode())) {
                                camera.setParameters(p);
                            }
                        }
                    });
                } else {
                    changeFlash.setVisibility(GONE);
                }

                backPressed.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.onBackPressed();
                    }
                });

                // Reached only if setPreviewDisplay did not throw; on IOException the trace is
                // printed and neither the overlay nor the preview appears.
                camera.startPreview();
                previewing = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the preview and frees the device, then nulls the field so later callbacks skip camera
     * work until surfaceCreated reopens it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Callers must ensure camera is non-null. lock() re-takes the camera for this process after
     * the preview stops.
     */
    void stopPreview() {
        camera.stopPreview();

        camera.lock();

        previewing = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns the first supported preview size, in reversed list order, whose width-to-height
     * ratio is within closeEnough of the target. Otherwise it returns the closest size seen, or
     * null if no size was examined.
     */
    Camera.Size findOptimalSize(int rotation, int width, int height, Camera.Parameters parameters, double closeEnough) {
        double targetRatio = width / height;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        // For rotation 90 or 270 the target is height over width, so a 1080x1920 view gives
        // 1920/1080 ≈ 1.78, which matches a size such as 1920x1080.
        if (rotation == 90 || rotation == 270) {
            targetRatio = (double) height / width;
        }

        // The reverse below reorders this list in place, so sizes are scanned from last to first.
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

        // walk the supported sizes in reverse order
        Collections.reverse(previewSizes.subList(0, previewSizes.size()));

        for (int i = 0; i < previewSizes.size(); i++) {
            // Outside Selfie mode, sizes narrower than 1000 pixels, such as 640x480, are never
            // candidates.
            if (previewSizes.get(i).width < 1000 && overlay != CameraOverlay.Selfie) {
                continue;
            }

            double ratio = (double) previewSizes.get(i).width / previewSizes.get(i).height;
            // Only a strictly smaller difference replaces the current pick, so the earlier of two
            // equally close sizes wins.
            if (Math.abs(ratio - targetRatio) < minDiff) {
                optimalSize = previewSizes.get(i);
                minDiff = Math.abs(ratio - targetRatio);
            }

            // Example against 1.78: 1280x960 (ratio 1.33, difference 0.44) is kept and scanning
            // goes on, while 1920x1080 (difference near 0) returns at once.
            if (minDiff < closeEnough) {
                return optimalSize;
            }
        }
        return optimalSize;
    }
}
