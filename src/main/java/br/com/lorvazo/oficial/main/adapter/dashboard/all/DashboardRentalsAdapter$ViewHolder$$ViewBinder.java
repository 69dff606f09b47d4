/*
 * Fills the eleven @Bind fields of a DashboardRentalsAdapter.ViewHolder by id from the source
 * view, and nulls them all in unbind. Each field is fetched with findRequiredView and then cast to
 * its declared type with castView, and the quoted field name appears in the failure message if the
 * id is missing or the view has a different type.
 */
package br.com.lorvazo.oficial.main.adapter.dashboard.all;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by the holder type so the same binder serves its subclasses; fields are assigned
 * directly, which is why the holder's bound fields are protected rather than private.
 */
public class DashboardRentalsAdapter$ViewHolder$$ViewBinder<T extends DashboardRentalsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dashboad_item_divider, "field 'itemDivider'");
    target.itemDivider = finder.castView(view, R.id.dashboad_item_divider, "field 'itemDivider'");
    view = finder.findRequiredView(source, R.id.status_badge_text, "field 'tvStatusBadge'");
    target.tvStatusBadge = finder.castView(view, R.id.status_badge_text, "field 'tvStatusBadge'");
    view = finder.findRequiredView(source, R.id.status_badge, "field 'rlStatusBadge'");
    target.rlStatusBadge = finder.castView(view, R.id.status_badge, "field 'rlStatusBadge'");
    view = finder.findRequiredView(source, R.id.rl_dashboard_item, "field 'rlDashboardItem'");
    target.rlDashboardItem = finder.castView(view, R.id.rl_dashboard_item, "field 'rlDashboardItem'");
    view = finder.findRequiredView(source, R.id.ll_has_read, "field 'llHasRead'");
    target.llHasRead = finder.castView(view, R.id.ll_has_read, "field 'llHasRead'");
    // img_vehicle must be a CircleImageView in item_dashboard, not just any ImageView, or castView
    // fails.
    view = finder.findRequiredView(source, R.id.img_vehicle, "field 'imgVehicle'");
    target.imgVehicle = finder.castView(view, R.id.img_vehicle, "field 'imgVehicle'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txt_message, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.txt_currency, "field 'txtCurrency'");
    target.txtCurrency = finder.castView(view, R.id.txt_currency, "field 'txtCurrency'");
    view = finder.findRequiredView(source, R.id.txt_currency_value, "field 'txtCurrencyValue'");
    target.txtCurrencyValue = finder.castView(view, R.id.txt_currency_value, "field 'txtCurrencyValue'");
  }

  /**
   * After unbind every view field is null, so the holder must not be used to fill views again
   * without calling bind first.
   */
  @Override public void unbind(T target) {
    target.itemDivider = null;
    target.tvStatusBadge = null;
    target.rlStatusBadge = null;
    target.rlDashboardItem = null;
    target.llHasRead = null;
    target.imgVehicle = null;
    target.txtName = null;
    target.txtMessage = null;
    target.tvStatus = null;
    target.txtCurrency = null;
    target.txtCurrencyValue = null;
  }
}
