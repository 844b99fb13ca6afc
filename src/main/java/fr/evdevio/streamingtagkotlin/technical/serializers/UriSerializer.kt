/*
 * Lets kotlinx.serialization carry an Android Uri as text: serialize writes Uri.toString() and
 * deserialize rebuilds the Uri with Uri.parse, so the two calls form a round trip.
 */
package fr.evdevio.streamingtagkotlin.technical.serializers

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [Uri] as its string form.
 */
object UriSerializer : KSerializer<Uri> {
    /**
     * Declared as a primitive string, so formats such as JSON write the Uri as a bare string
     * value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Uri", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uri) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): Uri = Uri.parse(decoder.decodeString())
}
