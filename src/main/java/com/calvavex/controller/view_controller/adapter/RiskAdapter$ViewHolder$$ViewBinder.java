/*
 * Binds a RiskAdapter.ViewHolder's three view fields to views found by id in a row, and clears
 * them again on unbind.
 */
package com.calvavex.controller.view_controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvavex.shark.R;

public class RiskAdapter$ViewHolder$$ViewBinder<T extends RiskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text if the id is absent, so all three ids must
    // exist in the row layout.
    view = finder.findRequiredView(source, R.id.image_risk, "field 'imageRisk'");
    target.imageRisk = finder.castView(view, R.id.image_risk, "field 'imageRisk'");
    view = finder.findRequiredView(source, R.id.risk_text, "field 'riskText'");
    target.riskText = finder.castView(view, R.id.risk_text, "field 'riskText'");
    view = finder.findRequiredView(source, R.id.image_risk2, "field 'imageRisk2'");
    target.imageRisk2 = finder.castView(view, R.id.image_risk2, "field 'imageRisk2'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imageRisk = null;
    target.riskText = null;
    target.imageRisk2 = null;
  }
}
