/*
 * Each constant pairs a numeric code with a user-facing message and three flags. Codes are grouped
 * by hundreds: 1000 for unknown failures, 1100 gateway, 1200 location, 1300 tokenization, 1400
 * video access, 2000 network, 2100 stream data source, and 3000 playback and decoding. A constant
 * takes the defaults (retry, fatal and showCode true, details empty) unless it names an argument.
 * The properties are var and each constant is one shared instance, so any assignment to a field is
 * seen everywhere that constant is used.
 */
package fr.telrobex.player.core.error

/**
 * The player's errors. message is a format for the exception's extras. A gateway error body's own
 * code, message, retry and showCode go with its exception, and the constant keeps its values.
 */
enum class FtvPlayerError(
    var code: Int,
    var message: String,
    var retry: Boolean = true,
    var fatal: Boolean = true,
    var showCode: Boolean = true,
    var details: String = ""
) {
    /**
     * Codes are all distinct across the constants, so a new constant needs a free code inside its
     * group.
     */
    UnknowError(1000, "An unknown error occurred"),
    VideoUnknowError(1001, "This video cannot be played"),

    GatewayUnknowError(1100, "The video information could not be loaded"),
    GatewayParseError(1101, "The video information could not be read"),
    GatewayTimeoutError(1102, "The video information took too long to load"),
    /**
     * The 400, other 4xx and custom gateway errors turn retry off, while the 5xx gateway error
     * keeps the default of true.
     */
    GatewayReturn400Error(1103, "The video information request was refused", retry = false),
    GatewayReturn4xxError(1104, "The video information is not available", retry = false),
    GatewayReturn5xxError(1105, "The video service is not available"),
    GatewayCustomError(1106, "This video is not available", retry = false),

    GeoLocatorInvalidResponseError(1200, "Your location could not be checked"),
    TokenizationInvalidResponseError(1300, "The video access could not be granted"),
    /**
     * This is the only constant whose details are not empty by default.
     */
    DrmTokenError(1301, "The protected video access could not be granted", details = "DRM token missing"),

    VideoPathMalformedError(1400, "The video address is invalid", retry = false),
    VideoAccessTimeoutError(1401, "The video took too long to answer"),
    VideoAccessPath4xxError(1402, "The video is not available", retry = false),
    VideoAccessPath5xxError(1403, "The video service is not available"),
    /**
     * A geographic block is not retried, unlike the expired-token error below.
     */
    VideoSecurityGeoError(1404, "This video is not available in your area", retry = false),
    VideoSecurityTokenError(1405, "The video access has expired"),

    NetworkAccessUnresolvedError(2000, "No network connection"),
    NetworkAccessTimeout(2001, "The network took too long to answer"),
    NetworkAccessRedirectError(2002, "The network redirected the request"),
    NetworkAccessUnknownHostError(2003, "The server could not be reached"),

    HttpDataSourceExceptionOpen(2100, "The video stream could not be opened"),
    HttpDataSourceExceptionRead(2101, "The video stream could not be read"),
    HttpDataSourceExceptionClose(2102, "The video stream could not be closed"),
    InvalidResponseCodeException(2103, "The video stream answered with an error"),

    ExoPlayerUnknownError(3000, "A playback error occurred"),
    UnrecognizedInputFormatException(3001, "The video format is not supported", retry = false),
    DrmLicenseError(3002, "The video licence could not be obtained"),
    DecoderInitializationException(3003, "The video decoder could not start"),
    UnexpectedLoaderException(3004, "The video could not be loaded"),
    DecoderQueryException(3005, "No decoder is available for this video"),
    ParserException(3006, "The video stream could not be parsed"),
    AudioSinkInitializationException(3007, "The sound output could not start"),
    AudioSinkWriteException(3008, "The sound output failed"),
    SubtitleDecoderException(3009, "The subtitles could not be read"),
    PlaylistStuckException(3010, "The live stream is stuck"),
    PlaylistResetException(3011, "The live stream was reset"),
    BehindLiveWindowException(3012, "The live position is no longer available"),
    /**
     * This shares its message with the video decoder error below, so only the code tells the two
     * apart.
     */
    CodecError(3013, "The video decoder failed"),
    CodecVideoDecoderError(3014, "The video decoder failed"),
    CodecAudioDecoderError(3015, "The audio decoder failed"),
    /**
     * Only these two warnings are non-fatal; every other constant keeps fatal set to true.
     */
    CodecVideoWarningError(3016, "The video decoder reported a problem", fatal = false),
    CodecAudioWarningError(3017, "The audio decoder reported a problem", fatal = false),
}
