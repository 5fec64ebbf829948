/*
 * Binds the toolbar, the navigation settings view and the start and end address views of
 * CalculateRouteActivity after the base binding runs. unbind sets the same four fields back to
 * null. A missing id or a wrong view type makes findRequiredViewAsType fail during binding, and
 * the quoted field name shows in its message.
 */
package com.telbetra.hct_driver.map.multiroute;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity_ViewBinding;

public class CalculateRouteActivity_ViewBinding<T extends CalculateRouteActivity> extends BaseActivity_ViewBinding<T> {
  public CalculateRouteActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbarView = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.naviSetting = finder.findRequiredViewAsType(source, R.id.navi_setting, "field 'naviSetting'", TextView.class);
    target.naviAddressStart = finder.findRequiredViewAsType(source, R.id.navi_address_start, "field 'naviAddressStart'", TextView.class);
    target.naviAddressEnd = finder.findRequiredViewAsType(source, R.id.navi_address_end, "field 'naviAddressEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields can still be nulled if
    // the base class clears its reference.
    T target = this.target;

    super.unbind();

    target.toolbarView = null;
    target.naviSetting = null;
    target.naviAddressStart = null;
    target.naviAddressEnd = null;
  }
}
