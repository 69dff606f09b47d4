/*
 * Connects the four view fields of DashboardMessageAdapter.ViewHolder to a row's layout for
 * ButterKnife. bind looks up each id on the source view as a required view, casts it to the
 * field's type and stores it. unbind clears the same fields. Each string argument names its field
 * so that a missing or wrongly typed view can be reported against that field.
 */
package br.com.lorvazo.oficial.main.adapter.dashboard.detail;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class DashboardMessageAdapter$ViewHolder$$ViewBinder<T extends br.com.lorvazo.oficial.main.adapter.dashboard.detail.DashboardMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_message_date, "field 'txtMessageDate'");
    target.txtMessageDate = finder.castView(view, R.id.txt_message_date, "field 'txtMessageDate'");
    view = finder.findRequiredView(source, R.id.txt_message_content, "field 'txtMessageContent'");
    target.txtMessageContent = finder.castView(view, R.id.txt_message_content, "field 'txtMessageContent'");
  }

  /**
   * Sets every field assigned in bind to null, so the holder keeps no references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.imgProfile = null;
    target.txtName = null;
    target.txtMessageDate = null;
    target.txtMessageContent = null;
  }
}
