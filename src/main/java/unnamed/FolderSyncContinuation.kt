/*
 * Runs a folder export as a suspendable step, choosing either an mbox export or a per-message EML
 * export. Both exports get the same repository, target uri, folder record and three state holders.
 */
package unnamed

import android.content.Context
import android.net.Uri
import uniffi.jmail_api.FolderRecord

class FolderSyncContinuation(
    val uri: Uri,
    val folderRecord: FolderRecord,
    val context: Context,
    val repository: MessageRepository,
    val loadingState: gf1,
    val errorState: gf1,
    val resultState: gf1,
    val variant: Byte,
) {
    suspend fun invoke() {
        // Only variant 0 selects mbox; every other byte value, negatives included, selects EML.
        if (variant.toInt() == 0) exportMboxFolder(context, repository, loadingState, errorState, resultState, uri, folderRecord) else exportEmlMessages(context, repository, loadingState, errorState, resultState, uri, folderRecord)
    }
}
