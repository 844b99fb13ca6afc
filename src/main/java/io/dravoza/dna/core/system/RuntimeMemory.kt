/*
 * Implements Memory by reading the current process's heap figures: JVM heap sizes come from
 * Runtime and native heap sizes from android.os.Debug, queried live on each call.
 */
package io.dravoza.dna.core.system

import android.annotation.TargetApi
import android.os.Build
import android.os.Debug

class RuntimeMemory : Memory {

    private val runtime = Runtime.getRuntime()

    @TargetApi(Build.VERSION_CODES.M)
    override fun gcCount(): Long {
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The ART stat is returned as a string, so a value that does not parse as a number
            // yields 0; below API 23 the count is always 0.
            Debug.getRuntimeStat("art.gc.gc-count").toLongOrNull() ?: 0
        }else{
            0L
        }
    }

    override fun maxMemory(): Long {
        return runtime.maxMemory()
    }

    override fun totalMemory(): Long {
        return runtime.totalMemory()
    }

    override fun freeMemory(): Long {
        return runtime.freeMemory()
    }

    override fun nativeHeap(): Long {
        return Debug.getNativeHeapSize()
    }

    override fun nativeAllocatedHeap(): Long {
        return Debug.getNativeHeapAllocatedSize()
    }


}
