/*
 * One class carries two unrelated suspend blocks, chosen by variant in the constructor. Variant 0
 * waits until root.stateFlow yields a first value accepted by StateCheckLambda, then, whether the
 * wait finished or failed, removes the view's composition-context tag if it still points at root,
 * and rethrows any failure afterwards. Variant 1 emits the value passed to create into a
 * ValueSink. started records whether invokeSuspend is running for the first time or being resumed
 * after a suspension.
 */
package unnamed

import android.view.View

class ClearViewTagCoroutine : ContinuationBase, SuspendFunction2 {
    /**
     * False on the first call; set to true before the suspending call, so a later resumption takes
     * the resume path.
     */
    var started: Boolean = false
    val variant: Byte
    val target: Any?
    var input: Any? = null

    constructor(root: MailRoot, view: View, completion: Continuation) : super(2, completion) {
        variant = 0
        input = root
        target = view
    }

    constructor(sink: ValueSink, completion: Continuation) : super(2, completion) {
        variant = 1
        target = sink
    }

    /**
     * Variant 0 keeps its root and view and ignores value; variant 1 stores value as input, so the
     * emitted value is the scope argument given to invoke.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        val variant = this.variant
        val target = this.target
        return when (variant.toInt()) {
            0 -> ClearViewTagCoroutine(input as MailRoot, target as View, completion)
            else -> {
                val coroutine = ClearViewTagCoroutine(target as ValueSink, completion)
                coroutine.input = value
                coroutine
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val variant = this.variant
        return when (variant.toInt()) {
            0 -> (create(scope as CoroutineScope, completion as Continuation) as ClearViewTagCoroutine).invokeSuspend(Unit)
            else -> (create(scope, completion as Continuation) as ClearViewTagCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var done: Any? = Unit
        val target = this.target
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val root = input as MailRoot
                val view = target as View
                val started = this.started
                var failure: Throwable? = null
                if (started) {
                    if (!started) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Helpers.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Helpers.throwOnFailure(result)
                    try {
                        this.started = true
                        // A wait that completes synchronously returns done rather than suspending,
                        // so the tag check below runs immediately.
                        val first = CoroutineHelpers.awaitFirst(root.stateFlow, StateCheckLambda(2, null, 0), this)
                        if ((if (first !== suspended) done else first) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Drop the view's composition context tag if it still points at this root
                if (ViewTags.getCompositionContext(view) === root) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                // Rethrown only after the tag cleanup, so the tag is removed even when the wait
                // fails or is cancelled.
                if (failure != null) {
                    throw failure
                }
                return done
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        Helpers.throwOnFailure(result)
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        done = null
                    }
                } else {
                    // A suspended emit returns COROUTINE_SUSPENDED; when resumed, the started
                    // branch only rethrows a failure and returns Unit.
                    Helpers.throwOnFailure(result)
                    val value = input
                    val sink = target as ValueSink
                    this.started = true
                    if (sink.emit(value, this) === suspended) {
                        done = suspended
                    }
                }
                return done
            }
        }
    }
}
