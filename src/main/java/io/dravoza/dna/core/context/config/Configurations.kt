/*
 * Holds a typed default for every SDK setting, plus the few peer agent keys the SDK fills in
 * itself. Numeric entries are typed Number so the backend may send either an integer or a decimal;
 * the reader converts the value. The Number overloads in Sequences do this with toLong, which
 * drops any fraction, so 1500.9 becomes 1500. Boolean and String entries take their type from
 * their default. The groups follow the subsystems that read them.
 */
package io.dravoza.dna.core.context.config

/**
 * Settings of the SDK: each names the key read from the injected configuration of the backend
 * (the "and-sdk" config; nested keys joined with '_', so each key reads as the constant's name) and the value used while that key is absent.
 * Delays and timeouts are in milliseconds, ratios between 0 and 1.
 */
internal object Configurations {
    /** Percentile of the weighted bandwidth samples taken as the estimate (0.5 is the median). */
    val BITRATE_ESTIMATOR_PERCENTILE = Configuration<Float>("BITRATE_ESTIMATOR_PERCENTILE", 0.5f)

    /** Whether errors reported by the peer agent's scripts are forwarded to the error funnel. */
    val ERROR_FUNNEL_ENABLE_JS = Configuration("ERROR_FUNNEL_ENABLE_JS", false)
    /**
     * Every error funnel switch defaults to false, so the funnel, the script errors and the
     * uncaught handler each need a backend key to be turned on.
     */
    val ERROR_FUNNEL_ENABLED = Configuration("ERROR_FUNNEL_ENABLED", false)
    val ERROR_FUNNEL_SAMPLING_RATE = Configuration<Number>("ERROR_FUNNEL_SAMPLING_RATE", 0.1)
    val ERROR_FUNNEL_UNCAUGHT_HANDLER = Configuration("ERROR_FUNNEL_UNCAUGHT_HANDLER", false)

    // Activation
    val DNA_LOADING_TIMEOUT = Configuration<Number>("DNA_LOADING_TIMEOUT", 20000L)
    /**
     * By default low-capacity devices are excluded and the VPN observer is on, but a VPN neither
     * stops the SDK nor forces the QoS tester. The DNA_LOADING_TIMEOUT above is 20000 ms, which is
     * 20 seconds.
     */
    val ENABLE_LOW_CAPACITY_DEVICES = Configuration("ENABLE_LOW_CAPACITY_DEVICES", false)
    val FORCE_QOS_TESTER_ON_VPN = Configuration("FORCE_QOS_TESTER_ON_VPN", false)
    val KILL_ON_VPN_ACTIVATION = Configuration("KILL_ON_VPN_ACTIVATION", false)
    val ENABLE_VPN_OBSERVER = Configuration("ENABLE_VPN_OBSERVER", true)
    val HLS_SSAI_VARIANT = Configuration("HLS_SSAI_VARIANT", "")
    val QOS_TESTER_RATIO = Configuration<Number>("QOS_TESTER_RATIO", 0.0)

    // Analytics sent to the backend's klara path
    val ANALYTICS_DELAY = Configuration<Number>("ANALYTICS_DELAY", 10000L)
    /**
     * The retry count and retry delay have the shape that countedSequence takes:
     * countedSequence(3, 5000) yields three 5000 ms delays and then ends.
     */
    val ANALYTICS_RETRY_COUNT = Configuration<Number>("ANALYTICS_RETRY_COUNT", 3)
    val ANALYTICS_RETRY_DELAY = Configuration<Number>("ANALYTICS_RETRY_DELAY", 5000L)
    /**
     * STATS uses a sender ratio of 1.0, the top of the 0 to 1 range, while CONTROL and CONNECTION
     * use 0.1. Each ratio has a matching PERIOD_COUNT, which is a plain count rather than a number
     * of milliseconds.
     */
    val ANALYTICS_STATS_SENDER_RATIO = Configuration<Number>("ANALYTICS_STATS_SENDER_RATIO", 1.0)
    val ANALYTICS_STATS_PERIOD_COUNT = Configuration<Number>("ANALYTICS_STATS_PERIOD_COUNT", 3)
    val ANALYTICS_CONTROL_SENDER_RATIO = Configuration<Number>("ANALYTICS_CONTROL_SENDER_RATIO", 0.1)
    val ANALYTICS_CONTROL_PERIOD_COUNT = Configuration<Number>("ANALYTICS_CONTROL_PERIOD_COUNT", 6)
    val ANALYTICS_CONNECTION_SENDER_RATIO = Configuration<Number>("ANALYTICS_CONNECTION_SENDER_RATIO", 0.1)
    val ANALYTICS_CONNECTION_PERIOD_COUNT = Configuration<Number>("ANALYTICS_CONNECTION_PERIOD_COUNT", 6)
    /**
     * These have the shape of trafficAnalyticsSequence(initial, max, step). An initial value of
     * 5000, a max of 30000 and a step of 5000 give 5000, 10000, 15000, 20000, 25000, 30000, and
     * then 30000 forever.
     */
    val ANALYTICS_TRAFFIC_INIT_DELAY = Configuration<Number>("ANALYTICS_TRAFFIC_INIT_DELAY", 5000L)
    val ANALYTICS_TRAFFIC_STEP_DELAY = Configuration<Number>("ANALYTICS_TRAFFIC_STEP_DELAY", 5000L)
    val ANALYTICS_TRAFFIC_MAX_DELAY = Configuration<Number>("ANALYTICS_TRAFFIC_MAX_DELAY", 30000L)

    // Availability zone refresh
    val AVAILABILITY_ZONE_REFRESH_TIME = Configuration<Number>("AVAILABILITY_ZONE_REFRESH_TIME", 600000L)
    /**
     * The zone refresh time of 600000 ms is ten minutes. The retry settings match
     * endlessSequence(initial, max, minFactor, maxFactor). For example, a drawn factor of 2.2
     * gives 10000, 22000, 48400, 106480, 234256, and then stays at the 300000 cap.
     */
    val AVAILABILITY_ZONE_RETRY_MIN_DELAY = Configuration<Number>("AVAILABILITY_ZONE_RETRY_MIN_DELAY", 10000L)
    val AVAILABILITY_ZONE_RETRY_MAX_DELAY = Configuration<Number>("AVAILABILITY_ZONE_RETRY_MAX_DELAY", 300000L)
    val AVAILABILITY_ZONE_RETRY_MIN_FACTOR = Configuration<Number>("AVAILABILITY_ZONE_RETRY_MIN_FACTOR", 2.0)
    val AVAILABILITY_ZONE_RETRY_MAX_FACTOR = Configuration<Number>("AVAILABILITY_ZONE_RETRY_MAX_FACTOR", 2.4)

    // Signaling and tracker requests
    val SIGNALING_RETRY_MIN_DELAY = Configuration<Number>("SIGNALING_RETRY_MIN_DELAY", 1000L)
    /**
     * Signaling and tracker retries share the same defaults. With a drawn factor of 1.5, 1000
     * grows to 1500, 2250, 3375 and keeps growing until it reaches the 60000 cap.
     */
    val SIGNALING_RETRY_MAX_DELAY = Configuration<Number>("SIGNALING_RETRY_MAX_DELAY", 60000L)
    val SIGNALING_RETRY_MIN_FACTOR = Configuration<Number>("SIGNALING_RETRY_MIN_FACTOR", 1.5)
    val SIGNALING_RETRY_MAX_FACTOR = Configuration<Number>("SIGNALING_RETRY_MAX_FACTOR", 2.0)
    val TRACKER_RETRY_MIN_DELAY = Configuration<Number>("TRACKER_RETRY_MIN_DELAY", 1000L)
    val TRACKER_RETRY_MAX_DELAY = Configuration<Number>("TRACKER_RETRY_MAX_DELAY", 60000L)
    val TRACKER_RETRY_MIN_FACTOR = Configuration<Number>("TRACKER_RETRY_MIN_FACTOR", 1.5)
    val TRACKER_RETRY_MAX_FACTOR = Configuration<Number>("TRACKER_RETRY_MAX_FACTOR", 2.0)

    // WebRTC
    val STUN_SERVERS = ArrayConfiguration("STUN_SERVERS", arrayOf<String>())
    /**
     * Both STUN lists default to empty arrays, and every WebRTC switch defaults to false except
     * WEBRTC_ENABLE_ENCRYPTION.
     */
    val ENABLE_SDP_IPV6 = Configuration("ENABLE_SDP_IPV6", false)
    val PEER_CONNECTION_DETAILS = Configuration("PEER_CONNECTION_DETAILS", false)
    val PEER_CONNECTION_DETAILS_DELAY = Configuration<Number>("PEER_CONNECTION_DETAILS_DELAY", 5000L)
    val PEER_CONNECTION_DETAILS_TIMEOUT = Configuration<Number>("PEER_CONNECTION_DETAILS_TIMEOUT", 10000L)
    val WEBRTC_ENABLE_OPTIONS = Configuration("WEBRTC_ENABLE_OPTIONS", false)
    val WEBRTC_IGNORE_NETWORK_MASK = Configuration<Number>("WEBRTC_IGNORE_NETWORK_MASK", 0)
    val WEBRTC_ENABLE_NETWORK_MONITOR = Configuration("WEBRTC_ENABLE_NETWORK_MONITOR", false)
    val WEBRTC_ENABLE_ENCRYPTION = Configuration("WEBRTC_ENABLE_ENCRYPTION", true)
    val WEBRTC_ENABLE_TCP_CANDIDATE = Configuration("WEBRTC_ENABLE_TCP_CANDIDATE", false)
    val ENABLE_NAT_DETECTION = Configuration("ENABLE_NAT_DETECTION", false)
    val NAT_DETECTION_STUNSERVERS = ArrayConfiguration("NAT_DETECTION_STUNSERVERS", arrayOf<String>())

    // Segment data
    val ENABLE_CUSTOM_HTTP_CLIENT_SEGMENT_FALLBACK = Configuration("ENABLE_CUSTOM_HTTP_CLIENT_SEGMENT_FALLBACK", true)
    val CHUNK_DIRECT_ALLOCATION = Configuration("CHUNK_DIRECT_ALLOCATION", false)
    /**
     * CHUNK_SIZE defaults to 65536, which is 2^16. CHUNK_RECYCLING_RATIO is a fraction between 0
     * and 1.
     */
    val CHUNK_SIZE = Configuration<Number>("CHUNK_SIZE", 65536)
    val CHUNK_RECYCLING_RATIO = Configuration<Number>("CHUNK_RECYCLING_RATIO", 0.1)

    // Media element watching and the default QoS module
    val MEDIA_WATCHER_REFRESH_DELAY_IN_MS = Configuration<Number>("MEDIA_WATCHER_REFRESH_DELAY_IN_MS", 500L)
    val MEDIA_ELEMENT_TICK_COUNT = Configuration<Number>("MEDIA_ELEMENT_TICK_COUNT", 2)
    val BUFFER_HEALTH_TICK_COUNT = Configuration<Number>("BUFFER_HEALTH_TICK_COUNT", 2)
    val DEFAULT_QOS_TICK_COUNT = Configuration<Number>("DEFAULT_QOS_TICK_COUNT", 3)
    /**
     * The seek error margin (0.2) and the live playlist length (0.5) are ratios, not durations.
     */
    val DEFAULT_QOS_SEEK_ERROR_MARGIN_RATIO = Configuration<Number>("DEFAULT_QOS_SEEK_ERROR_MARGIN_RATIO", 0.2)
    val LIVE_PLAYLIST_LENGTH_RATIO = Configuration<Number>("LIVE_PLAYLIST_LENGTH_RATIO", 0.5)

    // System observers
    val CPU_POLLING_DELAY = Configuration<Number>("CPU_POLLING_DELAY", 3000L)
    /**
     * The CPU sliding window of 30000 ms is ten times the 3000 ms polling delay. Of the CPU
     * observers, only the top observer defaults to off.
     */
    val CPU_SLIDING_WINDOW_SIZE = Configuration<Number>("CPU_SLIDING_WINDOW_SIZE", 30000L)
    val ENABLE_UPTIME_CPU_OBSERVER = Configuration("ENABLE_UPTIME_CPU_OBSERVER", true)
    val ENABLE_TOP_CPU_OBSERVER = Configuration("ENABLE_TOP_CPU_OBSERVER", false)
    val ENABLE_PROCSTAT_CPU_OBSERVER = Configuration("ENABLE_PROCSTAT_CPU_OBSERVER", true)
    val ENABLE_GC_OBSERVER = Configuration("ENABLE_GC_OBSERVER", true)

    // Watchdog: thresholds above which the peer agent adapts (action) or the SDK stops (kill)
    val ENABLE_WATCHDOG = Configuration("ENABLE_WATCHDOG", true)
    /**
     * The watchdog and every one of its watchers default to on, and the watchdog refreshes every
     * 5000 ms.
     */
    val WATCHDOG_REFRESH_DELAY = Configuration<Number>("WATCHDOG_REFRESH_DELAY", 5000L)
    val ENABLE_MEMORY_WATCHER = Configuration("ENABLE_MEMORY_WATCHER", true)
    /**
     * For memory and CPU alike, the action threshold of 0.8 sits below the kill threshold of 0.95.
     */
    val WATCHDOG_MEMORY_ACTION_THRESHOLD = Configuration<Number>("WATCHDOG_MEMORY_ACTION_THRESHOLD", 0.8)
    val WATCHDOG_MEMORY_KILL_THRESHOLD = Configuration<Number>("WATCHDOG_MEMORY_KILL_THRESHOLD", 0.95)
    val ENABLE_CPU_WATCHER = Configuration("ENABLE_CPU_WATCHER", true)
    val WATCHDOG_CPU_ACTION_THRESHOLD = Configuration<Number>("WATCHDOG_CPU_ACTION_THRESHOLD", 0.8)
    val WATCHDOG_CPU_KILL_THRESHOLD = Configuration<Number>("WATCHDOG_CPU_KILL_THRESHOLD", 0.95)
    val ENABLE_BATTERY_WATCHER = Configuration("ENABLE_BATTERY_WATCHER", true)
    /**
     * The battery thresholds are whole numbers. Here the action value of 20 is above the kill
     * value of 10, which is the reverse of memory and CPU.
     */
    val WATCHDOG_BATTERY_ACTION_THRESHOLD = Configuration<Number>("WATCHDOG_BATTERY_ACTION_THRESHOLD", 20)
    val WATCHDOG_BATTERY_KILL_THRESHOLD = Configuration<Number>("WATCHDOG_BATTERY_KILL_THRESHOLD", 10)
    /**
     * Of the three battery switches, only ignoring a plugged battery defaults to off.
     */
    val WATCHDOG_IGNORE_BATTERY_PLUGGED = Configuration("WATCHDOG_IGNORE_BATTERY_PLUGGED", false)
    val WATCHDOG_KILL_POWER_SAVE_MODE = Configuration("WATCHDOG_KILL_POWER_SAVE_MODE", true)
    val WATCHDOG_KILL_LOW_BATTERY = Configuration("WATCHDOG_KILL_LOW_BATTERY", true)

    // Peer agent resources
    val MAX_MEMORY_USAGE_RATIO = Configuration<Number>("MAX_MEMORY_USAGE_RATIO", 0.2)
    /**
     * The gap between the 0.2 maximum ratio and the 0.1 ratio equals five increments of 0.02.
     */
    val MEMORY_USAGE_INCREMENT = Configuration<Number>("MEMORY_USAGE_INCREMENT", 0.02)
    val MEMORY_USAGE_RATIO = Configuration<Number>("MEMORY_USAGE_RATIO", 0.1)
    val OVERRIDE_PEER_POOL_LIMIT_WHEN_NO_CPU_WATCHER = Configuration("OVERRIDE_PEER_POOL_LIMIT_WHEN_NO_CPU_WATCHER", true)
    /**
     * The base pool limit of 4 and the per-core ratio of 1.0 are plain numbers, and the override
     * switch defaults to on.
     */
    val BASE_PEER_POOL_LIMIT = Configuration<Number>("BASE_PEER_POOL_LIMIT", 4)
    val PEER_PER_CPU_CORE_RATIO = Configuration<Number>("PEER_PER_CPU_CORE_RATIO", 1.0)
}

/** Keys of the peer agent's configuration (the "peer-agent" config) that the SDK computes. */
internal object PeerAgentConfigurations {
    /**
     * Unlike the settings above, these keys are typed Long and Int rather than Number, and every
     * default is zero.
     */
    val P2P_CACHE_MAX_SIZE = Configuration<Long>("P2P_CACHE_MAX_SIZE", 0L)
    val RESOURCE_ADAPTATION_P2P_CACHE_INCREASE = Configuration<Long>("RESOURCE_ADAPTATION_P2P_CACHE_INCREASE", 0L)
    val RESOURCE_ADAPTATION_P2P_CACHE_MAX = Configuration<Long>("RESOURCE_ADAPTATION_P2P_CACHE_MAX", 0L)
    val PEER_POOL_LIMIT = Configuration<Int>("PEER_POOL_LIMIT", 0)
}
