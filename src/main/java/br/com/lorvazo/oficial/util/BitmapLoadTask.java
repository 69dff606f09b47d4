/*
 * Loads a downsampled, EXIF-rotated bitmap from a file path off the main thread and puts it into
 * an ImageView. doInBackground decodes on a worker thread and stores the request in the params
 * field. onPostExecute then runs on the UI thread and reads that field, so loadBitmap must run
 * before showBitmap. The ImageView is held weakly, so a pending task does not keep it alive.
 */
package br.com.lorvazo.oficial.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class BitmapLoadTask extends AsyncTask<BitmapLoadTask.BitmapLoadParams, Integer, Bitmap> {

    private BitmapLoadParams params;

    @Override
    protected Bitmap doInBackground(BitmapLoadParams... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }

    protected Bitmap loadBitmap(BitmapLoadParams... params) {
        // Only the first params object is used; any others are ignored.
        this.params = params[0];

        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtils.decodeSampledFile(this.params.path, this.params.width, this.params.height);
        } catch (IOException e) {}

        // bitmap is still null here when the read failed, and showBitmap then sets a null image,
        // which clears the view.
        return bitmap;
    }

    protected void showBitmap(Bitmap bitmap) {
        // Does nothing if the ImageView has been collected before the load finished.
        ImageView view = params.imageView.get();
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static class BitmapLoadParams {

        WeakReference<ImageView> imageView;
        String path;
        int width;
        int height;

        public BitmapLoadParams(@NonNull ImageView imageView, @NonNull String path,
                                int width, int height) {

            Validators.requireNonNull(imageView, "imageView");
            Validators.requireNonNull(path, "path");

            this.imageView = new WeakReference<>(imageView);
            this.path = path;
            this.width = width;
            this.height = height;
        }
    }
}
