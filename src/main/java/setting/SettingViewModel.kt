package setting

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.meldatro.apps.datecalculator.R

/**
 * The settings screen's state. language carries the name of the chosen theme, which the binding
 * shows in the theme row.
 */
class SettingViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val PREFERENCES = "settings"
        private const val KEY_THEME_MODE = "theme_mode"

        /**
         * The night modes in the order of R.array.setting_themes: light, dark, system default.
         */
        val THEME_MODES = intArrayOf(
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        )

        private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

        fun savedThemeMode(context: Context): Int =
            preferences(context).getInt(KEY_THEME_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    val language = MutableLiveData(themeName(savedThemeMode(application)))

    fun themeIndex(): Int = THEME_MODES.indexOf(savedThemeMode(getApplication()))

    /**
     * Keeps the choice, applies it and shows its name.
     */
    fun setThemeMode(mode: Int) {
        preferences(getApplication()).edit().putInt(KEY_THEME_MODE, mode).apply()
        language.value = themeName(mode)
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    private fun themeName(mode: Int): String =
        getApplication<Application>().resources.getStringArray(R.array.setting_themes)[THEME_MODES.indexOf(mode)]
}
