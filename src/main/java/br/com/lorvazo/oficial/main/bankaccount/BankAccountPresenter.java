/*
 * Builds a BankAccountVO from the selected bank's code, the account number and the branch, then
 * sends it through BankAccountService. The presenter acts as its own callback for that request. On
 * success it navigates to ActivityVehicleRegisterDone and then calls showNoBank, which only stops
 * the view's loading. A network error resets the view and calls showEmpty2, while a service error
 * resets it and shows the ApiError.
 */
package br.com.lorvazo.oficial.main.bankaccount;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.lorvazo.oficial.helper.Checks;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.presenter.bank.BankPresenter.NoBankListener;
import br.com.lorvazo.oficial.main.view.bankaccount.BankAccountView;
import br.com.lorvazo.oficial.old.network.NetworkUtil;
import br.com.lorvazo.oficial.repository.api.bank.account.BankAccountCallback;
import br.com.lorvazo.oficial.repository.api.bank.account.BankAccountService;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.main.activities.vehicleregister.ActivityVehicleRegisterDone;
import br.com.lorvazo.oficial.vo.bank.BankUtilVO;
import br.com.lorvazo.oficial.vo.profile.BankAccountVO;
import br.com.lorvazo.oficial.vo.profile.BankVO;

import retrofit.RetrofitError;

public class BankAccountPresenter implements BankAccountListener, NoBankListener,
    BankAccountCallback {
  private BankAccountView view;

  public BankAccountPresenter(@NonNull BankAccountView bankAccountView) {
    Checks.requireNonNull(bankAccountView, "bankAccountView");

    view = bankAccountView;
  }

  @Override
  public void saveAccount(@NonNull Context context, @NonNull BankUtilVO bankUtilVO,
                          @NonNull String accountNumber, @NonNull String branch) {
    // All four arguments are checked before the connectivity test, so they are checked even when
    // offline.
    Checks.requireNonNull(context, "context");
    Checks.requireNonNull(bankUtilVO, "bankUtilVO");
    Checks.requireNonNull(accountNumber, "accountNumber");
    Checks.requireNonNull(branch, "branch");

    if (!NetworkUtil.isConnected(context)) {
      view.close();
    } else {
      view.leaveApp();

      // Only the bank code is copied from bankUtilVO into the new BankVO.
      BankVO bankVO = new BankVO();
      bankVO.setCode(bankUtilVO.getCode());

      BankAccountVO bankAccountVO = new BankAccountVO();
      bankAccountVO.setAccountNumber(accountNumber);
      bankAccountVO.setBranch(branch);
      bankAccountVO.setBank(bankVO);

      // Passing this as the callback routes the response to onSuccess, onNetworkError or
      // onServiceError below.
      new BankAccountService().addBankAccount(bankAccountVO, this);
    }
  }

  @Override
  public void onSuccess(Void vo) {
    view.resetApplication();

    // Assumes the view is a BaseActivity, otherwise the cast throws.
    BaseActivity.navigateTo((BaseActivity) view, ActivityVehicleRegisterDone.class);

    // showNoBank is reused here only to stop the loading indicator after navigation.
    showNoBank();
  }

  @Override
  public void onNetworkError(RetrofitError error) {
    view.resetApplication();
    view.showEmpty2();
  }

  @Override
  public void onServiceError(ApiError apiError) {
    view.resetApplication();
    view.showError(apiError);
  }

  @Override
  public void showNoBank() {
    view.stopLoading();
  }
}
