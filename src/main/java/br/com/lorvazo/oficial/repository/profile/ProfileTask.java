package br.com.lorvazo.oficial.repository.profile;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.store.profile.ProfileLocalStore;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;

import retrofit.RetrofitError;

/**
 * This class represents the top-level responsible to retrieve latest user profile
 * information from the backend and save it locally. The API call is executed asynchronously and persistence
 * in the local storage should be handled by {@link ProfileLocalStore}.
 */
public class ProfileTask implements ProfileExecutor, ProfileLoadListener, Runnable {

    /**
     * Context is kept so that onSuccess can build a ProfileLocalStore. It is never cleared, so
     * this task holds the context until it is discarded.
     */
    private Context context;
    private ProfileExecutorListener listener;

    /**
     * The constructor receives the required data to execute the task.
     *
     * @param context The current application context to be used by other components.
     * @param profileExecutorListener The listener to be notified once the task has been executed.
     */
    public ProfileTask(@NonNull Context context, @NonNull ProfileExecutorListener profileExecutorListener) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(profileExecutorListener, "profileExecutorListener");
        this.context = context;
        listener = profileExecutorListener;
    }

    /**
     * Each call starts a new thread, so calling execute twice runs two loads and notifies the
     * listener twice.
     */
    @Override
    public void execute() {
        // instantly spawns a thread to execute the operation
        new Thread(this).start();
    }

    /**
     * Runs on the thread started by execute. This task is its own load listener, so the results
     * come back through the methods below.
     */
    @Override
    public void run() {
        ProfileLoader loader = new ProfileLoaderImpl();
        loader.load(this);
    }

    /**
     * The profile is stored before the listener is notified, so a listener that reads
     * ProfileLocalStore sees the new data.
     */
    @Override
    public void onSuccess(ProfileNewVO profile) {
        ProfileLocalStore store = new ProfileLocalStore(context);
        store.put(profile);

        listener.onSuccess(profile);
    }

    /**
     * Network and service errors both become a bare onFailure; the error detail is not passed on.
     */
    @Override
    public void onNetworkError(RetrofitError error) {
        listener.onFailure();
    }

    @Override
    public void onServiceError(ApiError apiError) {
        listener.onFailure();
    }
}
