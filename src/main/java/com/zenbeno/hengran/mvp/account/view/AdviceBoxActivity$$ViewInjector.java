/*
 * Binds the advice box's content and contact EditTexts from the source into the activity. Each
 * field id is required, so a layout missing either view throws during inject.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class AdviceBoxActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.account.view.AdviceBoxActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edAdviceContent, "field 'edAdviceContent'");
    target.edAdviceContent = (EditText) finder.castView(view, R.id.edAdviceContent, "field 'edAdviceContent'");
    view = finder.findRequiredView(source, R.id.edAdviceContact, "field 'edAdviceContact'");
    target.edAdviceContact = (EditText) finder.castView(view, R.id.edAdviceContact, "field 'edAdviceContact'");
  }

  /**
   * Clears both field references once the views are unbound.
   */
  @Override public void reset(T target) {
    target.edAdviceContent = null;
    target.edAdviceContact = null;
  }
}
