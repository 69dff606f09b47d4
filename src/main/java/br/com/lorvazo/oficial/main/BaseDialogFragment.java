/*
 * Dialog fragment base that ties a DialogFragment to its host BaseActivity. The Home action pops
 * the fragment back stack, and progress dialogs go through DialogUtils with the host activity.
 * Both dismiss() and onDismiss hide the soft keyboard from the dialog window's focused view.
 * String, context and activity lookups return an empty string or null once the fragment is
 * detached.
 */
package br.com.lorvazo.oficial.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.Window;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util3.AppUtils;
import br.com.lorvazo.oficial.util3.DialogUtils;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The Home/up arrow closes the dialog and returns true, so the event goes no further.
            // Other items fall through to the default handling.
            case android.R.id.home: {
                closeDialog();
                result = true;
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }

    public String getStringSafe(int id) {
        // Returns "" while detached, because Fragment.getString throws when there is no host
        // activity.
        if (getActivity() != null) {
            return getString(id);
        }
        return "";
    }

    protected FragmentManager getFragmentManagerSafe() {
        return getFragmentManager();
    }

    public BaseActivity getBaseActivity() {
        // Returns null while detached, which the DialogUtils helpers treat as a no-op. If the host
        // is not a BaseActivity, it throws instead of returning.
        if (getActivity() == null) {
            return null;
        }
        if (!(getActivity() instanceof BaseActivity)) {
            throw new IllegalStateException(getActivity().getClass().getSimpleName() + " não extende de BaseActivity, essa é a idéia?");
        }
        return (BaseActivity) getActivity();
    }

    @Override
    public Context getContext() {
        FragmentActivity activity = getActivity();
        // Returns the application context, not the activity, and null when detached.
        return activity == null ? null : activity.getApplicationContext();
    }

    public void closeDialog() {
        // Pops whatever entry is on top of the manager's back stack. This closes the dialog only
        // when it was the last entry added.
        getFragmentManagerSafe().popBackStack();
    }

    public void showCancelableMessage(String message) {
        DialogUtils.showProgressDialog(getBaseActivity(), "", message, true, true);
    }

    public void hideProgress() {
        DialogUtils.dismissProgressDialog(getBaseActivity());
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the window still has its focused view, then dismisses the
        // Dialog directly. Nothing happens when no dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                AppUtils.hideKeyboard(getActivity(), window.getCurrentFocus());
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any failure while setting the window animation style, such as a missing dialog, is
        // swallowed.
        try {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animations);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroyView() {
        // For retained instances the dismiss message is cleared before the view is torn down.
        // Destroying the view then does not deliver the dialog's dismiss callback.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fecha o teclado que estava aberto dentro do dialogo.
        Dialog d = getDialog();
        if (d != null) {
            AppUtils.hideKeyboard(getActivity(), d.getCurrentFocus());
        }
    }

}
