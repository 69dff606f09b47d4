/*
 * Saves a vehicle on a background thread, either by editing an existing one or by creating a new
 * one, then uploads each given picture against the id the server returns. Each picture is first
 * decoded at reduced size and rewritten as a JPEG temp file, which is deleted after its upload
 * attempt. Results and failures go to the single Listener passed to the constructor, and every
 * callback runs on the worker thread, not the caller's. A failure is reported as an ApiError when
 * ErrorMapper can map it, otherwise as a numeric code: 1 for edit, 2 for create and 3 for a
 * picture.
 */
package br.com.lorvazo.oficial.main.vehicle.photoupload;

import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.repository.call.vehicle.CreateVehicleCall;
import br.com.lorvazo.oficial.repository.call.vehicle.EditVehicleCall;
import br.com.lorvazo.oficial.repository.call.vehicle.UploadPictureCall;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.error.ErrorMapper;
import br.com.lorvazo.oficial.util.BitmapUtils;
import br.com.lorvazo.oficial.util.CameraHelper;
import br.com.lorvazo.oficial.util.CameraHelper.CapturedPhoto;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.vo.vehicledetail.PictureVO;
import br.com.lorvazo.oficial.vo.vehicledetail.VehicleDetailVO;
import br.com.lorvazo.oficial.vo.vehicleregister.RegisterPictureVO;

import java.io.File;
import java.io.IOException;
import java.util.List;

import retrofit.RetrofitError;

public class VehiclePictureUploader
{
	/**
	 * Receives the outcome of each call; onVehicleSaved comes at most once per call, only when the
	 * save succeeded and after every picture has been attempted.
	 */
	public interface Listener
	{
		void onVehicleSaved(VehicleDetailVO vehicleDetail);

		void onErrorCode(int errorCode);

		void onError(ApiError error);
	}

	private Listener listener;

	public VehiclePictureUploader(@NonNull Listener listener)
	{
		Validators.requireNonNull(listener, "listener");
		this.listener = listener;
	}

	public void updateVehicleWithPictures(@NonNull final VehicleDetailVO vehicleDetail,
	                                      final List<RegisterPictureVO> pictures)
	{
		Validators.requireNonNull(vehicleDetail, "vehicleDetailVO");

		Runnable task = new Runnable()
		{
			@Override
			public void run()
			{
				// A failed edit has already been reported inside updateVehicle and returns null,
				// so the pictures are skipped and onVehicleSaved is not called.
				VehicleDetailVO savedVehicleDetail = updateVehicle(vehicleDetail);
				if (savedVehicleDetail != null)
				{
					// Uploads run one after another before the success callback, so onVehicleSaved
					// still fires when some picture uploads failed and reported code 3 or an
					// ApiError.
					attachPictures((int) savedVehicleDetail.getId(), pictures);

					listener.onVehicleSaved(savedVehicleDetail);
				}
			}
		};

		new Thread(task).start(); //Dispara a thread para ser executada.
	}

	private VehicleDetailVO updateVehicle(@NonNull VehicleDetailVO vehicleDetailVO)
	{
		VehicleDetailVO savedVehicleDetail = null;

		try
		{
			savedVehicleDetail = (VehicleDetailVO) new EditVehicleCall(vehicleDetailVO).execute();
		}
		catch (RetrofitError e)
		{
			reportError(e, 1, listener);
		}
		return savedVehicleDetail;
	}

	public void createVehicleWithPictures(@NonNull final VehicleDetailVO vehicleDetail,
	                                      final List<RegisterPictureVO> pictures)
	{
		Runnable task = new Runnable()
		{
			@Override
			public void run()
			{
				// Unlike the update path, this check runs on the worker thread, so a null
				// vehicleDetail throws there rather than in the caller.
				Validators.requireNonNull(vehicleDetail, "vehicleDetailVO");

				VehicleDetailVO createVehicle = createVehicle(vehicleDetail);
				if (createVehicle != null)
				{
					attachPictures((int) createVehicle.getId(), pictures);

					listener.onVehicleSaved(createVehicle);
				}
			}
		};

		new Thread(task).start(); //Dispara a thread para ser executada.
	}

	private VehicleDetailVO createVehicle(VehicleDetailVO vehicleDetail)
	{
		VehicleDetailVO createdVehicleDetail = null;
		try
		{
			createdVehicleDetail = (VehicleDetailVO) new CreateVehicleCall(vehicleDetail).execute();
		}
		catch (RetrofitError e)
		{
			reportError(e, 2, listener);
		}
		return createdVehicleDetail;
	}

	/**
	 * Faz o upload das imagens para o server.
	 */
	private void attachPictures(int vehicleId, List<RegisterPictureVO> picturesVO)
	{
		// A null list counts as zero pictures, and entries with a null or empty file path are
		// skipped.
		int nTotal = picturesVO != null ? picturesVO.size() : 0;
		for (int i = 0; i < nTotal; i++)
		{
			String path = picturesVO.get(i).getFilePath();

			if (path != null && !path.isEmpty())
			{
				uploadPicture(vehicleId, path);
			}
		}
	}

	private PictureVO uploadPicture(int vehicleId, String picturePath)
	{
		PictureVO uploadedPicture = null;

		CapturedPhoto photoFile = null;
		try
		{
			photoFile = compressPicture(picturePath);
			if (photoFile != null)
			{
				uploadedPicture = uploadPictureFile(vehicleId, photoFile.filePath);
			}
		}
		catch (RetrofitError error)
		{
			reportError(error, 3, listener);
		}
		catch (IOException e)
		{
			listener.onErrorCode(3);
		}
		finally
		{
			// Deletes only the compressed copy; if compressPicture threw, photoFile is still null
			// and nothing is deleted.
			if (photoFile != null && photoFile.file != null)
			{
				photoFile.file.delete();
			}
		}
		return uploadedPicture;
	}

	private PictureVO uploadPictureFile(int vehicleId, String filePath)
	{
		return (PictureVO) new UploadPictureCall(vehicleId, new File(filePath)).execute();
	}

	/**
	 * Returns null when saveAsJpeg reports failure, after removing the temp file; uploadPicture
	 * then skips the upload without reporting an error.
	 */
	private CapturedPhoto compressPicture(String picturePath) throws IOException
	{
		CapturedPhoto photoFile = CameraHelper.createImageFile();

		boolean success = BitmapUtils.saveAsJpeg(BitmapUtils.decodeSampledFile(picturePath, 1024, 1024), photoFile.file);
		if (!success)
		{
			photoFile.file.delete();
			photoFile = null;
		}
		return photoFile;
	}

	/**
	 * Prefers the server's ApiError and falls back to the numeric code when ErrorMapper returns
	 * null for this RetrofitError.
	 */
	private void reportError(RetrofitError e, int errorCode, Listener listener)
	{
		ApiError apiError = ErrorMapper.toApiError(e);
		if (apiError == null)
		{
			listener.onErrorCode(errorCode);
		}
		else
		{
			listener.onError(apiError);
		}
	}
}
