/*
 * Manages photo files in the lorvazo_car folder under the public DCIM directory, and each method
 * resolves that same path on its own. createPhotoFile names a new timestamped .jpg there and
 * creates the folder if needed, while deletePhoto, countPhotos and listPhotos act on what is
 * already in it.
 */
package br.com.lorvazo.oficial.old.util;

import android.os.Environment;
import android.text.format.DateFormat;

import java.io.File;
import java.util.Date;

public class PhotoStorage {

    /**
     * The name has second-level resolution, so two calls in the same second give the same file.
     * "HH" is a 24-hour clock, so 01 PM and 01 AM names differ.
     */
    public static File createPhotoFile() {
        String fileName = "";
        Date date = new Date();
        fileName = DateFormat.format("yyyy-MM-dd_HHmmss", date).toString();
        fileName += ".jpg";

        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), "lorvazo_car");

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        // The file itself is not created; the caller writes to this path.
        return new File(storageDir, fileName);
    }

    public static void deletePhoto(String fileName) {
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), "lorvazo_car");
        File photo = new File(storageDir, fileName);
        // The boolean result is ignored, so a missing file goes unnoticed.
        photo.delete();
    }

    public static int countPhotos(){
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), "lorvazo_car");
        File[] files = storageDir.listFiles();
        if(files == null){
            return 0;
        }else{
            // Every entry counts, including subfolders and files that are not .jpg; a missing
            // folder gives 0.
            return files.length;
        }
    }

    public static File[] listPhotos(){
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), "lorvazo_car");
        // Returns null rather than an empty array when the folder does not exist.
        return storageDir.listFiles();

    }
}
