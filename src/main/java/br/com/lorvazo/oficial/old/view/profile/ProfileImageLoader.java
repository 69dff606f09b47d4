/*
 * Fetches a profile picture through Universal Image Loader's shared instance and sets the loaded
 * bitmap on the given ImageView. The URL comes from Formats.facebookPictureUrl for a 150 by 150
 * picture.
 */
package br.com.lorvazo.oficial.old.view.profile;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util2.Formats;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ProfileImageLoader {
	public void loadProfileImage(final ImageView imageView, String pictureId) {
		
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Results are cached in memory and on disk, and EXIF orientation is applied. The shared
		// ImageLoader must have been set up with init before this call, as the library requires.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading_profile)
			.showImageForEmptyUri(R.drawable.loading_profile)
			.showImageOnFail(R.drawable.loading_profile)
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

		// Only completion is handled. On failure or cancellation the ImageView keeps whatever it
		// already showed.
		imageLoader.loadImage(Formats.facebookPictureUrl(pictureId, 150, 150), options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					imageView.setImageBitmap(loadedImage);
				}
			});
	}
}
