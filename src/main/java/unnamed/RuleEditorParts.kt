/*
 * The parts of the rule editor form (RuleEditorContent): its states (ReadableState, WritableState:
 * the runtime's states as the form holds them), the callbacks it remembers (edit a field, open or
 * close a menu, pick an option, an action or a target), and the labels of its text fields.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import uniffi.jmail_api.FolderRecord
import uniffi.jmail_api.LabelRecord

/** A state the form reads. */
open class ReadableState(v: State<Any?>) : vb2(v)

/** A state the form reads and writes. */
class WritableState(private val state: MutableState<Any?>) : ReadableState(state), MutableState<Any?> {
    override var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }

    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

/** An edit of a text field (kinds 10-12) or the enabled switch (13): the new value goes to the state. */
class SetStateLambda(private val state: WritableState, private val kind: Byte) : Lambda1 {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/**
 * Opens a menu (the open menu's key goes to the state: 25 trigger, 27 field, 29 op, 19 action,
 * 21 and 23 param) or closes it (20, 22, 24, 26, 28: no key).
 */
class MenuStateLambda(private val openMenu: WritableState, private val kind: Byte) : Lambda0 {
    override fun invoke(): Any? {
        openMenu.value = when (kind.toInt()) {
            25 -> "trigger"
            27 -> "field"
            29 -> "op"
            19 -> "action"
            21, 23 -> "param"
            else -> ""
        }
        return Unit
    }
}

/** Closes the operator menu. */
class OpMenuStateLambda(private val openMenu: WritableState, private val kind: Byte) : Lambda0 {
    override fun invoke(): Any? {
        openMenu.value = ""
        return Unit
    }
}

/** A picked option goes to its state, and the menu closes. */
class SelectOptionLambda(private val state: WritableState, private val openMenu: WritableState, private val kind: Byte) : Lambda1 {
    override fun invoke(option: Any?): Any? {
        state.value = option
        openMenu.value = ""
        return Unit
    }
}

/** A picked action goes to its state; its target is chosen again; the menu closes. */
class SelectActionLambda(private val action: WritableState, private val target: WritableState, private val openMenu: WritableState,
                         private val kind: Byte) : Lambda1 {
    override fun invoke(option: Any?): Any? {
        if (action.value != option) {
            target.value = ""
        }
        action.value = option
        openMenu.value = ""
        return Unit
    }
}

/** A picked target, by its name: the id of that folder (kind 0) or label (kind 1) goes to the state; the menu closes. */
class SelectTargetLambda(private val records: List<*>, private val target: WritableState, private val openMenu: WritableState,
                         private val kind: Byte) : Lambda1 {
    override fun invoke(name: Any?): Any? {
        val id = records.firstNotNullOfOrNull {
            when (it) {
                is FolderRecord -> it.id.takeIf { _ -> it.displayName == name }
                is LabelRecord -> it.id.takeIf { _ -> it.name == name }
                else -> null
            }
        }
        if (id != null) {
            target.value = id.toString()
        }
        openMenu.value = ""
        return Unit
    }
}

/** The labels of the form's text fields: the rule's name, its priority, and the value a condition compares. */
object RuleEditorSingletons {
    @JvmField val triggerFieldLabel = label(-447003401, R.string.rule_name)
    @JvmField val titleFieldLabel = label(-447003402, R.string.rule_priority)
    @JvmField val attachmentFieldLabel = label(-447003403, R.string.rule_value)

    private fun label(key: Int, text: Int) = ReadableBlock(key, false, object : ComposeLambda {
        override fun invoke(composer: Any?, changed: Any?): Any? =
            composeIn(composer as androidx.compose.runtime.Composer) { androidx.compose.material3.Text(stringResource(text)) }
    })
}
