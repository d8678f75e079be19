/*
 * The launcher activity. At start it opens the mail core (JmailCoreHolder.initialize) and shows the
 * main screen (InboxScreenKt.renderMainScreen) over the program's one MailRepository; when opening
 * the store fails, the main screen shows its error. A notification tap arrives as ACTION_VIEW with
 * the thread's id in jmail.extra.THREAD_ID (CLEAR_TOP | SINGLE_TOP, so onNewIntent when running);
 * the id goes to DefaultsHolder.limitKey, from which the main screen opens that thread.
 * The settings it applies: the language (app_language, on its context), the theme mode
 * (theme_mode), the secure screen (secure_screen_enabled: FLAG_SECURE), and the app lock
 * (app_lock_enabled: a new start and leaving the app lock it).
 */
package com.bellafen.app

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import java.util.Locale
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.AppLanguage
import unnamed.AppLockState
import unnamed.DefaultsHolder
import unnamed.HostActivity
import unnamed.InboxScreenKt
import unnamed.JmailCoreHolder
import unnamed.MailRepository
import unnamed.ThemeMode
import unnamed.wj0

class MainActivity : HostActivity() {
    val repository = MailRepository()

    private val prefs get() = getSharedPreferences("jmail_prefs", MODE_PRIVATE)

    /** The stored theme mode (theme_mode), which the window's colours follow. */
    val themeMode = mutableStateOf(ThemeMode.SYSTEM)

    private val settingsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> applySettings() }

    private fun applySettings() {
        themeMode.value = runCatching { ThemeMode.valueOf(prefs.getString("theme_mode", null)!!) }.getOrDefault(ThemeMode.SYSTEM)
        if (prefs.getBoolean("secure_screen_enabled", false)) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /** The chosen language (app_language) over the system's. */
    override fun attachBaseContext(newBase: Context) {
        val locale = when (newBase.getSharedPreferences("jmail_prefs", MODE_PRIVATE).getString("app_language", null)) {
            AppLanguage.ZH_CN.name -> Locale.SIMPLIFIED_CHINESE
            AppLanguage.ZH_TW.name -> Locale.TRADITIONAL_CHINESE
            AppLanguage.EN.name -> Locale.ENGLISH
            AppLanguage.JA.name -> Locale.JAPANESE
            else -> null
        }
        super.attachBaseContext(if (locale == null) newBase else newBase.createConfigurationContext(
            android.content.res.Configuration(newBase.resources.configuration).apply { setLocale(locale) }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takeThreadId(intent)
        if (savedInstanceState == null && prefs.getBoolean("app_lock_enabled", false)) AppLockState.locked.setValue(true)
        applySettings()
        prefs.registerOnSharedPreferenceChangeListener(settingsListener)
        lifecycleScope.launch { JmailCoreHolder.initialize(applicationContext) }
        setContent {
            val dark = when (themeMode.value) {
                ThemeMode.DARK -> true
                ThemeMode.LIGHT -> false
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
            }
            MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
                InboxScreenKt.renderMainScreen(repository, wj0.of(currentComposer), 0)
            }
        }
    }

    /** With app lock on, leaving the app locks it (the main screen's lock overlay). */
    override fun onStop() {
        super.onStop()
        if (prefs.getBoolean("app_lock_enabled", false) && !isChangingConfigurations) AppLockState.locked.setValue(true)
    }

    override fun onDestroy() {
        prefs.unregisterOnSharedPreferenceChangeListener(settingsListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        takeThreadId(intent)
    }

    private fun takeThreadId(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW && intent.hasExtra(EXTRA_THREAD_ID)) {
            DefaultsHolder.limitKey.setValue(intent.getLongExtra(EXTRA_THREAD_ID, -1L))
        }
    }

    companion object {
        const val EXTRA_THREAD_ID = "jmail.extra.THREAD_ID"
    }
}
