/*
 * Binds PublicProfileActivity's title and web view to its fields after the base binder runs,
 * failing at bind time if either id is missing. Unbind nulls both so the activity drops its view
 * references.
 */
package br.com.lorvazo.oficial.main.activities.profile;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;

public class PublicProfileActivity$$ViewBinder<T extends PublicProfileActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.web_view_profile, "field 'webViewProfile'");
    target.webViewProfile = finder.castView(view, R.id.web_view_profile, "field 'webViewProfile'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.txtTitle = null;
    target.webViewProfile = null;
  }
}
