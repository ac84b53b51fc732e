/*
 * Supplies the classifier of the first KType in types, read anew on each call, so types must not
 * be empty.
 */
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

class TypeClassifierSupplier(
    private val types: List<KType>,
    private val variant: Int
) : Function0<KClassifier?> {
    val classifier: KClassifier? get() = types[0].classifier
    override fun invoke(): KClassifier? {
        return classifier
    }
}
