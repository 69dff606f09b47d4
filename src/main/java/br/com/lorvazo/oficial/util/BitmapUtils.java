package br.com.lorvazo.oficial.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helpers only; the class is abstract so it cannot be instantiated.
 */
public abstract class BitmapUtils {

    /**
     * Returns a power of two. For example, 4000x3000 requested at 500x500 works on 1333x1000:
     * 1333/2 is greater than 500 and 1000/2 is greater than 500, so the size becomes 2; 1333/4 is
     * not greater than 500, so the loop stops and returns 2.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > requestedHeight || width > requestedWidth) {

            // The dimensions are divided by 3 before comparing, so the sample is smaller than
            // full-size ratios would give.
            final int heightRatio = height / 3;
            final int widthRatio = width / 3;

            // Double the sample size while both reduced dimensions still exceed the requested ones
            while (heightRatio / inSampleSize > requestedHeight
                    && widthRatio / inSampleSize > requestedWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Decode bitmap from byte array
     * @param bytes Bytes data
     */
    public static Bitmap decodeBytes(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Decode bitmap from a path to a File, downsampled using
     * {@link BitmapUtils#calculateSampleSize(BitmapFactory.Options, int, int)} and
     * rotated according to its EXIF orientation.
     *
     * @param path      String with the path of the File with bitmap data
     * @param maxWidth  int representing the maximum width for the final bitmap
     * @param maxHeight int representing the maximum height for the final bitmap
     * @throws IOException
     */
    public static Bitmap decodeSampledFile(@NonNull String path,
                                            int maxWidth,
                                            int maxHeight) throws IOException {
        Validators.requireNonNull(path, "path");

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;

        // Decode bitmap with inJustDecodeBounds=true to check dimensions
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, maxWidth, maxHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap sampledBitmap = BitmapFactory.decodeFile(path, options);

        // The EXIF data is read after decoding, and an IOException here is passed on to the
        // caller.
        int exifRotation = getExifRotation(path);

        if (exifRotation > 0) {
            sampledBitmap = rotateBitmap(sampledBitmap, exifRotation);
        }

        return sampledBitmap;
    }

    /**
     * The int parameter is used directly as inSampleSize.
     */
    public static Bitmap decodeFile(@NonNull String path, int options) {
        final BitmapFactory.Options bitMapOptions = new BitmapFactory.Options();
        bitMapOptions.inJustDecodeBounds = false;
        bitMapOptions.inSampleSize = options;

        return BitmapFactory.decodeFile(path, bitMapOptions);
    }

    public static Bitmap decodeResource(@NonNull Context context, @DrawableRes int drawable, int options) {
        Validators.requireNonNull(context, "context");

        final BitmapFactory.Options bitMapOptions = new BitmapFactory.Options();
        bitMapOptions.inJustDecodeBounds = false;
        bitMapOptions.inSampleSize = options;

        return BitmapFactory.decodeResource(context.getResources(), drawable, bitMapOptions);
    }

    /**
     * Save a bitmap to a file as jpeg.
     *
     * @param image image to be saved to jpeg file
     * @param pictureFile File where picture will be saved.
     * @return boolean {@code true} if picture was created, {@code false} if not
     */
    public static boolean saveAsJpeg(Bitmap image, File pictureFile) {
        Validators.requireNonNull(image, "image");
        Validators.requireNonNull(pictureFile, "pictureFile");

        boolean isSaved = false;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pictureFile);
            // Quality 100 means the least lossy JPEG; true means compress() wrote the picture.
            isSaved = image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            // Do nothing, the picture was not created
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
        }

        return isSaved;
    }

    /**
     * Only the 90, 180 and 270 orientations are recognized, and every other value gives 0.
     */
    public static int getExifRotation(String path) throws IOException {

        ExifInterface exifInterface = new ExifInterface(path);
        int angle = 0;

        int orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;
        }

        return angle;
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filtering smooths the rotated pixels; the source bitmap is not recycled.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
