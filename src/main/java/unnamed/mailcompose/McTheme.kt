/*
 * material3 facades of the k80 screens, by the shape of their calls: IconButton (se0.e),
 * AlertDialog (se0.a), Card (gh.a) with its colours' tokens (se0.p, q, r) and shape (bg1.a),
 * colour helpers (ll: g unspecified, b another alpha; the content colour for a background),
 * DropdownMenu (q7.a), ModalBottomSheet (tu0.a), Surface (zz0.a, rr1.a), the root box (ch.a),
 * ripple (sf1.a), composable lambdas (pi.X) and small list helpers (pi.m, pi.I), the keyboard
 * controller (i01.e), and the locals read as they are (ld0.a inspection mode, vv.a the view).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.mailcompose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import unnamed.emit

fun contentColorFor(scheme: ColorScheme, background: Long): Long = packed(scheme.contentColorFor(colorOf(background)))

fun contentColorFor(scheme: ColorScheme, background: Long, composer: Composer): Long =
    packed(scheme.contentColorFor(colorOf(background)).takeOrElse { composer.consume(LocalContentColor) })

object se0 {
    /** The card's container colour role, its disabled container role and that one's alpha. */
    @JvmField val p = ql.SurfaceContainerHighest
    @JvmField val q = ql.SurfaceVariant
    @JvmField val r = 0.38f

    @JvmStatic
    fun l(a: Any?, b: Any?): Boolean = a == b

    /** IconButton(onClick, modifier, enabled) { content }; bit 2 of mask: enabled. */
    @JvmStatic
    fun e(onClick: c70, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: gn, composer: Composer,
          changed: Int, mask: Int) = emit(composer) {
        IconButton({ onClick.invoke() }, modifierOf(modifier), mask and 4 != 0 || enabled) { content2(content)() }
    }

    /** AlertDialog(onDismissRequest, confirmButton, title, text) */
    @JvmStatic
    fun a(onDismiss: c70, confirmButton: gn, modifier: Any?, title: gn?, text: gn?, shape: Any?, containerColor: Long,
          iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: Any?, composer: Composer, changed: Int) =
        emit(composer) {
            AlertDialog(
                { onDismiss.invoke() },
                confirmButton = content2(confirmButton),
                modifier = modifierOf(modifier),
                title = title?.let { content2(it) },
                text = text?.let { content2(it) },
            )
        }
}

object gh {
    /** Card(modifier, shape, colors) { content } */
    @JvmStatic
    fun a(modifier: Any?, shape: ag1, colors: kj, elevation: Any?, content: gn, composer: Composer, changed: Int) = emit(composer) {
        Card(
            modifierOf(modifier), shape.v,
            CardDefaults.cardColors(colorOf(colors.a), colorOf(colors.b), colorOf(colors.c), colorOf(colors.d)),
        ) { content3(content)(this) }
    }

    @JvmStatic
    fun t(modifier: Any?, other: Any?) = av0(modifierOf(modifier).then(modifierOf(other)))
}

object bg1 {
    @JvmStatic
    fun a(radius: Float) = ag1(RoundedCornerShape(radius.dp))
}

object ll {
    @JvmField val g: Long = packed(Color.Unspecified)

    @JvmStatic
    fun b(color: Long, alpha: Float): Long = packed(colorOf(color).copy(alpha = alpha))
}

object q7 {
    /** DropdownMenu(expanded, onDismissRequest) { content } */
    @JvmStatic
    fun a(expanded: Boolean, onDismiss: c70, modifier: Any?, offset: Long, scrollState: Any?, properties: Any?, shape: Any?,
          containerColor: Long, tonalElevation: Float, content: gn, composer: Composer, changed: Int) = emit(composer) {
        DropdownMenu(expanded, { onDismiss.invoke() }, modifierOf(modifier)) { content3(content)(this) }
    }
}

object tu0 {
    /** ModalBottomSheet(onDismissRequest) { content } */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun a(onDismiss: c70, modifier: Any?, sheetState: Any?, sheetMaxWidth: Float, gesturesEnabled: Boolean, shape: Any?,
          containerColor: Long, contentColor: Long, scrimColor: Long, dragHandle: Any?, windowInsets: Any?, properties: Any?,
          content: gn, composer: Composer, changed: Int) = emit(composer) {
        ModalBottomSheet({ onDismiss.invoke() }, modifierOf(modifier)) { content3(content)(this) }
    }
}

object zz0 {
    /** Surface(modifier) { content } */
    @JvmStatic
    fun a(modifier: Any?, color: Long, contentColor: Long, border: Any?, content: gn, composer: Composer, changed: Int) = emit(composer) {
        Surface(modifierOf(modifier)) { content2(content)() }
    }
}

object rr1 {
    /** Surface(modifier, shape, color, shadowElevation) { content } */
    @JvmStatic
    fun a(modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, content: gn,
          composer: Composer, changed: Int, mask: Int) = emit(composer) {
        Surface(modifierOf(modifier), shape as androidx.compose.ui.graphics.Shape, colorOf(color),
            tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp) { content2(content)() }
    }
}

object ch {
    /** Box(modifier) { content } */
    @JvmStatic
    fun a(modifier: Any?, alignment: Any?, content: gn, composer: Composer, changed: Int) = emit(composer) {
        Box(modifierOf(modifier)) { content3(content)(this) }
    }
}

object sf1 {
    /** ripple(bounded, radius) */
    @JvmStatic
    fun a(bounded: Boolean, radius: Float, mask: Int) = ripple(bounded, if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else radius.dp)
}

object pi {
    /** rememberComposableLambda */
    @JvmStatic
    fun X(key: Int, block: Any?, composer: Composer): gn = gn.remember(key, block, composer)

    /** The built list. */
    @JvmStatic
    fun m(builder: co0): co0 = builder

    @JvmStatic
    fun I(value: Any?): List<Any?> = listOf(value)
}

object i01 {
    @JvmStatic
    fun e(composer: Composer) = wz(composer.consume(LocalSoftwareKeyboardController))
}

/** The software keyboard's controller (v). */
class wz(@JvmField val v: androidx.compose.ui.platform.SoftwareKeyboardController?)

object ld0 {
    @JvmField val a = e00(LocalInspectionMode)
}

object vv {
    @JvmField val a = e00(LocalView)
}
