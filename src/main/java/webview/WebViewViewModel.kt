package webview

import androidx.lifecycle.ViewModel

/**
 * The page the web page screen shows: its address and its title.
 */
class WebViewViewModel : ViewModel() {

    var url: String? = null

    var title: String? = null
}
