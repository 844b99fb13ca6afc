/*
 * Parses a JSON object nested three levels deep into a NativeConf, then reads the innermost array
 * back under the key formed from NAT, DETECTION and STUNSERVERS.
 */
package io.dravoza.dna.core.utils

import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.context.loader.NativeConf
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The SDK settings read from the backend's injected configuration, nested keys joined with '_'. */
class JsonObjectExtensionTest {

    @Test
    fun anArrayTwoObjectsDeepIsReadUnderItsFullName() {
        val conf = NativeConf()
        JSONObject("""{"NAT":{"DETECTION":{"STUNSERVERS":["stun:a:3478"]}}}""").parseConfigurations(conf)

        assertArrayEquals(arrayOf("stun:a:3478"), conf.getArrayStringConfiguration(Configurations.NAT_DETECTION_STUNSERVERS))
    }
}
