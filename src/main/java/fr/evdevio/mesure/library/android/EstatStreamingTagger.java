package fr.evdevio.mesure.library.android;

/**
 * Adds playback events, position, casting and volume on top of the generic Tagger properties.
 */
public interface EstatStreamingTagger extends Tagger {

  /** Enumeration of supported streaming types. */
  public enum StreamingType {
    /** Replay content, positions are reported */
    REPLAY {
      @Override
      public boolean shouldReportPositions() {
        return true;
      }
    },
    /** Live Time Shifting content, no positions reported */
    LIVE_TIME_SHIFTING {
      @Override
      public boolean shouldReportPositions() {
        return false;
      }
    },
    /** Live content, no positions reported */
    LIVE {
      @Override
      public boolean shouldReportPositions() {
        return false;
      }
    };

    /**
     * Only REPLAY returns true.
     */
    public abstract boolean shouldReportPositions();
  }

  /** Enumeration of possible streaming events */
  public enum StreamingEvent {
    /**
     * Allowed transitions: PLAY to PAUSE or STOP, PAUSE to PLAY or STOP, STOP only to PLAY.
     * Repeating the same event, or passing null, is never valid.
     */
    PLAY(5) {
      @SuppressWarnings("RedundantIfStatement")
      @Override
      public boolean isNextEventValid(StreamingEvent event) {
        if (event == PAUSE) {
          return true;
        }
        if (event == STOP) {
          return true;
        }
        return false;
      }
    },
    PAUSE(7) {
      @SuppressWarnings("RedundantIfStatement")
      @Override
      public boolean isNextEventValid(StreamingEvent event) {
        if (event == PLAY) {
          return true;
        }
        if (event == STOP) {
          return true;
        }
        return false;
      }
    },
    /**
     * STOP is the only event that renews the session and bypasses throttling.
     */
    STOP(12) {
      @Override
      public boolean isNextEventValid(StreamingEvent event) {
        return event == PLAY;
      }

      @Override
      public boolean shouldRenewSession() {
        return true;
      }

      @Override
      public boolean shouldBypassThrottling() {
        return true;
      }
    };

    /**
     * Codes must stay distinct, because fromCode returns the first match.
     */
    private int code;

    StreamingEvent(int code) {
      this.code = code;
    }

    public int getCode() {
      return this.code;
    }

    public abstract boolean isNextEventValid(StreamingEvent event);

    public boolean shouldRenewSession() {
      return false;
    }

    public boolean shouldBypassThrottling() {
      return false;
    }

    /**
     * Linear scan over all values. An unknown code yields null, so callers must check before use.
     */
    public static StreamingEvent fromCode(int code) {
      for (StreamingEvent s : StreamingEvent.values()) {
        if (s.getCode() == code) {
          return s;
        }
      }
      return null;
    }
  }

  enum SendingMode {
    FULL,
    COMPACT,
  }

  /**
   * Passed to Estat.getStreaming and read back through Tagger.getConsentType.
   */
  enum ConsentType {
    OPTIN,
    OPTOUT,
    EXEMPTED
  }

    /**
     * Mutable settings holder. Setters return this so calls can be chained, and unset strings read
     * as null.
     */
    class StreamingConfig {
        private String customData;
        private String mediaProvider;
        private String mediaGenre;
        private String level1;
        private String level2;
        private String level3;
        private String level4;
        private String level5;
        private String consentString;
        private String fallbackCollectUrl;
        private String authUrl;
        private boolean probeEnabled;

        public String getAuthUrl() {
            return authUrl;
        }

        public String getConsentString() {
            return consentString;
        }

        public String getCustomData() {
            return customData;
        }

    public boolean isProbeEnabled() {
      return probeEnabled;
    }

        public String getFallbackCollectUrl() {
            return fallbackCollectUrl;
        }

    public String getLevel1() {
      return level1;
    }

    public String getLevel2() {
      return level2;
    }

    public String getLevel3() {
      return level3;
    }

    public String getLevel4() {
      return level4;
    }

    public String getLevel5() {
      return level5;
    }

    public String getMediaGenre() {
      return mediaGenre;
    }

    public String getMediaProvider() {
      return mediaProvider;
    }

        public StreamingConfig setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public StreamingConfig setLevel1(String level1) {
            this.level1 = level1;
            return this;
        }

        public StreamingConfig setLevel2(String level2) {
            this.level2 = level2;
            return this;
        }

        public StreamingConfig setLevel3(String level3) {
            this.level3 = level3;
            return this;
        }

        public StreamingConfig setLevel4(String level4) {
            this.level4 = level4;
            return this;
        }

        public StreamingConfig setLevel5(String level5) {
            this.level5 = level5;
            return this;
        }

    public StreamingConfig setMediaGenre(String mediaGenre) {
      this.mediaGenre = mediaGenre;
      return this;
    }

    public StreamingConfig setMediaProvider(String mediaProvider) {
      this.mediaProvider = mediaProvider;
      return this;
    }
    }

  /**
   * Reports the player's current state as PLAY, PAUSE or STOP.
   */
  public interface PlayerStateCallback {
    /**
     * Streaming Event - Player state
     *
     * @return StreamingEvent Event current player state (PLAY, STOP, PAUSE)
     */
    StreamingEvent getState();
  }

  public interface OffsetCallback {
    /**
     * Get the stream offset
     *
     * @return The offset
     */
    int getOffset();
  }

  public interface PositionCallback {
    /**
     * Get media position
     *
     * @return The current position in the media
     */
    int getPosition();
  }

  /**
   * Defines the PositionCallback
   *
   * @param positionCallback Callback giving the current position in the media
   */
  void setPositionCallback(PositionCallback positionCallback);

  /**
   * Specifies if the content is being streamed on an external source (for example, Chromecast)
   *
   * @param casting Boolean
   */
  void setCasting(boolean casting);

  /**
   * Specifies the current volume level of the media player.
   *
   * @param mediaVolume Volume level
   */
  void setMediaVolume(int mediaVolume);

  /**
   * Notify e•STAT of a new StreamingEvent.
   *
   * @param streamingEvent (PLAY, PAUSE and STOP event)
   */
  void notifyEvent(StreamingEvent streamingEvent);
}
