/*
 * Looks up four views of SearchAddressActivity after the base binding runs and stores them in the
 * activity's fields. unbind nulls the same fields. findRequiredViewAsType fails at bind time if an
 * id is missing or has the wrong type. The quoted field name is used in that error message.
 */
package com.telbetra.hct_driver.map;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;

public class SearchAddressActivity_ViewBinding<T extends SearchAddressActivity> extends BaseActivity_ViewBinding<T> {
  public SearchAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbarView = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.tv_navi = finder.findRequiredViewAsType(source, R.id.navi, "field 'tv_navi'", TextView.class);
    target.mSearchCancel = finder.findRequiredViewAsType(source, R.id.search_cancel, "field 'mSearchCancel'", ImageView.class);
    target.mNoDataTip = finder.findRequiredViewAsType(source, R.id.tv_no_data_tip, "field 'mNoDataTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields can still be cleared if
    // the base unbind drops its stored reference.
    T target = this.target;

    super.unbind();

    target.toolbarView = null;
    target.tv_navi = null;
    target.mSearchCancel = null;
    target.mNoDataTip = null;
  }
}
