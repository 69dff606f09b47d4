/*
 * Contract for work that may throw, with completion, error and cancellation callbacks.
 */
package br.com.lorvazo.oficial.main.listeners;

public interface Completable {
    void execute() throws Exception;

    void onComplete();

    boolean onError(Throwable e);

    void onCancel();
}
