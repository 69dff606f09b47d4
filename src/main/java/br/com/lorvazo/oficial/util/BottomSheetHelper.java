/*
 * Builds and immediately shows a bottom sheet whose items come from a menu resource, in the app's
 * own sheet style.
 */
package br.com.lorvazo.oficial.util;

import android.content.DialogInterface;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.cocosw.bottomsheet.BottomSheet;

import br.com.lorvazo.oficial.R;

public abstract class BottomSheetHelper {

   /**
    * Passes the activity to Validators.requireNonNull before the builder uses it. The returned
    * sheet is already on screen, and taps on items from menuRes go to listener.
    */
   public static BottomSheet createBottomSheet(@NonNull final AppCompatActivity activity, @MenuRes final int menuRes, final DialogInterface.OnClickListener listener) {

      Validators.requireNonNull(activity, "activity");

      return new BottomSheet
         .Builder(activity, R.style.LorvazoBottomSheet)
         .sheet(menuRes)
         .listener(listener)
         .show()
      ;
   }

}
