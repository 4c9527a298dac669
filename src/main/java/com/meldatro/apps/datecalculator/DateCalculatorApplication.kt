package com.meldatro.apps.datecalculator

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import setting.SettingViewModel

/**
 * Keeps the application context for the helpers that have none at hand (ResourceStrings, AppInfo)
 * and applies the saved theme when the app starts.
 */
class DateCalculatorApplication : Application() {

    companion object {
        @JvmStatic
        lateinit var context: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        AppCompatDelegate.setDefaultNightMode(SettingViewModel.savedThemeMode(this))
    }
}
