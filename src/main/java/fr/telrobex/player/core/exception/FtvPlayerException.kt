package fr.telrobex.player.core.exception

import com.google.android.exoplayer2.upstream.HttpDataSource
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.error.FtvPlayerWarning
import fr.telrobex.player.util.NetworkUtil
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Carries either a warning or an error, never both from these constructors, plus detail lines
 * built from the cause chain.
 */
class FtvPlayerException : Exception {

    /**
     * Specific error of the player.
     */
    private var ftvPlayerError: FtvPlayerError? = null

    /**
     * Optional details thrown with the FtvPlayerError which will give more information about the error.
     */
    private var extraDetails: List<String?>? = null

    /**
     * Specific warning of the player.
     */
    private var ftvPlayerWarning: FtvPlayerWarning? = null

    /**
     * Constructor for warning thrown by the FtvPlayerCore.
     * @param warning Warning.
     */
    constructor(warning: FtvPlayerWarning, e: Throwable? = null, vararg extraDetails: String) : super(e) {
        ftvPlayerWarning = warning
        ftvPlayerError = null
        // Explicit details come first; messages taken from the cause are appended after them.
        this.extraDetails = extraDetails.asList()
        addCausesToExtraDetails(e, warning.code)
    }

    /**
     * Constructor for an error thrown by the FtvPlayerCore.
     * @param error Error in the player.
     * @param extra Extra arguments.
     * @param extraDetails Details.
     */
    constructor(error: FtvPlayerError, extra: Array<Any>?, vararg extraDetails: String) : this(error, extra ?: arrayOf(), null, *extraDetails)

    /**
     * error.message is a format string filled from extra, and null extra means no arguments.
     * Missing arguments for its placeholders make String.format throw during construction.
     */
    constructor(error: FtvPlayerError, extra: Array<Any>?, e: Throwable?, vararg extraDetails: String) : super(java.lang.String.format(error.message, *(extra ?: arrayOf())), e) {
        ftvPlayerError = error
        this.extraDetails = extraDetails.asList()
        addCausesToExtraDetails(e, error.code)
    }

    /**
     * Constructor for an error whose code, message, retry and showCode come from a gateway error
     * body: they stand for this exception alone, and [error] keeps its own.
     */
    constructor(error: FtvPlayerError, code: Int, message: String, retry: Boolean, showCode: Boolean, vararg extraDetails: String) : super(message) {
        ftvPlayerError = error
        gatewayValues = Triple(code, retry, showCode)
        this.extraDetails = extraDetails.asList()
        addCausesToExtraDetails(null, code)
    }

    /**
     * Code, retry and showCode given by the gateway, in place of the error's.
     */
    private var gatewayValues: Triple<Int, Boolean, Boolean>? = null

    /**
     * Adds the causes message to extra details.
     * @param cause The [Throwable] to get the causes message.
     * @param errorCode The [FtvPlayerError] code.
     */
    private fun addCausesToExtraDetails(cause: Throwable?, errorCode: Int) {
        // Network codes are tested before HTTP data source codes, so a code matching both adds
        // only the direct cause message. In these two branches a null cause or message appends a
        // null entry.
        if (NetworkUtil.isNetworkErrorCode(errorCode)) {
            // Use the cause message for network errors.
            addExtraDetails(cause?.message)
        } else if (NetworkUtil.isHttpDataSourceErrorCode(errorCode)) {
            // For http data source errors, we are only interested by the second level cause.
            addExtraDetails(getHttpDataSourceExceptionRelevantCause(cause)?.message)
        } else {
            // For all other errors, we recursively add all causes.
            addAllCausesToExtraDetails(cause)
        }
    }

    /**
     * @param throwable The main [Throwable].
     * @return The relevant [Throwable] in the hierarchy of [Throwable]s supplied for an http data source errors.
     */
    private fun getHttpDataSourceExceptionRelevantCause(throwable: Throwable?): Throwable? {
        var e = throwable
        // Walks down the chain until an HttpDataSourceException or the last cause.
        while (e !is HttpDataSource.HttpDataSourceException && e?.cause != null) {
            e = e?.cause
        }

        // Steps one level below the stop point. For Wrapper -> HttpDataSourceException ->
        // IOException, the IOException is returned.
        if (e != null && e.cause != null) {
            e = e.cause
        }

        return e
    }

    /**
     * Recursively add the messages from all the causes.
     * @param cause The [Throwable] we want to recursively show the causes message of.
     */
    private fun addAllCausesToExtraDetails(cause: Throwable?) {
        var e = cause
        while (e != null) {
            val message = e.message
            // Null and empty messages are skipped here, unlike in the two other branches.
            if (message != null && message.isNotEmpty()) {
                addExtraDetails(message)
            }

            e = e.cause
        }
    }

    /**
     * Gets the error code of the Ftv Player.
     * @return Error code.
     */
    val code: Int
        get() = if (ftvPlayerWarning != null) {
            ftvPlayerWarning!!.code
        } else if (ftvPlayerError != null) {
            gatewayValues?.first ?: ftvPlayerError!!.code
        } else {
            0
        }

    /**
     * If the code should be shown on the screen.
     * @return {@code true} if the code should be shown ; otherwise {@code false}.
     */
    fun showCode(): Boolean {
        // Always false for warnings.
        return if (ftvPlayerError != null) gatewayValues?.third ?: ftvPlayerError!!.showCode else false
    }

    /**
     * Returns if it is a warning Exception or a simple Exception.
     * @return The specific warning.
     */
    val warning: FtvPlayerWarning?
        get() = ftvPlayerWarning

    /**
     * Returns if it is a warning Exception or a simple Exception.
     * @return The specific error.
     */
    val error: FtvPlayerError?
        get() = ftvPlayerError

    /**
     * Details of the error (when provided).
     * @return String which could be printed to the user.
     */
    val errorDetails: String?
        get() = extraDetails?.joinToString(separator = "\n")

    /**
     * Tells if the error is temporary and could disappear in a few seconds.
     *
     * @return `true` if the error is temporary,
     * `false` if it can't be fixed without actions.
     */
    fun canRetry(): Boolean {
        return if (ftvPlayerError != null) gatewayValues?.second ?: ftvPlayerError!!.retry else false
    }

    /**
     * Tells if the error is fatal.
     *
     * @return `true` if the error is fatal or if there is no error,
     * `false` otherwise.
     */
    fun isFatal(): Boolean {
        // True when no error is set, which includes warnings.
        return if (ftvPlayerError != null) ftvPlayerError!!.fatal else true
    }

    /**
     * If the exception is a warning.
     * @return {@code true} if the FtvPlayerException is a warning.
     */
    fun isWarning(): Boolean {
        return ftvPlayerWarning != null
    }

    /**
     * Method to get the StackTrace if throwable.
     * @return The stackTrace or null.
     */
    fun getErrorStackTrace(): String? {
        // Null without a cause; otherwise the trace is prefixed with a newline.
        val throwable = cause ?: return null
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        return "\n$sw"
    }

    private fun addExtraDetails(vararg details: String?) {
        // Builds a new list on each call instead of mutating the existing one.
        extraDetails = (extraDetails ?: emptyList()) + details.asList()
    }

    companion object {
        private const val serialVersionUID: Long = -795439507593298995L
    }
}
