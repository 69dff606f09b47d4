/*
 * Connects HowItWorksActivity's title and web view fields to views in its layout and detaches them
 * again. bind looks up each required id in the source through the finder and casts it to the
 * field's type. unbind sets both fields to null so the activity stops holding the views.
 */
package br.com.lorvazo.oficial.main.activities.howitworks;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class HowItWorksActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.howitworks.HowItWorksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.web_view_how_it_works, "field 'webViewHowItWorks'");
    target.webViewHowItWorks = finder.castView(view, R.id.web_view_how_it_works, "field 'webViewHowItWorks'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.webViewHowItWorks = null;
  }
}
