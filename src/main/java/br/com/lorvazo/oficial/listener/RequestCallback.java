/*
 * Hooks for a request's start, success, failure, cancellation and finish.
 */
package br.com.lorvazo.oficial.listener;

public interface RequestCallback {

    void onStart();

    void onSuccess();

    void onFailure(Exception e);

    void onCancel();

    void onFinish();

}
