/*
 * Supports the mail compose screen. It checks attachment size limits, formats byte counts and
 * builds the compose route string. It also calls a draft client's list, delete and update suspend
 * methods by reflection, and caches those Method lookups once in draftMethods. The same class
 * serves, through its policyKind byte, as a set of shared singletons: an equality check, two
 * window-bounds providers that read Configuration's hidden windowConfiguration by reflection and
 * fall back to the display size, and a fixed layout direction. DraftItem and AnimatedSurface each
 * take a composer and change-flag ints, run their body or skip it, then store a restart object
 * holding their arguments on the scope from t().
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.DisplayCutout
import uniffi.jmail_api.ComposeInput
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Shared singletons; policyKind selects the behaviour of each instance.
class ComposeDraftSupport(
    @JvmField val policyKind: Byte,
) : WindowBoundsProvider, wz, Clearable, EqualityPolicy, Cancellable, ChangeEvent,
    SizeProvider, ItemState {

    companion object {

        /**
         * Returns true only when the estimate is above 25 MiB (26,214,400 bytes). A raw total of
         * zero or less always gives false, even when base64EncodedSize alone is above the limit.
         * Example: 19,000,000 raw bytes and no other part gives (6,333,333 + 1) * 4 = 25,333,336,
         * plus 8,192 = 25,341,528, which is under the limit, so false.
         */
        @JvmStatic
        fun exceedsAttachmentLimit(totalRawBytes: Long, base64EncodedSize: Long): Boolean {
            if (totalRawBytes <= 0) return false
            return estimateEncodedSize(totalRawBytes, base64EncodedSize) > 25 * 1024 * 1024
        }

        // Base64 size of the raw bytes, plus the other part and 8 KiB of overhead.
        @JvmStatic
        fun estimateEncodedSize(totalRawBytes: Long, perPartBase64: Long): Long {
            // Returns zero only when both inputs are zero or less. If just one is positive, both
            // still go into the sum.
            if (totalRawBytes <= 0L && perPartBase64 <= 0L) return 0L
            // Integer division plus one rounds up to whole 4-character groups, and it adds a full
            // group when the count divides by 3: 3 bytes gives (1 + 1) * 4 = 8, while 4 bytes
            // gives 8 as well.
            val encoded = ((totalRawBytes / 3L) + 1L) * 4L
            return perPartBase64 + encoded + (8L * 1024L)
        }

        /**
         * Uses Locale.US so the decimal separator is always a dot, whatever the device locale is.
         */
        @JvmStatic
        fun formatFileSize(bytes: Long): String = when {
            // One decimal place for MB. Example: 1,572,864 bytes gives "1.5 MB".
            bytes >= 1024L * 1024L -> String.format(Locale.US, "%.1f MB", bytes / 1024.0 / 1024.0)
            // KB is rounded to a whole number, so a value just under 1 MiB can print as "1024 KB".
            // Example: 1,048,575 bytes gives 1023.999, which prints as "1024 KB". 1,023 bytes
            // falls through to "1023 B".
            bytes >= 1024L -> String.format(Locale.US, "%.0f KB", bytes / 1024.0)
            else -> "$bytes B"
        }

        // Text field colors cached on the color scheme, rebuilt when the selection colors change.
        @JvmStatic
        fun resolveColorScheme(composer: wj0): ch2 {
            val scheme = composer.j(hs.a) as fs
            // The cache lives in the scheme's h0 field, so every caller that reads the same scheme
            // from hs.a shares one instance.
            var cached: ch2? = scheme.h0
            if (cached == null) {
                // Each branch calls Z with its own constant and then p(false). Keep each key
                // paired with its branch if the branches are reordered or split.
                composer.Z(390452338)
                composer.p(false)
            } else {
                val selectionColors = cached.k
                composer.Z(390452339)
                val currentSelectionColors = composer.j(nj2.a) as mj2?
                if (selectionColors != currentSelectionColors) {
                    val colors = ch2(
                        cached.a, cached.b, cached.c, cached.d, cached.e, cached.f, cached.g, cached.h,
                        cached.i, cached.j, currentSelectionColors ?: selectionColors, cached.l, cached.m,
                        cached.n, cached.o, cached.p, cached.q, cached.r, cached.s, cached.t, cached.u,
                        cached.v, cached.w, cached.x, cached.y, cached.z, cached.A, cached.B, cached.C,
                        cached.D, cached.E, cached.F, cached.G, cached.H, cached.I, cached.J, cached.K,
                        cached.L, cached.M, cached.N, cached.O, cached.P, cached.Q,
                    )
                    // Writing the copy back means later calls compare against the new selection
                    // colors and skip the rebuild while they stay the same.
                    scheme.h0 = colors
                    cached = colors
                }
                composer.p(false)
            }
            if (cached == null) {
                composer.Z(-1788321191)
                val transparent = bs.f
                // Builds the full 43-value set from colour roles of the scheme. Four slots are
                // transparent, and the eleventh comes from nj2.a just as in the rebuild above.
                val colors = ch2(
                    hs.c(scheme, i10.Z), hs.c(scheme, i10.f0), bs.b(hs.c(scheme, i10.M), 0.38f),
                    hs.c(scheme, i10.T), transparent, transparent, transparent, transparent,
                    hs.c(scheme, i10.K), hs.c(scheme, i10.S), composer.j(nj2.a) as mj2?,
                    hs.c(scheme, i10.c0), hs.c(scheme, i10.l0), bs.b(hs.c(scheme, i10.P), 0.12f),
                    hs.c(scheme, i10.W), hs.c(scheme, i10.b0), hs.c(scheme, i10.k0),
                    bs.b(hs.c(scheme, i10.O), 0.38f), hs.c(scheme, i10.V), hs.c(scheme, i10.e0),
                    hs.c(scheme, i10.n0), bs.b(hs.c(scheme, i10.R), 0.38f), hs.c(scheme, i10.Y),
                    hs.c(scheme, i10.a0), hs.c(scheme, i10.j0), bs.b(hs.c(scheme, i10.N), 0.38f),
                    hs.c(scheme, i10.U), hs.c(scheme, i10.g0), hs.c(scheme, i10.g0),
                    bs.b(hs.c(scheme, i10.M), 0.38f), hs.c(scheme, i10.g0), hs.c(scheme, i10.d0),
                    hs.c(scheme, i10.m0), bs.b(hs.c(scheme, i10.Q), 0.38f), hs.c(scheme, i10.X),
                    hs.c(scheme, i10.h0), hs.c(scheme, i10.h0), bs.b(hs.c(scheme, i10.h0), 0.38f),
                    hs.c(scheme, i10.h0), hs.c(scheme, i10.i0), hs.c(scheme, i10.i0),
                    bs.b(hs.c(scheme, i10.i0), 0.38f), hs.c(scheme, i10.i0),
                )
                // Storing the new set in scheme.h0 before returning means the next call takes the
                // cached branch.
                scheme.h0 = colors
                composer.p(false)
                return colors
            }
            // This key marks the path that returns an existing cached value.
            composer.Z(-1788515437)
            composer.p(false)
            return cached
        }

        @JvmStatic
        fun buildComposeUri(
            threadId: Long? = null,
            replyTo: Long? = null,
            forward: Boolean = false,
            draftId: Long? = null,
        ): String {
            // Parameters are appended in a fixed order, and null or false values are left out. The
            // draft id uses the key "draft". Example: threadId = 7 with forward = true gives
            // "compose?threadId=7&forward=true", and no arguments gives just "compose". Every
            // value is a Long or a literal, so nothing needs escaping.
            val params = buildList {
                if (threadId != null) add("threadId=$threadId")
                if (replyTo != null) add("replyTo=$replyTo")
                if (forward) add("forward=true")
                if (draftId != null) add("draft=$draftId")
            }
            return if (params.isEmpty()) "compose"
            else "compose?${params.joinToString("&")}"
        }

        @JvmStatic
        fun resolveDraftMethods(
            client: Any,
        ): DraftMethods {
            // The first client's class decides the cached methods; later calls return the cache
            // and ignore their client argument. If two threads race, both do the lookup and the
            // last write wins.
            val cached = draftMethods
            if (cached != null) return cached
            val keep = client.javaClass.methods
            // Methods are matched by name and parameter count only. Each count includes the
            // trailing continuation: id plus continuation for listDrafts and deleteDraft, and
            // draft id, input and continuation for updateDraft.
            val list = keep.firstOrNull {
                it.name == "listDrafts"
                    && it.parameterCount == 2
            }
            val delete = keep.firstOrNull {
                it.name == "deleteDraft"
                    && it.parameterCount == 2
            }
            val save = keep.firstOrNull {
                it.name == "updateDraft"
                    && it.parameterCount == 3
            }
            // Lets invoke skip Java access checks, which matters when the declaring class itself
            // is not public. A method that was not found stays null, and each draft call then
            // returns false or null.
            list?.isAccessible = true
            delete?.isAccessible = true
            save?.isAccessible = true
            val cachedMethods = DraftMethods(
                listDrafts = list,
                deleteDraft = delete,
                saveDraft = save,
            )
            draftMethods = cachedMethods
            return cachedMethods
        }

        @JvmStatic
        fun invokeNoArgMethod(
            name: String,
            target: Any,
        ): Any? {
            // Uses the first public method with this name and no parameters, inherited ones
            // included. When there is none, the result is null.
            val func = target.javaClass.methods.firstOrNull {
                it.name == name
                    && it.parameterCount == 0
            }
                ?: return null
            // Any exception from the call also becomes null, so a null result cannot tell a
            // missing method apart from a failing one or one that returns null.
            return runCatching { func.invoke(target) }.getOrNull()
        }

        // Calls a suspend method reflectively, passing the continuation as the last argument.
        @JvmStatic
        suspend fun invokeSuspending(
            target: Any,
            function: Method,
            args: Array<Any?>,
        ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
            try {
                // The continuation goes last, after the spread arguments, matching the parameter
                // counts checked in resolveDraftMethods. A method that finishes without suspending
                // returns its value here; one that suspends returns COROUTINE_SUSPENDED.
                function.invoke(target, *args, continuation.intercepted())
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so the caller gets the method's own
                // exception rather than the reflection wrapper. Other throwables, such as an
                // argument mismatch, are passed on as they are.
                val cause = (e as? InvocationTargetException)?.targetException ?: e
                throw cause
            }
        }

        /**
         * The first value follows Start/End (-1, 0, 1) and the second follows Top/Bottom (-1, 0,
         * 1): TopEnd is (1, -1) and BottomStart is (-1, 1).
         */
        @JvmField
        val TopStart = vk(-1f, -1f)
        @JvmField
        val TopCenter = vk(0f, -1f)
        @JvmField
        val TopEnd = vk(1f, -1f)
        @JvmField
        val CenterStart = vk(-1f, 0f)
        @JvmField
        val Center = vk(0f, 0f)
        @JvmField
        val CenterEnd = vk(1f, 0f)
        @JvmField
        val BottomStart = vk(-1f, 1f)
        @JvmField
        val BottomCenter = vk(0f, 1f)
        @JvmField
        val BottomEnd = vk(1f, 1f)

        /**
         * Single-axis values on the same -1 to 1 scale as the pairs above.
         */
        @JvmField
        val Start = HorizontalBias(-1f)
        @JvmField
        val CenterHorizontally = HorizontalBias(0f)
        @JvmField
        val End = HorizontalBias(1f)
        @JvmField
        val Top = VerticalBias(-1f)

        @JvmField
        val CenterVertically = VerticalBias(0f)
        @JvmField
        val Bottom = VerticalBias(1f)
        /**
         * Kind 2 takes the first branch of getWindowBounds, and the other kinds fall back to this
         * instance when reflection fails.
         */
        @JvmField
        val RealDisplayBounds = ComposeDraftSupport(2)
        /**
         * Kind 3, like every kind other than 2, takes the else branch of getWindowBounds.
         */
        @JvmField
        val WindowConfigurationBounds = ComposeDraftSupport(3)
        @JvmField
        val Variant1 = gh(1.toByte())
        @JvmField
        val Kind5 = ComposeDraftSupport(5)
        @JvmField
        val Variant20 = su(20.toByte())
        @JvmField
        val Variant21 = su(21.toByte())
        @JvmField
        val Variant22 = su(22.toByte())
        @JvmField
        val Variant23 = su(23.toByte())
        @JvmField
        val Variant5 = pq(5.toByte())
        @JvmField
        val Index0 = i8(0)
        @JvmField
        val Index1 = i8(1)
        @JvmField
        val Index2 = i8(2)
        @JvmField
        val Kind7 = ComposeDraftSupport(7)
        @JvmField
        val Kind8 = ComposeDraftSupport(8)
        @JvmField
        val Kind9 = ComposeDraftSupport(9)
        @JvmField
        val Kind10 = ComposeDraftSupport(10)
        @JvmField
        val Kind11 = ComposeDraftSupport(11)
        @JvmField
        val Kind12 = ComposeDraftSupport(12)
        @JvmField
        val Kind13 = ComposeDraftSupport(13)
        @JvmField
        val DefaultLayoutDirection: zw0 = zw0.Ltr
        @JvmField
        val UnspecifiedSize = n30(1.0f, 1.0f)
        @JvmField
        val Kind14 = ComposeDraftSupport(14)
        @JvmField
        val NaNBounds = mx1(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField
        val Kind16 = ComposeDraftSupport(16)
        @JvmField
        val Kind17 = ComposeDraftSupport(17)
        @JvmField
        val Kind19 = ComposeDraftSupport(19)
        @JvmField
        val Kind20 = ComposeDraftSupport(20)
        @JvmField
        val Kind21 = ComposeDraftSupport(21)
        @JvmField
        val Kind22 = ComposeDraftSupport(22)
        /**
         * Kind 23 makes isEquivalentTo always return false and makes toString return
         * "NeverEqualPolicy".
         */
        @JvmField
        val NeverEqualPolicy = ComposeDraftSupport(23)
        @JvmField
        val Kind24 = ComposeDraftSupport(24)
        @JvmField
        val Kind25 = ComposeDraftSupport(25)
        @JvmField
        val Kind26 = ComposeDraftSupport(26)
        @JvmField
        val Kind27 = ComposeDraftSupport(27)
        @JvmField
        val Kind28 = ComposeDraftSupport(28)
        /**
         * Kind 29 compares by reference in isEquivalentTo. Every kind other than 23 does the same,
         * and toString names only this one and 23.
         */
        @JvmField
        val ReferentialEqualityPolicy = ComposeDraftSupport(29)

        /**
         * Volatile so that a lookup written by one thread is seen by coroutines running on other
         * threads.
         */
        @Volatile
        @JvmField
        var draftMethods: DraftMethods? = null
    }

    /**
     * Only kind 23 differs; every other kind reports equivalence only when both arguments are the
     * same instance.
     */
    override fun isEquivalentTo(candidate: Any?, current: Any?): Boolean = when (policyKind) {
        (23).toByte() -> false
        else -> candidate === current
    }

    override fun reset() {
    }

    override fun getUnspecifiedSize(): Long = 9205357640488583168L

    /**
     * Delegates straight to the model; no state is kept on this instance.
     */
    override fun clearState(model: SizeMode) {
        model.clear()
    }

    /**
     * Returns the shared UnspecifiedSize instance for every kind.
     */
    override fun getIntrinsicSize(): Size2 = UnspecifiedSize

    /**
     * Reads the current density from the context's resources, so it follows configuration changes.
     */
    override fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    override fun getWindowBounds(activity: Activity): Rect {

        return when (policyKind) {
            // Bounds from the hidden WindowConfiguration, widened by the navigation bar and display cutout.
            (2).toByte() -> {
                // Starts empty and is filled in place by Rect.set or by getRectSize on failure.
                val bounds = Rect()
                val cfg = activity.resources.configuration
                try {
                    val windowConfigField = Configuration::class.java.getDeclaredField("windowConfiguration")
                    windowConfigField.isAccessible = true
                    val windowConfig = windowConfigField.get(cfg)
                    // Multi-window mode uses the whole window bounds; otherwise the app bounds are
                    // used, and the later steps may widen them.
                    if (activity.isInMultiWindowMode) {
                        val boundsMethod = windowConfig.javaClass.getDeclaredMethod("getBounds")
                        bounds.set(boundsMethod.invoke(windowConfig) as Rect)
                    } else {
                        val appBoundsMethod = windowConfig.javaClass.getDeclaredMethod("getAppBounds")
                        bounds.set(appBoundsMethod.invoke(windowConfig) as Rect)
                    }
                } catch (e: Exception) {
                    // Only reflection failures fall back to the default display's rect size; any
                    // other exception is rethrown.
                    if (e is NoSuchFieldException || e is NoSuchMethodException || e is IllegalAccessException || e is InvocationTargetException) {
                        Log.w(LogTags.TAG, e)
                        val fallbackDisplay = activity.windowManager.defaultDisplay
                        fallbackDisplay.getRectSize(bounds)
                    } else throw e
                }
                val windowManager = activity.windowManager
                val display = windowManager.defaultDisplay
                val realDisplay = Point()
                display.getRealSize(realDisplay)
                // In multi-window mode the bounds are left as read, with no navigation bar or
                // cutout adjustment.
                if (!activity.isInMultiWindowMode) {
                    val res = activity.resources
                    val navId =
                        res.getIdentifier("navigation_bar_height", "dimen", "android")
                    // A missing resource gives an id of 0, so the height is 0 and the checks below
                    // change nothing.
                    val navHeight =
                        if (navId > 0) res.getDimensionPixelSize(navId) else 0
                    // The bar's height is added back to whichever edge it sits against. Example: a
                    // 1080x2400 display with bounds ending at 2274 and a bar of 126 gives 2274 +
                    // 126 = 2400, so bottom becomes 2400. Otherwise the right edge is checked,
                    // then a left edge equal to the bar height is moved to 0.
                    if (bounds.bottom + navHeight == realDisplay.y) {
                        bounds.bottom += navHeight
                    } else if (bounds.right + navHeight == realDisplay.x) {
                        bounds.right += navHeight
                    } else if (bounds.left == navHeight) {
                        bounds.left = 0
                    }
                }
                var cutout: DisplayCutout? = null
                // The cutout is read only when the bounds are still smaller than the real display
                // in either axis.
                if (bounds.width() < realDisplay.x || bounds.height() < realDisplay.y) {
                    if (!activity.isInMultiWindowMode) {
                        try {
                            val displayCls = Class.forName("android.view.DisplayInfo")
                            // Creates a DisplayInfo with its no-arg constructor, passes it to the
                            // display's hidden getDisplayInfo, then reads displayCutout from that
                            // same instance.
                            val displayInfoInstance = displayCls.getConstructor().apply {
                                isAccessible = true
                            }.newInstance()
                            val getDisplayInfoMethod =
                                display.javaClass.getDeclaredMethod(
                                    "getDisplayInfo",
                                    displayInfoInstance.javaClass
                                )
                            getDisplayInfoMethod.isAccessible = true
                            getDisplayInfoMethod.invoke(display, displayInfoInstance)
                            val cutoutField =
                                displayInfoInstance.javaClass.getDeclaredField("displayCutout")
                            cutoutField.isAccessible = true
                            val cutoutValue = cutoutField.get(displayInfoInstance)
                            // The type check also rejects null, so cutout stays null when the
                            // field is empty.
                            if (cutoutValue is DisplayCutout) cutout = cutoutValue
                        } catch (e2: Exception) {
                            // Failures in this reflection are only logged. Cutout stays null and
                            // the bounds keep their values from the steps above.
                            if (e2 is ClassNotFoundException || e2 is NoSuchMethodException || e2 is NoSuchFieldException || e2 is IllegalAccessException || e2 is InvocationTargetException || e2 is InstantiationException) {
                                Log.w(LogTags.TAG, e2)
                            } else throw e2
                        }
                        if (cutout != null) {
                            // An edge is extended to the display edge only when its gap equals
                            // that side's safe inset exactly. Example: top 80 with safeInsetTop 80
                            // gives top 0, while top 60 stays 60.
                            if (bounds.left == cutout.safeInsetLeft) bounds.left = 0
                            if (realDisplay.x - bounds.right == cutout.safeInsetRight) bounds.right += cutout.safeInsetRight
                            if (bounds.top == cutout.safeInsetTop) bounds.top = 0
                            if (realDisplay.y - bounds.bottom == cutout.safeInsetBottom) bounds.bottom += cutout.safeInsetBottom
                        }
                    }
                }
                bounds
            }

            else -> {
                // Every kind other than 2 takes this branch, not just WindowConfigurationBounds.
                val windowConfig = activity.resources.configuration
                try {
                    val windowConfigurationField = Configuration::class.java.getDeclaredField("windowConfiguration")
                    windowConfigurationField.isAccessible = true
                    val theApplicationWindowConfiguration = windowConfigurationField.get(windowConfig)
                    val getBoundsMethod = theApplicationWindowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    // Copies the Rect, so callers can change the result without touching the
                    // configuration's own object.
                    Rect(getBoundsMethod.invoke(theApplicationWindowConfiguration) as Rect)
                } catch (e3: Exception) {
                    if (e3 is NoSuchFieldException || e3 is NoSuchMethodException || e3 is IllegalAccessException || e3 is InvocationTargetException) {
                        Log.w(LogTags.TAG, e3)
                        // On a reflection failure this falls back to the kind-2 path, which does
                        // its own reflection and falls back again to the display size.
                        RealDisplayBounds.getWindowBounds(activity)
                    } else throw e3
                }
            }
        }
    }

    /**
     * Returns false for every kind, including NeverEqualPolicy.
     */
    override fun isNeverEqual(
        candidate: Any?,
        current: Any?,
    ): Boolean = false

    /**
     * A no-op for every kind, like reset.
     */
    override fun cancel() {

    }

    /**
     * Always the shared DefaultLayoutDirection, which is left-to-right.
     */
    override fun getLayoutDirection(): zw0 = DefaultLayoutDirection

    override fun toString(): String = when (policyKind) {
        (23).toByte() -> "NeverEqualPolicy"
        29.toByte() -> "ReferentialEqualityPolicy"
        else -> super.toString()
    }

    /**
     * Returns false only when the client has no matching method. It returns true once the call
     * comes back, whatever it returned, and an exception from the client reaches the caller. Only
     * companion state is used, so any kind can serve as the receiver.
     */
    suspend fun deleteDraft(client: Any, draftId: Long): Boolean {
        val method = resolveDraftMethods(client).deleteDraft ?: return false
        invokeSuspending(client, method, arrayOf<Any?>(draftId))
        return true
    }

    /**
     * Returns null when the method is missing or the result is not a List. List elements are not
     * type-checked.
     */
    suspend fun listDrafts(client: Any, id: Long): List<*>? {
        val method = resolveDraftMethods(client).listDrafts ?: return null
        val result = invokeSuspending(client, method, arrayOf<Any?>(id))
        return result as? List<*>
    }

    /**
     * Returns null when the method is missing or the client's result is not a boxed Long.
     */
    suspend fun updateDraft(client: Any, draftId: Long, input: ComposeInput): Long? {
        val method = resolveDraftMethods(client).saveDraft ?: return null
        val result = invokeSuspending(client, method, arrayOf<Any?>(draftId, input))
        return result as? Long
    }

    /**
     * Parameter i carries the caller's change flags and default bits. It is copied unchanged into
     * the restart object at the end.
     */
    fun DraftItem(
        recipientAddress: String,
        subjectSource: (Any?, Any?) -> Any?,
        isPinned: Boolean,
        showRemove: Boolean,
        modifier: fr2,
        shape: gq0,
        delegateMode: Boolean,
        lastEditTime: ((Any?, Any?) -> Any?)?,
        leadingIcon: ((Any?, Any?) -> Any?)?,
        displayName: ((Any?, Any?) -> Any?)?,
        deleteIcon: ((Any?, Any?) -> Any?)?,
        trailingIcon: ((Any?, Any?) -> Any?)?,
        segmentColors: ch2,
        text: io1?,
        pressInteraction: eu,
        visibilities: wj0,
        i: Int,
    ) {
        // Start call for this function's body, keyed by a fixed constant.
        visibilities.a0(-1732281618)
        // Change flags: two bits per parameter.
        var dirty = if ((i and 6) == 0) {
            (if (visibilities.f(recipientAddress)) 4 else 2) or i
        } else {
            i
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (visibilities.h(subjectSource)) 32 else 16)
        }
        if ((i and 0x180) == 0) {
            dirty = dirty or (if (visibilities.g(isPinned)) 256 else 128)
        }
        if ((i and 0xc00) == 0) {
            dirty = dirty or (if (visibilities.g(showRemove)) 2048 else 1024)
        }
        if ((i and 0x6000) == 0) {
            dirty = dirty or (if (visibilities.f(modifier)) 16384 else 8192)
        }
        if ((0x30000 and i) == 0) {
            dirty = dirty or (if (visibilities.f(shape)) 131072 else 65536)
        }
        if ((i and 0x180000) == 0) {
            dirty = dirty or (if (visibilities.g(delegateMode)) 1048576 else 524288)
        }
        if ((i and 0xc00000) == 0) {
            dirty = dirty or (if (visibilities.h(lastEditTime)) 8388608 else 4194304)
        }
        if ((i and 0x6000000) == 0) {
            dirty = dirty or (if (visibilities.h(leadingIcon)) 67108864 else 33554432)
        }
        if ((i and 0x30000000) == 0) {
            dirty = dirty or (if (visibilities.h(displayName)) 536870912 else 268435456)
        }
        // The second flag int is built without reading i. It has fixed bits 0xd80000 and 0x10000,
        // two pairs taken from h(null), and the trailingIcon pair reversed, so true gives 1024.
        val dirty1 = 0xd80000 or (if (visibilities.h(deleteIcon)) 4 else 2) or
            (if (visibilities.h(null)) 32 else 16) or (if (visibilities.h(null)) 256 else 128) or
            (if (!visibilities.h(trailingIcon)) 1024 else 2048) or
            (if (visibilities.f(segmentColors)) 16384 else 8192) or 0x10000
        val resolvedPadding: io1?
        if (visibilities.R(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x492493) != 4793490)) {
            visibilities.W()
            val dirty2: Int
            // When bit 0 of i is set and A() is false, text is used as given. Otherwise it is
            // replaced by ko1 with 16 on all four sides. Both paths clear bits 0x70000 of dirty1.
            if ((i and 1) != 0 && !visibilities.A()) {
                visibilities.U()
                dirty2 = dirty1 and 0x70000.inv()
                resolvedPadding = text
            } else {
                resolvedPadding = ko1(16.0f, 16.0f, 16.0f, 16.0f)
                dirty2 = dirty1 and 0x70000.inv()
            }
            visibilities.q()
            // The stored value is recomputed when the recipientAddress pair or the modifier pair
            // carries its higher bit, or when the stored value is qw.a. Otherwise the value from
            // O() is reused.
            val invalid = (dirty and 0xe) == 4 || (dirty and 0xe000) == 16384
            var transformed = visibilities.O()
            if (invalid || transformed === qw.a) {
                transformed = modifier.a(ne(recipientAddress))
                visibilities.j0(transformed)
            }
            // The cast assumes the stored value is a wl2; anything stored by j0 above always is.
            val transformedText = (transformed as wl2).a.f
            val holder = ph2()
            val label: eu?
            if (lastEditTime == null) {
                visibilities.Z(1927058812)
                visibilities.p(false)
                label = null
            } else {
                visibilities.Z(1927058813)
                label = c7.M(-1459717586, r20(lastEditTime, 1.toByte()), visibilities)
                visibilities.p(false)
            }
            // The shifts and masks move each parameter's flag bits into the slot uy0.a reads for
            // that argument. Example: leadingIcon's pair at 0x6000000 in dirty becomes 0x30000
            // after shr 9, inside the 0x70000 mask. Reordering uy0.a's arguments requires changing
            // these shifts too.
            val shifted = dirty shr 9
            val shifted2 = dirty2 shl 21
            uy0.a(
                transformedText, subjectSource, holder, label, leadingIcon, displayName, deleteIcon,
                trailingIcon, showRemove, isPinned, delegateMode, shape, resolvedPadding, segmentColors,
                pressInteraction, visibilities,
                ((dirty shl 3) and 0x380) or 6 or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shifted2 and 0x1c00000) or (shifted2 and 0xe000000) or (shifted2 and 0x70000000),
                (shifted and 0x1c00) or ((dirty and 0x380) or (((dirty2 shr 9) and 0xe) or ((dirty shr 6) and 0x70))) or
                    ((dirty shr 3) and 0xe000) or ((dirty2 shl 6) and 0x380000) or 0xc00000,
            )
        } else {
            visibilities.U()
            resolvedPadding = text
        }
        // When a scope exists, it keeps a pn1 built from this instance and every argument, with
        // resolvedPadding in place of text and the original i.
        val scope = visibilities.t()
        if (scope != null) {
            scope.d = pn1(
                this, recipientAddress, subjectSource, isPinned, showRemove, modifier, shape, delegateMode,
                lastEditTime, leadingIcon, displayName, deleteIcon, trailingIcon, segmentColors,
                resolvedPadding, pressInteraction, i,
            )
        }
    }

    fun AnimatedSurface(
        value: Boolean,
        visible: Boolean,
        tabShape: gq0,
        animatedColor: vc1?,
        segmentState: ch2,
        text: p72,
        idx: Float,
        idy: Float,
        composer: wj0,
        exitTransition: Int,
        val2: Int,
    ) {
        // Start call keyed by a fixed constant, as in DraftItem.
        composer.a0(1035477640)
        var focusedThickness = idx
        var unfocusedThickness = idy
        // Change flags: two bits per parameter.
        var dirty = (if (composer.g(value)) 4 else 2) or exitTransition or
            (if (composer.g(visible)) 32 else 16) or (if (composer.f(tabShape)) 256 else 128)
        // Bit 8 of val2 marks animatedColor as defaulted. Its pair is forced to 0xc00, and on the
        // second path it is replaced by sc1.a.
        val modifierDefaulted = val2 and 8
        var modifier = animatedColor
        if (modifierDefaulted != 0) {
            dirty = dirty or 0xc00
        } else if ((exitTransition and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(animatedColor)) 2048 else 1024)
        }
        dirty = dirty or (if (composer.f(segmentState)) 16384 else 8192) or
            (if (composer.f(text)) 131072 else 65536)
        if ((0x180000 and exitTransition) == 0) {
            // Bits 0x40 and 0x80 of val2 mark idx and idy as defaulted. For a defaulted value, c
            // is not called and the lower bit of the pair is set.
            dirty = dirty or (if ((val2 and 0x40) == 0 && composer.c(focusedThickness)) 1048576 else 524288)
        }
        if ((0xc00000 and exitTransition) == 0) {
            dirty = dirty or (if ((val2 and 0x80) == 0 && composer.c(unfocusedThickness)) 8388608 else 4194304)
        }
        if (composer.R(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            composer.W()
            // On this path the default bits only clear their flag pairs, and the passed idx, idy
            // and animatedColor are kept.
            if ((exitTransition and 1) != 0 && !composer.A()) {
                composer.U()
                if ((val2 and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((val2 and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
            } else {
                if (modifierDefaulted != 0) {
                    modifier = sc1.a
                }
                if ((val2 and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                    // Defaults are 2.0 for the focused thickness and 1.0 for the unfocused one.
                    focusedThickness = 2.0f
                }
                if ((val2 and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                    unfocusedThickness = 1.0f
                }
            }
            composer.q()
            // Reads a Boolean from the value of n7.w for tabShape, passing tabShape's flag bits
            // shifted down into the low mask.
            val isFocused = n7.w(tabShape, composer, (dirty shr 6) and 0xe).value as Boolean
            // Precedence is value false first, then visible, then isFocused. The container color
            // below uses the same order with fields g, h, e and f.
            val indicatorColor = if (!value) {
                segmentState.n
            } else if (visible) {
                segmentState.o
            } else if (isFocused) {
                segmentState.l
            } else {
                segmentState.m
            }
            val effects = jd1.FastEffects
            val colorSpec = t01.S(effects, composer)
            val colorState: vb2
            // With value true, the color goes through n82.a using the FastEffects spec. With value
            // false, it is wrapped directly by t01.H. Each branch has its own Z key.
            if (value) {
                composer.Z(-1674507999)
                colorState = n82.a(indicatorColor, colorSpec, composer)
                composer.p(false)
            } else {
                composer.Z(-1674427244)
                colorState = t01.H(bs(indicatorColor), composer)
                composer.p(false)
            }
            val spatialSpec = t01.S(jd1.FastSpatial, composer)
            val thicknessState: vb2
            // With value false, the unfocused thickness is used even when focused. Example:
            // isFocused true, idx 2 and idy 1 gives a thickness of 1.0.
            if (value) {
                composer.Z(-1674245832)
                thicknessState = uc.a(if (isFocused) focusedThickness else unfocusedThickness, spatialSpec, composer)
                composer.p(false)
            } else {
                composer.Z(-1674063769)
                thicknessState = t01.H(t50(unfocusedThickness), composer)
                composer.p(false)
            }
            // Unpacks the thickness from t50.e and the color from bs.a, then holds them together
            // as a bm through t01.H.
            val thickness = (thicknessState.value as t50).e
            val color = (colorState.value as bs).a
            val strokeState = t01.H(bm(thickness, ya2(color)), composer)
            val containerColorState = n82.a(
                if (!value) segmentState.g else if (visible) segmentState.h else if (isFocused) segmentState.e else segmentState.f,
                t01.S(effects, composer),
                composer,
            )
            val stroke = strokeState.value as bm
            val strokeWidth = stroke.a
            val strokeBrush = stroke.b
            // The border built from the stroke width, brush and text is chained onto the modifier
            // through c. The `!!` throws if the modifier is null at this point.
            val borderedModifier = modifier!!.c(am(strokeWidth, strokeBrush, text))
            // Passes a reference to the state's value getter rather than its current value, so the
            // color is read wherever dh2 reads it.
            val containerColorRef = tz0(containerColorState, vb2::class.java, "value", "getValue()Ljava/lang/Object;", 0, 2.toByte())
            val containerColor = dh2(containerColorRef)
            nm.a(i10.j(borderedModifier, bx1(text, containerColor, 7.toByte())), composer, 0)
        } else {
            composer.U()
        }
        // Stores an on1 built from this instance and the arguments after defaults were applied,
        // with the original flag ints, on the scope from t() when one exists.
        val scope = composer.t()
        if (scope != null) {
            scope.d = on1(
                this, value, visible, tabShape, modifier, segmentState, text, focusedThickness,
                unfocusedThickness, exitTransition, val2,
            )
        }
    }
}
