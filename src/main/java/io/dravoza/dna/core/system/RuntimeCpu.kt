/*
 * Reads the core count and primary ABI once, when the instance is created.
 */
package io.dravoza.dna.core.system

import android.os.Build

internal final class RuntimeCpu : Cpu {
    override val coreCount: Int = Runtime.getRuntime().availableProcessors()
    override val architectureType: String = Build.CPU_ABI
}
