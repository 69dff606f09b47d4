/*
 * Shows one vehicle photo as a gallery thumbnail. Universal Image Loader displays the inherited
 * imagePath straight into an ImageView, and taps go to the inherited listener. While loading, a
 * placeholder background and spinner are shown. Both are removed whether loading completes, fails
 * or is cancelled.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import br.com.lorvazo.oficial.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class VehicleDetailGalleryFragment extends ImagePreviewFragment {


    @Bind(R.id.img_photo)
    protected ImageView imgPhoto;

    @Bind(R.id.progress)
    protected ProgressBar progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_detail_gallery, container, false);
        ButterKnife.bind(this, view);
        // The click listener comes from ImagePreviewFragment, letting the owner react to taps.
        imgPhoto.setOnClickListener(listener);
        progress.setVisibility(View.INVISIBLE);

        ImageLoader.getInstance().displayImage(imagePath, imgPhoto, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The placeholder is set as the background so it sits behind whatever bitmap the
                // loader places in the view.
                imgPhoto.setBackgroundResource(R.drawable.car_loading);
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progress.setVisibility(View.INVISIBLE);
                // Passing 0 removes the background, so the placeholder never shows through a
                // loaded image or lingers after failure or cancellation.
                imgPhoto.setBackgroundResource(0);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progress.setVisibility(View.INVISIBLE);
                imgPhoto.setBackgroundResource(0);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progress.setVisibility(View.INVISIBLE);
                imgPhoto.setBackgroundResource(0);
            }
        });
        return view;
    }
}
