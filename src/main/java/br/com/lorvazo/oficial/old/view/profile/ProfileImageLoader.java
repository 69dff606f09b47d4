package br.com.lorvazo.oficial.old.view.profile;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util2.Formats;

import com.d.a.b.d_2;

public class ProfileImageLoader {
	/**
	 * A 150x150 picture URL is built from pictureId. The loading drawable is set as the
	 * placeholder in all three option slots.
	 */
	public void loadProfileImage(final ImageView imageView, String pictureId) {
		
		d_2 imageLoader = d_2.a();
		com.d.a.b.c_2 options = new com.d.a.b.c_2.a_2()
			.a(R.drawable.loading_profile)
			.b(R.drawable.loading_profile)
			.c(R.drawable.loading_profile)
			.b(true).c(true).d(true).a();

		imageLoader.a(Formats.facebookPictureUrl(pictureId, 150, 150), options, new com.d.a.b.f.c_2() {
				@Override
				public void a(String imageUri, View view, Bitmap loadedImage) {
					// The image is set into the captured imageView, not the callback's view
					// argument, so a recycled view may receive a stale image.
					imageView.setImageBitmap(loadedImage);
				}
			});
	}
}
