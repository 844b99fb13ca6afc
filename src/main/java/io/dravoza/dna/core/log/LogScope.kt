/*
 * Lists the scopes a log line can carry. Each one is rendered as its lowercase value in brackets,
 * such as [p2p].
 */
package io.dravoza.dna.core.log

enum class LogScope(val value: String) {
    QA("qa"),
    P2P("p2p"),
    SIGNALING("signaling"),
    PROXY("proxy"),
    JS("js"),
    HTTP("http"),
    BACKEND("backend"),
    WEBSOCKET("websocket"),
    ANALYTICS("analytics"),
    BINARY("binary"),
    MEDIA("media"),
    WATCHDOG("watchdog"),
    COMPASS("compass"),
    MISC("misc");

    internal val bracketted = "[$value]"
}
