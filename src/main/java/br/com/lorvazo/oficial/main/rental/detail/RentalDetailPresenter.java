/*
 * Drives a rental detail screen from a RentalVO given at construction. loadRental posts to the
 * main thread and re-fetches the rental by id through RentalService. The detail callback then
 * replaces the stored rental, rebuilds RentalPermissions from it and shows it. The three status
 * calls each check connectivity and then send an accept, reject or cancel-with-note request. Their
 * shared callback also replaces the rental and permissions before showing the detail. canUpdate
 * and canCancel answer from the permissions object, so they rely on a load or a status change
 * having completed first.
 */
package br.com.lorvazo.oficial.main.rental.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.domain.rental.permission.RentalPermissions;
import br.com.lorvazo.oficial.domain.rental.permission.RentalPermissionsImpl;
import br.com.lorvazo.oficial.helper.Checks;
import br.com.lorvazo.oficial.main.view.rental.RentalDetailView;
import br.com.lorvazo.oficial.old.network.NetworkUtil;
import br.com.lorvazo.oficial.repository.api.rental.RentalCallback;
import br.com.lorvazo.oficial.repository.api.rental.RentalService;
import br.com.lorvazo.oficial.repository.api.status.rental.AcceptRentalService;
import br.com.lorvazo.oficial.repository.api.status.rental.CancelRentalService;
import br.com.lorvazo.oficial.repository.api.status.rental.RejectRentalService;
import br.com.lorvazo.oficial.repository.api.status.rental.RentalStatusCallback;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.vo.dashboard.RentalVO;

import retrofit.RetrofitError;

public class RentalDetailPresenter implements RentalDetailActions {
  /**
   * Replaced by every successful response. If null is passed to the constructor, loadRental still
   * updates the view but sends no request.
   */
  private RentalVO rental;

  /**
   * Built from the current rental in showRental and in the status callback, and null until one of
   * them runs.
   */
  private RentalPermissions permissions;
  private RentalDetailView view;

  public RentalDetailPresenter(RentalVO rental, @NonNull RentalDetailView rentalDetailView) {
    Checks.requireNonNull(rentalDetailView, "rentalDetailView");

    this.rental = rental;

    view = rentalDetailView;
  }

  @Override
  public void loadRental() {
    // The view calls and the request start on the main thread, where the screen's views live.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        view.leaveApp();

        view.showConfirmed();

        if (rental != null) {
          // The id becomes a string by concatenation, so id 42 is sent as "42".
          new RentalService().loadRental(rental.getId() + "", createDetailCallback());
        }
      }
    });
  }

  /**
   * Called only from the detail callback after rental has been replaced, so the permissions are
   * built from the freshly loaded rental.
   */
  private void showRental() {
    permissions = new RentalPermissionsImpl(rental);

    view.showRental(rental);

    view.showRejected();
    view.resetApplication();
  }

  /**
   * Maps to AcceptRentalService, while cancelRental maps to RejectRentalService and
   * updateStatusWithNote maps to CancelRentalService.
   */
  @Override
  public void updateStatus(Context context, int rentalId) {
    if (!NetworkUtil.isConnected(context)) {
      view.close();
    } else {
      new AcceptRentalService().acceptRental(rentalId, createStatusCallback());
    }
  }

  @Override
  public void cancelRental(Context context, int rentalId) {
    if (!NetworkUtil.isConnected(context)) {
      view.close();
    } else {
      new RejectRentalService().rejectRental(rentalId, createStatusCallback());
    }
  }

  @Override
  public void updateStatusWithNote(Context context, int rentalId, String note) {
    if (!NetworkUtil.isConnected(context)) {
      view.close();
    } else {
      new CancelRentalService().cancelRental(rentalId, note, createStatusCallback());
    }
  }

  /**
   * Answers from the permissions built from the last rental received, not from a fresh
   * RentalPermissions.
   */
  @Override
  public boolean canUpdate(RentalVO rental) {
    return permissions.canAccept();
  }

  @Override
  public boolean canCancel(RentalVO rental) {
    return permissions.canCancel();
  }

  /**
   * A fresh callback is made for each request, but every one writes the same rental and
   * permissions fields, so the last response to arrive decides the state.
   */
  private RentalStatusCallback createStatusCallback() {
    return new RentalStatusCallback() {
      @Override
      public void onSuccess(RentalVO vo) {
        rental = vo;
        permissions = new RentalPermissionsImpl(vo);

        view.showRentalDetail(vo);
      }

      @Override
      public void onNetworkError(RetrofitError error) {
        // Status failures neither call resetApplication nor touch rental or permissions: network
        // errors reach showInstallments, and service errors show the ApiError.
        view.showInstallments();
      }

      @Override
      public void onServiceError(ApiError apiError) {
        view.showError(apiError);
      }
    };
  }

  private RentalCallback createDetailCallback() {
    return new RentalCallback() {
      @Override
      public void onSuccess(RentalVO vo) {
        rental = vo;

        showRental();
      }

      // Detail failures call resetApplication first, closing the leaveApp made in loadRental, and
      // leave rental as it was.
      @Override
      public void onNetworkError(RetrofitError error) {
        view.resetApplication();
        view.showAccepted();
      }

      @Override
      public void onServiceError(ApiError apiError) {
        view.resetApplication();
        view.showError(apiError);
      }
    };
  }
}
