package io.dravoza.dna.core;

/**
 * Build constants of the SDK: its build type and distribution version code, for a release
 * build of SDK 3.23.0.
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final int DC_VERSION_CODE = 32300;
}
