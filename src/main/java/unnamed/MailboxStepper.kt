package unnamed

/**
 * Runs one of the controller's suspend actions, chosen by [stepIndex];
 * indexes outside 0..6 behave like 7.
 */
class MailboxStepper(
    private val controller: MailboxController,
    private val stepIndex: Byte
) {
    suspend fun run() {
        // Negative bytes stay negative here and also refresh; steps 1 and 3, 2 and 5, 4 and 6 do
        // the same.
        when (stepIndex.toInt()) {
            0 -> controller.refresh()
            1 -> controller.sync()
            2 -> controller.load()
            3 -> controller.sync()
            4 -> controller.flush()
            5 -> controller.load()
            6 -> controller.flush()
            else -> controller.refresh()
        }
    }
}
