/*
 * Connects each annotated view field of RegisterVehicleAddressActivity to its view by resource id,
 * and clears those fields again. bind looks every id up with findRequiredView, whose description
 * string names the field in the error raised when the view is missing, then castView converts the
 * view to the field's type before it is assigned. unbind sets every field back to null, so the
 * activity stops holding the views and any later access to them sees null.
 */
package br.com.lorvazo.oficial.old.activity.register.vehicle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.old.view.NativelyCustomTextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

/**
 * It sits in the activity's package because the bound fields have default access and are assigned
 * directly on the target.
 */
public class RegisterVehicleAddressActivity$$ViewBinder<T extends br.com.lorvazo.oficial.old.activity.register.vehicle.RegisterVehicleAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each pair below repeats one pattern: find the required view in source, then cast it and
    // store it in the matching field.
    view = finder.findRequiredView(source, R.id.etCep, "field 'etCep'");
    target.etCep = finder.castView(view, R.id.etCep, "field 'etCep'");
    view = finder.findRequiredView(source, R.id.rlRoute, "field 'rlRoute'");
    target.rlRoute = finder.castView(view, R.id.rlRoute, "field 'rlRoute'");
    view = finder.findRequiredView(source, R.id.etRoute, "field 'etRoute'");
    target.etRoute = finder.castView(view, R.id.etRoute, "field 'etRoute'");
    view = finder.findRequiredView(source, R.id.rlNumber, "field 'rlNumber'");
    target.rlNumber = finder.castView(view, R.id.rlNumber, "field 'rlNumber'");
    view = finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.etNumber, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.rlComplement, "field 'rlComplement'");
    target.rlComplement = finder.castView(view, R.id.rlComplement, "field 'rlComplement'");
    view = finder.findRequiredView(source, R.id.etComplement, "field 'etComplement'");
    target.etComplement = finder.castView(view, R.id.etComplement, "field 'etComplement'");
    view = finder.findRequiredView(source, R.id.rlBairro, "field 'rlBairro'");
    target.rlBairro = finder.castView(view, R.id.rlBairro, "field 'rlBairro'");
    view = finder.findRequiredView(source, R.id.etNeighborhood, "field 'etNeighborhood'");
    target.etNeighborhood = finder.castView(view, R.id.etNeighborhood, "field 'etNeighborhood'");
    // The field is named rlCidade but is bound to R.id.rlLocation; the description uses the field
    // name, so an error names rlCidade.
    view = finder.findRequiredView(source, R.id.rlLocation, "field 'rlCidade'");
    target.rlCidade = finder.castView(view, R.id.rlLocation, "field 'rlCidade'");
    view = finder.findRequiredView(source, R.id.tvCidadeValue, "field 'tvCidadeValue'");
    target.tvCidadeValue = finder.castView(view, R.id.tvCidadeValue, "field 'tvCidadeValue'");
    view = finder.findRequiredView(source, R.id.rlEstado, "field 'rlEstado'");
    target.rlEstado = finder.castView(view, R.id.rlEstado, "field 'rlEstado'");
    view = finder.findRequiredView(source, R.id.tvEstadoValue, "field 'tvEstadoValue'");
    target.tvEstadoValue = finder.castView(view, R.id.tvEstadoValue, "field 'tvEstadoValue'");
    view = finder.findRequiredView(source, R.id.rlConfirmaEndereco, "field 'rlConfirmaEndereco'");
    target.rlConfirmaEndereco = finder.castView(view, R.id.rlConfirmaEndereco, "field 'rlConfirmaEndereco'");
    view = finder.findRequiredView(source, R.id.btConfirmaEndereco, "field 'btConfirmaEndereco'");
    target.btConfirmaEndereco = finder.castView(view, R.id.btConfirmaEndereco, "field 'btConfirmaEndereco'");
  }

  /**
   * Clears the same fifteen fields that bind sets; a field added to bind must also be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.etCep = null;
    target.rlRoute = null;
    target.etRoute = null;
    target.rlNumber = null;
    target.etNumber = null;
    target.rlComplement = null;
    target.etComplement = null;
    target.rlBairro = null;
    target.etNeighborhood = null;
    target.rlCidade = null;
    target.tvCidadeValue = null;
    target.rlEstado = null;
    target.tvEstadoValue = null;
    target.rlConfirmaEndereco = null;
    target.btConfirmaEndereco = null;
  }
}
