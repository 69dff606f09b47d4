package br.com.lorvazo.oficial.main.activities.baseactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.view.BaseView;
import br.com.lorvazo.oficial.old.util.DialogHelper;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.error.ErrorDialogHelper;
import br.com.lorvazo.oficial.session.PushRegistration;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import butterknife.ButterKnife;

/**
 * Base das telas novas: ao receber o layout faz o bind das views (ButterKnife) e instala a toolbar;
 * chama setupListeners no onPostCreate, depois do onCreate da tela; no onResume envia a tela ao Analytics e mostra o aviso de Google Play
 * Services pendente do registro de push. Também reúne os diálogos de erro
 * e de falta de conexão usados pelas telas e pelos presenters (BaseView).
 * <br/><br/>
 * Os callbacks das views podem chegar fora da thread principal, por isso os diálogos e as
 * mudanças de tela passam pelo handler.
 */
public abstract class LorvazoBaseActivity extends BaseActivity implements BaseView, AnalyticsScreen {

    /**
     * Handler da thread principal, usado pelas telas para atualizar a interface.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Toolbar do layout (id toolbar), instalada como action bar; nula se o layout não tiver uma.
     */
    protected Toolbar toolbar;

    /**
     * Barra de progresso mostrada por showLoading e escondida por hideLoading; pode ser nula.
     */
    protected abstract ProgressBar getProgressBar();

    @Override
    public abstract void setupListeners();

    @Override
    public abstract String getScreenName();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        if (toolbar != null) {
            setTitle("");
            setSupportActionBar(toolbar);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this);
        // Mostra aqui o aviso de Google Play Services guardado pelo registro de push.
        PushRegistration.showPlayServicesDialog(this);
    }

    /**
     * Mostra a barra de progresso da tela; sem barra (getProgressBar nulo), o diálogo de progresso.
     */
    public void showLoading() {
        if (getProgressBar() != null) {
            showView(getProgressBar());
        } else {
            showProgress();
        }
    }

    public void hideLoading() {
        if (getProgressBar() != null) {
            goneView(getProgressBar());
        } else {
            hideProgress();
        }
    }

    /**
     * Fim do carregamento: esconde o progresso e mostra a view de conteúdo de id contentId.
     */
    public void showContent(int contentId) {
        hideLoading();
        showViewById(contentId);
    }

    /**
     * O presenter entrega aqui o erro da API.
     */
    @Override
    public void setRepository(ApiError repository) {
        handleError(repository);
    }

    /**
     * Sem conexão: por padrão vai para onConnectionError.
     */
    @Override
    public void close() {
        onConnectionError();
    }

    public void onConnectionError() {
        showNetworkError();
    }

    /**
     * Estado vazio; as telas que têm um sobrescrevem.
     */
    public void showEmpty2() {
    }

    /**
     * Um erro sem mensagem da API mostra a mensagem genérica.
     */
    public void handleError(ApiError error) {
        hideLoading();
        if (error != null) {
            showError(error);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogHelper.showErrorMessage(LorvazoBaseActivity.this, R.string.general_error_no_key);
                }
            });
        }
    }

    public void showError(ApiError error) {
        ErrorDialogHelper.showError(this, handler, error);
    }

    public void showServiceError(ApiError error) {
        handleError(error);
    }

    /**
     * Falha ao carregar os dados da tela.
     */
    public void showLoadError() {
        handleError(null);
    }

    /**
     * Diálogo de falta de conexão: o OK abre a escolha de rede Wi-Fi.
     */
    public void showNetworkError() {
        showNetworkError(createWifiCallback(), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
    }

    public void showNetworkError(final MaterialDialog.SingleButtonCallback confirmCallback, final MaterialDialog.SingleButtonCallback cancelCallback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showTwoButtonDialog(LorvazoBaseActivity.this, confirmCallback, cancelCallback);
            }
        });
    }

    public void showNoConnectionDialog(MaterialDialog.SingleButtonCallback confirmCallback, MaterialDialog.SingleButtonCallback cancelCallback) {
        showNetworkError(confirmCallback, cancelCallback);
    }

    public void showAlertDialog(MaterialDialog.SingleButtonCallback confirmCallback, MaterialDialog.SingleButtonCallback cancelCallback) {
        showNetworkError(confirmCallback, cancelCallback);
    }

    /**
     * Diálogo de um botão com a mensagem dada.
     */
    public void showDialog(@StringRes final int message, final MaterialDialog.SingleButtonCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showConfirmDialog(LorvazoBaseActivity.this, message, callback);
            }
        });
    }

    /**
     * Mensagem do diálogo de falta de conexão.
     */
    @StringRes
    public int getDialogMessage() {
        return R.string.title_precisa_internet;
    }

    /**
     * Abre a escolha de rede Wi-Fi do sistema.
     */
    public MaterialDialog.SingleButtonCallback createWifiCallback() {
        return new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
            }
        };
    }
}
