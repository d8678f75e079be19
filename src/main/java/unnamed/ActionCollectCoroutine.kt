/*
 * Suspend lambda that collects an ActionSource. Its values go to a lambda built from the sink and
 * from the scope passed as invoke's first argument. Invoke always builds a fresh instance, and the
 * resumed flag keeps a resumption from starting a second collection.
 */
package unnamed

class ActionCollectCoroutine(
    @JvmField val source: ActionSource?,
    @JvmField val sink: ActionSink?,
    completion: CoroutineContinuation?,
) : SuspendLambdaBase(3, completion), ThreeArgFunction {
    @JvmField var resumed: Boolean = false
    @JvmField var scope: ActionScope? = null

    /**
     * The second argument is not used; the third is the completion for the new instance.
     */
    override fun invoke(call: Any?, intArg: Any?, extra: Any?): Any? {
        val actionScope = call as ActionScope?
        val coroutine = ActionCollectCoroutine(source, sink, extra as CoroutineContinuation?)
        coroutine.scope = actionScope
        return coroutine.invokeSuspend(UnitValue.INSTANCE)
    }

    public override fun invokeSuspend(value: Any?): Any? {
        val resumed = this.resumed
        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(value)
        } else {
            Results.throwOnFailure(value)
            val scope = this.scope
            val collector = CollectorLambda(sink, scope, 1)
            this.resumed = true
            // Throws NullPointerException if source is null.
            val outcome = source!!.collect(collector, this)
            val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
