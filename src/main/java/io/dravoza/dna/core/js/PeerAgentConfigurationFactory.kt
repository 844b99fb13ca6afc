/*
 * Produces the peer agent configuration by copying the native peer agent settings and then tuning
 * the nested config object to the device. Cache sizes are scaled from the reported maximum memory
 * by configured ratios. The peer pool limit is recomputed from the CPU core count only when there
 * is no CPU watcher and an override flag allows it. The adapt methods edit the object they are
 * given in place.
 */
package io.dravoza.dna.core.js

import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.context.config.PeerAgentConfigurations
import io.dravoza.dna.core.context.loader.NativeConf
import io.dravoza.dna.core.system.CpuService
import io.dravoza.dna.core.system.MemoryService
import io.dravoza.dna.core.utils.getOrInsertJSONObject
import io.dravoza.dna.core.utils.insert
import io.dravoza.dna.core.utils.merge
import io.dravoza.dna.core.utils.put

import java.math.BigDecimal
import java.math.MathContext

import org.json.JSONObject

internal class PeerAgentConfigurationFactory(
    private val nativeConf: NativeConf,
    private val memoryService: MemoryService,
    private val cpuService: CpuService,
    private val hasCpuWatcher: Boolean
) {
    fun build(): JSONObject =
        JSONObject()
            .merge(nativeConf.peerAgentConfiguration)
            .insert("config") {
                // These steps run after the merge, on the receiver that insert supplies for the
                // "config" key.
                adaptResourceAdaptationConfiguration(this)
                adaptCacheConfiguration(this)
                adaptPeerPoolConfiguration(this)
            }

    internal fun adaptResourceAdaptationConfiguration(peerAgentConfiguration: JSONObject) {
        val maxMemoryUsageRatio: Double = nativeConf.getNumericConfiguration(Configurations.MAX_MEMORY_USAGE_RATIO).toDouble()
        val memoryUsageIncrement: Double = nativeConf.getNumericConfiguration(Configurations.MEMORY_USAGE_INCREMENT).toDouble()
        val maxMemory: Long = memoryService.maxMemory
        // Going through BigDecimal with the ratio's string form avoids binary rounding of the
        // double, so 0.1 stays exactly 0.1. With maxMemory 268435456 and ratio 0.25 this gives
        // 67108864, and toLong drops any fraction.
        val increaseCache = BigDecimal(maxMemory, MathContext.DECIMAL64)
            .multiply(BigDecimal(memoryUsageIncrement.toString(), MathContext.DECIMAL64))
            .round(MathContext.DECIMAL64).toLong()
        val maxCache = BigDecimal(maxMemory, MathContext.DECIMAL64)
            .multiply(BigDecimal(maxMemoryUsageRatio.toString(), MathContext.DECIMAL64))
            .round(MathContext.DECIMAL64).toLong()
        peerAgentConfiguration.put(PeerAgentConfigurations.RESOURCE_ADAPTATION_P2P_CACHE_INCREASE, increaseCache)
        peerAgentConfiguration.put(PeerAgentConfigurations.RESOURCE_ADAPTATION_P2P_CACHE_MAX, maxCache)
    }

    internal fun adaptCacheConfiguration(peerAgentConfiguration: JSONObject) {
        val memoryUsageRatio = nativeConf.getNumericConfiguration(Configurations.MEMORY_USAGE_RATIO).toDouble()
        val maxMemory = memoryService.maxMemory
        val cacheMaxSize = BigDecimal(maxMemory, MathContext.DECIMAL64)
            .multiply(BigDecimal(memoryUsageRatio.toString(), MathContext.DECIMAL64))
            .round(MathContext.DECIMAL64).toLong()
        peerAgentConfiguration.put(PeerAgentConfigurations.P2P_CACHE_MAX_SIZE, cacheMaxSize)
        // The same size is written at the top level and inside the "LIVE" object, so both carry
        // identical limits.
        peerAgentConfiguration.getOrInsertJSONObject("LIVE").put(PeerAgentConfigurations.P2P_CACHE_MAX_SIZE, cacheMaxSize)
    }

    internal fun adaptPeerPoolConfiguration(peerAgentConfiguration: JSONObject) {
        // When a CPU watcher exists, or the flag is off, the limit from the native settings is
        // left untouched.
        if (!hasCpuWatcher
            && nativeConf.getBooleanConfiguration(Configurations.OVERRIDE_PEER_POOL_LIMIT_WHEN_NO_CPU_WATCHER)) {
            val basePeerPoolLimit = nativeConf.getNumericConfiguration(Configurations.BASE_PEER_POOL_LIMIT).toInt()
            val peerPerCpuCoreRatio = nativeConf.getNumericConfiguration(Configurations.PEER_PER_CPU_CORE_RATIO).toDouble()
            // toInt truncates: 6 cores at ratio 0.5 give 3, and with a base of 10 the limit
            // becomes 13, while 3 cores give 1.5, which is truncated to 1.
            val cpuPeerLimit: Int = (cpuService.coreCount * peerPerCpuCoreRatio).toInt()
            val computedPeerLimit = cpuPeerLimit + basePeerPoolLimit
            peerAgentConfiguration.put(PeerAgentConfigurations.PEER_POOL_LIMIT, computedPeerLimit)
        }
    }
}
