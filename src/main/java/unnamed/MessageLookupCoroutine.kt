/*
 * Bundles four unrelated suspend bodies into one two-argument suspend lambda. The constructor that
 * built an instance fixes its variant byte. Calling invoke goes through create, which copies rowId
 * and both arguments into a fresh instance, stores the call's first argument as receiver, and then
 * runs invokeSuspend on that copy. Variants 0 and 2 load messages for rowId and act on the last or
 * first record. Variant 1 hands text to a SelectionClassifier, and variant 3 passes a scroll delta
 * to a spring animation. The invoked flag separates each body's first run from its resumption
 * after suspension.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import uniffi.jmail_api.MessageRecord

/**
 * Suspend lambda shared by four call sites; [variant] selects which body runs.
 */
class MessageLookupCoroutine : SuspendLambdaBase, TwoArgFunction {
    /**
     * Set just before the body's first suspending call. On resumption, a true value sends the body
     * down the branch that only checks the resumed value.
     */
    @JvmField var invoked: Boolean = false
    /**
     * Holds the first argument passed to invoke. Variant 1 reads it as the TextClassifier and
     * variant 3 as the scroll receiver, while variants 0 and 2 clear it before loading.
     */
    @JvmField var receiver: Any? = null
    /**
     * Only 0, 1 and 2 are matched by name. Create and invokeSuspend treat every other value as the
     * scroll-animation body, and the fourth constructor sets that value to 3.
     */
    @JvmField val variant: Byte
    @JvmField val rowId: Long
    /**
     * What these two hold depends on variant. Create and invokeSuspend cast them back to the types
     * that the matching constructor accepted.
     */
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?

    constructor(
        rowId: Long,
        completion: CoroutineContinuation?,
        classifier: SelectionClassifier?,
        text: CharSequence?,
    ) : super(2, completion) {
        // Variants 1 and 2 share the same parameter shape, so only the declared argument types
        // choose this overload over the next one.
        variant = 1
        firstArg = classifier
        secondArg = text
        this.rowId = rowId
    }

    constructor(
        rowId: Long,
        completion: CoroutineContinuation?,
        repository: MessageRepository?,
        sender: MutableValue?,
    ) : super(2, completion) {
        variant = 2
        secondArg = sender
        firstArg = repository
        this.rowId = rowId
    }

    constructor(
        rowId: Long,
        repository: MessageRepository?,
        navigator: Navigator?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        variant = 0
        this.rowId = rowId
        firstArg = repository
        secondArg = navigator
    }

    constructor(
        controller: ScrollController?,
        rowId: Long,
        holder: FloatHolder?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        variant = 3
        firstArg = controller
        this.rowId = rowId
        secondArg = holder
    }

    /**
     * Each branch calls the constructor whose parameter order and types set this same variant,
     * because the overload decides which body the copy runs. The copy's invoked flag starts false,
     * so it begins from the first step.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val variant = this.variant
        val secondArg = this.secondArg
        val firstArg = this.firstArg
        return when (variant.toInt()) {
            0 -> {
                val coroutine = MessageLookupCoroutine(
                    rowId,
                    firstArg as MessageRepository?,
                    secondArg as Navigator?,
                    completion,
                )
                coroutine.receiver = value
                coroutine
            }
            1 -> {
                val coroutine = MessageLookupCoroutine(
                    rowId,
                    completion,
                    firstArg as SelectionClassifier?,
                    secondArg as CharSequence?,
                )
                coroutine.receiver = value
                coroutine
            }
            2 -> {
                val coroutine = MessageLookupCoroutine(
                    rowId,
                    completion,
                    firstArg as MessageRepository?,
                    secondArg as MutableValue?,
                )
                coroutine.receiver = value
                coroutine
            }
            else -> {
                val coroutine = MessageLookupCoroutine(
                    firstArg as ScrollController?,
                    rowId,
                    secondArg as FloatHolder?,
                    completion,
                )
                coroutine.receiver = value
                coroutine
            }
        }
    }

    override fun invoke(call: Any?, intArg: Any?): Any? {
        val unit = UnitValue.INSTANCE
        // Passing Unit as the first resumed value means throwOnFailure on the fresh copy finds no
        // failure.
        return (create(call, intArg as CoroutineContinuation?) as MessageLookupCoroutine).invokeSuspend(unit)
    }

    public override fun invokeSuspend(value: Any?): Any? {
        val variant = this.variant
        val firstArg = this.firstArg
        val rowId = this.rowId
        var result: Any? = UnitValue.INSTANCE
        val secondArg = this.secondArg
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            0 -> {
                // Both load paths end in loadOutcome. A throw from loadMessages, a failed resumed
                // value, or a result that is not a List all become ResultFailure. The next step
                // turns that into a null list, so failures end quietly without navigating.
                val started = this.invoked
                // Either the loaded list or a failure wrapping what the load threw.
                val loadOutcome: Any? = run {
                    val loaded: Any?
                    if (started) {
                        if (!started) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        loaded = try {
                            Results.throwOnFailure(value)
                            value
                        } catch (e: Throwable) {
                            return@run ResultFailure(e)
                        }
                    } else {
                        Results.throwOnFailure(value)
                        loaded = try {
                            receiver = null
                            invoked = true
                            // Passing this as the continuation lets the repository resume here
                            // with the list as the value, which re-enters the started branch.
                            val fetched = MessageRepository.loadMessages(rowId, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                            fetched
                        } catch (e: Throwable) {
                            return@run ResultFailure(e)
                        }
                    }
                    try {
                        loaded as List<*>?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val messages = (if (loadOutcome is ResultFailure) null else loadOutcome) as List<*>?
                var record: MessageRecord? = null
                if (messages != null) {
                    // Example: if records A, B and C load, the last one (C) is picked, and the
                    // route is built from rowId and C's id. When lastOrNull yields null, or the
                    // load failed, record stays null and nothing navigates.
                    record = ListUtils.lastOrNull(messages) as MessageRecord?
                }
                if (record != null) {
                    val navigator = secondArg as Navigator
                    navigator.a(Routes.messageRoute(rowId, record.id, 4), NavOptionsLambda(19))
                }
                result
            }
            1 -> {
                val started = this.invoked
                // Unlike variants 0 and 2, a failed resumed value here is rethrown by
                // throwOnFailure instead of being caught.
                if (started) {
                    if (started) {
                        Results.throwOnFailure(value)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Results.throwOnFailure(value)
                    val classifier = receiver as TextClassifier?
                    val selection = firstArg as SelectionClassifier
                    val text = secondArg as CharSequence?
                    this.invoked = true
                    // The classifier receives the text, rowId and the receiver's TextClassifier.
                    // The body's result stays Unit unless classify returns the suspended marker.
                    if (selection.classify(text, this.rowId, classifier, this) === suspended) {
                        result = suspended
                    }
                }
                result
            }
            2 -> {
                // Same loading steps as variant 0; only what is done with the resulting list
                // differs.
                val started = this.invoked
                // Either the loaded list or a failure wrapping what the load threw.
                val loadOutcome: Any? = run {
                    val loaded: Any?
                    if (started) {
                        if (!started) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        loaded = try {
                            Results.throwOnFailure(value)
                            value
                        } catch (e: Throwable) {
                            return@run ResultFailure(e)
                        }
                    } else {
                        Results.throwOnFailure(value)
                        loaded = try {
                            receiver = null
                            invoked = true
                            val fetched = MessageRepository.loadMessages(rowId, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                            fetched
                        } catch (e: Throwable) {
                            return@run ResultFailure(e)
                        }
                    }
                    try {
                        loaded as List<*>?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val messages = (if (loadOutcome is ResultFailure) null else loadOutcome) as List<*>?
                val record: MessageRecord? = if (messages != null) {
                    // Takes the first record instead of the last. With no list or no record, the
                    // MutableValue is set to null, so a failed load clears any earlier sender
                    // text.
                    ListUtils.firstOrNull(messages) as MessageRecord?
                } else {
                    null
                }
                (secondArg as MutableValue).value = record?.fromText
                result
            }
            else -> {
                val controller = firstArg as ScrollController?
                val started = this.invoked
                if (started) {
                    if (started) {
                        Results.throwOnFailure(value)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Results.throwOnFailure(value)
                    val scrollReceiver = receiver as ScrollReceiver?
                    val target = controller!!.deltaFor(rowId)
                    val holder = secondArg as FloatHolder?
                    val step = AnimationStepLambda(holder, controller, scrollReceiver, 10)
                    this.invoked = true
                    // When animate returns without suspending, the body returns Unit directly. A
                    // failed resume is rethrown, as in variant 1.
                    if (Animations.animate(
                            0.0f,
                            target,
                            0.0f,
                            AnimationSpecs.spring(0.0f, 0.0f, null, 7),
                            step,
                            this,
                        ) === suspended
                    ) {
                        result = suspended
                    }
                }
                result
            }
        }
    }
}
