/*
 * Runs transform for each emitted value in a new coroutine on scope, keeping the latest job in the
 * shared JobHolder.
 */
package unnamed

// 动作槽模式：每次 emit 取消上一次转换、等它 join、再为本次值启动协程。
class ForwardingCollector(
    val jobHolder: JobHolder,
    val scope: g00,
    val transform: ComposeLambda,
    val variant: Byte,
) : td0 {
    override suspend fun emit(value: Any?) {
        val previous = jobHolder.job
        if (previous != null) {
            // Variant 0 passes a JobCancelledSignal and any other variant a TaskCancelledSignal.
            // The same variant is then handed on to CollectLambda.
            if (variant.toInt() == 0) {
                previous.a(JobCancelledSignal())
            } else {
                previous.a(TaskCancelledSignal())
            }
            previous.p()
        }
        jobHolder.job = CoroutineLauncher.launch(scope, null, CollectLambda(transform, value, scope, null, variant), 1)
    }
}
