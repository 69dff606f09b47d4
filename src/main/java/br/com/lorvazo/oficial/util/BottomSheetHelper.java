package br.com.lorvazo.oficial.util;

import android.content.DialogInterface;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.v7.app.d_2;

import com.cocosw.bottomsheet.c_2;

import br.com.lorvazo.oficial.R;

public abstract class BottomSheetHelper {

   public static c_2 createBottomSheet(@NonNull final d_2 activity, @MenuRes final int menuRes, final DialogInterface.OnClickListener listener) {

      Validators.requireNonNull(activity, "activity");

      return new c_2
         .a_2(activity, R.style.LorvazoBottomSheet)
         .a(menuRes)
         .a(listener)
         .a()
      ;
   }

}
