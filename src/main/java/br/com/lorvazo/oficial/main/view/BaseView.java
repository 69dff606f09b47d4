package br.com.lorvazo.oficial.main.view;

import br.com.lorvazo.oficial.repository.error.ApiError;

/**
 * Base interface for the methods shared by all views.
 */
public interface BaseView {
    /**
     * Supplies the ApiError instance a view uses to report failures.
     */
    void setRepository(final ApiError repository);
    /**
     * Lifecycle actions shared by every view; the welcome flow calls leaveApp and
     * resetApplication.
     */
    void leaveApp();
    void resetApplication();
    void close();
}
