/*
 * Vector icons as the wj0 screens build them: dn0 is ImageVector.Builder (a adds a filled path, b
 * builds), en0 the built ImageVector, ya2 a solid fill, bs a colour (bs.b black), and the path commands op1
 * moveTo, bq1 verticalTo, vp1 lineToRelative, aq1 verticalToRelative, mp1 horizontalTo, kp1.c
 * close.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class en0(@JvmField val v: ImageVector)

class dn0(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
          autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): en0 = en0(builder.build())

    companion object {
        @JvmStatic
        fun a(builder: dn0, nodes: List<Any?>, fill: ya2) {
            builder.builder.addPath(nodes.map { (it as PathCommand).v }, fill = fill.v)
        }
    }
}

class ya2(color: Long) {
    @JvmField val v = SolidColor(colorOf(color))
}

/** A colour (a, packed); b is black, f transparent, b(colour, alpha) the colour with another alpha. */
class bs(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is bs && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val f: Long = Color.Transparent.value.toLong()

        @JvmStatic fun b(color: Long, alpha: Float): Long = colorOf(color).copy(alpha = alpha).value.toLong()
    }
}

open class PathCommand(@JvmField val v: PathNode)

class op1(x: Float, y: Float) : PathCommand(PathNode.MoveTo(x, y))
class bq1(y: Float) : PathCommand(PathNode.VerticalTo(y))
class vp1(dx: Float, dy: Float) : PathCommand(PathNode.RelativeLineTo(dx, dy))
class aq1(dy: Float) : PathCommand(PathNode.RelativeVerticalTo(dy))
class mp1(x: Float) : PathCommand(PathNode.HorizontalTo(x))
class kp1 private constructor() : PathCommand(PathNode.Close) {
    companion object {
        @JvmField val c = kp1()
    }
}
