/*
 * Models one step from a Cruiser response, implementing Step with its own timing and depth fields.
 * Its links to a station, show, track, diffusion and child steps go through the relationship
 * helpers. buildFromResponse hands back the deserialized step with the response's included items
 * attached, or throws CruiserDataException.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Diffusion;
import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.android.cruiserapi.publicapi.model.Step;
import com.talviren.android.cruiserapi.publicapi.model.Track;

import java.util.List;

public class CruiserStep extends CruiserObject implements Step {

  private String  id;
  private String  title;
  private String  embedType;
  /**
   * Boxed Long values, so either bound may be null; check before unboxing.
   */
  private Long    startTime;
  private Long    endTime;
  /**
   * Also boxed, so null is possible here too.
   */
  private Integer depth;

  public static CruiserStep buildFromResponse(CruiserResponseItem response) throws
      CruiserDataException {
    if (response != null && response.getData() != null && response.getData().steps != null) {
      CruiserStep step = response.getData().steps;
      step.setIncluded(response.getIncluded());
      return step;
    } else {
      throw new CruiserDataException("CruiserStep buildFromResponse error");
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
  public String getEmbedType() {
    return embedType;
  }

  @Override
  public Long getStartTime() {
    return startTime;
  }

  @Override
  public Long getEndTime() {
    return endTime;
  }

  @Override
  public Integer getDepth() {
    return depth;
  }

  /**
   * Each single link takes index 0 of its relationship from the base class, so only the first
   * related object is reachable.
   */
  @Override
  public Station getStation() {
    return getRelationshipStation(0);
  }

  @Override
  public Show getShow() {
    return getRelationshipShow(0);
  }

  @Override
  public Track getTrack() {
    return getRelationshipTrack(0);
  }

  @Override
  public Diffusion getDiffusion() {
    return getRelationshipDiffusion(0);
  }

  @Override
  public List<Step> getChildrenSteps() {
    return getRelationshipChildrenSteps();
  }
}
