/*
 * Holds one track from a Cruiser response behind the Track interface. Label, images, artists,
 * videos and affiliates are stored inline and returned directly. Releases alone are resolved
 * through the relationship helper inherited from CruiserObject, alongside the included items that
 * buildFromResponse attaches.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Affiliate;
import com.talviren.android.cruiserapi.publicapi.model.Artist;
import com.talviren.android.cruiserapi.publicapi.model.Image;
import com.talviren.android.cruiserapi.publicapi.model.Label;
import com.talviren.android.cruiserapi.publicapi.model.Release;
import com.talviren.android.cruiserapi.publicapi.model.Track;
import com.talviren.android.cruiserapi.publicapi.model.Video;

import java.util.List;

public class CruiserTrack extends CruiserObject implements Track {

  private String id;
  private String title;
  /**
   * An Integer rather than a date type; it may be null, so unbox with care.
   */
  private Integer productionDate;
  private Label label;
  private List<Image> images;
  private List<Artist> artists;
  private List<Video> videos;
  private List<Affiliate> affiliates;

  /**
   * A null response, data or tracks field throws CruiserDataException. Otherwise the existing
   * instance is returned with included set.
   */
  public static CruiserTrack buildFromResponse(CruiserResponseItem response) throws CruiserDataException {
    if (response != null && response.getData() != null && response.getData().tracks != null) {
      CruiserTrack track = response.getData().tracks;
      track.setIncluded(response.getIncluded());
      return track;
    } else {
      throw new CruiserDataException("CruiserTrack buildFromResponse error");
    }
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public Integer getProductionDate() {
    return productionDate;
  }

  @Override
  public Label getLabel() {
    return label;
  }

  @Override
  public List<Image> getImages() {
    return images;
  }

  @Override
  public List<Artist> getArtists() {
    return artists;
  }

  @Override
  public List<Video> getVideos() {
    return videos;
  }

  @Override
  public List<Affiliate> getAffiliates() {
    return affiliates;
  }

  /**
   * Unlike the other lists here, releases are not a field; each call asks the base class.
   */
  @Override
  public List<Release> getReleases() {
    return getRelationshipReleases();
  }
}
