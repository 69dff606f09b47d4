/*
 * Butter Knife view binder for the price screen. bind runs the parent binder first, then finds
 * each annotated view by id in the source, casts it to the field's type and stores it on the
 * activity. It also wires the period labels and the continue button to the activity's click
 * methods. unbind clears every reference this class set, after the parent has cleared its own.
 * Because it writes the activity's fields directly, those fields must stay non-private and keep
 * matching types and ids.
 */
package br.com.lorvazo.oficial.main.activities.vehicleregister;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.main.activities.baseactivity.LorvazoBaseActivity$$ViewBinder;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

// Generated code from Butter Knife. Do not modify!
public class VehicleRegisterPriceActivity$$ViewBinder<T extends VehicleRegisterPriceActivity> extends LorvazoBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and castView throws
    // if the view found is not of the field's type, so every view listed here must exist in the
    // layout the activity set before binding.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.seek_bar_value, "field 'seekBarValue'");
    target.seekBarValue = finder.castView(view, R.id.seek_bar_value, "field 'seekBarValue'");
    view = finder.findRequiredView(source, R.id.txt_start_value, "field 'txtStartValue'");
    target.txtStartValue = finder.castView(view, R.id.txt_start_value, "field 'txtStartValue'");
    view = finder.findRequiredView(source, R.id.txt_end_value, "field 'txtEndValue'");
    target.txtEndValue = finder.castView(view, R.id.txt_end_value, "field 'txtEndValue'");
    // The hour, day and week labels are kept as fields and also made clickable; each click calls
    // the activity method that selects that pricing period.
    view = finder.findRequiredView(source, R.id.txt_label_hour, "field 'txtLabelHour' and method 'onClickLabelHour'");
    target.txtLabelHour = finder.castView(view, R.id.txt_label_hour, "field 'txtLabelHour'");
    // Debouncing listeners ignore a second click that arrives before the first has been handled on
    // the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLabelHour();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_label_day, "field 'txtLabelDay' and method 'onClickLabelDay'");
    target.txtLabelDay = finder.castView(view, R.id.txt_label_day, "field 'txtLabelDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLabelDay();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_label_week, "field 'txtLabelWeek' and method 'onClickLabelWeek'");
    target.txtLabelWeek = finder.castView(view, R.id.txt_label_week, "field 'txtLabelWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLabelWeek();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_currency_label, "field 'txtCurrencyLabel'");
    target.txtCurrencyLabel = finder.castView(view, R.id.txt_currency_label, "field 'txtCurrencyLabel'");
    view = finder.findRequiredView(source, R.id.txt_profit_currency_label, "field 'txtProfitCurrencyLabel'");
    target.txtProfitCurrencyLabel = finder.castView(view, R.id.txt_profit_currency_label, "field 'txtProfitCurrencyLabel'");
    view = finder.findRequiredView(source, R.id.txt_profit_info_text, "field 'txtProfitInfo'");
    target.txtProfitInfo = finder.castView(view, R.id.txt_profit_info_text, "field 'txtProfitInfo'");
    view = finder.findRequiredView(source, R.id.txt_profit_value, "field 'txtProfitValue'");
    target.txtProfitValue = finder.castView(view, R.id.txt_profit_value, "field 'txtProfitValue'");
    view = finder.findRequiredView(source, R.id.txt_period_label, "field 'txtPeriodLabel'");
    target.txtPeriodLabel = finder.castView(view, R.id.txt_period_label, "field 'txtPeriodLabel'");
    view = finder.findRequiredView(source, R.id.txt_period_info_text, "field 'txtPeriodInfoText'");
    target.txtPeriodInfoText = finder.castView(view, R.id.txt_period_info_text, "field 'txtPeriodInfoText'");
    view = finder.findRequiredView(source, R.id.edit_custom_value, "field 'editCustomValue'");
    target.editCustomValue = finder.castView(view, R.id.edit_custom_value, "field 'editCustomValue'");
    // The continue button gets only a click handler and no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.bt_continue, "method 'onClickBtContinue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBtContinue();
      }
    });
  }

  /**
   * Listeners set in bind are not removed here; only field references are set to null, so the
   * activity must not touch these views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.txtTitle = null;
    target.seekBarValue = null;
    target.txtStartValue = null;
    target.txtEndValue = null;
    target.txtLabelHour = null;
    target.txtLabelDay = null;
    target.txtLabelWeek = null;
    target.txtCurrencyLabel = null;
    target.txtProfitCurrencyLabel = null;
    target.txtProfitInfo = null;
    target.txtProfitValue = null;
    target.txtPeriodLabel = null;
    target.txtPeriodInfoText = null;
    target.editCustomValue = null;
  }
}
