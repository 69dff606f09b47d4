/*
 * Shows one vehicle picture and opens the full image gallery when it is tapped. newInstance puts
 * the picture URL and its position into the arguments. onCreate rebuilds the URL, records the
 * position in preferences, restores the vehicle objects from stored JSON and prepares the image
 * options. onCreateView then loads the bitmap asynchronously while showing a loading panel, and
 * wires the tap that launches VehicleDetailImagesActivity.
 */
package br.com.lorvazo.oficial.old.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.activity.vehicle.VehicleDetailImagesActivity;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.b.PreferencesStore;
import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.Serializable;

public class VehicleImageFragment extends Fragment {

    public VehicleVO vehicle;
    public VehicleDetailShortVO detailVehicle;
    public PreferencesStore storage;
    private String imageUrl;
    public int index;
    private DisplayImageOptions imageOptions;

    public static VehicleImageFragment newInstance(PictureVO picture, int index) {
        VehicleImageFragment fragment = new VehicleImageFragment();
        Bundle args = new Bundle();
        // The URL is saved under the key "color", and onCreate reads that same key, so the two
        // must change together.
        args.putString("color", picture.getUrl());
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        if (getArguments() != null) {
            imageUrl = "http://" + getArguments().getString("color");
            index = getArguments().getInt("index");
        }

        storage = new PreferencesStore(LorvazoApplication.getInstance().getBaseContext());
        // Records this page's index in preferences every time the fragment is created.
        storage.putInt("indexImage", index);

        // Both objects are restored only when both JSON keys exist; otherwise vehicle stays null
        // and taps do nothing.
        if (storage.contains("vehicleJson") && storage.contains("vehicleDetailJson")) {
            Gson gson = new Gson();
            vehicle = gson.fromJson(storage.getString("vehicleJson"), VehicleVO.class);
            detailVehicle = gson.fromJson(storage.getString("vehicleDetailJson"), VehicleDetailShortVO.class);
        }

        // The car_loading drawable covers loading, an empty URI and failure. Results are cached in
        // memory and on disk, and RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, which
        // halves bitmap memory.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.car_loading)
                .showImageForEmptyUri(R.drawable.car_loading)
                .showImageOnFail(R.drawable.car_loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_picture_vehicle, container, false);
        // The inflated view has no parent yet because attachToRoot is false, so getRootView
        // returns rootView itself and the lookups search only this layout.
        final SimpleDraweeView vehicleImage = (SimpleDraweeView) rootView.getRootView().findViewById(R.id.imageVehicle);
        final RelativeLayout loadingPanel = (RelativeLayout) rootView.getRootView().findViewById(R.id.loadingPanel);

        ImageLoader.getInstance().loadImage(imageUrl, imageOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) { loadingPanel.setVisibility(View.VISIBLE); }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) { }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                loadingPanel.setVisibility(View.GONE);
                vehicleImage.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) { }
        });

        vehicleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vehicle != null) {
                    Intent intent = new Intent(getContext(), VehicleDetailImagesActivity.class);
                    // The vehicle and detail objects are passed as Serializable extras together
                    // with this page's index.
                    intent.putExtra("vehicle", (Serializable) vehicle);
                    intent.putExtra("detailVehicle", (Serializable) detailVehicle);
                    intent.putExtra("index", index);
                    // FLAG_ACTIVITY_NO_HISTORY keeps the gallery out of the back stack once the
                    // user navigates away from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    startActivity(intent);
                }
            }
        });

        return rootView;
    }
}
