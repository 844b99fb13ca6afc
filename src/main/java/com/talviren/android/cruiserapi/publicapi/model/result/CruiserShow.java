/*
 * Represents one show record from a Cruiser response and exposes it through the Show interface.
 * Plain attributes such as title, airtime and body markdown live in fields and are returned as
 * they are. Station, podcast, people, themes, tags and the linked show are instead fetched through
 * relationship helpers inherited from CruiserObject. buildFromResponse gives the response's
 * included items to the object through setIncluded before handing it out.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Connection;
import com.talviren.android.cruiserapi.publicapi.model.Embeds;
import com.talviren.android.cruiserapi.publicapi.model.Personality;
import com.talviren.android.cruiserapi.publicapi.model.Podcast;
import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy;
import com.talviren.android.cruiserapi.publicapi.model.Visual;

import java.util.List;

public class CruiserShow extends CruiserObject implements Show {

  private String id;
  private String title;
  private String shortTitle;
  private String airtime;
  private String mainImage;
  private String standfirst;
  private String path;
  /**
   * Boxed Boolean, so callers must allow for null as well as true and false.
   */
  private Boolean hasSerie;
  private String businessReference;
  private String bodyMarkdown;
  private String talvirenCategory;
  private String type;
  private String kind;
  private List<Visual> visuals;
  private Embeds embeds;
  private List<Connection> connections;

  /**
   * Takes the show already sitting in response.getData().shows, attaches the response's included
   * list to that same instance and returns it; no new object is made. A null response, null data
   * or null shows field ends in CruiserDataException, never a null result.
   */
  public static CruiserShow buildFromResponse(CruiserResponseItem response) throws
          CruiserDataException {
    if (response != null && response.getData() != null && response.getData().shows != null) {
      CruiserShow show = response.getData().shows;
      show.setIncluded(response.getIncluded());
      return show;
    } else {
      throw new CruiserDataException("CruiserShow buildFromResponse error");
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
  public String getShortTitle() {
    return shortTitle;
  }

  @Override
  public String getAirtime() {
    return airtime;
  }

  @Override
  public String getMainImage() {
    return mainImage;
  }

  @Override
  public String getStandfirst() {
    return standfirst;
  }

  @Override
  public String getPath() {
    return path;
  }

  @Override
  public Boolean getHasSerie() {
    return hasSerie;
  }

  @Override
  public String getBusinessReference() {
    return businessReference;
  }

  @Override
  public String getBodyMarkdown() {
    return bodyMarkdown;
  }

  @Override
  public String getTalvirenCategory() {
    return talvirenCategory;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getKind() {
    return kind;
  }

  /**
   * Only the first related station is returned, by asking the base class for index 0; any further
   * stations are not reachable through this getter.
   */
  @Override
  public Station getStation() {
    return getRelationshipStation(0);
  }

  @Override
  public Podcast getPodcast() {
    return getRelationshipPodcast(0);
  }

  @Override
  public List<Visual> getVisuals() {
    return visuals;
  }

  @Override
  public Embeds getEmbeds() {
    return embeds;
  }

  @Override
  public List<Connection> getConnections() {
    return connections;
  }

  /**
   * Producers, authors and staffs are all Personality lists, each drawn from its own relationship
   * helper rather than from a field of this class.
   */
  @Override
  public List<Personality> getProducers() {
    return getRelationshipProducers();
  }

  @Override
  public List<Personality> getAuthors() {
    return getRelationshipAuthors();
  }

  @Override
  public List<Personality> getStaffs() {
    return getRelationshipStaffs();
  }

  @Override
  public List<Taxonomy> getThemes() {
    return getRelationshipThemes();
  }

  /**
   * Returns the show at index 0 of this object's show relationship, which is not this instance
   * itself.
   */
  @Override
  public Show getShow() {
    return getRelationshipShow(0);
  }

  @Override
  public List<Taxonomy> getTags() {
    return getRelationshipTags();
  }
}
