/*
 * Serializes AbstractMap values keyed by HitParamType by delegating to a String-to-String map
 * serializer. It reuses that serializer's descriptor, so the JSON is an ordinary object of
 * strings, and it always decodes into an EnumMap. Offline hits stored as JSON in TagDatabase are
 * read back through this path.
 */
package fr.evdevio.streamingtagkotlin.technical.serializers

import fr.evdevio.streamingtagkotlin.hit.HitParamType
import java.util.AbstractMap
import java.util.EnumMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes the hit's parameter maps as a map from the [HitParamType] name to its value.
 */
object AbstractMapSerializer : KSerializer<AbstractMap<HitParamType, String>> {
    private val delegate = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: AbstractMap<HitParamType, String>) =
        delegate.serialize(encoder, value.mapKeys { it.key.name })

    override fun deserialize(decoder: Decoder): AbstractMap<HitParamType, String> =
        EnumMap<HitParamType, String>(HitParamType::class.java).apply {
            // valueOf throws IllegalArgumentException for a name that is not a HitParamType
            // constant. The EnumMap then iterates in enum declaration order, whatever order the
            // JSON had.
            delegate.deserialize(decoder).forEach { (name, value) -> put(HitParamType.valueOf(name), value) }
        }
}
