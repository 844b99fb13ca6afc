package fr.evdevio.mesure.library.android;

import android.content.Context;

import fr.evdevio.mesure.library.android.a.a_2;
import fr.evdevio.mesure.library.android.a.d.f_2;
import fr.evdevio.mesure.library.android.a.e.a;

import j$.util.concurrent.ConcurrentHashMap;

public class Estat {

  static {
    new ConcurrentHashMap<>();
  }

  /** Enable or disable log. */
  public static void setLog(boolean enableLog) {
    // Logging is a static, process-wide switch rather than a per-tagger setting.
    a.setLog(enableLog);
  }

  /** Initialize Estat */
  public static void init(Context context, String serial) {
    // The serial given here is separate from the one passed to getStreaming. Nothing ties the two
    // together.
    a_2.a(context, serial);
  }

  /**
   * Used to tag a streaming.
   *
   * @param serial Serial of the project
   * @param netMeasurement Used to tag your audience measurement
   * @param id Identify the tag.
   * @param mediaChannel Media channel
   * @param internalAppId Internal app ID
   * @param streamingType Streaming type (Live, Live Time shifting, Replay)
   * @param mPositionCallback Position callback
   * @param streamingConfig Streaming configuration
   * @param consentType Consent type
   * @return EstatStreamingTagger
   */
  public static EstatStreamingTagger getStreaming(
      String serial,
      String netMeasurement,
      int id,
      String mediaChannel,
      int internalAppId,
      EstatStreamingTagger.StreamingType streamingType,
      EstatStreamingTagger.PositionCallback mPositionCallback,
      EstatStreamingTagger.StreamingConfig streamingConfig,
      EstatStreamingTagger.ConsentType consentType) {
    // Every call returns a new tagger instance, so callers must hold on to it. The eighth
    // constructor argument is always null from this entry point.
    return new f_2(
        serial,
        netMeasurement,
        id,
        mediaChannel,
        internalAppId,
        streamingType,
        mPositionCallback,
        null,
        streamingConfig,
        consentType);
  }
}
