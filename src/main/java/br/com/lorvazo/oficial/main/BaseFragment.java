/*
 * Extends the shared fragment base with helpers that screens use for back-stack navigation, moving
 * work onto the UI thread, toasts and progress dialogs shown through the hosting BaseActivity, and
 * fragment transactions into a container. Many helpers first check attachment through
 * getActivity() or getView() and quietly do nothing when detached. New fragments go through
 * attachFragment, which checks the container id, sets animations, adds or replaces with a
 * back-stack entry named by the tag, and then shows the container. popFragment and popBackStackTo
 * later undo those entries by the same tag.
 */
package br.com.lorvazo.oficial.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.application.LorvazoApplication;
import br.com.lorvazo.oficial.util2.StringUtils2;
import br.com.lorvazo.oficial.util3.DialogUtils;

/**
 * The superclass is written fully qualified because it shares this class's simple name.
 */
public class BaseFragment extends br.com.lorvazo.oficial.main.fragment.BaseFragment {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean res = true;

        switch (item.getItemId()) {
            // The home/up button pops the back stack; any other item is passed to the superclass
            // and its result is returned.
            case android.R.id.home:
                goBack();
                break;

            default:
                res = super.onOptionsItemSelected(item);
        }

        return res;
    }

    public void runOnUi(Runnable action) {

        // When detached, the action is dropped rather than queued, so posts from background
        // threads that arrive after detaching have no effect.
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }

    }

    public void removeFragment() {
        FragmentTransaction tx = fragmentManager().beginTransaction();
        tx.remove(this);
        tx.commit();
    }

    public void popBackStackTo(String tag) {
        // This fragment is removed in its own transaction first. The pop then drops every entry
        // down to and including the one named tag. Exceptions from the pop are only logged.
        removeFragment();
        try {
            getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            logThrowable(e);
        }
    }

    public FragmentManager fragmentManager() {
        // This is the manager this fragment was added to, not its child manager, so every
        // transaction below acts at the host's level.
        return getFragmentManager();
    }

    @Override
    public Context getContext() {
        FragmentActivity fragmentActivity = getActivity();
        // Returns the application context instead of the activity, and null when detached.
        return fragmentActivity == null ? null : fragmentActivity.getApplicationContext();
    }

    public BaseActivity getBaseActivity() {
        BaseActivity res;
        if (getActivity() == null) {
            res = null;
        } else if (getActivity() instanceof BaseActivity) {
            res = (BaseActivity) getActivity();
        } else {
            // A host that is not a BaseActivity fails fast here, so the helpers below crash rather
            // than silently skipping.
            throw new IllegalStateException(getActivity().getClass().getSimpleName() + " não extende de BaseActivity, essa é a idéia?");
        }
        return res;
    }

    public String getStringOrEmpty(int res) {
        // getString needs an attached fragment, so a detached one gets an empty string instead.
        return getActivity() != null ? getString(res) : "";
    }

    public void showMessage(String msg) {

        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.showToast(msg);
        }

    }

    public void showMessage(int res) {

        BaseActivity activity = getBaseActivity();

        if (activity != null) {
            activity.showMessageRes(res);
        }

    }

    public void showError(String msg) {

        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            // Errors go to the activity's showMessage, while showMessage(String) above uses
            // showToast.
            activity.showMessage(msg);
        }

    }

    public void goBack() {
        // Pops only the top entry, asynchronously.
        fragmentManager().popBackStack();
    }

    public void openActivity(Class<? extends Activity> activityClazz) {
        openActivity(activityClazz, null);
    }

    public void openActivity(Class<? extends Activity> activityClazz, Bundle bundle) {
        DialogUtils.startActivityWithFade(getBaseActivity(), activityClazz, bundle);
    }

    public void leaveApp() {
        if (!getActivity().isFinishing()) {
            // A running activity asks the application to exit from it; if it is already finishing,
            // the application is reset instead.
            LorvazoApplication.getInstance().exitApp(getActivity());
        } else {
            resetApplication();
        }
    }

    public void resetApplication() {
        LorvazoApplication.getInstance().reset();
    }

    public void showLoading() {
        // The three dialog helpers differ only in their texts and in the two boolean flags passed
        // to DialogUtils.
        DialogUtils.showProgressDialog(getBaseActivity(), getStringOrEmpty(R.string.progress_wait), getStringOrEmpty(R.string.progress_loading), false, false);
    }

    public void showProgress() {
        DialogUtils.showProgressDialog(getBaseActivity(), "", getStringOrEmpty(R.string.progress_wait), true, false);
    }

    public void showBlockingDialog(String msg) {
        DialogUtils.showProgressDialog(getBaseActivity(), "", msg, true, true);
    }

    public void hideProgress() {
        DialogUtils.dismissProgressDialog(getBaseActivity());
    }

    /**
     * synchronized only orders the posting; the visibility change itself runs later on the UI
     * thread, in post order.
     */
    public synchronized void setVisibilityOnUi(final View view, final int visibility) {

        if (view != null) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(visibility);
                }
            });
        }

    }

    public void showView(View view) {
        setVisibilityOnUi(view, View.VISIBLE);
    }

    public void showViewById(int id) {
        // Searches only this fragment's own view, so nothing happens before onCreateView has
        // returned a view.
        showChildView(getView(), id);
    }

    public void showChildView(View parent, int viewId) {
        if (parent != null) {
            showView(parent.findViewById(viewId));
        }
    }

    public void hideView(View view) {
        setVisibilityOnUi(view, View.GONE);
    }

    public void setTextOnUi(final TextView comp, String txt) {

        if (comp != null) {

            // Text that fails StringUtils2.isNotBlank is replaced with an empty string before
            // posting.
            if (!StringUtils2.isNotBlank(txt)) {
                txt = "";
            }

            // A final copy is needed because txt is reassigned and the anonymous Runnable can only
            // capture final locals.
            final String newTxt = txt;

            runOnUi(new Runnable() {
                @Override
                public void run() {
                    comp.setText(newTxt);
                }
            });

        }

    }

    public void setClickListener(View v, View.OnClickListener cls) {

        if (v != null) {
            v.setOnClickListener(cls);
        }

    }

    public void replaceFragment(int idContainer, BaseFragment f, String tagName) {
        // Passing 0 for both animations selects the default slide animations in attachFragment.
        attachFragment(idContainer, f, null, tagName, false);
    }

    public void addFragment(int idContainer, BaseFragment f, String tagName) {
        attachFragment(idContainer, f, null, tagName, true);
    }

    public void addFragmentAnimated(int idContainer, BaseFragment f, String tagName, int enter, int leave) {
        attachFragment(idContainer, f, null, tagName, true, enter, leave);
    }

    public void addFragmentWithArgs(int idContainer, BaseFragment f, Bundle args, String tagName) {
        attachFragment(idContainer, f, args, tagName, true);
    }

    public void attachFragment(int idContainer, BaseFragment f, Bundle args, String tagName, boolean add, int enter, int leave) {

        // The container may belong to this fragment's layout or to the activity's, so either
        // lookup is enough.
        boolean valid = (getView() != null && getView().findViewById(idContainer) != null) || (getActivity() != null && getActivity().findViewById(idContainer) != null);

        if (valid) {

            FragmentTransaction ft = fragmentManager().beginTransaction();
            // Both animation ids must be positive; if either is 0, the right-to-left slide pair is
            // used.
            if (enter > 0 && leave > 0) {
                ft.setCustomAnimations(enter, leave);
            } else {
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            if (args != null) {
                f.setArguments(args);
            }
            if (add) {
                // The back-stack entry takes the tag as its name, which lets popFragment and
                // popBackStackTo find it by the same string.
                ft.add(idContainer, f, tagName).addToBackStack(tagName);
            } else {
                ft.replace(idContainer, f, tagName).addToBackStack(tagName);
            }
            ft.commit();

            // commit is asynchronous, so the container is made visible before the fragment is
            // actually attached.
            showViewById(idContainer);

        } else {
            // A missing container is only logged and nothing is attached.
            logThrowable(new IllegalArgumentException("Este layout não foi encontrado."));
        }

    }

    public void attachFragment(int idContainer, BaseFragment f, Bundle args, String tagName, boolean add) {
        attachFragment(idContainer, f, args, tagName, add, 0, 0);
    }

    public void popFragment(String tagName) {

        FragmentManager fragmentManager = fragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tagName);

        if (fragment != null) {

            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The removal uses the reverse, left-to-right slide.
            ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

            ft.remove(fragment).commit();

            try {
                // The removal above is committed asynchronously, while this pops the tagged entry
                // and everything above it at once.
                fragmentManager.popBackStackImmediate(tagName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
                logThrowable(e);
            }

        }

    }

    public void logThrowable(Throwable t) {
        // Only the message is logged, under the tag LogError. Stack traces are dropped, and
        // messages that fail isNotBlank are not logged at all.
        logError(t.getMessage());
    }

    public void logError(String s) {

        if (StringUtils2.isNotBlank(s)) {
            Log.e("LogError", s);
        }

    }

}
