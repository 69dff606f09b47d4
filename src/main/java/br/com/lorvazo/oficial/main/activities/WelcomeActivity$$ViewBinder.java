/*
 * Finds the four welcome-screen views by id in the source, casts each to its field's type and
 * stores it on the target activity. unbind nulls the same four fields so the activity stops
 * holding the views. bind must run after the layout is set, since findRequiredView throws when an
 * id is absent.
 */
package br.com.lorvazo.oficial.main.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

import me.relex.circleindicator.CircleIndicator;

public class WelcomeActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each find-and-cast pair uses the quoted text to name the field in the exception raised when
    // the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.vpLauncher, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vpLauncher, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator_default, "field 'circleIndicator'");
    target.circleIndicator = finder.castView(view, R.id.indicator_default, "field 'circleIndicator'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.bt_change_environment, "field 'btChangeEnv'");
    target.btChangeEnv = finder.castView(view, R.id.bt_change_environment, "field 'btChangeEnv'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.circleIndicator = null;
    target.progress = null;
    target.btChangeEnv = null;
  }
}
