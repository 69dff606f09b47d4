/*
 * Connects each @Bind field of RegisterVehicleInfoView to its view. bind looks up every id in the
 * source through the Finder and casts the result to the field's type, and unbind clears the same
 * fields. ButterKnife.bind in RegisterVehicleInfoView's constructor reaches this class by its
 * name, and the fields are assigned directly, which is why they are package-private there. The
 * fields listed in bind and unbind must match the annotated fields one to one.
 */
package br.com.lorvazo.oficial.old.view;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

public class RegisterVehicleInfoView$$ViewBinder<T extends RegisterVehicleInfoView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view local is reused for each lookup; every field takes one find call followed by
    // one cast.
    View view;
    // findRequiredView throws when the id is absent from the source, naming the description
    // string, for example "field 'etRenavam'". A layout lacking any of these nineteen ids stops
    // binding at that id.
    view = finder.findRequiredView(source, R.id.etRenavam, "field 'etRenavam'");
    // castView casts to the field's declared type; if the layout holds a view of another class
    // under this id, it throws with the same description.
    target.etRenavam = finder.castView(view, R.id.etRenavam, "field 'etRenavam'");
    view = finder.findRequiredView(source, R.id.etCpfProprietario, "field 'etCpfProprietario'");
    target.etCpfProprietario = finder.castView(view, R.id.etCpfProprietario, "field 'etCpfProprietario'");
    view = finder.findRequiredView(source, R.id.cbSouProprietario, "field 'cbSouProprietario'");
    target.cbSouProprietario = finder.castView(view, R.id.cbSouProprietario, "field 'cbSouProprietario'");
    view = finder.findRequiredView(source, R.id.rlBuscarCarro, "field 'rlBuscarCarro'");
    target.rlBuscarCarro = finder.castView(view, R.id.rlBuscarCarro, "field 'rlBuscarCarro'");
    view = finder.findRequiredView(source, R.id.btBuscarRenavam, "field 'btBuscarRenavam'");
    target.btBuscarRenavam = finder.castView(view, R.id.btBuscarRenavam, "field 'btBuscarRenavam'");
    // The remaining lookups repeat the find-then-cast pair in the order the fields are declared.
    view = finder.findRequiredView(source, R.id.tvModeloCarro, "field 'tvModeloCarro'");
    target.tvModeloCarro = finder.castView(view, R.id.tvModeloCarro, "field 'tvModeloCarro'");
    view = finder.findRequiredView(source, R.id.rlDadosCarro, "field 'rlDadosCarro'");
    target.rlDadosCarro = finder.castView(view, R.id.rlDadosCarro, "field 'rlDadosCarro'");
    view = finder.findRequiredView(source, R.id.tvTitleProprietarioValue, "field 'tvTitleProprietarioValue'");
    target.tvTitleProprietarioValue = finder.castView(view, R.id.tvTitleProprietarioValue, "field 'tvTitleProprietarioValue'");
    view = finder.findRequiredView(source, R.id.tvAnoVeiculoValue, "field 'tvAnoVeiculoValue'");
    target.tvAnoVeiculoValue = finder.castView(view, R.id.tvAnoVeiculoValue, "field 'tvAnoVeiculoValue'");
    view = finder.findRequiredView(source, R.id.tvPlacaVeiculoValue, "field 'tvPlacaVeiculoValue'");
    target.tvPlacaVeiculoValue = finder.castView(view, R.id.tvPlacaVeiculoValue, "field 'tvPlacaVeiculoValue'");
    view = finder.findRequiredView(source, R.id.tvCorVeiculoValue, "field 'tvCorVeiculoValue'");
    target.tvCorVeiculoValue = finder.castView(view, R.id.tvCorVeiculoValue, "field 'tvCorVeiculoValue'");
    view = finder.findRequiredView(source, R.id.rlOpcionais, "field 'rlOpcionais'");
    target.rlOpcionais = finder.castView(view, R.id.rlOpcionais, "field 'rlOpcionais'");
    view = finder.findRequiredView(source, R.id.tvTitleOpcionaisValue, "field 'tvTitleOpcionaisValue'");
    target.tvTitleOpcionaisValue = finder.castView(view, R.id.tvTitleOpcionaisValue, "field 'tvTitleOpcionaisValue'");
    view = finder.findRequiredView(source, R.id.rlSeguradora, "field 'rlSeguradora'");
    target.rlSeguradora = finder.castView(view, R.id.rlSeguradora, "field 'rlSeguradora'");
    view = finder.findRequiredView(source, R.id.tvTitleSeguradoraValue, "field 'tvTitleSeguradoraValue'");
    target.tvTitleSeguradoraValue = finder.castView(view, R.id.tvTitleSeguradoraValue, "field 'tvTitleSeguradoraValue'");
    view = finder.findRequiredView(source, R.id.rlBtnCadastrar, "field 'rlBtnCadastrar'");
    target.rlBtnCadastrar = finder.castView(view, R.id.rlBtnCadastrar, "field 'rlBtnCadastrar'");
    view = finder.findRequiredView(source, R.id.btnCadastrarVeiculo, "field 'btnCadastrarVeiculo'");
    target.btnCadastrarVeiculo = finder.castView(view, R.id.btnCadastrarVeiculo, "field 'btnCadastrarVeiculo'");
    view = finder.findRequiredView(source, R.id.tvTitleRenavam1, "field 'tvTitleRenavam1'");
    target.tvTitleRenavam1 = finder.castView(view, R.id.tvTitleRenavam1, "field 'tvTitleRenavam1'");
    // tvTitleRenavam1 and tvTitleRenavam2 are the titles that showVehicleDetails hides.
    view = finder.findRequiredView(source, R.id.tvTitleRenavam2, "field 'tvTitleRenavam2'");
    target.tvTitleRenavam2 = finder.castView(view, R.id.tvTitleRenavam2, "field 'tvTitleRenavam2'");
  }

  /**
   * Nulls every bound field. After this, methods such as hideVehicleFields or fillVehicleData
   * would throw NullPointerException on the first view they touch.
   */
  @Override public void unbind(T target) {
    target.etRenavam = null;
    target.etCpfProprietario = null;
    target.cbSouProprietario = null;
    target.rlBuscarCarro = null;
    target.btBuscarRenavam = null;
    target.tvModeloCarro = null;
    target.rlDadosCarro = null;
    target.tvTitleProprietarioValue = null;
    target.tvAnoVeiculoValue = null;
    target.tvPlacaVeiculoValue = null;
    target.tvCorVeiculoValue = null;
    target.rlOpcionais = null;
    target.tvTitleOpcionaisValue = null;
    target.rlSeguradora = null;
    target.tvTitleSeguradoraValue = null;
    target.rlBtnCadastrar = null;
    target.btnCadastrarVeiculo = null;
    target.tvTitleRenavam1 = null;
    target.tvTitleRenavam2 = null;
  }
}
