package br.com.lorvazo.oficial.callback;

import java.io.Serializable;

/**
 * Callback for receiving callbacks after user interaction with dual choices (yes/no)
 *
 */
public interface DualCallback extends Serializable {

    /**
     * Called when the user chooses the confirming option.
     */
    void onConfirm();

    void onCancel();

}
