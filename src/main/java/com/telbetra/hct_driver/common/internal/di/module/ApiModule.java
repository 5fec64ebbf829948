/*
 * Dagger module that pulls in AppModule and supplies one shared DrBaseModel, built from the
 * Context marked with the ForApplication qualifier.
 */
package com.telbetra.hct_driver.common.internal.di.module;

import android.content.Context;

import com.telbetra.hct_driver.common.internal.di.qualifier.ForApplication;
import com.telbetra.hct_driver.module.DrBaseModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = AppModule.class)
public class ApiModule {

    @Provides
    @Singleton
    DrBaseModel provideDrBaseModel(@ForApplication Context mContext) {
        return new DrBaseModel(mContext);
    }
}
