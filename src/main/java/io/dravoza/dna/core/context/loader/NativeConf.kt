/*
 * Holds the native configuration as a raw peer agent JSON object plus typed maps of boolean,
 * string, number and string-array settings. The typed getters look values up by Configuration
 * descriptor through the shared getConfiguration helper, and the overload taking a name reads the
 * string map directly.
 */
package io.dravoza.dna.core.context.loader

import io.dravoza.dna.core.context.config.ArrayConfiguration
import io.dravoza.dna.core.context.config.Configuration
import io.dravoza.dna.core.utils.getConfiguration
import java.util.HashMap
import org.json.JSONObject

/**
 * Every map is mutable and defaults to an empty HashMap, so callers can fill it after
 * construction.
 */
internal class NativeConf constructor(
    val peerAgentConfiguration: JSONObject = JSONObject(),
    val booleanConfigurations: MutableMap<String, Boolean> = HashMap(),
    val stringConfigurations: MutableMap<String, String> = HashMap(),
    val numberConfigurations: MutableMap<String, Number> = HashMap(),
    val arrayStringConfigurations: MutableMap<String, Array<String>> = HashMap()
) {

    /**
     * Returns null when no string is stored under configName.
     */
    fun getStringConfiguration(configName: String): String? {
        return stringConfigurations[configName]
    }

    fun getStringConfiguration(config: Configuration<String>): String {
        return stringConfigurations.getConfiguration(config)
    }

    fun getNumericConfiguration(config: Configuration<Number>): Number {
        return numberConfigurations.getConfiguration(config)
    }

    fun getBooleanConfiguration(config: Configuration<Boolean>): Boolean {
        return booleanConfigurations.getConfiguration(config)
    }

    fun getArrayStringConfiguration(config: ArrayConfiguration<String>): Array<String> {
        return arrayStringConfigurations.getConfiguration(config)
    }
}
