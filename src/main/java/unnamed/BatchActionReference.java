/*
 * Turns a batch command on the currently selected mail threads into work on a coroutine scope,
 * choosing the operation from a one-byte kind. Each invoke first resolves the selected thread ids
 * from the editable id state and the selection state. It then either launches a BatchDeleteAction
 * or BatchMoveAction on the scope, or hands the whole job to a MailComposeUtils helper. The
 * constructors only store the shared states and the coordinator, while the kind also picks the
 * reflective name and signature given to FunctionReference.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import uniffi.jmail_api.ThreadSummaryRecord;

public final class BatchActionReference extends FunctionReference implements ComposableLambda {
    /**
     * Selects the branch taken by invoke. Kinds 0 to 3 have their own cases, and every other value
     * falls to the default move branch.
     */
    public final byte kind;
    public final CoroutineScope scope;
    public final EditableState selectedIds;
    public final SelectionState selectedThreads;
    public final EditableState threadsState;
    /**
     * Coordinator handed to every launched action and every helper call; each kind reads it at
     * invoke time.
     */
    public final MailSyncCoordinator value;

    /**
     * Kind 4 is named "batchJunk" and kind 3 "batchDelete". Any other kind, including 0, 1 and 2,
     * is named "batchArchive".
     */
    public BatchActionReference(CoroutineScope scope, EditableState selectedIds, SelectionState selectedThreads, MailSyncCoordinator value, EditableState threadsState, byte b) {
        super(0, JmailApp.class, batchName1(b), batchSignature1(b), 0);
        this.kind = b;
        this.scope = scope;
        this.selectedIds = selectedIds;
        this.selectedThreads = selectedThreads;
        this.value = value;
        this.threadsState = threadsState;
    }

    public static String batchName1(byte b) {
        if (b != 4) {
            return b != 3 ? "batchArchive" : "batchDelete";
        }
        return "batchJunk";
    }

    public static String batchSignature1(byte b) {
        if (b != 4) {
            return b != 3 ? "JmailApp$batchArchive(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Lcom/bellafen/app/data/MailRepository;Landroidx/compose/runtime/MutableState;)V" : "JmailApp$batchDelete(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Lcom/bellafen/app/data/MailRepository;Landroidx/compose/runtime/MutableState;)V";
        }
        return "JmailApp$batchJunk(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Lcom/bellafen/app/data/MailRepository;Landroidx/compose/runtime/MutableState;)V";
    }

    @Override // unnamed.ComposableLambda
    public final Object invoke() {
        // Fields are copied into locals once, so every branch works on the same references for the
        // whole call.
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        MailSyncCoordinator mailSyncCoordinator = this.value;
        EditableState editableState = this.threadsState;
        SelectionState selectionState = this.selectedThreads;
        EditableState editableState2 = this.selectedIds;
        CoroutineScope coroutineScope = this.scope;
        switch (b) {
            case 0:
                // With no resolved ids, nothing is launched and the call returns Unit.
                List resolveSelectedThreadIds = MailComposeUtils.resolveSelectedThreadIds(editableState2, selectionState);
                if (!resolveSelectedThreadIds.isEmpty()) {
                    // The set makes each membership test constant time while the snapshot list is
                    // scanned.
                    Set set = CollectionsKt.toSet(resolveSelectedThreadIds);
                    List list = ((ThreadListSnapshot) editableState.getValue()).threads;
                    // An empty thread list skips the scan, so the flag stays false.
                    if (list == null || !list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ThreadSummaryRecord threadSummaryRecord = (ThreadSummaryRecord) it.next();
                            // Stops at the first selected thread with unread messages. For
                            // example, ids {a, b} where a has unreadCount 2 sets the flag on a and
                            // never looks at b.
                            if (set.contains(threadSummaryRecord.getThreadId()) && threadSummaryRecord.getUnreadCount() > 0L) {
                                z = true;
                                break;
                            }
                        }
                    }
                    // The unread flag travels with the id list into the launched action. This
                    // branch leaves the selection as it is.
                    CoroutineBuilders.launch(coroutineScope, null, new BatchDeleteAction(this.value, resolveSelectedThreadIds, z, null, (byte) 1), 3);
                }
                return unit;
            case 1:
                // Starring is delegated whole, including its own id resolution and empty check.
                MailComposeUtils.toggleStarSelected(coroutineScope, editableState2, selectionState, editableState, mailSyncCoordinator);
                return unit;
            case 2:
                List resolveSelectedThreadIds2 = MailComposeUtils.resolveSelectedThreadIds(editableState2, selectionState);
                if (!resolveSelectedThreadIds2.isEmpty()) {
                    CoroutineBuilders.launch(coroutineScope, null, new BatchMoveAction(mailSyncCoordinator, resolveSelectedThreadIds2, null, (byte) 0), 3);
                    // Selection is cleared right after the launch returns, without waiting for the
                    // coroutine to finish.
                    MailComposeUtils.clearSelection(editableState, editableState2);
                }
                return unit;
            case 3:
                // Trashing is delegated whole to the helper, which receives the thread state last,
                // unlike the other helper calls.
                MailComposeUtils.trashSelectedThreads(coroutineScope, editableState2, selectionState, mailSyncCoordinator, editableState);
                return unit;
            default:
                List resolveSelectedThreadIds3 = MailComposeUtils.resolveSelectedThreadIds(editableState2, selectionState);
                if (!resolveSelectedThreadIds3.isEmpty()) {
                    // Same flow as kind 2, but the move action is built with kind 2 instead of 0.
                    CoroutineBuilders.launch(coroutineScope, null, new BatchMoveAction(mailSyncCoordinator, resolveSelectedThreadIds3, null, (byte) 2), 3);
                    MailComposeUtils.clearSelection(editableState, editableState2);
                }
                return unit;
        }
    }

    /**
     * Takes threadsState before value, which is the reverse of the first constructor, so overload
     * resolution depends on the argument types.
     */
    public BatchActionReference(CoroutineScope scope, EditableState selectedIds, SelectionState selectedThreads, EditableState threadsState, MailSyncCoordinator value, byte b) {
        super(0, JmailApp.class, batchName2(b), batchSignature2(b), 0);
        this.kind = b;
        this.scope = scope;
        this.selectedIds = selectedIds;
        this.selectedThreads = selectedThreads;
        this.threadsState = threadsState;
        this.value = value;
    }

    public static String batchName2(byte b) {
        // Kind 1 is named "batchStar", and every other kind is named "batchToggleReadUnread".
        return b != 1 ? "batchToggleReadUnread" : "batchStar";
    }

    public static String batchSignature2(byte b) {
        return b != 1 ? "JmailApp$batchToggleReadUnread(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/State;Lcom/bellafen/app/data/MailRepository;)V" : "JmailApp$batchStar(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/State;Lcom/bellafen/app/data/MailRepository;)V";
    }
}
