/*
 * Read and write access to the measurement attributes of a tagger: serial, id, media channel, net
 * measurement, custom data, media content id, diffusion mode, numbered levels and consent type.
 * EstatStreamingTagger extends this interface. Estat.getStreaming receives a serial, id, media
 * channel and net measurement among its arguments.
 */
package fr.evdevio.mesure.library.android;

public interface Tagger {

  void setMediaChannel(String mediaChannel);

  void setNetMeasurement(String netMeasurement);

  String getSerial();

  int getId();

  String getCustomData();

  void setNewLevel1(String newLevel1);

  void setNewLevel2(String newLevel2);

  void setNewLevel3(String newLevel3);

  void setNewLevel4(String newLevel4);

  void setNewLevel5(String newLevel5);

  void setNewLevel6(String newLevel6);

  void setNewLevel7(String newLevel7);

  void setNewLevel8(String newLevel8);

  void setNewLevel10(String newLevel10);

  void setNewLevel11(String newLevel11);

    String getMediaContentId();

    void setMediaContentId(String mediaId);

    String getMediaChannel();

    String getMediaDiffMode();

    void setMediaDiffMode(String mediaMode);

  /**
   * Getters for the numbered levels set through setNewLevel1 and the following setters.
   */
  String getNewLevel1();

  String getNewLevel2();

  String getNewLevel3();

  String getNewLevel4();

  String getNewLevel5();

  String getNewLevel6();

  String getNewLevel7();

  String getNewLevel8();

  String getNewLevel9();

  String getNetMeasurement();

  String getNewLevel10();

  String getNewLevel11();

  /**
   * Returns one of OPTIN, OPTOUT or EXEMPTED from EstatStreamingTagger.ConsentType.
   */
  EstatStreamingTagger.ConsentType getConsentType();
}
