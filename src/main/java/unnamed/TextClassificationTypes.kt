/*
 * The types and helpers that TextClassificationService works with, mapped onto the Compose and
 * kotlinx.coroutines classes they stand for.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.intl.LocaleList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

typealias ClassificationScope = CoroutineScope
typealias LanguageList = LocaleList
typealias Language = androidx.compose.ui.text.intl.Locale
typealias AsyncMutex = Mutex

fun AsyncMutex(): AsyncMutex = Mutex()

val LanguageList.items: List<Language> get() = localeList
val Language.locale: java.util.Locale get() = platformLocale

/** The widget a classification session is created for. */
enum class ClassifierKind { EDIT_TEXT, TEXT_VIEW }

/** A text's classification with the icon of each of its actions. */
class ClassificationResult(
    val text: CharSequence,
    val referenceTime: Long,
    val classification: TextClassification,
    val icons: List<Drawable?>,
)

class ValueHolder(private val state: MutableState<Any?>) {
    fun getValue(): Any? = state.value
    fun setValue(value: Any?) { state.value = value }
}

object StateFactory {
    fun <T> stateOf(value: T): ValueHolder = ValueHolder(androidx.compose.runtime.mutableStateOf<Any?>(value))

    @JvmStatic fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic fun stringResource(resId: Int, composer: androidx.compose.runtime.Composer): String = StringResources.stringResource(resId, composer)
}

/** A text range packed into a long: start in the high 32 bits, end in the low 32 bits. */
object TextRanges {
    const val ZERO = 0
    fun start(range: Long): Int = (range shr 32).toInt()
    fun end(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
    fun sameRange(a: Long, b: Long): Boolean = a == b
}

object IterableHelpers {
    fun <T> collectionSizeOrDefault(items: Iterable<T>, default: Int): Int =
        if (items is Collection<*>) items.size else default
}

object LanguageProvider {
    val instance: LanguageProvider get() = this
    fun current(): LanguageList = LocaleList.current
}
