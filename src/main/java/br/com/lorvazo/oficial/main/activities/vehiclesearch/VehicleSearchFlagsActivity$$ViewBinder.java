/*
 * Binds VehicleSearchFlagsActivity's title text and flags list to the layout and sends debounced
 * clicks on the save button to onClickBtSaveFlag, after the base binder has handled the shared
 * fields. unbind nulls both view fields once the superclass has released its own.
 */
package br.com.lorvazo.oficial.main.activities.vehiclesearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VehicleSearchFlagsActivity$$ViewBinder<T extends VehicleSearchFlagsActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // Each findRequiredView call fails with the quoted description if the layout lacks the id.
    target.txtTitle = finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.recyclerViewFlags = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_flags, "field 'recyclerViewFlags'"), R.id.recyclerview_flags, "field 'recyclerViewFlags'");
    ((View) finder.findRequiredView(source, R.id.bt_save_flags, "method 'onClickBtSaveFlag'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBtSaveFlag();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.txtTitle = null;
    target.recyclerViewFlags = null;
  }
}
