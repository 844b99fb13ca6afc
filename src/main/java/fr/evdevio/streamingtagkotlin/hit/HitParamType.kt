package fr.evdevio.streamingtagkotlin.hit

/**
 * Enum describing CMS param types
 */
enum class HitParamType(val code: String) {
    /** p: Variable name: cmsSN */
    STREAM_NAME("cmsSN"), // Stream Name

    /** p: Variable name: cmsGR */
    STREAM_CATEGORY("cmsGR"), // Stream Category

    /** p: Variable name: cmsPL */
    PLAYER_NAME("cmsPL"), // Player Name

    /** p: Variable name: dom */
    MEDIA_PROVIDER("dom"), // Media Provider

    /** p: Variable name: cmsS3 */
    LEVEL1("cmsS3"), // Level 1

    /** p: Variable name: cmsS2 */
    LEVEL2("cmsS2"), // Level 2

    /** p: Variable name: cmsS1 */
    LEVEL3("cmsS1"), // Level 3

    /** p: Variable name: cmsS4 */
    LEVEL4("cmsS4"), // Level 4

    /** p: Variable name: cmsS5 */
    LEVEL5("cmsS5"), // Level 5

    /** p: Variable name: ml1 */
    MULTI_LEVEL1("ml1"), // Multi level 1

    /** p: Variable name: ml2 */
    MULTI_LEVEL2("ml2"), // Multi level 2

    /** p: Variable name: ml3 */
    MULTI_LEVEL3("ml3"), // Multi level 3

    /** p: Variable name: ml4 */
    MULTI_LEVEL4("ml4"), // Multi level 4

    /** p: Variable name: ml5 */
    MULTI_LEVEL5("ml5"), // Multi level 5

    /** p: Variable name: ml6 */
    MULTI_LEVEL6("ml6"), // Multi level 6

    /** p: Variable name: ml7 */
    MULTI_LEVEL7("ml7"), // Multi level 7

    /** p: Variable name: ml8 */
    MULTI_LEVEL8("ml8"), // Multi level 8

    /** p: Variable name: ml9 */
    MULTI_LEVEL9("ml9"), // Multi level 9

    /** p: Variable name: ml10 */
    MULTI_LEVEL10("ml10"), // Multi level 10

    /** p: Variable name: ml11 */
    MULTI_LEVEL11("ml11"), // Multi level 11

    /** p: Variable name: ml */
    MULTI_LEVELS("ml"), // Multiple levels

    /** p: Variable name: msCid */
    MEDIA_CONTENT_ID("msCid"), // Media CID

    /** p: Variable name: msDm */
    MEDIA_DIFF_MODE("msDm"), //Diffusion mode

    /** p: Variable name: msCh */
    MEDIA_CHANNEL("msCh"), // channel

    /** p: Variable name: miCh */
    NET_MEASUREMENT("miCh"), // Net measurement

    /** p: Variable name: tn */
    TAG_NAME("tn"), // Tag name

    /** p: Variable name: m_ntwk */
    REACHABILITY("m_ntwk"), // Reachability

    /** p: Variable name: sch */
    SCREEN_HEIGHT("sch"), // Screen height

    /** p: Variable name: scw */
    SCREEN_WIDTH("scw"), // Screen width

    /** p: Variable name: scp */
    SCREEN_DEPTH("scp"), // Screen Depth

    /** p: Variable name: n */
    CACHE_BREAKER("n"), // CacheBreaker

    /** p: Variable name: cmsOP */
    PREVIOUS_POSITION("cmsOP"), // Previous position

    /** p: Variable name: cmsPO */
    POSITION("cmsPO"), // Position

    /** p: Variable name: cmsDU */
    DURATION("cmsDU"), // Duration of the media

    /** p: Variable name: cmsPS */
    EVENT_STATE("cmsPS"), // Event state

    /** p: Variable name: cmsEV */
    EVENT_TYPE("cmsEV"), // Event type

    /** p: Variable name: cmsVI */
    SESSION_ID("cmsVI"), // Session Id (cmsVI)

    /** p: Variable name: cmsRK */
    RANK("cmsRK"), // Rank

    /** p: Variable name: tt */
    TRANSMISSION_TYPE("tt"), // Transmission type

    /** p: Variable name: cs */
    IS_CASTING("cs"), // Is in casting

    /** p: Variable name: uid */
    USER_ID("uid"), // User Id

    /** p: Variable name: did */
    DEVICE_ID("did"), // Device Id

    /** p: Variable name: v */
    TAG_VERSION("v"), // Tag version

    /** p: Variable name: ct */
    CONSENT_TYPE("ct"), // Consent Type

    /** p: Variable name: cstr */
    CONSENT_STRING("cstr"), // Consent String

    /** p: Variable name: oft */
    OFFSET("oft"), // Offset

    /** p: Variable name: ts */
    TIMESTAMP("ts"), // Timestamp
}
