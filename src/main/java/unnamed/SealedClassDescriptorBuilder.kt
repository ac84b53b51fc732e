/*
 * Fills the descriptor for a sealed class serializer with a string type element and a contextual
 * value element, whose own elements SealedValueDescriptorBuilder adds with mode 2, then copies the
 * serializer's annotations.
 */
package unnamed

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class SealedClassDescriptorBuilder(
  private val serializer: SealedClassSerializer<*>,
) : Function1<ClassSerialDescriptorBuilder, Unit> {

  override fun invoke(builder: ClassSerialDescriptorBuilder) {
    // Order sets the element indices: type is 0 and value is 1. For a base class Shape the value's
    // serial name is kotlinx.serialization.Sealed<Shape>.
    builder.element("type", String.serializer().descriptor)
    builder.element(
      "value",
      buildSerialDescriptor(
        "kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>",
        SerialKind.CONTEXTUAL,
        builder = SealedValueDescriptorBuilder(serializer, 2)
      )
    )
    builder.annotations = serializer._annotations
  }
}
