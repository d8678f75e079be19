/*
 * Acts as one of two suspend blocks, chosen by variant. Variant 0 collects one flow from a shared
 * array into an IndexedCollector tagged with its index. When that flow ends, normally or with an
 * error, it counts down a shared AtomicInteger and closes the shared channel once the count
 * reaches zero. Variant 1 asks JmailCore for a page of threads for an account, and passes the
 * stored cursor only if that cursor belongs to the same account. The fields hold different types
 * in each variant and must be read with that variant's casts.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

import uniffi.jmail_api.AccountSummaryRecord
import uniffi.jmail_api.JmailCore

class ThreadListCollector : SuspendLambda, Function2 {
    @JvmField
    var started: Boolean = false

    /**
     * 0 for flow collection and 1 for thread listing; the constructor that is used fixes it.
     */
    @JvmField
    val variant: Byte

    /**
     * Holds an AtomicInteger countdown in variant 0 and an AccountSummaryRecord in variant 1.
     */
    @JvmField
    val counterOrAccount: Any?

    @JvmField
    val channelOrCursor: Any?

    @JvmField
    val index: Int

    /**
     * Holds the flow array in variant 0. In variant 1 it holds the JmailCore receiver and is
     * cleared just before listThreads is called.
     */
    @JvmField
    var target: Any? = null

    constructor(flows: Array<DataFlow>, index: Int, remaining: AtomicInteger, channel: ResultChannel, continuation: Continuation?) : super(2, continuation) {
        variant = 0
        target = flows
        this.index = index
        counterOrAccount = remaining
        channelOrCursor = channel
    }

    /**
     * Variant 0 ignores the value and reuses the stored flows; variant 1 stores the value as its
     * JmailCore.
     */
    override fun create(value: Any?, continuation: Continuation?): Continuation {
        val variant = this.variant
        val channelOrCursor = this.channelOrCursor
        val counterOrAccount = this.counterOrAccount
        when (variant.toInt()) {
            0 -> {
                val flows = this.target as Array<DataFlow>
                val remaining = counterOrAccount as AtomicInteger
                val channel = channelOrCursor as ResultChannel
                return ThreadListCollector(flows, index, remaining, channel, continuation)
            }
            else -> {
                val collector = ThreadListCollector(counterOrAccount as AccountSummaryRecord, channelOrCursor as ThreadCursor, index, continuation)
                collector.target = value
                return collector
            }
        }
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val variant = this.variant
        val unit = Unit.INSTANCE
        return when (variant.toInt()) {
            0 -> (create(obj as TaskScope?, obj2 as Continuation?) as ThreadListCollector).invokeSuspend(unit)
            else -> (create(obj as JmailCore?, obj2 as Continuation?) as ThreadListCollector).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val variant = this.variant
        val index = this.index
        val channelOrCursor = this.channelOrCursor
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val counterOrAccount = this.counterOrAccount
        when (variant.toInt()) {
            0 -> {
                val remaining = counterOrAccount as AtomicInteger
                val channel = channelOrCursor as ResultChannel
                val started = this.started
                var failure: Throwable? = null
                // On resume after the flow has ended, a failed result is caught into failure so
                // that the countdown below still runs.
                if (started) {
                    if (!started) {
                        CallChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineUtil.throwOnFailure(obj)
                    } catch (e2: Throwable) {
                        failure = e2
                    }
                } else {
                    CoroutineUtil.throwOnFailure(obj)
                    try {
                        val flow = (this.target as Array<DataFlow>)[index]
                        val collector = IndexedCollector(channel, index)
                        this.started = true
                        // started is set first, so a resume skips collect and goes straight to the
                        // countdown.
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e2: Throwable) {
                        failure = e2
                    }
                }
                // The last finished flow closes the shared channel
                if (remaining.decrementAndGet() == 0) {
                    ChannelUtils.closeChannel(channel)
                }
                if (failure != null) {
                    throw failure
                }
                return Unit.INSTANCE
            }
            else -> {
                val account = counterOrAccount as AccountSummaryRecord
                val core = this.target as JmailCore?
                val started = this.started
                var result: Any?
                if (started) {
                    if (started) {
                        CoroutineUtil.throwOnFailure(obj)
                        result = obj
                    } else {
                        CallChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CoroutineUtil.throwOnFailure(obj)
                    val accountId = account.id
                    val cursor = channelOrCursor as ThreadCursor
                    val cursorValue = cursor.cursor
                    val cursorAccountId = cursor.accountId
                    val currentId = account.id
                    // The stored cursor only applies to the account it was taken from
                    val position = if (cursorAccountId == null || cursorAccountId.toLong() != currentId) null else cursorValue
                    // index becomes listThreads' third argument, passed next to the fixed value
                    // 30L.
                    val limit = index.toLong()
                    this.target = null
                    this.started = true
                    // Unlike variant 0, this branch returns the listThreads result itself when the
                    // call does not suspend.
                    result = core!!.listThreads(accountId, position, limit, 30L, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }

    /**
     * Builds a variant 1 block. target stays null until create stores the receiver in it.
     */
    constructor(account: AccountSummaryRecord, cursor: ThreadCursor, index: Int, continuation: Continuation?) : super(2, continuation) {
        variant = 1
        counterOrAccount = account
        channelOrCursor = cursor
        this.index = index
    }
}
