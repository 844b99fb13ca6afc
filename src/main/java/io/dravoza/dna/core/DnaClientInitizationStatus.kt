/*
 * Combines the library-load and backend results of activation into two flags: successful needs a
 * loaded library and a definite backend answer, while activated stays true until something fails.
 */
package io.dravoza.dna.core

data class DnaClientInitizationStatus(
        internal val backendStatus: DnaClientInitStatusBackend = DnaClientInitStatusBackend.NOT_DONE,
        internal val libStatus: DnaClientInitStatusLibLoad = DnaClientInitStatusLibLoad.NOT_DONE
) {
    private val backendFailed: Boolean
        get() = backendStatus == DnaClientInitStatusBackend.FAILED

    internal val successful: Boolean
        get() = libStatus == DnaClientInitStatusLibLoad.SUCCESS
                && (backendStatus == DnaClientInitStatusBackend.NO
                || backendStatus == DnaClientInitStatusBackend.YES)

    /**
     * Example: NOT_DONE for both gives true, and SUCCESS with backend NO gives false.
     */
    val activated: Boolean
        get() = if (successful) backendStatus == DnaClientInitStatusBackend.YES else
            libStatus != DnaClientInitStatusLibLoad.FAILED && !backendFailed
}
