/*
 * Drives the renavam step of vehicle registration in two parts. One part edits the vehicle with
 * the entered renavam and owner CPF. The other uploads a camera photo of the CRLV: prepareTempFile
 * launches the camera and keeps the CapturedPhoto in tempFile, then handleActivityResult fixes the
 * photo's orientation and uploads it. Both parts read the vehicle id from the shared RegisterState
 * and report progress and errors through the VehicleDetailActions view.
 */
package br.com.lorvazo.oficial.main.vehicle.renavam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import br.com.lorvazo.oficial.main.register.state.RegisterState;
import br.com.lorvazo.oficial.main.view.vehicledetail.VehicleDetailActions;
import br.com.lorvazo.oficial.old.util.NetworkUtils;
import br.com.lorvazo.oficial.repository.vehicle.modify.edit.CrlvUploaderImpl;
import br.com.lorvazo.oficial.repository.vehicle.modify.edit.UploadListener;
import br.com.lorvazo.oficial.repository.vehicle.modify.edit.VehicleEditListener;
import br.com.lorvazo.oficial.repository.vehicle.modify.edit.VehicleEditorImpl;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.util.CameraHelper;
import br.com.lorvazo.oficial.util.CameraHelper.CapturedPhoto;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;

import java.io.IOException;

import retrofit.RetrofitError;

public class RenavamPresenter implements RenavamContract
{
	/**
	 * Set by prepareTempFile and cleared once an upload has been started, so a repeated activity
	 * result cannot upload the same photo twice.
	 */
	private CapturedPhoto tempFile;
	private VehicleDetailActions view;
	private RegisterState model;

	public RenavamPresenter(@NonNull VehicleDetailActions registerRenavamView,
	                        @NonNull RegisterState registerRenavamModel)
	{
		Validators.requireNonNull(registerRenavamView, "registerRenavamView");
		Validators.requireNonNull(registerRenavamModel, "registerRenavamModel");

		this.view = registerRenavamView;
		this.model = registerRenavamModel;
	}

	@Override
	public void prepareTempFile(@NonNull AppCompatActivity activity)
	{
		Validators.requireNonNull(activity, "activity");
		try
		{
			tempFile = CameraHelper.launchDefaultCamera(activity);
		}
		catch (IOException e)
		{
			// A failed camera launch leaves tempFile unchanged and only ends the loading state.
			view.onLoadComplete();
		}
	}

	@Override
	public void submitRenavam(@NonNull Context context, @NonNull String fleetCode, @NonNull String ownerCpf)
	{
		Validators.requireNonNull(context, "context");

		// When offline, no edit is sent and the view is closed.
		if (!NetworkUtils.isNetworkAvailable(context))
		{
			view.hideLoading();
			view.close();
		}
		else
		{
			view.showLoading();

			// The entered values are written into the model's vehicle detail before the edit, and
			// that same object is the one sent.
			model.getVehicleDetail().setRenavam(fleetCode);
			model.getVehicleDetail().setRenavamOwnerCpf(ownerCpf);

			new VehicleEditorImpl().edit((int) model.getVehicleDetail().getId(), model.getVehicleDetail(), buildVehicleDetailCallback());
		}
	}

	@Override
	public void handleActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 20 && resultCode == Activity.RESULT_OK && tempFile != null)
		{
			try
			{
				//Mostra o progresso.
				view.showLoading();

				// Reached only when prepareTempFile has succeeded and tempFile is set.
				CameraHelper.fixOrientation(tempFile);

				CrlvUploaderImpl imageUploader = new CrlvUploaderImpl();
				imageUploader.uploadCrlv((int) model.getVehicleDetail().getId(),
				                         tempFile.file,
				                         buildRenavamCallback());
				// If fixOrientation throws, this line is skipped and tempFile stays set.
				tempFile = null;
			}
			catch (IOException e)
			{
				view.onLoadComplete();
			}
		}
	}

	private UploadListener buildRenavamCallback()
	{
		UploadListener uploadListener = new UploadListener()
		{
			@Override
			public void onSuccess(Void result)
			{
				// The done flag records the CRLV upload outcome: true only on success, and false
				// on either kind of error.
				model.setDone(true);
				view.hideLoading();
				view.stopLoading();
			}

			@Override
			public void onNetworkError(RetrofitError error)
			{
				model.setDone(false);
				view.onLoadComplete();
			}

			@Override
			public void onServiceError(ApiError apiError)
			{
				model.setDone(false);
				view.showError(apiError);
			}
		};
		return uploadListener;
	}

	private VehicleEditListener buildVehicleDetailCallback()
	{
		VehicleEditListener listener = new VehicleEditListener()
		{
			@Override
			public void onSuccess(VehicleDetailVO vehicleDetail)
			{
				// The vehicle detail returned by the server replaces the model's copy, so later
				// steps see the saved renavam.
				model.setVehicleDetail(vehicleDetail);
				view.hideLoading();
				view.showEmpty2();
			}

			@Override
			public void onNetworkError(RetrofitError e)
			{
				view.hideLoading();
				view.showEmptyState();
			}

			@Override
			public void onServiceError(ApiError e)
			{
				view.hideLoading();
				view.showError(e);
			}
		};
		return listener;
	}
}
