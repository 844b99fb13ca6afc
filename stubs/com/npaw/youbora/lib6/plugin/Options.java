// Stand-in for NPAW Youbora lib6 (not served here): the options a plugin reports with.
package com.npaw.youbora.lib6.plugin;

import android.os.Bundle;

/**
 * Only contentId is read here, logged by Plugin.fireInit; the real Youbora plugin sends these
 * options with its reports.
 */
public class Options {
    public String accountCode;
    public String username;
    public boolean deviceIsAnonymous;
    public String userPrivacyProtocol;
    public boolean userObfuscateIp;
    public boolean httpSecure = true;
    public boolean autoDetectBackground = true;
    public String contentId;
    public Boolean offline;
    public String program;
    public String contentResource;
    public Boolean contentIsLive;
    public Double contentDuration;
    public String contentTitle;
    public String contentEpisodeTitle;
    public String contentSeason;
    public String contentDrm;
    public String contentChannel;
    public String contentType;
    public String contentGenre;
    public Bundle contentMetadata;
    public String appReleaseVersion;
    public String contentCustomDimension1;
    public String contentCustomDimension2;
    public String contentCustomDimension3;
    public String contentCustomDimension4;
    public String contentCustomDimension5;
    public String contentCustomDimension6;
    public String contentCustomDimension7;
    public String contentCustomDimension8;
    public String contentCustomDimension9;
}
