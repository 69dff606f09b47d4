/*
 * Fills the nine view fields of a VehicleAdapter.ViewHolder from the row view, and clears them
 * again. bind looks up each view by its resource ID through the Finder and casts it to the field's
 * type; the quoted field name only labels the error when a view is absent or has another type.
 * unbind sets every field back to null, so the holder keeps no reference to the views.
 * ViewHolder's constructor reaches this binder through ButterKnife.bind before it puts click
 * listeners on cardView and rvBackTopTheTop, so those two fields are set by then.
 */
package br.com.lorvazo.oficial.main.adapter.vehicle;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.lorvazo.oficial.R;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class VehicleAdapter$ViewHolder$$ViewBinder<T extends VehicleAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind. Every lookup is required, so a layout that
   * lacks any of these IDs fails here instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = (CardView) finder.castView(view, R.id.card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.tvInfoVehicle, "field 'tvInfoVehicle'");
    target.tvInfoVehicle = (TextView) finder.castView(view, R.id.tvInfoVehicle, "field 'tvInfoVehicle'");
    view = finder.findRequiredView(source, R.id.tvInfoCidadeBairro, "field 'tvInfoCidadeBairro'");
    target.tvInfoCidadeBairro = (TextView) finder.castView(view, R.id.tvInfoCidadeBairro, "field 'tvInfoCidadeBairro'");
    view = finder.findRequiredView(source, R.id.txt_period_label, "field 'txtPeriodLabel'");
    target.txtPeriodLabel = (TextView) finder.castView(view, R.id.txt_period_label, "field 'txtPeriodLabel'");
    view = finder.findRequiredView(source, R.id.txt_period_value, "field 'txtPeriodValue'");
    target.txtPeriodValue = (TextView) finder.castView(view, R.id.txt_period_value, "field 'txtPeriodValue'");
    view = finder.findRequiredView(source, R.id.rvBackTopTheTop, "field 'rvBackTopTheTop'");
    target.rvBackTopTheTop = (RelativeLayout) finder.castView(view, R.id.rvBackTopTheTop, "field 'rvBackTopTheTop'");
    view = finder.findRequiredView(source, R.id.ivVehicle, "field 'ivVehicle'");
    target.ivVehicle = (ImageView) finder.castView(view, R.id.ivVehicle, "field 'ivVehicle'");
    view = finder.findRequiredView(source, R.id.ivProfileVehicle, "field 'ivProfileVehicle'");
    target.ivProfileVehicle = (CircleImageView) finder.castView(view, R.id.ivProfileVehicle, "field 'ivProfileVehicle'");
    view = finder.findRequiredView(source, R.id.progress_vehicle_picture, "field 'progressVehiclePicture'");
    target.progressVehiclePicture = (ProgressBar) finder.castView(view, R.id.progress_vehicle_picture, "field 'progressVehiclePicture'");
  }

  /**
   * After this runs, any use of these fields throws NullPointerException, so call it only once the
   * holder is finished with its views.
   */
  @Override public void unbind(T target) {
    target.cardView = null;
    target.tvInfoVehicle = null;
    target.tvInfoCidadeBairro = null;
    target.txtPeriodLabel = null;
    target.txtPeriodValue = null;
    target.rvBackTopTheTop = null;
    target.ivVehicle = null;
    target.ivProfileVehicle = null;
    target.progressVehiclePicture = null;
  }
}
