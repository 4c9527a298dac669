/*
 * Robolectric tests drive SettingActivity through its data-bound views and check the version
 * labels, the night-mode choice and the intent that each row starts. Each test builds a fresh
 * activity with start(), which runs the lifecycle through setup, calls settle(), then pulls the
 * ActivitySettingBinding off the inflated root. Clicks go through clickAndTakeIntent, which reads
 * started activities from the shadow in order. Because the default night mode is process-wide
 * state, tearDown resets it after every test so one test's choice cannot leak into the next.
 */
package com.meldatro.apps.datecalculator.ui

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import app.databinding.ActivitySettingBinding
import com.meldatro.apps.datecalculator.DateCalculatorApplication
import com.meldatro.apps.datecalculator.chooseInList
import com.meldatro.apps.datecalculator.settle
import com.meldatro.apps.datecalculator.ui.setting.SettingActivity
import com.meldatro.apps.datecalculator.ui.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun start(): Pair<SettingActivity, ActivitySettingBinding> {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settle()
        // Data binding attaches the binding to the inflated layout root, which is the first child
        // of android.R.id.content; if that view carries no binding, getBinding returns null and
        // the !! fails the test.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return activity to androidx.databinding.DataBindingUtil.getBinding<ActivitySettingBinding>(content)!!
    }

    private fun SettingActivity.clickAndTakeIntent(view: android.view.View): Intent {
        view.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so successive clicks are
        // read in order; a click that starts nothing gives null, which fails at the non-null
        // Intent return type.
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Resetting to follow-system matches the "System default" label that
     * themeChoiceIsAppliedShownAndKept expects on a fresh start.
     */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun showsTheInstalledVersion() {
        val (_, binding) = start()
        assertEquals("Version 1.0", binding.versionText.text.toString())
        assertEquals("ver 1.0", binding.versionValueText.text.toString())
    }

    @Test
    fun themeChoiceIsAppliedShownAndKept() {
        var (_, binding) = start()
        assertEquals("System default", binding.themeValueText.text.toString())
        chooseInList(binding.themeLayout, 1)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Dark", binding.themeValueText.text.toString())
        // A second, newly built activity still shows Dark, so the choice outlives the activity
        // instance rather than living only in its views.
        assertEquals("Dark", start().second.themeValueText.text.toString())

        // Forcing NO and rerunning the application's onCreate brings back YES, which shows the
        // stored choice is reapplied at app startup.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        (RuntimeEnvironment.getApplication() as DateCalculatorApplication).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        binding = start().second
        // Index 2 returns the mode to follow-system, and a reopened screen shows "System default"
        // again.
        chooseInList(binding.themeLayout, 2)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals("System default", start().second.themeValueText.text.toString())
    }

    @Test
    fun storeShareAndMailRowsStartTheirIntents() {
        val (activity, binding) = start()
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, activity.clickAndTakeIntent(binding.languageLayout).action)

        val moreApps = activity.clickAndTakeIntent(binding.moreAppsText)
        assertEquals(Intent.ACTION_VIEW, moreApps.action)
        assertEquals("https://play.google.com/store/apps/developer?id=Meldatro", moreApps.dataString)

        val rating = activity.clickAndTakeIntent(binding.ratingText)
        assertEquals(Intent.ACTION_VIEW, rating.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.meldatro.apps.datecalculator", rating.dataString)

        val share = activity.clickAndTakeIntent(binding.shareText)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The untyped getParcelableExtra overload is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        // The shared text is the app name, a newline, then the same store link the rating row
        // opened, so both rows must build that link identically.
        assertEquals("Date Calculator\n" + rating.dataString, send.getStringExtra(Intent.EXTRA_TEXT))

        val mail = activity.clickAndTakeIntent(binding.sendEmailText)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@example.com", mail.dataString)
        assertEquals("Date Calculator 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun blogAndPrivacyPolicyOpenTheirPagesInTheWebView() {
        val (activity, binding) = start()
        val blog = activity.clickAndTakeIntent(binding.blogText)
        val privacy = activity.clickAndTakeIntent(binding.privacyPolicyText)
        // Both rows open WebViewActivity and differ only in their extras; the URLs are only
        // required to differ, not pinned to exact values.
        for (intent in listOf(blog, privacy)) {
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        }
        assertEquals("Blog", blog.getStringExtra(WebViewActivity.EXTRA_TITLE))
        assertEquals("Privacy policy", privacy.getStringExtra(WebViewActivity.EXTRA_TITLE))
        assertNotEquals(blog.getStringExtra(WebViewActivity.EXTRA_URL), privacy.getStringExtra(WebViewActivity.EXTRA_URL))
    }
}
