/*
 * Writes one CSV row for one function's metrics: when invoked with a builder, it appends twelve
 * columns in a fixed order, beginning with package name and function name and ending with the
 * defaults group, group count and call count.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.CsvBuilder
import androidx.compose.compiler.plugins.kotlin.FunctionMetrics

class FunctionMetricsRowWriter(
    val metrics: FunctionMetrics
) : (CsvBuilder) -> Unit {

    fun writeRow(builder: CsvBuilder) {
        with(metrics) {
            builder.col(packageName.asString())
            builder.col(name)
            builder.col(composable)
            builder.col(skippable)
            builder.col(restartable)
            builder.col(readonly)
            builder.col(inline)
            builder.col(isLambda)
            builder.col(hasDefaults)
            builder.col(defaultsGroup)
            builder.col(groups)
            builder.col(calls)
        }
    }

    override fun invoke(builder: CsvBuilder) {
        writeRow(builder)
    }
}
