/*
 * Supplies PathDetailMapper objects through the no-argument constructor. Because the factory holds
 * no state, create always returns the one shared instance from InstanceHolder. Every get() call
 * still returns a new mapper.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder.mapper;

import dagger.internal.Factory;

public final class PathDetailMapper_Factory implements Factory<PathDetailMapper> {
  @Override
  public PathDetailMapper get() {
    return newInstance();
  }

  public static PathDetailMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PathDetailMapper newInstance() {
    return new PathDetailMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class on first access, so the shared factory is created
     * lazily and only once.
     */
    private static final PathDetailMapper_Factory INSTANCE = new PathDetailMapper_Factory();
  }
}
