/*
 * The launcher activity. At start it opens the mail core (JmailCoreHolder.initialize) and shows the
 * main screen (InboxScreenKt.renderMainScreen) over the program's one MailRepository; when opening
 * the store fails, the main screen shows its error. A notification tap arrives as ACTION_VIEW with
 * the thread's id in jmail.extra.THREAD_ID (CLEAR_TOP | SINGLE_TOP, so onNewIntent when running);
 * the id goes to DefaultsHolder.limitKey, from which the main screen opens that thread.
 */
package com.bellafen.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.DefaultsHolder
import unnamed.HostActivity
import unnamed.InboxScreenKt
import unnamed.JmailCoreHolder
import unnamed.MailRepository
import unnamed.wj0

class MainActivity : HostActivity() {
    val repository = MailRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takeThreadId(intent)
        lifecycleScope.launch { JmailCoreHolder.initialize(applicationContext) }
        setContent {
            MaterialTheme {
                InboxScreenKt.renderMainScreen(repository, wj0.of(currentComposer), 0)
            }
        }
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
