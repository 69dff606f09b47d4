package br.com.lorvazo.oficial.old.util;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.GooglePlayServicesUtil;

public class PlayServicesHelper {

    public static void showPlayServicesError(FragmentActivity activity, int errorCode) {
        /*
         * O erro passado como parâmetro é retornado pelo Play Services, indicando a causa do erro.
         * Com base no erro, um diálogo é exibido para o usuário para que ele possa resolver o problema.
         * Caso seja possível resolver o problema, o diálogo retornará via onActivityResult().
         */
        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(errorCode, activity,

                9000);

        /*
         * Caso a caixa de diálogo não possa ser obtida, não há o que exibir.
         */
        if (errorDialog == null) {
            return;
        }

        // Shown through a fragment so the fragment manager controls the dialog's lifecycle.
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();

        errorDialogFragment.setDialog(errorDialog);

        errorDialogFragment.show(activity.getSupportFragmentManager(), "DIALOG_ERRO_PLAY_SERVICES");

    }
}
