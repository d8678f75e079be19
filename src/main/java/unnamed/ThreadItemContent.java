/*
 * Composes one row of a lazy thread list. It takes the item key, index, composer and change flags,
 * skips work when the composer reports nothing changed, and otherwise draws the thread at that
 * index. Its click handler is remembered across recompositions.
 */
package unnamed;

import java.util.List;

import uniffi.jmail_api.ThreadSummaryRecord;

public final class ThreadItemContent implements SuspendFunction4 {
    public final List threads;
    public final ComposableAction itemFunction;

    public ThreadItemContent(List list, ComposableAction composableAction) {
        this.threads = list;
        this.itemFunction = composableAction;
    }

    @Override // unnamed.SuspendFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemKey itemKey = (ItemKey) obj;
        int intValue = ((Number) obj2).intValue();
        ComposerInterface composerInterface = (ComposerInterface) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the caller has not already reported the key's change state, the composer is asked,
        // and bit 4 (changed) or bit 2 (same) is set.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composerInterface.changed(itemKey) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            // The index uses bits 32 (changed) and 16 (same) in the same way.
            intValue2 |= composerInterface.changed(intValue) ? 32 : 16;
        }
        // The body runs unless the masked flags equal 146. For example, flags 18 (both arguments
        // unchanged) give 18 & 147 = 18, which is not 146, so the row is still composed.
        if (composerInterface.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            // An index outside the threads list throws IndexOutOfBoundsException.
            ThreadSummaryRecord threadSummaryRecord = (ThreadSummaryRecord) this.threads.get(intValue);
            composerInterface.startReplaceableGroup(-773681515);
            ComposableAction composableAction = this.itemFunction;
            boolean changed = composerInterface.changed(composableAction) | composerInterface.changedInstance(threadSummaryRecord);
            Object rememberedValue = composerInterface.rememberedValue();
            // The handler is rebuilt only when the item function or the record changed, or when
            // the slot is still empty; otherwise the remembered instance is reused.
            if (changed || rememberedValue == Composer.Empty) {
                rememberedValue = new ThreadItemClickHandler(composableAction, threadSummaryRecord, (byte) 2);
                composerInterface.updateRememberedValue(rememberedValue);
            }
            // Forwards the index bits (intValue2 & 112) along with fixed flags, so the row sees
            // the same change state for the index.
            DateFormatter.ThreadRow(threadSummaryRecord, intValue, false, (ComposableLambda) rememberedValue, null, composerInterface, ThreadSummaryRecord.$stable | 384 | (intValue2 & 112), 16);
            composerInterface.endReplaceableGroup(false);
        } else {
            // Skipping keeps the earlier output of this group without re-reading the list.
            composerInterface.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
