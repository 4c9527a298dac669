/*
 * Copies the URL and title extras into a WebViewViewModel and binds it with this activity. It then
 * sets the title text and loads the URL into the WebView. A WebViewClient shows the progress bar
 * from each page start until that page finishes.
 */
package com.meldatro.apps.datecalculator.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.WebViewActivityBinding
import com.meldatro.apps.datecalculator.BR
import com.meldatro.apps.datecalculator.R
import webview.WebViewViewModel

/**
 * Shows one web page (EXTRA_URL) under its title (EXTRA_TITLE); links open in the same view.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_URL = "URL"
        const val EXTRA_TITLE = "TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: WebViewActivityBinding = DataBindingUtil.setContentView(this, R.layout.web_view_activity)
        // The view model is refilled from the intent on every onCreate, so a recreated activity
        // shows the same page.
        val viewModel = ViewModelProvider(this).get(WebViewViewModel::class.java)
        viewModel.url = intent.getStringExtra(EXTRA_URL)
        viewModel.title = intent.getStringExtra(EXTRA_TITLE)

        binding.setVariable(BR.activity, this)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = this

        binding.titleText.text = viewModel.title
        // The bar is shown and hidden again for each page, including pages reached by following
        // links.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // A missing EXTRA_URL is passed to loadUrl as an empty string.
        binding.webView.loadUrl(viewModel.url ?: "")
    }

    fun onClickClose(view: View) {
        finish()
    }
}
