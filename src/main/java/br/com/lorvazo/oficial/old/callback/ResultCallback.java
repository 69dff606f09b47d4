/*
 * Declares a single-method callback that delivers a result as an untyped Object.
 */
package br.com.lorvazo.oficial.old.callback;

public interface ResultCallback {
    void onResult(Object object);
}
