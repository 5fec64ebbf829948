/*
 * Dagger module over one App instance: the application itself is bound as the @ForApplication
 * Context, and a Prefser is built on that context; both bindings are @Singleton, so one component
 * shares one Prefser.
 */
package com.telbetra.hct_driver.common.internal.di.module;

import android.content.Context;

import com.github.pwittchen.prefser.library.Prefser;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.internal.di.qualifier.ForApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application context and the Prefser over its default preferences.
 */
@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ForApplication
    Context provideAppContext() {
        return application;
    }

    @Provides
    @Singleton
    Prefser providePrefser(@ForApplication Context context) {
        return new Prefser(context);
    }
}
