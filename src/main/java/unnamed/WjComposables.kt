/*
 * The library composables and modifiers that the wj0 facades call, with plain parameter types
 * (colours, sizes and dp as Long/Float) so that Java can call them; a flag in `mask` means "the
 * library's default" for that parameter, as in the screens' calls.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** Runs a composable in the composition that `composer` is building. */
fun emit(composer: Composer, content: @Composable () -> Unit) {
    // At runtime a composable `() -> Unit` takes the composer and an Int of changed flags as two
    // extra parameters. The cast lets plain code call it that way. Passing 0 says nothing about
    // which arguments changed.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The library value behind a facade's argument. */
fun modifierOf(value: Any?): Modifier = (value as? Modifier) ?: Modifier

/**
 * Color keeps its value as a packed ULong, and the Long from Java carries the same 64 bits. So
 * toULong reinterprets the bits without changing them. For example, colorOf(bs.b) gives back
 * Color.Black, because bs.b is Color.Black.value.toLong().
 */
fun colorOf(packed: Long): Color = Color(packed.toULong())

/** A packed TextUnit: the unit in the high word (1 sp, 2 em), the float in the low word. */
fun textUnitOf(packed: Long): TextUnit {
    // toInt keeps only the low 32 bits, which are read as a float's IEEE bit pattern. For example,
    // (1L shl 32) or floatToRawIntBits(14f) unpacks to 14 and then becomes 14.sp.
    val number = java.lang.Float.intBitsToFloat(packed.toInt())
    // ushr fills with zeros, so the high word is read as an unsigned tag. Any tag other than 1 or
    // 2, 0 included, gives TextUnit.Unspecified, and the float is then ignored.
    return when (packed ushr 32) {
        1L -> number.sp
        2L -> number.em
        else -> TextUnit.Unspecified
    }
}

/**
 * Returns a one-parameter composable that runs the screens' block with the slot's scope, a wj0
 * over the current composer, and 0 as changed flags. Whatever the block returns is dropped.
 */
@Suppress("UNCHECKED_CAST")
fun content3(block: Any?): @Composable (Any?) -> Unit = { scope -> (block as (Any?, Composer, Int) -> Any?).invoke(scope, wj0.of(androidx.compose.runtime.currentComposer), 0) }

/**
 * This is the scope-less form of content3: the block gets a wj0 over the current composer and 0 as
 * changed flags, and its result is dropped.
 */
@Suppress("UNCHECKED_CAST")
fun content2(block: Any?): @Composable () -> Unit = { (block as (Composer, Int) -> Any?).invoke(wj0.of(androidx.compose.runtime.currentComposer), 0) }

/**
 * Each parameter with a mask bit takes the library default when that bit is set: 2 colour, 4
 * fontSize, 6 fontWeight, 8 letterSpacing, 9 decoration, 11 lineHeight, 12 overflow, 13 softWrap,
 * 14 maxLines, 15 minLines, 17 style. The modifier has no bit, because modifierOf turns null into
 * Modifier.
 */
fun text(
    composer: Composer, text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?,
    letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, style: Any?, mask: Int,
) = emit(composer) {
    // The check is true when that bit of mask is set. For example, mask 0x4004 sets bits 2 and 14,
    // so colour is Unspecified and maxLines is Int.MAX_VALUE.
    fun default(bit: Int) = mask and (1 shl bit) != 0
    // Unspecified sizes and colours fall back to the style's values. Overflow code 2 is Ellipsis,
    // 3 is Visible, and any other code is Clip. A null style uses LocalTextStyle even without bit
    // 17. A non-null fontWeight or textDecoration must already be the library type, or the cast
    // throws.
    Text(
        text,
        modifierOf(modifier),
        color = if (default(2)) Color.Unspecified else colorOf(color),
        fontSize = if (default(4)) TextUnit.Unspecified else textUnitOf(fontSize),
        fontWeight = if (default(6)) null else fontWeight as FontWeight?,
        letterSpacing = if (default(8)) TextUnit.Unspecified else textUnitOf(letterSpacing),
        textDecoration = if (default(9)) null else textDecoration as TextDecoration?,
        lineHeight = if (default(11)) TextUnit.Unspecified else textUnitOf(lineHeight),
        overflow = if (default(12)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap = if (default(13)) true else softWrap,
        maxLines = if (default(14)) Int.MAX_VALUE else maxLines,
        minLines = if (default(15)) 1 else minLines,
        style = if (default(17) || style == null) androidx.compose.material3.LocalTextStyle.current else style as TextStyle,
    )
}

/**
 * Bit 3 (value 8) of mask picks the Icon overload without a tint, so the library's default tint
 * applies and the tint argument is ignored. Otherwise the packed tint is unpacked with colorOf.
 */
fun icon(composer: Composer, image: ImageVector, description: String?, modifier: Any?, tint: Long, mask: Int) = emit(composer) {
    if (mask and 8 != 0) {
        Icon(image, description, modifierOf(modifier))
    } else {
        Icon(image, description, modifierOf(modifier), colorOf(tint))
    }
}

fun iconButton(composer: Composer, onClick: () -> Unit, modifier: Any?, enabled: Boolean, content: Any?) = emit(composer) {
    // The screens' block fills IconButton's slot through content2, with no scope.
    IconButton(onClick, modifierOf(modifier), enabled) { content2(content)() }
}

/**
 * onClick returns Any?, so it is wrapped in a lambda that drops the result, because Button wants
 * `() -> Unit`. Shape, colours and elevation keep Button's defaults.
 */
fun button(composer: Composer, onClick: () -> Any?, modifier: Any?, enabled: Boolean, content: Any?) = emit(composer) {
    // `this` is Button's RowScope, and it is handed to the block as its first argument.
    Button({ onClick() }, modifierOf(modifier), enabled) { content3(content)(this) }
}

fun surface(composer: Composer, modifier: Any?, content: Any?) = emit(composer) {
    // Surface keeps all of its defaults except the modifier.
    Surface(modifierOf(modifier)) { content2(content)() }
}

fun alertDialog(composer: Composer, onDismissRequest: () -> Unit, confirmButton: Any?, dismissButton: Any?, title: Any?, text: Any?) =
    emit(composer) {
        // confirmButton is always given a slot. A null dismissButton, title or text leaves that
        // slot out, so for example title = null shows no title at all.
        AlertDialog(
            onDismissRequest,
            confirmButton = content2(confirmButton),
            dismissButton = dismissButton?.let { content2(it) },
            title = title?.let { content2(it) },
            text = text?.let { content2(it) },
        )
    }

fun dialog(composer: Composer, onDismissRequest: () -> Unit, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean,
           usePlatformDefaultWidth: Boolean, content: Any?) = emit(composer) {
    // dismissOnBackPress and dismissOnClickOutside are passed by position and
    // usePlatformDefaultWidth by name. Every other DialogProperties field keeps its default. The
    // dialog stays shown for as long as this is composed; onDismissRequest only reports the
    // request.
    Dialog(onDismissRequest, DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth = usePlatformDefaultWidth)) {
        content2(content)()
    }
}

/**
 * ModalBottomSheet is experimental in material3, hence the opt-in.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun bottomSheet(composer: Composer, onDismissRequest: () -> Unit, content: Any?) = emit(composer) {
    // The sheet's content runs in a ColumnScope, passed to the block as its scope.
    ModalBottomSheet(onDismissRequest) { content3(content)(this) }
}

/**
 * The dp float becomes a Dp and is added to the end of the unwrapped chain.
 */
fun height(modifier: Any?, dp: Float): Modifier = modifierOf(modifier).height(dp.dp)

/**
 * The horizontal value pads start and end, and the vertical value pads top and bottom.
 */
fun paddingOf(modifier: Any?, horizontal: Float, vertical: Float): Modifier = modifierOf(modifier).padding(horizontal.dp, vertical.dp)

/**
 * The handler sees the platform key event in a KeyEventWrapper. It must return a Boolean, or the
 * cast throws; true marks the event as consumed.
 */
fun onKeyEventOf(modifier: Modifier, handler: (Any?) -> Any?): Modifier =
    modifier.onKeyEvent { handler(KeyEventWrapper(it.nativeKeyEvent)) as Boolean }

/** The command menu: one row per command; a row runs its action and closes the menu. */
fun commandMenu(composer: Composer, visible: Boolean, commands: List<*>, onDismiss: () -> Any?) = emit(composer) {
    // Nothing is emitted while visible is false, so the menu is hidden by composing again with
    // visible false.
    if (visible) {
        Dialog({ onDismiss() }) {
            Surface(shape = androidx.compose.material3.MaterialTheme.shapes.large) {
                Column(Modifier.padding(vertical = 8.dp)) {
                    // Every element must be a CommandAction, or the cast throws. An empty list
                    // gives a dialog holding an empty column.
                    for (command in commands) {
                        command as CommandAction
                        Text(
                            command.label,
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The dismissal is requested before the command's action runs.
                                    onDismiss()
                                    command.action.invoke()
                                }
                                .padding(horizontal = 24.dp, vertical = 14.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lets Java ask the given FocusRequester for focus.
 */
fun requestFocusOf(requester: androidx.compose.ui.focus.FocusRequester) = requester.requestFocus()
