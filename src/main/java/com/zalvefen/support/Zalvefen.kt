/*
 * Application class that initialises Hawk storage first and then starts Koin with appModule. This
 * way Hawk is ready before any object that Koin creates runs.
 */
package com.zalvefen.support

import android.app.Application
import com.zalvefen.support.di.appModule
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level

class Zalvefen: Application() {
    override fun onCreate() {
        super.onCreate()
        Hawk.init(this).build()
        GlobalContext.startKoin{
            androidLogger(Level.NONE)
            androidContext(this@Zalvefen)
            modules(appModule)
        }
    }
}
