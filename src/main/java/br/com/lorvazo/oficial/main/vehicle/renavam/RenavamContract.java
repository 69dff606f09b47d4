package br.com.lorvazo.oficial.main.vehicle.renavam;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.d_2;

/**
 * Drives the camera capture and the registration submission through the host activity.
 */
public interface RenavamContract
{
	void prepareTempFile(@NonNull d_2 activity);

	void submitRenavam(@NonNull Context context, @NonNull String fleetCode, @NonNull String ownerCpf);

	/**
	 * Only acts when request code 12 returns RESULT_OK.
	 */
	void handleActivityResult(d_2 activity, int requestCode, int resultCode, Intent data);
}
