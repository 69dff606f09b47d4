/*
 * Connects the start-register button of RegisterVehicleInitActivity to its field and click method
 * when ButterKnife binds the activity, and clears the field again on unbind.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.view.View;
import android.widget.Button;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterVehicleInitActivity$$ViewBinder<T extends br.com.lorvazo.oficial.old.activity.register.vehicle.RegisterVehicleInitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text goes into the error that findRequiredView raises when the inflated
    // layout has no view with this id.
    view = finder.findRequiredView(source, R.id.btStartRegister, "field 'btStartRegister' and method 'onClickStartRegister'");
    target.btStartRegister = finder.castView(view, R.id.btStartRegister, "field 'btStartRegister'");
    // A debouncing listener drops a rapid second tap before it reaches onClickStartRegister.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStartRegister(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btStartRegister = null;
  }
}
