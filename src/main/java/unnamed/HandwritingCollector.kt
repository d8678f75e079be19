/*
 * Routes each emitted flow value by kind: 0 starts stylus handwriting on the helper's view, 1
 * refreshes the mail repository's account list, and any other kind writes the value as a float
 * into a state.
 */
package unnamed

import android.os.Build
import android.view.View
import kotlin.coroutines.cancellation.CancellationException

class HandwritingCollector(
    val target: Any,
    val kind: Byte
) : FlowCollector<Any?> {
    /**
     * The secondary constructor always picks kind 1, so its emissions trigger an account refresh.
     */
    constructor(scope: CoroutineScope, repository: MailRepository): this(repository, 1)

    suspend fun collectLong(value: Long) {
        val repository = target as MailRepository
        try {
            repository.refreshAccountList()
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (ignored: Throwable) {
            // Refresh failures are ignored.
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val helper = target as InputMethodHelper
                // startStylusHandwriting exists only from API 34, so on older devices this
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    helper.inputMethodManager().startStylusHandwriting(helper.view as View)
                }
            }

            1 -> collectLong((value as Number).toLong())
            else -> {
                // Any kind other than 0 or 1 ends up here, and the value must be a Number or the
                // cast throws.
                val floatValue = (value as Number).toFloat()
                (target as FloatStateOwner).state.setFloatValue(floatValue)
            }
        }
    }
}
