/*
 * Runtime-retained qualifier that tells injection which Context binding to use.
 */
package com.telbetra.hct_driver.common.internal.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
