/*
 * Prepares photo files, starts the in-app camera screen for them, and then helps correct and
 * locate the saved images. launchCamera picks an overlay from the request code, creates an empty
 * timestamped JPEG in the public Pictures directory through createImageFile, announces the file to
 * the media scanner and passes the resulting CapturedPhoto to CameraActivity. The same
 * CapturedPhoto is returned so the caller can keep it until the result arrives and then call
 * fixOrientation, which rewrites the file upright according to its EXIF rotation.
 * getRealPathFromUri stands apart and maps a content Uri back to a file path through the content
 * resolver.
 */
package br.com.lorvazo.oficial.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import br.com.lorvazo.oficial.main.activities.CameraActivity;
import br.com.lorvazo.oficial.main.adapter.CameraOverlay;
import br.com.lorvazo.oficial.vo.profileregister_new.PictureVO;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class CameraHelper {

   /**
    * Creates an empty file named JPEG_, then the timestamp, then an underscore, a unique part and
    * .jpg. createTempFile inserts its own unique part between prefix and suffix, so two calls in
    * the same second still get different files. It throws IOException when the directory cannot
    * hold the file.
    */
   @SuppressLint("SimpleDateFormat")
   public static CapturedPhoto createImageFile() throws IOException {
      // The pattern yyyyMMdd_HHmmss gives eight date digits, an underscore and six time digits, at
      // one-second resolution.
      final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      final String imageFileName = "JPEG_" + timeStamp + "_";
      final File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
      final File file = File.createTempFile(imageFileName,  /* suffix */ ".jpg", storageDir);
      final String filePath = file.getAbsolutePath();
      return new CapturedPhoto(filePath, file);
   }

   /**
    * Does nothing for a null photo or when the EXIF angle is zero or negative. Otherwise the file
    * is replaced in place by a rotated copy, so filePath and file stay valid.
    */
   public static void fixOrientation(CapturedPhoto capturedPhoto) throws IOException {
      if (capturedPhoto != null) {
         final int rotationAngle = BitmapUtils.getExifRotation(capturedPhoto.filePath);
         if (rotationAngle > 0) {
            rotateImageFile(capturedPhoto.file, capturedPhoto.filePath, rotationAngle);
         }
      }
   }

   /**
    * Decodes the image, rotates it and saves it as JPEG over the original file. The path used for
    * decoding and the File that is written must name the same image.
    */
   private static void rotateImageFile(File file, String filePath, int rotationAngle) throws IOException {
      final Bitmap bmp = BitmapUtils.decodeFile(filePath, 1);
      final Bitmap rotatedBmp = BitmapUtils.rotateBitmap(bmp, rotationAngle);
      BitmapUtils.saveAsJpeg(rotatedBmp, file);
   }

   /**
    * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the file Uri so the system media store indexes
    * it. Here it runs right after the empty file is created.
    */
   private static void scanMediaFile(AppCompatActivity activity, String filePath) {
      final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      final Uri contentUri = Uri.fromFile(new File(filePath));
      mediaScanIntent.setData(contentUri);
      activity.sendBroadcast(mediaScanIntent);
   }

   /**
    * Returns the prepared CapturedPhoto, or null when no activity resolves the intent; in that
    * case no file is created.
    */
   public static CapturedPhoto launchCamera(@NonNull AppCompatActivity activity, int requestCode)
      throws IOException {

      Validators.requireNonNull(activity, "activity");

      final CapturedPhoto p;
      final Intent i = new Intent(activity.getApplicationContext(), CameraActivity.class);

      // Request codes 12 to 15 pick an overlay: 12 gives the license front, 13 the license back,
      // 14 the selfie and 15 the passport. Any other code, such as 20 from launchDefaultCamera,
      // gets NoOverlay.
      if (requestCode == 14) {
         i.putExtra("overlay", CameraOverlay.Selfie);
      }
      else if (requestCode == 12) {
         i.putExtra("overlay", CameraOverlay.DriverLicenseFront);
      }
      else if (requestCode == 13) {
         i.putExtra("overlay", CameraOverlay.DriverLicenseBack);
      }
      else if (requestCode == 15) {
         i.putExtra("overlay", CameraOverlay.Passport);
      }
      else {
         i.putExtra("overlay", CameraOverlay.NoOverlay);
      }

      // The file is created and the camera launched only when some activity can handle the intent,
      // so no file is made when the camera screen cannot start.
      if (i.resolveActivity(activity.getPackageManager()) != null) {
         p = createImageFile();
         scanMediaFile(activity, p.filePath);
         // If the file is missing, the photo object is still returned but no camera screen starts,
         // so a non-null result alone does not show that the activity was launched.
         if (p.file != null) {
            // CapturedPhoto is Serializable, which lets it travel to CameraActivity as an intent
            // extra.
            i.putExtra("cameraPojo", p);
            activity.startActivityForResult(i, requestCode);
         }
      }
      else {
         p = null;
      }
      return p;
   }

   /**
    * Request code 20 matches none of the overlay codes, so this launches the camera with
    * NoOverlay.
    */
   public static CapturedPhoto launchDefaultCamera(@NonNull AppCompatActivity activity) throws IOException {
      return launchCamera(activity, 20);
   }

   /**
    * Returns the path stored in the DATA column of the first row, or null when the query gives no
    * cursor or no rows.
    */
   public static String getRealPathFromUri(@NonNull Uri contentURI, @NonNull AppCompatActivity activity) {

      Validators.requireNonNull(contentURI, "contentURI");
      Validators.requireNonNull(activity, "activity");

      String result;
      String[] proj = {MediaStore.Images.Media.DATA};
      Cursor cursor = activity.getContentResolver().query(contentURI, proj, null, null, null);
      if (cursor == null) {
         result = null;
      } else {
         try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the DATA
            // column; the finally block still closes the cursor.
            final int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) {
               result = cursor.getString(column_index);
            } else {
               // Returning here still passes through finally, so the cursor is closed on every
               // path.
               return null;
            }
         } finally {
            cursor.close();
         }
      }
      return result;
   }

   /**
    * Bundles the file and its absolute path with a picture that can be set later. file and
    * filePath are public and set in the constructor.
    */
   public static class CapturedPhoto implements Serializable {

      public CapturedPhoto(String filePath, File file) {
         this.filePath = filePath;
         this.file = file;
      }

      public File file;
      public String filePath;

      PictureVO picture;

      public PictureVO getPicture() {
         return picture;
      }

      public void setPicture(PictureVO picture) {
         this.picture = picture;
      }

   }

}
