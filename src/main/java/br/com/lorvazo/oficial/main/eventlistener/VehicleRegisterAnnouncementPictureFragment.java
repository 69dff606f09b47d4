/*
 * Shows a single picture, either decoded from a local file or downloaded by URL, with a spinner
 * during downloads. onCreate reads the PICTURE_FROM_DISK flag, and onCreateView binds the views,
 * attaches the inherited click listener and starts the matching loader, so the flag must be in the
 * arguments before onCreate runs. Both loaders read imagePath from ImagePreviewFragment.
 */
package br.com.lorvazo.oficial.main.eventlistener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.fragments.ImagePreviewFragment;
import br.com.lorvazo.oficial.util.BitmapLoadTask;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class VehicleRegisterAnnouncementPictureFragment extends ImagePreviewFragment {

    @Bind(R.id.img_photo)
    protected ImageView imgPhoto;

    @Bind(R.id.progress)
    protected ProgressBar progress;

    /**
     * Stays false when no arguments or no flag were supplied, which selects the URL path.
     */
    private boolean pictureFromDisk = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // Bundle.getBoolean returns false for a missing key, so only an explicit true picks
            // the disk path.
            pictureFromDisk = getArguments().getBoolean("PICTURE_FROM_DISK");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vehicle_register_announcement_picture, container, false);
        ButterKnife.bind(this, root);
        imgPhoto.setOnClickListener(listener);
        // Starts hidden; only the URL loader's callbacks make it visible, so a disk load shows no
        // spinner.
        progress.setVisibility(View.INVISIBLE);
        if (pictureFromDisk) {
            loadPictureFromDisk();
        } else {
            loadPictureFromUrl();
        }
        return root;
    }

    /**
     * Hands imagePath and imgPhoto to the Universal Image Loader singleton, which fetches the
     * image and sets it on the view.
     */
    private void loadPictureFromUrl() {
        // The callbacks swap in a placeholder background and spinner while loading and clear both
        // once loading ends, whether it succeeds, fails or is cancelled.
        ImageLoader.getInstance().displayImage(imagePath, imgPhoto, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                imgPhoto.setBackgroundResource(R.drawable.car_loading);
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                progress.setVisibility(View.INVISIBLE);
                // Resource id 0 removes the placeholder background set in onLoadingStarted.
                imgPhoto.setBackgroundResource(0);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                progress.setVisibility(View.INVISIBLE);
                imgPhoto.setBackgroundResource(0);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                progress.setVisibility(View.INVISIBLE);
                imgPhoto.setBackgroundResource(0);
            }
        });
    }

    /**
     * No result comes back to this fragment; the task is given imgPhoto along with the path and
     * the view's measured size.
     */
    private void loadPictureFromDisk() {
        // Deferred until the view has been laid out so its size is known
        imgPhoto.post(new Runnable() {
            @Override
            public void run() {
                BitmapLoadTask.BitmapLoadParams params = new BitmapLoadTask.BitmapLoadParams(imgPhoto, imagePath, imgPhoto.getWidth(), imgPhoto.getHeight());
                new BitmapLoadTask().execute(params);
            }
        });
    }
}
