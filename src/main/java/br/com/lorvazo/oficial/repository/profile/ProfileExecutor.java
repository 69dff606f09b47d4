package br.com.lorvazo.oficial.repository.profile;

/**
 * The interface represents the top-level responsible to retrieve latest user profile information from the
 * backend and save it locally. Implementation should handle the results through the use of {@link ProfileExecutorListener}
 * and shouldn't rethrow exceptions.
 */
public interface ProfileExecutor {
    /**
     * Executes the task asynchronously.
     */
    void execute();
}
