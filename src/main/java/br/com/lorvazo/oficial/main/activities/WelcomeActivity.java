/*
 * Runs the welcome pager screen. onCreate inflates the layout and binds the views, then creates
 * the presenter and wires the environment button. On each onResume the presenter is asked to show
 * with the support fragment manager, and screen tracking runs. showDialog, a DialogView callback,
 * builds the pager, its page transformer and the circle indicator once. The other callbacks toggle
 * the progress bar or show API errors, and back presses pop the top fragment or finish the
 * activity.
 */
package br.com.lorvazo.oficial.main.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.util.ChangeEnvironmentClickListener;
import br.com.lorvazo.oficial.util.PreferencesUtils;
import br.com.lorvazo.oficial.main.BaseActivity;
import br.com.lorvazo.oficial.main.fragment.BaseFragment;
import br.com.lorvazo.oficial.main.activities.baseactivity.AnalyticsScreen;
import br.com.lorvazo.oficial.main.activities.baseactivity.ScreenTracker;
import br.com.lorvazo.oficial.main.adapter.welcome.DepthPageTransformer;
import br.com.lorvazo.oficial.main.adapter.welcome.WelcomePagerAdapter;
import br.com.lorvazo.oficial.main.presenter.welcome.WelcomeFlow;
import br.com.lorvazo.oficial.main.presenter.welcome.WelcomePresenter;
import br.com.lorvazo.oficial.main.view.welcome.DialogView;
import br.com.lorvazo.oficial.repository.error.ApiError;
import br.com.lorvazo.oficial.repository.error.ErrorDialogHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.relex.circleindicator.CircleIndicator;

public class WelcomeActivity extends BaseActivity implements AnalyticsScreen, DialogView {

    @Bind(R.id.vpLauncher)
    protected ViewPager viewPager;
    @Bind(R.id.indicator_default)
    protected CircleIndicator circleIndicator;
    @Bind(R.id.progress)
    protected ProgressBar progress;
    @Bind(R.id.bt_change_environment)
    protected Button btChangeEnv;

    private WelcomePagerAdapter pagerAdapter;
    private WelcomeFlow presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Binding must follow setContentView so the ids exist, and must precede setupListeners,
        // which uses btChangeEnv.
        ButterKnife.bind(this);

        setupListeners();
    }

    @Override
    public void setupListeners() {
        // The presenter is created here, and onResume dereferences it, so setupListeners has to
        // run in onCreate before the first resume.
        presenter = new WelcomePresenter(this);
        ChangeEnvironmentClickListener listener = new ChangeEnvironmentClickListener(this);
        btChangeEnv.setOnClickListener(listener);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.analytics_activity_welcome);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including returns from other screens; showDialog's null check
        // keeps this from rebuilding the pager.
        presenter.show(getSupportFragmentManager());
        ScreenTracker.trackScreen(this);
    }

    @Override
    public void showDialog(FragmentManager fm) {
        // The adapter is built only on the first call; later calls, even with another
        // FragmentManager, change nothing.
        if (pagerAdapter == null) {
            // isWelcome is true unless the stored preference says the welcome is not necessary. It
            // selects the adapter's content and whether the indicator is shown.
            boolean isWelcome = !PreferencesUtils.getBoolean2(getBaseActivity(), "Welcome Is Not Necessary");
            pagerAdapter = new WelcomePagerAdapter(fm, isWelcome);
            viewPager.setAdapter(pagerAdapter);
            // With the limit equal to the page count, every page stays alive on either side of the
            // current one, so swiping never recreates a page.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            viewPager.setPageTransformer(false, new DepthPageTransformer());

            if (isWelcome) {
                showView(circleIndicator);
            } else {
                goneView(circleIndicator);
            }

            // The indicator is attached even when gone, so it tracks the pager if it is shown
            // later.
            circleIndicator.setViewPager(viewPager);
        }
    }

    @Override
    public void leaveApp() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetApplication() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void close() {

    }

    @Override
    public void setRepository(ApiError repository) {
        // The handler is tied to the main looper, so the helper can reach the UI thread even when
        // this is called from a background thread.
        ErrorDialogHelper.showError(this, new Handler(Looper.getMainLooper()), repository);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment lastFragment = findTopFragment(fm);
        int count = fm.getBackStackEntryCount();

        // Only a BaseFragment on top of a non-empty back stack is refreshed and then popped by its
        // simple class name. Any other state finishes the activity.
        if (count > 0 && lastFragment != null && lastFragment instanceof BaseFragment) {
            BaseFragment lastDialogFragment = (BaseFragment) lastFragment;
            lastDialogFragment.refresh();
            popFragment(lastFragment.getClass().getSimpleName());
        } else {
            finish();
        }
    }

}
