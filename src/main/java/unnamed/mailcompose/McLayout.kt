/*
 * Layout facades of the k80 screens, by the shape of their calls: the node a layout emits (rp kind
 * 0 makes it, uj0.W; yo.c the node's companion; sn the setters of its parts, kinds 0 measure policy,
 * 1 locals, 2 key hash, 3 modifier; wa1.r and e2 set them; uf.I the
 * composite key hash), alignments and setters (l2), arrangements (ad, bd, bk1, dd), the box policy
 * (wg.c), size and padding modifiers (dn1, sz1, xs0, cm weight), dimensions (oh0), text (iw1),
 * string resources (wa1.x), the progress indicator (ib1) and the command palette.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.mailcompose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.emit
import unnamed.text

/** The no-argument blocks: 0 makes a layout node; 22 to 28 the saved values of MailScreen. */
class rp(@JvmField val kind: Byte) : c70 {
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> sn.node()
        22, 26, 27 -> androidx.compose.runtime.mutableStateOf(false)
        23 -> androidx.compose.runtime.mutableStateOf(LongArray(0))
        24, 25 -> androidx.compose.runtime.mutableLongStateOf(0L)
        28 -> androidx.compose.runtime.mutableIntStateOf(ThemeMode.SYSTEM.ordinal)
        else -> throw IllegalStateException("rp $kind has no body in this build")
    }
}

object l2 {
    @JvmField val j = sf(Alignment.Center)
    @JvmField val f = sf(Alignment.TopStart)
    @JvmField val p = rf(Alignment.CenterVertically)
    @JvmField val r: Alignment.Horizontal = Alignment.Start
    @JvmField val A = sn(0)
    @JvmField val z = sn(1)
    @JvmField val B = sn(2)
    @JvmField val y = sn(3)
}

object wa1 {
    /** Updater.set: the value goes to the node when the node is new or the value changed. */
    @JvmStatic
    fun r(setter: sn, composer: Composer, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as (Any?, Any?) -> Unit)
        }
    }

    /** The Updater over the composer (it holds nothing of its own). */
    @JvmStatic
    fun l(composer: Composer): Composer = composer

    /** stringResource */
    @JvmStatic
    fun x(id: Int, composer: Composer): String = composer.consume(LocalContext).resources.getString(id)
}

object e2 {
    /** Sets a node's composite key hash when the node is new or the hash changed. */
    @JvmStatic
    fun t(hash: Int, composer: Composer, setter: sn, updater: Composer) = wa1.r(setter, composer, hash)

    /** The same, once the caller has found it changed. */
    @JvmStatic
    fun s(hash: Int, composer: Composer, value: Int, setter: sn) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as (Any?, Any?) -> Unit)
    }

    @JvmStatic
    fun g(value: Int, prefix: String): String = prefix + value

    @JvmStatic
    fun i(a: String, b: Int, c: String, d: Int): String = a + b + c + d
}

/** The command palette (gi.f): one row per command. */
fun commandPalette(visible: Boolean, commands: co0, onDismiss: c70, composer: Composer) =
    unnamed.commandMenu(composer, visible, commands.map { entry ->
        unnamed.CommandAction(entry.label, object : () -> Any? {
            override fun invoke(): Any? = entry.action.invoke()
        })
    }) { onDismiss.invoke() }

object uf {
    @JvmStatic
    fun I(composer: Composer): Int = composer.compositeKeyHashCode.hashCode()

    /** The colour as ARGB. */
    @JvmStatic
    fun W(color: Long): Int = colorOf(color).toArgb()

    /** compositeOver */
    @JvmStatic
    fun w(foreground: Long, background: Long): Long =
        packed(colorOf(foreground).compositeOver(colorOf(background)))
}

/** A row's arrangement: 3 Start, 2 End. */
class ad(kind: Byte) {
    @JvmField val v: Arrangement.Horizontal = if (kind.toInt() == 3) Arrangement.Start else Arrangement.End
}

/** A column's arrangement: Top. */
class bd {
    @JvmField val v: Arrangement.Vertical = Arrangement.Top
}

/**
 * One class for several singletons: ep.a is the empty slot (Composer.Empty as the screens compare
 * it); kinds 13 to 15 are row arrangements (13 Start, 14 End, 15 SpaceBetween).
 */
class bk1(@JvmField val kind: Byte) {
    @JvmField val v: Arrangement.Horizontal? = when (kind.toInt()) {
        13 -> Arrangement.Start
        14 -> Arrangement.End
        15 -> Arrangement.SpaceBetween
        else -> null
    }
}

object ep {
    @JvmField val a = bk1(0)
}

/** Arrangement.spacedBy(space) of a column, aligned by zc. */
class dd(space: Float, alignment: zc) {
    @JvmField val v: Arrangement.Vertical = Arrangement.spacedBy(space.dp, Alignment.Top)
}

fun horizontalOf(arrangement: Any?): Arrangement.Horizontal = when (arrangement) {
    is ad -> arrangement.v
    is bk1 -> arrangement.v!!
    else -> arrangement as Arrangement.Horizontal
}

fun verticalOf(arrangement: Any?): Arrangement.Vertical = when (arrangement) {
    is bd -> arrangement.v
    is dd -> arrangement.v
    else -> arrangement as Arrangement.Vertical
}

object oh0 {
    /** header height, horizontal padding, card corner, list spacing, bar height, bar padding */
    @JvmField val S = 56f
    @JvmField val G = 8f
    @JvmField val O = 12f
    @JvmField val I = 8f
    @JvmField val T = 64f
    @JvmField val X = 8f
}

object dn1 {
    @JvmField val a = e30(Modifier.fillMaxWidth())
    @JvmField val c = e30(Modifier.fillMaxSize())

    /** height */
    @JvmStatic
    fun c(modifier: Any?, height: Float) = av0(modifierOf(modifier).height(height.dp))

    /** size */
    @JvmStatic
    fun f(modifier: Any?, size: Float) = av0(modifierOf(modifier).size(size.dp))

    /** sizeIn(minWidth, minHeight, maxWidth); bit 8: no maximum height */
    @JvmStatic
    fun i(modifier: Any?, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int) =
        av0(modifierOf(modifier).sizeIn(minWidth.dp, minHeight.dp, maxWidth.dp, Dp.Unspecified))
}

object sz1 {
    @JvmStatic
    fun C(modifier: Any?, padding: k51) = av0(modifierOf(modifier).padding(padding.v))

    /** padding(horizontal, vertical); bit 2 of mask: vertical 0. */
    @JvmStatic
    fun F(modifier: Any?, horizontal: Float, vertical: Float, mask: Int) =
        av0(modifierOf(modifier).padding(horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp))

    /** The pane shown while no thread is open: an empty area. */
    @JvmStatic
    fun k(modifier: Any?, composer: Composer, changed: Int) = emit(composer) {
        Box(modifierOf(modifier))
    }
}

/** Padding values. */
class k51(@JvmField val v: PaddingValues)

object xs0 {
    @JvmField val Z0 = av0(Modifier.navigationBarsPadding())

    @JvmStatic
    fun B(modifier: Any?, other: Any?) = av0(modifierOf(modifier).then(modifierOf(other)))

    /** Binary search of key among the first size keys: its index, or the inverted insertion point. */
    @JvmStatic
    fun k(keys: IntArray, size: Int, key: Int): Int = java.util.Arrays.binarySearch(keys, 0, size, key)
}

object cm {
    /** weight(1f) in a column */
    @JvmStatic
    fun a(): av0 = jk0(1f, true)
}

object iw1 {
    /** ProvideTextStyle(style) { content } */
    @JvmStatic
    fun a(style: ax1, content: gn, composer: Composer, changed: Int) = emit(composer) {
        ProvideTextStyle(style.v) { content2(content)() }
    }

    /** Text, as unnamed.text takes it. */
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: ax1?, composer: Composer,
        changed: Int, changed1: Int, mask: Int,
    ) = text(composer, text, modifierOf(modifier), color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style?.v, mask)
}

object ib1 {
    /** CircularProgressIndicator(modifier, color, strokeWidth) */
    @JvmStatic
    fun a(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer,
          changed: Int, mask: Int) = emit(composer) {
        CircularProgressIndicator(modifierOf(modifier), colorOf(color), strokeWidth.dp, ProgressIndicatorDefaults.circularIndeterminateTrackColor)
    }
}

/** A composable lambda of the screens as a Kotlin composable; it is handed a k80. */
@Suppress("UNCHECKED_CAST")
fun content2(block: Any?): @androidx.compose.runtime.Composable () -> Unit =
    { (block as (Any?, Any?) -> Any?).invoke(k80.of(androidx.compose.runtime.currentComposer), 0) }

@Suppress("UNCHECKED_CAST")
fun content3(block: Any?): @androidx.compose.runtime.Composable (Any?) -> Unit =
    { scope -> (block as (Any?, Any?, Any?) -> Any?).invoke(scope, k80.of(androidx.compose.runtime.currentComposer), 0) }
