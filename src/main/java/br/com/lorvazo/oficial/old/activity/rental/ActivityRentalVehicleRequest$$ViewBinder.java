/*
 * Connects every widget field of the rental request screen to its view in the inflated layout,
 * gives six of those views a click handler, and releases all of them again on unbind. bind looks
 * up each id through the ButterKnife finder, casts the view to the field's declared type and
 * stores it on the target. A required view that is missing makes the finder fail with the quoted
 * description, which names the field and, where there is one, the handler method. unbind nulls
 * each field that bind set, in the same order, so the target holds no views once its layout is
 * gone.
 */
package br.com.lorvazo.oficial.old.activity.rental;

import android.view.View;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter is bounded by the activity, so bind and unbind write its fields directly;
 * those fields therefore cannot be private.
 */
public class ActivityRentalVehicleRequest$$ViewBinder<T extends br.com.lorvazo.oficial.old.activity.rental.ActivityRentalVehicleRequest> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, here the activity passed to ButterKnife.bind; each lookup
   * below runs in sequence, and the first missing id stops the whole binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it always holds the view just found, which is also the
    // view that receives a click listener.
    View view;
    // findRequiredView never returns null: a missing id raises an error carrying this description
    // text.
    view = finder.findRequiredView(source, R.id.rlButtons, "field 'rlButtons'");
    // castView checks the found view against the field's type and reports a mismatch with the same
    // id and description.
    target.rlButtons = finder.castView(view, R.id.rlButtons, "field 'rlButtons'");
    view = finder.findRequiredView(source, R.id.svLayoutRental, "field 'svLayoutRental'");
    target.svLayoutRental = finder.castView(view, R.id.svLayoutRental, "field 'svLayoutRental'");
    view = finder.findRequiredView(source, R.id.tvNameOwenMini, "field 'tvNameOwenMini'");
    target.tvNameOwenMini = finder.castView(view, R.id.tvNameOwenMini, "field 'tvNameOwenMini'");
    view = finder.findRequiredView(source, R.id.tvHourValueMini, "field 'tvHourValueMini'");
    target.tvHourValueMini = finder.castView(view, R.id.tvHourValueMini, "field 'tvHourValueMini'");
    view = finder.findRequiredView(source, R.id.ivVehicleMini, "field 'ivVehicleMini'");
    target.ivVehicleMini = finder.castView(view, R.id.ivVehicleMini, "field 'ivVehicleMini'");
    view = finder.findRequiredView(source, R.id.rlDadosLocation, "field 'rlDadosLocation'");
    target.rlDadosLocation = finder.castView(view, R.id.rlDadosLocation, "field 'rlDadosLocation'");
    // The description names both the field and the method because this view is bound twice, as a
    // field and as a click source.
    view = finder.findRequiredView(source, R.id.tlCartaoCredito, "field 'tlCartaoCredito' and method 'onClickCartaoCredito'");
    target.tlCartaoCredito = finder.castView(view, R.id.tlCartaoCredito, "field 'tlCartaoCredito'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler takes the clicked view, so the listener passes its argument through.
        target.onClickCartaoCredito(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMensagemParaProprietario, "field 'rlMensagemParaProprietario'");
    target.rlMensagemParaProprietario = finder.castView(view, R.id.rlMensagemParaProprietario, "field 'rlMensagemParaProprietario'");
    view = finder.findRequiredView(source, R.id.btCompleteCadastro, "field 'btCompleteCadastro' and method 'onClickCompleteRegister'");
    target.btCompleteCadastro = finder.castView(view, R.id.btCompleteCadastro, "field 'btCompleteCadastro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onClickCompleteRegister takes no arguments, so the clicked view is not passed on.
        target.onClickCompleteRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.btEnviarPedidoAluguel, "field 'btEnviarPedidoAluguel' and method 'onClickSendRequestRental'");
    target.btEnviarPedidoAluguel = finder.castView(view, R.id.btEnviarPedidoAluguel, "field 'btEnviarPedidoAluguel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSendRequestRental();
      }
    });
    view = finder.findRequiredView(source, R.id.tlRetirada, "field 'tlRetirada' and method 'onClickPickup'");
    target.tlRetirada = finder.castView(view, R.id.tlRetirada, "field 'tlRetirada'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPickup(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tlDevolucao, "field 'tlDevolucao' and method 'onClickReturn'");
    target.tlDevolucao = finder.castView(view, R.id.tlDevolucao, "field 'tlDevolucao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickReturn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDateRetirada, "field 'tvDateRetirada'");
    target.tvDateRetirada = finder.castView(view, R.id.tvDateRetirada, "field 'tvDateRetirada'");
    view = finder.findRequiredView(source, R.id.tvHourRetirada, "field 'tvHourRetirada'");
    target.tvHourRetirada = finder.castView(view, R.id.tvHourRetirada, "field 'tvHourRetirada'");
    view = finder.findRequiredView(source, R.id.tvDateDevolucao, "field 'tvDateDevolucao'");
    target.tvDateDevolucao = finder.castView(view, R.id.tvDateDevolucao, "field 'tvDateDevolucao'");
    view = finder.findRequiredView(source, R.id.tvHourDevolucao, "field 'tvHourDevolucao'");
    target.tvHourDevolucao = finder.castView(view, R.id.tvHourDevolucao, "field 'tvHourDevolucao'");
    view = finder.findRequiredView(source, R.id.tvNumberCaracter, "field 'tvNumberCaracter'");
    target.tvNumberCaracter = finder.castView(view, R.id.tvNumberCaracter, "field 'tvNumberCaracter'");
    view = finder.findRequiredView(source, R.id.tvLocacaoDia, "field 'tvLocacaoDia'");
    target.tvLocacaoDia = finder.castView(view, R.id.tvLocacaoDia, "field 'tvLocacaoDia'");
    view = finder.findRequiredView(source, R.id.tvTitleLocacaoDia, "field 'tvTitleLocacaoDia'");
    target.tvTitleLocacaoDia = finder.castView(view, R.id.tvTitleLocacaoDia, "field 'tvTitleLocacaoDia'");
    view = finder.findRequiredView(source, R.id.tvLorvazoFare, "field 'tvLorvazoFare'");
    target.tvLorvazoFare = finder.castView(view, R.id.tvLorvazoFare, "field 'tvLorvazoFare'");
    view = finder.findRequiredView(source, R.id.vDivisionVoucher, "field 'vDivisionVoucher'");
    // The field is a plain View, so no cast is needed.
    target.vDivisionVoucher = view;
    view = finder.findRequiredView(source, R.id.tlVoucherValue, "field 'tlVoucherValue'");
    target.tlVoucherValue = finder.castView(view, R.id.tlVoucherValue, "field 'tlVoucherValue'");
    view = finder.findRequiredView(source, R.id.tvVoucherValue, "field 'tvVoucherValue'");
    target.tvVoucherValue = finder.castView(view, R.id.tvVoucherValue, "field 'tvVoucherValue'");
    view = finder.findRequiredView(source, R.id.tvValueTotal, "field 'tvValueTotal'");
    target.tvValueTotal = finder.castView(view, R.id.tvValueTotal, "field 'tvValueTotal'");
    view = finder.findRequiredView(source, R.id.addVoucher, "field 'addVoucher' and method 'onClickAddVoucher'");
    target.addVoucher = finder.castView(view, R.id.addVoucher, "field 'addVoucher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAddVoucher(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddVoucher, "field 'tvAddVoucher'");
    target.tvAddVoucher = finder.castView(view, R.id.tvAddVoucher, "field 'tvAddVoucher'");
    view = finder.findRequiredView(source, R.id.tvNumeroCartaoCredito, "field 'tvNumeroCartaoCredito'");
    target.tvNumeroCartaoCredito = finder.castView(view, R.id.tvNumeroCartaoCredito, "field 'tvNumeroCartaoCredito'");
    view = finder.findRequiredView(source, R.id.tvEntidadeCartaoCredito, "field 'tvEntidadeCartaoCredito'");
    target.tvEntidadeCartaoCredito = finder.castView(view, R.id.tvEntidadeCartaoCredito, "field 'tvEntidadeCartaoCredito'");
    view = finder.findRequiredView(source, R.id.tvTitleMensagem, "field 'tvTitleMensagem'");
    target.tvTitleMensagem = finder.castView(view, R.id.tvTitleMensagem, "field 'tvTitleMensagem'");
    view = finder.findRequiredView(source, R.id.etMensagem, "field 'etMensagem'");
    target.etMensagem = finder.castView(view, R.id.etMensagem, "field 'etMensagem'");
    view = finder.findRequiredView(source, R.id.tvValorTaxaLimpeza, "field 'tvValorTaxaLimpeza'");
    target.tvValorTaxaLimpeza = finder.castView(view, R.id.tvValorTaxaLimpeza, "field 'tvValorTaxaLimpeza'");
    view = finder.findRequiredView(source, R.id.rlCartaoCredito, "field 'rlCartaoCredito'");
    target.rlCartaoCredito = finder.castView(view, R.id.rlCartaoCredito, "field 'rlCartaoCredito'");
    view = finder.findRequiredView(source, R.id.rlCartaoCreditoAdd, "field 'rlCartaoCreditoAdd'");
    target.rlCartaoCreditoAdd = finder.castView(view, R.id.rlCartaoCreditoAdd, "field 'rlCartaoCreditoAdd'");
    // The layout id and the field name differ; the description uses the field name, so an error
    // message points at the Java field.
    view = finder.findRequiredView(source, R.id.recyclerview_installments, "field 'recyclerViewInstallments'");
    target.recyclerViewInstallments = finder.castView(view, R.id.recyclerview_installments, "field 'recyclerViewInstallments'");
    view = finder.findRequiredView(source, R.id.web_view_anti_fraud, "field 'antiFraudWebview'");
    target.antiFraudWebview = finder.castView(view, R.id.web_view_anti_fraud, "field 'antiFraudWebview'");
  }

  /**
   * Must run after the layout is gone; any handler that still fires later would find these fields
   * null.
   */
  @Override public void unbind(T target) {
    target.rlButtons = null;
    target.svLayoutRental = null;
    target.tvNameOwenMini = null;
    target.tvHourValueMini = null;
    target.ivVehicleMini = null;
    target.rlDadosLocation = null;
    target.tlCartaoCredito = null;
    target.rlMensagemParaProprietario = null;
    target.btCompleteCadastro = null;
    target.btEnviarPedidoAluguel = null;
    target.tlRetirada = null;
    target.tlDevolucao = null;
    target.tvDateRetirada = null;
    target.tvHourRetirada = null;
    target.tvDateDevolucao = null;
    target.tvHourDevolucao = null;
    target.tvNumberCaracter = null;
    target.tvLocacaoDia = null;
    target.tvTitleLocacaoDia = null;
    target.tvLorvazoFare = null;
    target.vDivisionVoucher = null;
    target.tlVoucherValue = null;
    target.tvVoucherValue = null;
    target.tvValueTotal = null;
    target.addVoucher = null;
    target.tvAddVoucher = null;
    target.tvNumeroCartaoCredito = null;
    target.tvEntidadeCartaoCredito = null;
    target.tvTitleMensagem = null;
    target.etMensagem = null;
    target.tvValorTaxaLimpeza = null;
    target.rlCartaoCredito = null;
    target.rlCartaoCreditoAdd = null;
    target.recyclerViewInstallments = null;
    target.antiFraudWebview = null;
  }
}
