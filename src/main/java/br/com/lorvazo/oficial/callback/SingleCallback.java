package br.com.lorvazo.oficial.callback;

/**
 * Callback with a single action.
 *
 */
public interface SingleCallback {

    /**
     * Called when the single action is taken.
     */
    void onAction();

}
