/*
 * Launches WebViewActivity with URL and title extras and checks that it loads that URL, shows the
 * title, hides the progress bar when the page finishes and finishes when closed. The whole check
 * runs for two different URL and title pairs, so a hard-coded value would fail one of them.
 */
package com.meldatro.apps.datecalculator.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewActivityBinding
import com.meldatro.apps.datecalculator.R
import com.meldatro.apps.datecalculator.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun loadsTheGivenPageUnderItsTitleAndCloses() {
        for ((url, title) in listOf("https://example.com/a" to "First", "https://example.org/b" to "Second")) {
            val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
                .putExtra(WebViewActivity.EXTRA_URL, url)
                .putExtra(WebViewActivity.EXTRA_TITLE, title)
            val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            val webView = activity.findViewById<WebView>(R.id.webView)!!
            // The WebView shadow records the last URL handed to loadUrl without any network
            // access.
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            assertEquals(title, activity.findViewById<TextView>(R.id.toolbarTitleText)!!.text.toString())

            val progressBar = activity.findViewById<View>(R.id.progressBar)!!
            assertEquals(View.VISIBLE, progressBar.visibility)
            // Robolectric loads no real page, so the test calls the activity's own WebViewClient
            // callback to simulate the end of the load.
            shadowOf(webView).webViewClient.onPageFinished(webView, url)
            assertEquals(View.GONE, progressBar.visibility)

            val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
            // The close button is reached through the generated binding, which must exist on the
            // content root or the !! fails.
            DataBindingUtil.getBinding<WebViewActivityBinding>(content)!!.closeButton.performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
