/*
 * Binds three RiskActivity fields to their layout views by id, and clears them again when
 * unbinding.
 */
package com.calvavex.shark.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvavex.shark.R;

public class RiskActivity$$ViewBinder<T extends RiskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView takes the field name string for its error text, and castView converts the
   * view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.risk_list, "field 'riskList'");
    target.riskList = finder.castView(view, R.id.risk_list, "field 'riskList'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.anquan, "field 'anquan'");
    target.anquan = finder.castView(view, R.id.anquan, "field 'anquan'");
  }

  /**
   * Sets each bound field back to null so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.riskList = null;
    target.text_title = null;
    target.anquan = null;
  }
}
