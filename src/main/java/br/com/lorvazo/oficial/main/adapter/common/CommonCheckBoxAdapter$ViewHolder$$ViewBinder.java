/*
 * Fills a CommonCheckBoxAdapter.ViewHolder's description TextView and CheckBox by id from the
 * source, and clears both again in unbind. The quoted field names label the failure when a
 * required view is missing or has the wrong type.
 */
package br.com.lorvazo.oficial.main.adapter.common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class CommonCheckBoxAdapter$ViewHolder$$ViewBinder<T extends CommonCheckBoxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_item_description, "field 'txtItemDescription'");
    target.txtItemDescription = finder.castView(view, R.id.txt_item_description, "field 'txtItemDescription'");
    view = finder.findRequiredView(source, R.id.checkbox_item, "field 'checkBoxItem'");
    target.checkBoxItem = finder.castView(view, R.id.checkbox_item, "field 'checkBoxItem'");
  }

  @Override public void unbind(T target) {
    target.txtItemDescription = null;
    target.checkBoxItem = null;
  }
}
