/*
 * Shows one vehicle photo full-size in a zoomable view. The inherited imagePath is loaded with
 * Universal Image Loader, and a spinner and placeholder stay visible while it loads. Once done,
 * the disk-cached file is handed to the subsampling view. recycleImage lets the owner free that
 * view's memory.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.lorvazo.oficial.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class VehicleDetailExpandedGalleryFragment extends ImagePreviewFragment {

    @Bind(R.id.img_photo)
    protected SubsamplingScaleImageView imgPhoto;

    @Bind(R.id.progress)
    protected ProgressBar progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_detail_expanded_gallery, container, false);
        ButterKnife.bind(this, view);

        // The spinner stays hidden until loading actually starts, so an instant cache hit does not
        // flash it.
        progress.setVisibility(View.INVISIBLE);

        // Loads without a target view so the cached file can be handed to the zoomable view
        ImageLoader.getInstance().loadImage(imagePath, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

                // A bundled drawable is shown in the zoomable view until the real file is ready.
                imgPhoto.setImage(ImageSource.resource(R.drawable.car_loading));
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                progress.setVisibility(View.INVISIBLE);
                super.onLoadingComplete(imageUri, view, loadedImage);
                // The zoomable view needs a file path, not the decoded bitmap, so the URI is
                // looked up in the disk cache.
                File file = ImageLoader.getInstance().getDiskCache().get(imageUri);
                // If the image was not written to disk, or no bitmap came back, the placeholder
                // remains.
                if (file != null && loadedImage != null) {
                    imgPhoto.setImage(ImageSource.uri(file.getAbsolutePath()));
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progress.setVisibility(View.INVISIBLE);
            }
        });
        return view;
    }

    /**
     * The null check allows this to run before onCreateView has bound the view or after it is torn
     * down.
     */
    public void recycleImage() {
        if (imgPhoto != null) {
            imgPhoto.recycle();
        }
    }
}
