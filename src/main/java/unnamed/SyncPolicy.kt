/*
 * What background mail work may do, built from the privacy consent and the switches: the periodic
 * sync worker runs when allowed; the realtime IDLE service runs when realtimeAllowed (consent and
 * the "notifications allowed and realtime on" flag). DISABLED is the state before consent.
 */
package unnamed

data class SyncPolicy(
    val privacyAccepted: Boolean,
    val realtime: Boolean,
    val periodicSync: Boolean,
    val manualSync: Boolean,
    val restricted: Boolean,
) {
    val allowed: Boolean get() = privacyAccepted && periodicSync && !restricted
    val realtimeAllowed: Boolean get() = privacyAccepted && realtime && !restricted

    companion object {
        val DISABLED = SyncPolicy(false, false, false, false, false)
    }
}
