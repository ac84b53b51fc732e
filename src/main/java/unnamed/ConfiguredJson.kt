/*
 * Builds a Json instance and, when a serializers module is supplied, checks its registrations at
 * construction. The checks use the array polymorphism setting and the class discriminator.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.internal.PolymorphismValidator
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

class ConfiguredJson(configuration: JsonConfiguration, module: SerializersModule) :  Json(configuration, module) {

init {
// An empty module has nothing to check, so validation is skipped.
if (serializersModule != EmptySerializersModule()) {
                serializersModule.dumpTo(PolymorphismValidator(this.configuration.useArrayPolymorphism, this.configuration.classDiscriminator))
            }
}

}
