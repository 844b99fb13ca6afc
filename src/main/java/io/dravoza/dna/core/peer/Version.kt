/*
 * Models a three-part protocol version that is built from a dotted string or from wire bytes,
 * written back as three bytes, and ordered field by field. Equality, hashing and ordering all use
 * only major, minor and patch, so two versions that compare to 0 are also equal.
 */
package io.dravoza.dna.core.peer

import com.google.protobuf.ByteString

/**
 * The constructor is private, so instances come only from UNKNOWN and the from factories.
 */
class Version private constructor(
        val major: Int,
        val minor: Int,
        val patch: Int
){
    companion object {
        @JvmStatic
        val UNKNOWN = Version(0,0,0)

        /**
         * Dropped parts shift the later ones left, so "1.x.3" gives parts [1, 3] and version
         * 1.3.0, while "2" gives 2.0.0.
         */
        fun from(version: String): Version {
            // Non-numeric parts are dropped; missing parts default to 0
            val parts = version
                    .split('.')
                    .mapNotNull { it.toIntOrNull() }
            return Version(parts.getOrNull(0) ?: 0, parts.getOrNull(1) ?: 0, parts.getOrNull(2) ?: 0)
        }

        fun from(bytes: ByteString?): Version {
            // A missing byte string maps to the shared UNKNOWN instance, 0.0.0.
            if (bytes == null) return UNKNOWN
            return Version(bytes.intOrNullAt(0) ?: 0, bytes.intOrNullAt(1) ?: 0, bytes.intOrNullAt(2) ?: 0)
        }

        private val COMPARATOR = compareBy(Version::major, Version::minor, Version::patch)
    }

    // Three bytes on the wire: major, minor, patch
    val serialized: ByteString by lazy {
        ByteString.copyFrom(ByteArray(3) { i ->
            when (i) {
                0 -> major
                1 -> minor
                else -> patch
            }.toByte()
        })
    }

    operator fun compareTo(other: Version): Int = COMPARATOR.compare(this, other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Version

        if (major != other.major) return false
        if (minor != other.minor) return false
        if (patch != other.patch) return false

        return true
    }

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
