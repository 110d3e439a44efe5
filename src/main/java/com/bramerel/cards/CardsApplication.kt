/*
 * Starts Koin when the process's application object is created, giving it the application context
 * and the modules listed in AppModules.modules.
 */
package com.bramerel.cards

import android.app.Application

import app.di.AppModules

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class CardsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@CardsApplication)
            modules(AppModules.modules)
        }
    }
}
