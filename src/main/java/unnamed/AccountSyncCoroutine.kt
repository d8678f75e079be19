/*
 * Syncs every account in the list one after another as a resumable state machine, keeping the view
 * model's UI state up to date and ending with an event, a thread-summary refresh, a folder reload,
 * a pause and a return to idle. invokeSuspend first restores its locals from the fields according
 * to label, then loops over step values; each step either picks the next step or saves its locals
 * into the fields and returns COROUTINE_SUSPENDED. Each account's report adds to running totals of
 * pulled messages and updated flags. A failing account is turned into an app error held in a
 * shared ObjectRef and shown as SyncFailed, and the loop goes on with the next account, so only
 * the last error decides the final event.
 */
package unnamed

import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.JmailException
import uniffi.jmail_api.SyncReport

class AccountSyncCoroutine(
    val viewModel: MailViewModel,
    val accounts: List<AccountSummaryRecord>,
    completion: Continuation,
) : ContinuationBase(2, completion), SuspendFunction2 {
    /**
     * Running totals and loop state copied here before every possible suspension and read back at
     * the top of invokeSuspend; they only hold current values while a suspension is pending.
     */
    var pulledTotal: Long = 0
    var flagsUpdatedTotal: Long = 0
    var progressState: ObjectRef? = null
    var accountIterator: Iterator<AccountSummaryRecord>? = null
    /**
     * Resume point: 0 means not started, 1 an account's API call, 2 the error event send, 3 the
     * message event send, 4 the refresh, 5 the folder load and 6 the delay; any other value is
     * rejected.
     */
    var label: Byte = 0

    /**
     * A fresh instance per start, so each run has its own totals, iterator and label.
     */
    override fun create(value: Any?, completion: Continuation): Continuation =
        AccountSyncCoroutine(viewModel, accounts, completion)

    /**
     * The scope is only cast, not used; the new instance starts at label 0 with Unit as its
     * result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation) as AccountSyncCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val viewModel = this.viewModel
        val state = viewModel.uiState
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Locals start empty on every call and are refilled from the fields by the branch that
        // matches label.
        var errors: ObjectRef? = null
        var iterator: Iterator<AccountSummaryRecord>? = null
        var pulled = 0L
        var flags = 0L
        var outcome: Any? = null
        var apiError: JmailException? = null
        var failure: Throwable? = null
        var step: Int

        // Restore the locals saved before the last suspension
        when (label.toInt()) {
            // First entry: progress becomes SyncRunning with an empty string before any account is
            // touched.
            0 -> {
                Helpers.throwOnFailure(result)
                errors = ObjectRef()
                // Retries until no other update replaced the state between the read and the
                // compareAndSet, so fields changed concurrently are kept.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, (current as MailUiState).copy(progress = SyncRunning("")))) break
                }
                iterator = accounts.iterator()
                step = NEXT_ACCOUNT
            }
            // Resuming after ApiCalls.run: the result is either the SyncReport or a failure, and a
            // rethrown failure goes to the same error steps as a synchronous throw.
            1 -> {
                flags = flagsUpdatedTotal
                pulled = pulledTotal
                iterator = accountIterator
                errors = progressState
                step = try {
                    Helpers.throwOnFailure(result)
                    outcome = result
                    APPLY_REPORT
                } catch (e: JmailException) {
                    apiError = e
                    HANDLE_API_ERROR
                } catch (e: Throwable) {
                    failure = e
                    HANDLE_FAILURE
                }
            }
            // Both event sends continue with the same refresh.
            2, 3 -> {
                flags = flagsUpdatedTotal
                pulled = pulledTotal
                Helpers.throwOnFailure(result)
                step = REFRESH
            }
            4 -> {
                flags = flagsUpdatedTotal
                pulled = pulledTotal
                Helpers.throwOnFailure(result)
                step = LOAD_FOLDERS
            }
            5 -> {
                flags = flagsUpdatedTotal
                pulled = pulledTotal
                Helpers.throwOnFailure(result)
                step = WAIT
            }
            // The totals are no longer needed after the pause, so only the idle reset remains.
            6 -> {
                Helpers.throwOnFailure(result)
                step = FINISH
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        while (true) {
            when (step) {
                NEXT_ACCOUNT -> {
                    // Locals are written to the fields and label set to 1 before the call, so a
                    // suspended call resumes in branch 1 with the same iterator and totals.
                    if (iterator!!.hasNext()) {
                        val record = iterator.next()
                        step = try {
                            val task = AccountTask(record, viewModel, null, 15)
                            progressState = errors
                            accountIterator = iterator
                            pulledTotal = pulled
                            flagsUpdatedTotal = flags
                            label = 1
                            outcome = ApiCalls.run(task, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                            APPLY_REPORT
                        } catch (e: JmailException) {
                            apiError = e
                            HANDLE_API_ERROR
                        } catch (e: Throwable) {
                            failure = e
                            HANDLE_FAILURE
                        }
                    } else {
                        // All accounts done: report the last error or the number of new messages
                        val error = errors!!.element
                        val events = viewModel.events
                        // An error from any account wins over the count: the count is only
                        // reported when no account failed.
                        if (error != null) {
                            val event = ErrorEvent(error as AppError)
                            // The loop is finished, so the error holder and iterator are dropped
                            // from the fields.
                            progressState = null
                            accountIterator = null
                            pulledTotal = pulled
                            flagsUpdatedTotal = flags
                            label = 2
                            if (events.send(event, this) === suspended) {
                                return suspended
                            }
                        } else {
                            // The total pulled across all accounts is sent as text, e.g. two
                            // accounts pulling 3 and 4 give "7".
                            val event = MessageEvent(2131296480, pulled.toString())
                            progressState = null
                            accountIterator = null
                            pulledTotal = pulled
                            flagsUpdatedTotal = flags
                            label = 3
                            if (events.send(event, this) === suspended) {
                                return suspended
                            }
                        }
                        step = REFRESH
                    }
                }
                APPLY_REPORT -> {
                    step = try {
                        // Totals grow per account, e.g. pulled 3 plus a report with pulledNew 4
                        // gives 7, while SyncDone shows only this account's numbers.
                        val report = outcome as SyncReport
                        pulled += report.pulledNew
                        flags += report.flagsUpdated
                        while (true) {
                            val current = state.value
                            if (state.compareAndSet(
                                    current,
                                    (current as MailUiState).copy(progress = SyncDone(report.pulledNew, report.flagsUpdated)),
                                )
                            ) break
                        }
                        NEXT_ACCOUNT
                    } catch (e: JmailException) {
                        apiError = e
                        HANDLE_API_ERROR
                    } catch (e: Throwable) {
                        failure = e
                        HANDLE_FAILURE
                    }
                }
                HANDLE_API_ERROR -> {
                    // Overwrites any earlier error, so the last failing account's error is the one
                    // reported at the end.
                    errors!!.element = AppErrors.from(apiError!!)
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, (current as MailUiState).copy(progress = SyncFailed(errors.element as AppError)))) break
                    }
                    step = NEXT_ACCOUNT
                }
                HANDLE_FAILURE -> {
                    // Non-API failures are converted through Utils.toAppError and handled like API
                    // errors.
                    errors!!.element = Utils.toAppError(failure!!)
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, (current as MailUiState).copy(progress = SyncFailed(errors.element as AppError)))) break
                    }
                    step = NEXT_ACCOUNT
                }
                // REFRESH, LOAD_FOLDERS and WAIT run in this fixed order, each saving the totals
                // before a call that may suspend.
                REFRESH -> {
                    progressState = null
                    pulledTotal = pulled
                    flagsUpdatedTotal = flags
                    label = 4
                    if (viewModel.refreshThreadSummaries(this) === suspended) {
                        return suspended
                    }
                    step = LOAD_FOLDERS
                }
                LOAD_FOLDERS -> {
                    progressState = null
                    pulledTotal = pulled
                    flagsUpdatedTotal = flags
                    label = 5
                    if (viewModel.loadFolders(this) === suspended) {
                        return suspended
                    }
                    step = WAIT
                }
                WAIT -> {
                    progressState = null
                    pulledTotal = pulled
                    flagsUpdatedTotal = flags
                    label = 6
                    // The last SyncDone or SyncFailed progress stays in place for 1500 ms before
                    // the reset to SyncIdle.
                    if (Timing.delay(1500L, this) === suspended) {
                        return suspended
                    }
                    step = FINISH
                }
                else -> {
                    // Final step: progress returns to SyncIdle and the coroutine completes with
                    // Unit.
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, (current as MailUiState).copy(progress = SyncIdle))) break
                    }
                    return Unit
                }
            }
        }
    }

    /**
     * Step numbers for the inner loop; they are separate from label, which only records where a
     * suspension happened.
     */
    private companion object {
        const val NEXT_ACCOUNT = 0
        const val APPLY_REPORT = 1
        const val HANDLE_API_ERROR = 2
        const val HANDLE_FAILURE = 3
        const val REFRESH = 4
        const val LOAD_FOLDERS = 5
        const val WAIT = 6
        const val FINISH = 7
    }
}
