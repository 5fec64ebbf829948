/*
 * Runtime-retained Dagger scope annotation, defined here and applied by other code.
 */
package com.telbetra.hct_driver.common.internal.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
