/*
 * Forwards the source's current item, cast to Item, to the collector, ignoring both arguments.
 */
package unnamed

class ForwardCollector(
    private val source: OffsetSource,
    private val collector: Collector,
) {
    suspend operator fun invoke(scope: Scope, value: Value) {
        val item = source.item as Item
        collector.collect(item)
    }
}
