package br.com.lorvazo.oficial.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.Validators;
import br.com.lorvazo.oficial.progress.ProgressTask;
import br.com.lorvazo.oficial.util2.ListUtils;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.AppUtils;
import br.com.lorvazo.oficial.util3.DialogUtils;
import br.com.lorvazo.oficial.main.listeners.Completable;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.old.network.AppInitializer;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Classe pai dos Activity da aplicação, serve de base para os mesmos.
 *<br/><br/>
 * Dá suporte para iniciar uma classe, mostrar/esconder algum componente na tela, enviar erros para o console,
 * entre outras funcionalidades. Esse Activity extende de "AppCompatActivity", fazendo com que todos os filhos dessa classe
 * também extendam de "AppCompatActivity".
 */
public class BaseActivity extends AppCompatActivity implements Completable {

	protected String title = "";
	protected TextView titleView;
	protected ProgressDialog progressDialog;

	/**
	 * "Gancho" do Activity, executa a inicialização da aplicação e inicia o Joda Time.
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppInitializer.initialize();
		net.danlew.android.joda.JodaTimeAndroid.init(this);
		Log.i("method","onCreate - " + getClass().getCanonicalName());
	}

	/**
	 * Se o ProgressDialog existir e estiver sendo mostrado para o usuário ele é escondido.
	 */
	@Override
	protected void onDestroy() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
		super.onDestroy();
	}

	/**
	 * Cria uma Intent com o parâmetro FLAGS.
	 * @param activity - Activity de origem.
	 * @param cls - Pacote do Activity a ser iniciado.
	 * @param bundle - Argumentos que serão enviados para o Activity iniciado, este parâmetro pode ser nulo.
	 * @param flags - FLAGS que serão utilizadas, para alterar o comportamento da Activity.
	 * @return Intent - com Activity a ser executado.
	 */
	public static Intent createIntentWithFlags(Activity activity, Class<? extends Activity> cls, Bundle bundle, int flags){
		Validators.requireNonNull(activity, "originActivity");
		Validators.requireNonNull(cls, "cls");
		Intent intent = new Intent(activity, cls);
		if(bundle != null){
			intent.putExtras(bundle);
		}
		intent.setFlags(flags);
		return intent;
	}

	public static Intent createIntent(Activity activity, Class<? extends Activity> cls, Bundle bundle){
		Validators.requireNonNull(activity, "originActivity");
		Validators.requireNonNull(cls, "cls");
		Intent intent = new Intent(activity, cls);
		if(bundle != null){
			intent.putExtras(bundle);
		}
		return intent;
	}

	/**
	 * Inicia um Activity sem nenhum argumento (objeto Bundle nulo).
	 * @param activity - Activity de origem.
	 * @param cls - Pacote referente a classe ser chamada.
	 */
	public static void navigateTo(BaseActivity activity, Class<? extends Activity> cls){
		startActivityWithBundle(activity, cls, null);
	}

	/**
	 * A null activity silently does nothing. finish runs after the start and animation call, so
	 * the fade still applies.
	 */
	public static void startIntent(Activity activity, Intent intent, boolean finishActivity){
		if(activity != null){
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			if(finishActivity){
				activity.finish();
			}
		}
	}

	/**
	 * Inicia um Activity com argumentos através do objeto Bundle.
	 * @param activity - Activity de origem.
	 * @param cls - Pacote referente a classe ser chamada.
	 * @param bundle - Objeto Bundle contendo argumentos.
	 */
	public static void startActivityWithBundle(Activity activity, Class<? extends Activity> cls, Bundle bundle) {
		startActivityAndFinish(activity, cls, bundle, false);
	}

	/**
	 * Inicia um Activity com argumentos através do objeto Bundle.
	 * @param originActivity - Activity de origem.
	 * @param cls - Pacote referente a classe ser chamada.
	 * @param bundle - Objeto Bundle com os argumentos (pode ser nulo).
	 * @param finish - Se a atividade de origem deve ser finalizada ou não.
	 */
	public static void startActivityAndFinish(Activity originActivity, Class<? extends Activity> cls, Bundle bundle, boolean finish){
		Intent intent = createIntent(originActivity, cls, bundle);
		startIntent(originActivity, intent, finish);
	}

	public static void startActivityWithFlags(Activity originActivity, Class<? extends Activity> cls, Bundle bundle, int flags, boolean finish){
		Intent intent = createIntentWithFlags(originActivity, cls, bundle, flags);
		startIntent(originActivity, intent, finish);
	}

	public static void startActivityForResultWithFlags(Activity originActivity, Class<? extends Activity> cls, Bundle bundle, int flags, int requestCode){
		Intent intent = createIntentWithFlags(originActivity, cls, bundle, flags);
		if(originActivity!= null){
			originActivity.startActivityForResult(intent, requestCode);
			originActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}

	public static void startActivityForResult2(Activity originActivity, Class<? extends Activity> cls, Bundle bundle, int requestCode){
		Intent intent = createIntent(originActivity, cls, bundle);
		if(originActivity != null){
			originActivity.startActivityForResult(intent, requestCode);
			originActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}
	
	public void replaceFragment(int layoutId, BaseFragment baseFragment, String tag) {
		changeFragment(layoutId, baseFragment, null, tag, false);
	}
	
	public void replaceFragmentWithArgs(int layoutId, BaseFragment baseFragment, Bundle bundle, String tag) {
		changeFragment(layoutId, baseFragment, bundle, tag, false);
	}

	public void replaceFragmentWithAnimations(int layoutId, BaseFragment baseFragment, String tag, int animEnter, int animIdle) {
		commitFragmentTransaction(layoutId, baseFragment, null, tag, true, animEnter, animIdle);
	}
	
	public void addFragment(int layoutId, BaseFragment baseFragment, Bundle bundle, String tag) {
		changeFragment(layoutId, baseFragment, bundle, tag, true);
	}
	
	private void commitFragmentTransaction(int layoutId, BaseFragment baseFragment, Bundle bundle, String tag, boolean add, int animEnter, int animIdle) {
		// If the container id is not in this activity's layout, the call only logs and returns,
		// and the fragment is never shown.
		if (getBaseActivity() == null || getBaseActivity().findViewById(layoutId) == null) {
			logThrowable(new IllegalArgumentException("in startFragmentTransaction - layout not founded."));
			return;
		}

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction t = fm.beginTransaction();

        // Custom animations are used only when both ids are nonzero; otherwise the
        // slide-right/left pair is the default.
        if(animEnter != 0 && animIdle != 0){
            t.setCustomAnimations(animEnter, animIdle);
        }else{
            t.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }

		if (bundle != null) {
			baseFragment.setArguments(bundle);
		}
	
		if (add) {
			// Both paths add the transaction to the back stack under the tag, so popFragment and
			// isTopFragment can find it by name.
			t.add(layoutId, baseFragment, tag).addToBackStack(tag);
		} else {
			t.replace(layoutId, baseFragment, tag).addToBackStack(tag);
		}
		t.commit();
		// Makes the container visible in case it was hidden, then hides the keyboard left from the
		// previous screen.
		showViewById(layoutId);
		hideKeyboard();
	}

	public void changeFragment(int layoutId, BaseFragment baseFragment, Bundle bundle, String tag, boolean add) {
		commitFragmentTransaction(layoutId, baseFragment, bundle, tag, add, 0, 0);
	}

	/**
	 * Does nothing when no fragment has the tag.
	 */
	public void popFragment(String tag) {
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragmentToRemove = fm.findFragmentByTag(tag);
		if (fragmentToRemove != null) {
			FragmentTransaction t = fm.beginTransaction();
			t.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			t.remove(fragmentToRemove).commit();
			try {
				fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			} catch (Exception e) {
				logThrowable(e);
			}
		}
	}

	/**
	 * A própria tela pode ser passada para executeTask (executeTask(this)); por padrão não há
	 * trabalho a executar e os resultados são ignorados. As subclasses podem sobrescrever.
	 */
	@Override
	public void execute() throws Exception {
	}

	@Override
	public void onComplete() {
	}

	@Override
	public boolean onError(Throwable e) {
		return false;
	}

	@Override
	public void onCancel() {
	}

	/**
	 * No timeout is applied: the -1 selects the ProgressTask constructor without a timeout.
	 */
	public void executeTask(Completable completable) {
		runTask(completable, R.string.progress_wait, false, true, -1);
	}
	
    /**
     * A null task throws before the try block. Any other failure is logged and reported as false.
     * onComplete is called on the calling thread before the background execution starts.
     */
    private boolean runTask(Completable task, int message, boolean isCancelable, boolean showProgress, int timeoutSec) {
        if (task == null) {
            throw new IllegalStateException("A sua task não pode ser nula, revise.");
        }
        try {

            ProgressTask progressTask = null;
            if (timeoutSec <= 0) {
            	progressTask = new ProgressTask(this, isCancelable, message, null);
            } else {
            	progressTask = new ProgressTask(this, isCancelable, message, null, timeoutSec);
            }
            task.onComplete();
            
            // Each call builds a new pool of 5 to 128 threads with a 10-slot queue, and idle
            // threads expire after 1 second. This lets tasks run in parallel instead of on the
            // serial default executor.
            if (AppUtils.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB) {
            	ThreadPoolExecutor pool = new ThreadPoolExecutor(
            			5, 
            			128, 
            			1, 
            			TimeUnit.SECONDS, 
            			new LinkedBlockingQueue<Runnable>(10), 
            			new ThreadFactory() {
            				private final AtomicInteger counter = new AtomicInteger(1);
            				
							@Override
							public Thread newThread(Runnable r) {
								return new Thread(r, "AsyncTaskWrapper >>>>" + counter.getAndIncrement());
							}
        				}
        		);
            	pool.allowCoreThreadTimeOut(true);
            	progressTask.executeOnExecutor(pool, task);
            } else {
            	progressTask.execute(task);
            }
            
            return true;
        } catch (Exception e) {
            logThrowable(e);
        }
        return false;
    }

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		android.support.multidex.MultiDex.install(this);
	}

    /**
     * Não faz nada por padrão; as subclasses podem sobrescrever para tratar o resultado.
     * @param resultObject
     */
    public void onJsonResult(JSONObject resultObject) {
    }

	public void showProgress() {
		DialogUtils.showProgressDialog(this, "", getString(R.string.progress_wait), true, false);
	}

    /**
     * Casts the current application context to Activity; this throws if that context is not an
     * Activity.
     */
    public void leaveApp(){
        if(!((Activity)(LorvazoApplication.getCurrentContext())).isFinishing()){
            LorvazoApplication.getInstance().leaveApp(this);
        }
    }

    public void dismissActivity(Context context) {
        if (!((Activity) context).isFinishing()) {
            LorvazoApplication.getInstance().dismissActivity(context);
        }
    }

    public void openScreen(Context context, String cdScreen){
        if(!((Activity)(context)).isFinishing()){
            LorvazoApplication.getInstance().openScreen(context, cdScreen);
        }
    }

	/**
	 * Despite the name, this shows a non-cancelable progress dialog with no title, not a message
	 * dialog.
	 */
	public void showMessageDialog(String message) {
		DialogUtils.showProgressDialog(this, "", message, true, false);
	}

	public void showCancelableDialog(String message) {
		DialogUtils.showProgressDialog(this, "", message, true, true);
	}

	public void hideProgress() {
		DialogUtils.dismissProgressDialog(this);
	}
	
	public void showMessage(String message) {
		DialogUtils.showMessage(this, message);
	}

	public void showMessageRes(int idMessage) {
		DialogUtils.showMessage(this, getString(idMessage));
	}

    public void resetApplication(){
        LorvazoApplication.getInstance().resetApplication();
    }

	public void showToast(String message) {
		DialogUtils.showToast(getBaseActivity(), message);
	}

	/**
	 * Retorna o próprio objeto Activity.
	 * @return objeto Activity.
	 */
	public BaseActivity getBaseActivity() {
		return this;
	}

	/**
	 * Obtém o "INPUT_METHOD_SERVICE" do Activity, para poder esconder o teclado da view que está com o foco.
	 */
	public void hideKeyboard() {
		if(getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	protected void setupToolbar(String text) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		TextView txtTitle = (TextView) toolbar.findViewById(R.id.txt_title);
		setTextSafely(txtTitle, text);

		/* Pega a instancia de ActionBar atual do seu Activity */
        ActionBar actionBar = getSupportActionBar();
		/* Verifica se a actionbar foi obtida */
        if( actionBar != null ) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
	}

    public void setupToolbarWithTitle(String title){
        setTitle("");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = (TextView) toolbar.findViewById(R.id.tvToolbarMain);
        titleView.setText(title);
        //Esconder o icone de busca
        ImageView iBSearch = (ImageView) findViewById(R.id.iBSearch);
        iBSearch.setVisibility(View.GONE);
    }

	/**
	 * Returns the first fragment that isTopFragment accepts, or null when the list is empty or has
	 * no match.
	 */
	public Fragment findTopFragment(FragmentManager fragmentManager) {
		List<Fragment> fragments = fragmentManager.getFragments();
		if (ListUtils.isNotEmpty(fragments)) {
			for (Fragment fragment : fragments) {
				if (isTopFragment(fragmentManager, fragment)) {
					return fragment;
				}
			}
		}
		return null;
	}
	
	/**
	 * With a back stack, the top entry's name is used as a tag lookup, which only works because
	 * the commits use the tag as the back stack name. Without a back stack, the last fragment in
	 * the manager's list counts as the top.
	 */
	public boolean isTopFragment(FragmentManager fragmentManager, Fragment fragment) {
		int count = fragmentManager.getBackStackEntryCount();
		if (count > 0) {
			FragmentManager.BackStackEntry topFragmentName = fragmentManager.getBackStackEntryAt(count - 1);
			Fragment topFragment = fragmentManager.findFragmentByTag(topFragmentName.getName());
			if (fragment != null && fragment == topFragment) {
				return true;
			}
		} else {
			List<Fragment> fragments = fragmentManager.getFragments();
			if (ListUtils.isNotEmpty(fragments)) {
				Fragment fragment2 = fragments.get(fragments.size() - 1);
				if (fragment == fragment2) {
					return true;
				}
			}
		}
		return false;
	}
	
	public void setTextById(int idView, String text) {
		View view = findViewById(idView);
		if (view != null) {
			if (view instanceof TextView) {
				TextView textView = (TextView) view;
				setTextSafely(textView, text);
			}
		}
	}

    /**
     * Blank or null text is shown as an empty string. The update is posted to the UI thread, so it
     * may be applied after this returns.
     */
    public void setTextSafely(final TextView textView, String text){
        if (textView == null || getBaseActivity() == null) {
            return;
        }
        if (!StringUtils2.isNotBlank(text)) {
            text = "";
        }
        final String message = text;
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setText(message);
            }
        });
    }

    /**
     * synchronized only guards the posting; the visibility change itself happens later on the UI
     * thread.
     */
    private synchronized void setViewVisibility(final View view, final int visible) {
        if (view == null || getBaseActivity() == null) {
            return;
        }
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(visible);
            }
        });
    }

	public void showView(View view) {
        setViewVisibility(view, View.VISIBLE);
	}
	
	public void showViewById(int idView) {
		View view = findViewById(idView);
		showView(view);
	}
	
	public void goneView(View view) {
        setViewVisibility(view, View.GONE);
	}
	
	public void hideView(View view) {
        setViewVisibility(view, View.INVISIBLE);
	}

	/**
	 * Only the message is logged, with no stack trace. A throwable with a blank message produces
	 * no log line.
	 */
	public void logThrowable(Throwable ex) {
		logError(ex.getMessage());
	}
	
	public void logError(String message) {
		if (StringUtils2.isNotBlank(message)) {
			Log.e("LogError", message);
		}
	}
}
