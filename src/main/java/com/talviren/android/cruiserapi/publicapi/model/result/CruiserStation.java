/*
 * Holds one station from a Cruiser response behind the Station interface, in two language sets:
 * default fields and English fields whose JSON keys end in _en, mapped by Gson's @SerializedName.
 * Most getters return stored fields directly. The station hierarchy comes from the inherited
 * relationships: child station ids and the parent id are raw strings, while getChildStations
 * resolves full Station objects through the base class. buildFromResponse attaches the response's
 * included items to the instance it returns.
 */
package com.talviren.android.cruiserapi.publicapi.model.result;

import com.google.gson.annotations.SerializedName;
import com.talviren.android.cruiserapi.common.exception.CruiserDataException;
import com.talviren.android.cruiserapi.publicapi.model.Contact;
import com.talviren.android.cruiserapi.publicapi.model.ExternalLinks;
import com.talviren.android.cruiserapi.publicapi.model.Extra;
import com.talviren.android.cruiserapi.publicapi.model.Image;
import com.talviren.android.cruiserapi.publicapi.model.Station;
import com.talviren.android.cruiserapi.publicapi.model.Stream;

import java.util.List;

public class CruiserStation extends CruiserObject implements Station {

  private String                id;
  private String                title;
  private String                description;
  private List<Image>           images;
  private List<String>          categories;
  private List<Stream>          streams;
  private List<ExternalLinks>   externalLinks;
  private String                shortTitle;
  private String                baseline;
  private String                longDescription;
  private String                slug;
  private String                websiteUrl;
  private List<String>          tags;
  private Contact               contact;
  private Extra                 extra;
  /**
   * Kept as plain strings, unlike images, which are Image objects.
   */
  private List<String>          backgroundVisuals;
  private String                logoUuid;

  /**
   * Each English variant is read from a key that differs from the field name. For example, the
   * JSON key title_en lands in titleEn; without the annotation, Gson's default naming would look
   * for a key spelled titleEn instead.
   */
  @SerializedName("title_en")
  private String                titleEn;
  @SerializedName("shortTitle_en")
  private String                shortTitleEn;
  @SerializedName("baseline_en")
  private String                baselineEn;
  @SerializedName("description_en")
  private String                descriptionEn;
  @SerializedName("longDescription_en")
  private String                longDescriptionEn;
  @SerializedName("slug_en")
  private String                slugEn;
  @SerializedName("images_en")
  private List<Image>           imagesEn;
  @SerializedName("logoUuid_en")
  private String                logoUuidEn;

  /**
   * Returns the stations object found in the response data, the same instance, with included set.
   * Any null on the way (response, data or stations) throws CruiserDataException.
   */
  public static CruiserStation buildFromResponse(CruiserResponseItem response) throws
          CruiserDataException {
    if (response != null && response.getData() != null && response.getData().stations != null) {
      CruiserStation station = response.getData().stations;
      station.setIncluded(response.getIncluded());
      return station;
    } else {
      throw new CruiserDataException("CruiserStation buildFromResponse error");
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
  public String getDescription() {
    return description;
  }

  @Override
  public List<Image> getImages() {
    return images;
  }

  @Override
  public List<String> getCategories() {
    return categories;
  }

  @Override
  public List<Stream> getStreams() {
    return streams;
  }

  @Override
  public List<ExternalLinks> getExternalLinks() {
    return externalLinks;
  }

  @Override
  public String getShortTitle() { return shortTitle; }

  @Override
  public String getBaseline() { return baseline; }

  @Override
  public String getLongDescription() { return longDescription; }

  @Override
  public String getSlug() { return slug; }

  @Override
  public String getWebsiteUrl() { return websiteUrl; }

  @Override
  public List<String> getTags() { return tags; }

  @Override
  public Contact getContact() { return contact; }

  @Override
  public Extra getExtra() { return extra; }

  /**
   * Returns the id list straight from the relationships object with no lookup, unlike
   * getChildStations, which goes through the base helper to yield Station objects.
   */
  @Override
  public List<String> getChildStationIds() {
    return getRelationships().getChildStations();
  }

  @Override
  public List<Station> getChildStations() {
    return getRelationshipChildStations();
  }

  @Override
  public List<String> getBackgroundVisuals() {
    return backgroundVisuals;
  }

  @Override
  public String getLogoUuid() {
    return logoUuid;
  }

  @Override
  public String getTitleEn() {
    return titleEn;
  }

  @Override
  public String getShortTitleEn() {
    return shortTitleEn;
  }

  @Override
  public String getBaselineEn() {
    return baselineEn;
  }

  @Override
  public String getDescriptionEn() {
    return descriptionEn;
  }

  @Override
  public String getLongDescriptionEn() {
    return longDescriptionEn;
  }

  @Override
  public String getSlugEn() {
    return slugEn;
  }

  @Override
  public List<Image> getImagesEn() {
    return imagesEn;
  }

  @Override
  public String getLogoUuidEn() {
    return logoUuidEn;
  }

  /**
   * Gives the first parent station id, or null when that list is null or empty. For example, a
   * list of "p1" and "p2" yields "p1", and the rest are ignored.
   */
  @Override
  public String getParentStationId() {
    return (getRelationships().getParentStation() != null && !getRelationships().getParentStation().isEmpty()) ? getRelationships().getParentStation().get(0) : null;
  }
}
