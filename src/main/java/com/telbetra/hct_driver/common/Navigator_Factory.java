/*
 * A single enum instance hands Dagger a new Navigator on every get() call.
 */
package com.telbetra.hct_driver.common;

import dagger.internal.Factory;

public enum Navigator_Factory implements Factory<Navigator> {
  INSTANCE;

  @Override
  public Navigator get() {
    return new Navigator();
  }

  public static Factory<Navigator> create() {
    return INSTANCE;
  }
}
