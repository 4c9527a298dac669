/*
 * The settings screen. It binds its layout to this activity and a SettingViewModel, and the
 * layout's click bindings call the onClick methods. The theme item opens a single-choice dialog
 * that writes the chosen mode through the view model. The other items start intents: the system
 * locale settings, store pages, a share chooser, an email draft, or WebViewActivity through
 * openWebView.
 */
package com.meldatro.apps.datecalculator.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivitySettingBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.datecalculator.BR
import com.meldatro.apps.datecalculator.R
import com.meldatro.apps.datecalculator.ui.webview.WebViewActivity
import common.utils.DateUtils
import setting.SettingViewModel

/**
 * 설정 화면
 * */
class SettingActivity : AppCompatActivity() {

    private lateinit var viewModel: SettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // The AndroidViewModelFactory built from the application can create view models that take
        // an Application.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(SettingViewModel::class.java)

        // Without the activity variable, the bound click handlers have nothing to call.
        // lifecycleOwner lets the layout follow the view model's live data.
        binding.setVariable(BR.activity, this)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = this
    }

    fun onClickTheme(view: View) {
        MaterialDialog(this).apply {
            title(R.string.setting_theme)
            // The dialog starts on the current theme. The chosen index is looked up in
            // THEME_MODES, so R.array.setting_themes and THEME_MODES must list the same themes in
            // the same order.
            listItemsSingleChoice(R.array.setting_themes, initialSelection = viewModel.themeIndex()) { dialog, index, text ->
                viewModel.setThemeMode(SettingViewModel.THEME_MODES[index])
            }
            positiveButton(android.R.string.ok)
            negativeButton(android.R.string.cancel)
            show()
        }
    }

    fun onClickLanguage(view: View) {
        startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
    }

    fun onClickMoreApps(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_more_apps))))
    }

    fun onClickRating(view: View) {
        // url_store takes the package name as its format argument, so the link points at this
        // installed app.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_store, packageName))))
    }

    fun onClickShare(view: View) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\n" + getString(R.string.url_store, packageName))
        startActivity(Intent.createChooser(send, getString(R.string.setting_share)))
    }

    fun onClickSendEmail(view: View) {
        // ACTION_SENDTO with a mailto: URI restricts the choice to email apps. The subject is the
        // app name followed by the installed version.
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.email_address)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + DateUtils.getAppVersion(this))
        startActivity(email)
    }

    fun onClickBlog(view: View) {
        openWebView(R.string.url_blog, R.string.setting_blog)
    }

    fun onClickPrivacyPolicy(view: View) {
        openWebView(R.string.url_privacy_policy, R.string.setting_privacy_policy)
    }

    /**
     * These two keys are the ones WebViewActivity reads in onCreate.
     */
    private fun openWebView(urlId: Int, titleId: Int) {
        startActivity(Intent(this, WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_URL, getString(urlId))
            .putExtra(WebViewActivity.EXTRA_TITLE, getString(titleId)))
    }
}
