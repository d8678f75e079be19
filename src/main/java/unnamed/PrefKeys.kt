/*
 * Values the main screen keys on: PrefKeys.privacyKey opens the privacy notice (the command menu's
 * privacy entry); gesturesKey is the list gestures switch (list_gestures_enabled, taken at start and
 * set by the appearance switch), whose state the list's swipe follows; listKey is a flag of the list
 * that the screen collects and nothing sets yet;
 * DefaultsHolder.limitKey is the thread that a notification tap asks to open (MainActivity sets it,
 * the main screen opens it and clears it); AppLockState holds the app lock (locked, the time of the
 * last unlock; key is the same flow as locked).
 */
package unnamed

object PrefKeys {
    @JvmField val privacyKey = yb2(false)
    @JvmField val gesturesKey = yb2(true)
    @JvmField val listKey = yb2(false)
}

object DefaultsHolder {
    @JvmField val limitKey = yb2(null)
}

object AppLockState {
    @JvmField val locked = yb2(false)
    @JvmField val key = locked
    @JvmField @Volatile var unlockedAt = 0L
}
