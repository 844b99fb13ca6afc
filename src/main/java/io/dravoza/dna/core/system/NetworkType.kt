/*
 * Each constant carries its value already wrapped in single quotes, so it can go into script text
 * as it is.
 */
package io.dravoza.dna.core.system

/**
 * panamaValue is the JavaScript literal the peer agent receives for the type.
 */
enum class NetworkType(val panamaValue: String) {
    NONE("'none'"), WIFI("'wifi'"), ETHERNET("'ethernet'"), CELLULAR("'cellular'")
}
