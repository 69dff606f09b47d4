/*
 * Shows a vehicle photo gallery. Tapping a thumbnail shows its bitmap in the large image and
 * remembers its view id. The remove button deletes that photo's file through PhotoStorage and
 * takes the thumbnail out of the gallery row. Any click that is not on the remove button is
 * treated as a thumbnail tap, so such a view must be an ImageView holding a BitmapDrawable.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.old.util.PhotoStorage;

import java.util.Map;

public class RegisterVehicleGalleryPhotosActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View id of the last tapped thumbnail, also used as the key into photoPaths; it is 0 until a
     * thumbnail is tapped.
     */
    private int selectedPhotoId;
    private ImageButton removeButton;
    private ImageView carImage;
    private LinearLayout galleryLayout;
    /**
     * Maps thumbnail view ids to photo file paths for deletion.
     */
    private Map<Integer, String> photoPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_vehicle_gallery_photos);
        initViews();

    }

    public void initViews() {
        carImage = (ImageView) findViewById(R.id.ivCarro);
        removeButton = (ImageButton) findViewById(R.id.ivRemoveImagem);
        galleryLayout = (LinearLayout) findViewById(R.id.llGaleria);
        removeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivRemoveImagem) {
            PhotoStorage.deletePhoto(photoPaths.get(selectedPhotoId));

            ImageView selectedPhoto = (ImageView) findViewById(selectedPhotoId);
            galleryLayout.removeView(selectedPhoto);
            int galleryAmount = galleryLayout.getChildCount();
            // The large image is set on every pass, so it ends up showing the last remaining
            // thumbnail; if none remain, it is left as it was.
            for (int i = 0; i < galleryAmount; i++) {
                ImageView mPhoto = (ImageView) galleryLayout.getChildAt(i);
                Drawable mPhotoDrawable = mPhoto.getDrawable();
                Bitmap newPhoto = ((BitmapDrawable) mPhotoDrawable).getBitmap();
                carImage.setImageBitmap(newPhoto);
            }
        } else {
            ImageView galleryItem = (ImageView) v;
            Drawable itemDrawable = galleryItem.getDrawable();
            Bitmap itemImage = ((BitmapDrawable) itemDrawable).getBitmap();
            carImage.setImageBitmap(itemImage);
            // The view id is stored so a later remove click can find both the file path and the
            // thumbnail view.
            selectedPhotoId = galleryItem.getId();
        }

    }
}
