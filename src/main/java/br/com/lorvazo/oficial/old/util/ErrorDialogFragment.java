/*
 * Wraps a ready-made Dialog: setDialog stores it and onCreateDialog returns it, so setDialog has
 * to be called before showing. Retaining the instance keeps the field across configuration
 * changes.
 */
package br.com.lorvazo.oficial.old.util;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {

    private Dialog dialog=null;

    public ErrorDialogFragment() {
        super();
        setRetainInstance(true);
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialog;
    }
}
