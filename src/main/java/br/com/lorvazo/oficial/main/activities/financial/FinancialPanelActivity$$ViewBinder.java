/*
 * Connects FinancialPanelActivity's two annotated fields to views in its layout and detaches them
 * again. bind looks up each required id in the source through the finder and casts it to the
 * field's type. unbind sets both fields to null so the activity stops holding the views.
 */
package br.com.lorvazo.oficial.main.activities.financial;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class FinancialPanelActivity$$ViewBinder<T extends br.com.lorvazo.oficial.main.activities.financial.FinancialPanelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.web_view_financial, "field 'webViewFinancial'");
    target.webViewFinancial = finder.castView(view, R.id.web_view_financial, "field 'webViewFinancial'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.webViewFinancial = null;
  }
}
