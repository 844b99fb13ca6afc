/*
 * Wraps one taxonomy entry from a Cruiser response for the Taxonomy interface. Descriptive fields,
 * timestamps and station ids are stored directly. Tags, themes and subthemes, which are themselves
 * Taxonomy lists, come from the inherited relationship helpers.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy;

import java.util.List;

public class CruiserTaxonomy extends CruiserObject implements Taxonomy {

  private String       id;
  private String       path;
  private String       type;
  private String       mainImage;
  private String       name;
  private String       description;
  /**
   * Three separate timestamps held as boxed Long, so any of them may be null.
   */
  private Long         createdTime;
  private Long         manuallyUpdatedTime;
  private Long         updatedTime;
  /**
   * Station ids only, as strings. getStationsIds returns this list itself, so no Station objects
   * are built from it here.
   */
  private List<String> stations;

  /**
   * Returns the taxonomy instance found in the response data with included set. It throws
   * CruiserDataException when the response, its data or its taxonomy field is null.
   */
  public static CruiserTaxonomy buildFromResponse(CruiserResponseItem response) throws
          CruiserDataException {
    if (response != null && response.getData() != null && response.getData().taxonomy != null) {
      CruiserTaxonomy taxonomy = response.getData().taxonomy;
      taxonomy.setIncluded(response.getIncluded());
      return taxonomy;
    } else {
      throw new CruiserDataException("CruiserTaxonomies buildFromResponse error");
    }
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getPath() {
    return path;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getMainImage() {
    return mainImage;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public Long getCreatedTime() {
    return createdTime;
  }

  @Override
  public Long getManuallyUpdatedTime() {
    return manuallyUpdatedTime;
  }

  @Override
  public Long getUpdatedTime() {
    return updatedTime;
  }

  @Override
  public List<String> getStationsIds() {
    return stations;
  }

  @Override
  public List<Taxonomy> getTags() {
    return getRelationshipTags();
  }

  @Override
  public List<Taxonomy> getThemes() {
    return getRelationshipThemes();
  }

  @Override
  public List<Taxonomy> getSubthemes() {
    return getRelationshipSubthemes();
  }
}
