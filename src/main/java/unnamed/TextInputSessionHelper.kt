/*
 * Starts a text input session from a node. establishTextInputSession checks that the node is
 * attached and that nothing is registered yet under sessionKey, then hands off to launchSession,
 * which asks the host service to start the session. Both functions are hand-built suspend state
 * machines that keep their label and result in frame objects. Resuming either one at label 1 or 2
 * ends in throwNoReturn, so neither completes normally.
 */
package unnamed

abstract class TextInputSessionHelper {
    companion object {
        @JvmField
        val sessionKey: Dispatcher

        /**
         * Built once when the companion loads, so every lookup compares against this one instance.
         */
        init {
            val hashHelper = HashHelper(28.toByte())
            sessionKey = Dispatcher(hashHelper, 1.toByte())
        }

        @JvmStatic
        fun establishTextInputSession(registry: DispatchRegistry, state: MailState, continuation: ContinuationFrame) {
            // Reuses the caller's frame when its resume flag is set
            val frame: SessionStartFrame
            // The sign bit of label marks a resumed call. A frame with label 0x80000001 has the
            // bit cleared to give label 1 and is reused; any other continuation gets a new frame
            // that wraps it.
            if (continuation is SessionStartFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = SessionStartFrame(continuation)
            }
            val result = frame.result
            val label = frame.label
            if (label != 0) {
                if (label != 1) {
                    CallChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return
                }
                CoroutineUtil.throwOnFailure(result)
                CallChecks.throwNoReturn()
                return
            }
            CoroutineUtil.throwOnFailure(result)
            // The node must be attached before its input service and the root's modifier locals
            // can be read.
            if (registry.node.attached) {
                val service = NodeUtils.requireInputService(registry)
                val locals = NodeUtils.requireRoot(registry).modifierLocals as LocalMap
                // A value already stored under sessionKey means a session is active, and that case
                // throws a conflict instead of launching.
                if (ComposeUtils.findLocal(locals, sessionKey) == null) {
                    // label is set to 1 before the hand-off, so a resume of this frame takes the
                    // no-return branch.
                    frame.label = 1
                    launchSession(service, state, frame)
                    return
                }
                CallChecks.throwConflict()
                return
            }
            // Reached only when the node is not attached.
            Preconditions.illegalState("establishTextInputSession called from an unattached node")
        }

        @JvmStatic
        fun launchSession(service: CoroutineTask, block: Function2, continuation: ContinuationFrame) {
            // Reuses the caller's frame when its resume flag is set
            val frame: SessionRunFrame
            if (continuation is SessionRunFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = SessionRunFrame(continuation)
            }
            val result = frame.result
            val label = frame.label
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        CallChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return
                    }
                    CoroutineUtil.throwOnFailure(result)
                    CallChecks.throwNoReturn()
                    return
                }
                CoroutineUtil.throwOnFailure(result)
                CallChecks.throwNoReturn()
                return
            }
            CoroutineUtil.throwOnFailure(result)
            // As in the caller, label 1 is set before the frame goes to startSession, so any
            // resume ends in throwNoReturn.
            frame.label = 1
            (service as SessionHost).startSession(block, frame)
        }
    }
}
