/*
 * Converts a RetrofitError into an ApiError, or null. An unknown-host or socket-timeout cause maps
 * to a local resource-based error. Any other error is parsed from the HTTP response body, and the
 * raw text is kept as body so the blacklist can be detected later. The result is null when there
 * is no response or the body cannot be parsed, so callers must handle null.
 */
package br.com.lorvazo.oficial.repository.error;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.Validators;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

public abstract class ErrorMapper {

    public static ApiError toApiError(@NonNull RetrofitError retrofitError) {
        Validators.requireNonNull(retrofitError, "retrofitError");

        if (retrofitError.getCause() != null) {
            if (retrofitError.getCause() instanceof UnknownHostException) {
                return new ApiError(R.string.connectivity_error_unknown_host_exception);
            }

            if (retrofitError.getCause() instanceof SocketTimeoutException) {
                // Timeouts reuse the unknown-host message resource.
                return new ApiError(R.string.connectivity_error_unknown_host_exception);
            }
        }

        return fromResponse(retrofitError);
    }

    private static ApiError fromResponse(RetrofitError retrofitError) {
        ApiError apiError = null;
        if (retrofitError.getResponse() != null) {
            apiError = parseErrorBody(retrofitError);

            if (apiError != null && apiError.getMessage() == null) {
                apiError = null;
            }
        }

        return apiError;
    }

    private static ApiError parseErrorBody(RetrofitError retrofitError) {
        ApiError mappedError = null;
        String errorAsString = null;

        try {
            // The cast assumes the body is a TypedByteArray, and any failure leaves errorAsString
            // null while parsing goes on.
            errorAsString = new String(((TypedByteArray) retrofitError.getResponse().getBody()).getBytes());

            Log.v("error handler", "mapped error " + errorAsString);
        } catch (Exception e) {
        }

        try {
            // If getBodyAs yields null, the next line throws, and the empty catch turns that into
            // a null return.
            mappedError = (ApiError) retrofitError.getBodyAs(ApiError.class);
            // When the JSON carries no message but the raw text contains the blacklist marker, the
            // marker is copied into message so that ErrorDialogHelper detects it.
            if (errorAsString != null && TextUtils.isEmpty(mappedError.getMessage()) && errorAsString.contains("UserIsBlacklisted")) {
                mappedError.setMessage("UserIsBlacklisted");
            }
            mappedError.setBody(errorAsString);
        } catch (Exception e) {
        }

        return mappedError;
    }

}
