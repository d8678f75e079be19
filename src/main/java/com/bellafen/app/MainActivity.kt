/*
 * The launcher activity. At start it opens the mail core (JmailCoreHolder.initialize) and sets the
 * program's content; until the main screen is in the build that content shows the app's name and,
 * when opening the store failed, its error. A notification tap arrives as ACTION_VIEW with the
 * thread's id in jmail.extra.THREAD_ID (CLEAR_TOP | SINGLE_TOP, so onNewIntent when running); the
 * id is kept in openThreadId for the screen that shows the thread.
 */
package com.bellafen.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.JmailCoreHolder

class MainActivity : ComponentActivity() {
    val openThreadId = MutableStateFlow<Long?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        takeThreadId(intent)
        lifecycleScope.launch { JmailCoreHolder.initialize(applicationContext) }
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize()) {
                    val error by JmailCoreHolder.initErrorView.collectAsState()
                    Column(Modifier.padding(24.dp)) {
                        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
                        error?.let {
                            Text(stringResource(it.resId), style = MaterialTheme.typography.titleMedium)
                            Text(it.detail)
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        takeThreadId(intent)
    }

    private fun takeThreadId(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW && intent.hasExtra(EXTRA_THREAD_ID)) {
            openThreadId.value = intent.getLongExtra(EXTRA_THREAD_ID, -1L)
        }
    }

    companion object {
        const val EXTRA_THREAD_ID = "jmail.extra.THREAD_ID"
    }
}
