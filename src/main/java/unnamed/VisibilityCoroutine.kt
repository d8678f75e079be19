package unnamed

/**
 * kind picks the branch of invoke that casts the untyped fields back: 0 comes from the first
 * secondary constructor, 1 from the second.
 */
class VisibilityCoroutine private constructor(
    private val kind: Int,
    private val visible: Boolean,
    private val owner: Any?,
    private val target: Any?,
    private val onDone: Any?,
) {

    // Animates the owner to fully shown or hidden with the given spec, then signals onDone
    constructor(owner: StateHolder, visible: Boolean, target: MotionSpec, onDone: Callback2) :
        this(kind = 0, visible = visible, owner = owner, target = target, onDone = onDone)

    // Emits a visible or hidden state for the held value, then clears it
    constructor(target: EditableState, visible: Boolean, onDone: ThreadActionSet?) :
        this(kind = 1, visible = visible, owner = null, target = target, onDone = onDone)

    suspend operator fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val state = owner as StateHolder
            val sp = target as MotionSpec
            val c = onDone as Callback2
            state.animateTo(if (visible) 1f else 0f, sp)
            c.invoke()
        } else {
            val hx = target as EditableState
            // With no held value nothing is emitted and the state is left as it is.
            val holder = hx.value as CompactState? ?: return
            val kw = onDone as ThreadActionSet?
            val be: ViewState = if (visible) VisibleViewState(holder) else HiddenViewState(holder)
            if (kw != null) kw.emit(be)
            // Cleared only after emitting, so the emitted view state wraps the value read above.
            hx.value = null
        }
    }
}
