/*
 * Classifies a text span with the Android TextClassifier and keeps the latest result in an
 * observable state holder, with each action's icon loaded. classifyAndCache first checks the cache
 * under the mutex, then calls the classifier with the mutex released, and finally stores the new
 * result under the mutex again. buildLocaleList supplies the request's locales, and buildResult
 * turns the classification into the cached value.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import java.util.Locale

class TextClassificationService(
    val scope: ClassificationScope,
    @JvmField val context: Context,
    @JvmField val settings: ClassifierKind,
    val languages: LanguageList?
) {
    @JvmField var classifier: TextClassifier? = null
    val mutex: AsyncMutex = AsyncMutex()
    /**
     * Holds the last ClassificationResult or null, and this class reads and writes it only while
     * mutex is held.
     */
    val cache: ValueHolder = StateFactory.stateOf<Any?>(null)
    val lock: Any = Any()

    suspend fun classifyAndCache(
        text: CharSequence,
        referenceTime: Long,
        classifier: TextClassifier
    ) {
        this.mutex.lock()
        try {
            // If the cache already holds a result for the same range with equal text, the
            // classifier call is skipped.
            val value = this.cache.getValue() as ClassificationResult?
            if (value != null && TextRanges.sameRange(referenceTime, value.referenceTime) && MailComposables.safeEquals(text, value.text)) {
                return
            }
        } finally {
            // The mutex is released before classifyText so a slow classification does not block
            // other callers; two callers can therefore classify the same text, and whichever
            // writes last stays cached.
            this.mutex.unlock(null)
        }
        // The span sent to the classifier runs from TextRanges.start to TextRanges.end of
        // referenceTime.
        val result = buildResult(
            text,
            referenceTime,
            classifier.classifyText(
                TextClassification.Request.Builder(
                    text,
                    TextRanges.start(referenceTime),
                    TextRanges.end(referenceTime)
                )
                .setDefaultLocales(buildLocaleList())
                .build()
            )
        )
        this.mutex.lock()
        try {
            this.cache.setValue(result)
        } finally {
            this.mutex.unlock(null)
        }
    }

    fun buildResult(
        sequence: CharSequence,
        referenceTime: Long,
        classification: TextClassification
    ): ClassificationResult {
        // Each action gets one drawable slot, so the list's indexes match classification.actions;
        // a slot stays null when the icon is hidden or absent.
        val size = classification.actions.size
        val list = ArrayList<Drawable?>(size)
        for (i in 0..<size) {
            val action = classification.actions.get(i) as RemoteAction
            var drawable: Drawable? = null
            var shownAction: RemoteAction? = action
            // Only the first action always shows its icon.
            if (i != 0 && !action.shouldShowIcon()) {
                shownAction = null
            }
            if (shownAction != null) {
                val icon: Icon? = shownAction.icon
                if (icon != null) {
                    drawable = icon.loadDrawable(this.context)
                }
            }
            list.add(drawable)
        }
        return ClassificationResult(sequence, referenceTime, classification, list)
    }

    /**
     * With languages set, every language's locale is added in order. Otherwise only the first
     * language of LanguageProvider's current list is used, and that list must not be empty.
     */
    fun buildLocaleList(): LocaleList {
        val languages = this.languages
        if (languages != null) {
            val list = ArrayList<Locale>(IterableHelpers.collectionSizeOrDefault(languages, 10))
            for (language in languages.items as List<Language>) {
                list.add(language.locale)
            }
            val locales = list.toTypedArray()
            return LocaleList(*locales)
        }
        return LocaleList((LanguageProvider.instance.current().items[0] as Language).locale)
    }
}
