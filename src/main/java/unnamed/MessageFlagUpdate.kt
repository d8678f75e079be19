/*
 * Runs one flag change on a MessageRecord as a coroutine body. invoke builds a fresh copy through
 * create and starts it with invokeSuspend, which works out new flags from variant and passes
 * message.id and those flags to store.deleteThread, with itself as the continuation. The resumed
 * field is the state shared between the first run and any resume after a suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import uniffi.jmail_api.MessageRecord

class MessageFlagUpdate : ContinuationBase, Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * False until the first invokeSuspend pass; later passes only check the delivered result.
     */
    var resumed: Boolean = false
    /**
     * Chooses the flag change: 0 and 2 toggle the value-4 bit, and every other value clears the
     * value-1 bit.
     */
    val variant: Byte
    val store: MailSyncCoordinator
    val message: MessageRecord

    constructor(store: MailSyncCoordinator, message: MessageRecord, completion: Continuation<Unit>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.store = store
        this.message = message
    }

    /**
     * Each start gets a new instance with the same store, message and variant, and so its own
     * resumed state; any variant other than 0, 1 or 2 becomes 3, which takes the same path as 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val continuation: Any
        val variant = variant
        val message = message
        val store = store
        when (variant) {
            0.toByte() -> {
                continuation = MessageFlagUpdate(message, store, completion as Continuation<Unit>, 0.toByte())
            }
            1.toByte() -> {
                continuation = MessageFlagUpdate(store, message, completion as Continuation<Unit>, 1.toByte())
            }
            2.toByte() -> {
                continuation = MessageFlagUpdate(message, store, completion as Continuation<Unit>, 2.toByte())
            }
            else -> {
                continuation = MessageFlagUpdate(store, message, completion as Continuation<Unit>, 3.toByte())
            }
        }
        return continuation as Continuation<Any?>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (this.create(p1, p2) as MessageFlagUpdate).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val flags: Long

        val variant = variant
        val message = message
        val suspended = COROUTINE_SUSPENDED

        if (!resumed) {
            ResultChecks.throwOnFailure(result)
            // Variants 0 and 2 toggle flag bit 4; the others clear flag bit 1.
            if (variant != 0.toByte()) {
                if (variant != 2.toByte()) {
                    // Set before the call so that a resume after suspension takes the second
                    // branch and does not run the change again.
                    resumed = true
                    // For example, flags 3 become 2, and flags 2 stay 2.
                    val outcome = store.deleteThread(message.id, message.flags and 1L.inv(), this)
                    if (outcome == suspended) return suspended
                } else {
                    resumed = true
                    // For example, flags 5 have the 4 bit set and become 1, while flags 1 become
                    // 5.
                    val toggledBit = message.flags and 4L
                    if (toggledBit == 0L) {
                        flags = message.flags or 4L
                    } else {
                        flags = message.flags and 4L.inv()
                    }
                    val outcome = store.deleteThread(message.id, flags, this)
                    if (outcome == suspended) return suspended
                }
            } else {
                resumed = true
                val toggledBit = message.flags and 4L
                if (toggledBit == 0L) {
                    flags = message.flags or 4L
                } else {
                    flags = message.flags and 4L.inv()
                }
                val outcome = store.deleteThread(message.id, flags, this)
                if (outcome == suspended) return suspended
            }
            // Reached when the call finished without suspending.
            return Unit
        } else {
            if (resumed) {
                // On a resume after suspension, a failure from the call is rethrown; otherwise the
                // body ends.
                ResultChecks.throwOnFailure(result)
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            return Unit
        }
    }

    /**
     * Sets the same fields as the main constructor, with the first two arguments swapped; create
     * uses it for variants 0 and 2.
     */
    constructor(message: MessageRecord, store: MailSyncCoordinator, completion: Continuation<Unit>?, variant: Byte) : this(store, message, completion, variant)
}
