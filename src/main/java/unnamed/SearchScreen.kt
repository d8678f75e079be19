/*
 * Route `search` (RouteContent 6): a query field and the threads of every account that match it
 * (the core's searchThreads through ThreadSearchLambda, up to 50, newest first), each with its
 * sender, subject and snippet; a tap opens the thread (read/<threadId>).
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import uniffi.jmail_api.ThreadSummaryRecord
import kotlin.coroutines.cancellation.CancellationException

@Composable
fun SearchScreen(repository: MailRepository, navController: ug1) {
    // The query is saveable, so it survives recreation; the results are only remembered, so they
    // are rebuilt by the effect below.
    var query by rememberSaveable { mutableStateOf("") }
    // Null means no search has run (blank query) and hides the list; an empty list means a search
    // ran and found nothing or failed.
    var results by remember { mutableStateOf<List<ThreadSummaryRecord>?>(null) }
    // Keyed on the query: each edit cancels the running search and starts another, so typing "ab"
    // drops the search for "a".
    LaunchedEffect(query) {
        @Suppress("UNCHECKED_CAST")
        results = if (query.isBlank()) null else runCatching { JmailCoreHolder.withCore(ThreadSearchLambda(50, query.trim())) as List<ThreadSummaryRecord> }
            .getOrElse {
                // runCatching also catches the cancellation caused by a newer query; rethrowing it
                // stops that being reported as an error or overwriting results with an empty list.
                if (it is CancellationException) throw it
                repository.reportError(it)
                emptyList()
            }
    }
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth().padding(16.dp), label = { Text(stringResource(R.string.search_hint)) }, singleLine = true)
        // With no results yet, the column ends after the field, showing neither the list nor the
        // none message.
        val found = results ?: return@Column
        if (found.isEmpty()) Text(stringResource(R.string.search_none), Modifier.padding(16.dp))
        LazyColumn(Modifier.fillMaxSize()) {
            // Keying rows by threadId keeps each row's state with its thread when a new search
            // reorders the list.
            items(found, key = { it.threadId }) { thread ->
                Column(Modifier.fillMaxWidth().clickable { InboxScreenKt.navigateTo(navController, "read/${thread.threadId}") }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                    // A thread with any unread message shows its sender in bold.
                    Text(thread.fromText, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = if (thread.unreadCount > 0) FontWeight.Bold else FontWeight.Normal)
                    Text(thread.subject ?: stringResource(R.string.no_subject), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(thread.snippet, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                }
                HorizontalDivider()
            }
        }
    }
}
