package br.com.lorvazo.oficial.main.vehicle.renavam;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

/**
 * Drives the camera capture and the registration submission through the host activity.
 */
public interface RenavamContract
{
	void prepareTempFile(@NonNull AppCompatActivity activity);

	void submitRenavam(@NonNull Context context, @NonNull String fleetCode, @NonNull String ownerCpf);

	/**
	 * Only acts when request code 20 (the camera of prepareTempFile) returns RESULT_OK.
	 */
	void handleActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data);
}
