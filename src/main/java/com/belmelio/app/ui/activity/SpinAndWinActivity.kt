package com.belmelio.app.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.databinding.ActivitySpinAndWinBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.ApiClient2
import unnamed.ApiGatewayImpl
import unnamed.AppPreferences
import unnamed.ClickDispatcher9
import unnamed.GoamaLaunchUrlCoroutine
import unnamed.SpinAndWinLinkHandler
import unnamed.UserRepository

/**
 * Spin and win (the home "playground"): asks the server for the game's launch URL
 * (goama_launch_url) and shows the game in a web view. The retry button reloads the page, or asks
 * for the URL again when offline (ClickDispatcher9, case 14).
 */
@AndroidEntryPoint
class SpinAndWinActivity : Hilt_SpinAndWinActivity() {

    lateinit var binding: ActivitySpinAndWinBinding

    /** Set once the game page has finished loading. */
    var webViewLoaded = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivitySpinAndWinBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                webViewLoaded = true
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.retryButton.setOnClickListener(ClickDispatcher9(this, 14))
        lifecycleScope.launch { loadSpinAndWinPage() }
    }

    /** Fetches the launch URL; SpinAndWinLinkHandler shows it, or the server's error. */
    suspend fun loadSpinAndWinPage() {
        val repository = UserRepository(ApiGatewayImpl(ApiClient2.apiInstanceApiCo))
        GoamaLaunchUrlCoroutine(repository, AppPreferences.getInstance(this))()
            .collect { SpinAndWinLinkHandler(this).invoke(it) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
