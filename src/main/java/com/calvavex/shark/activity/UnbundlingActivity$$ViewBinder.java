/*
 * Connects the four view fields of UnbundlingActivity to views in its layout, and clears them
 * again when unbinding. bind has to run after the layout is set, because every lookup is required.
 * The quoted field name in each call is used in the failure message when a view id is missing.
 */
package com.calvavex.shark.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.calvavex.shark.R;
import com.calvavex.view.HideText;

public class UnbundlingActivity$$ViewBinder<T extends UnbundlingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to the field's declared type: Button for back and
   * unbind, HideText for edName and edSfz.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.ed_sfz, "field 'edSfz'");
    target.edSfz = finder.castView(view, R.id.ed_sfz, "field 'edSfz'");
    view = finder.findRequiredView(source, R.id.unbind, "field 'unbind'");
    target.unbind = finder.castView(view, R.id.unbind, "field 'unbind'");
  }

  /**
   * Nulls every bound field so the activity no longer keeps references to the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.edName = null;
    target.edSfz = null;
    target.unbind = null;
  }
}
