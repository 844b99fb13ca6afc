/*
 * Builds a DepartmentDatastore from an Android Context and a Gson instance via
 * DatastoreModule.provideDepartmentDatastore(). The two inputs are Providers resolved inside
 * get(), so construction stays cheap. The static method is the shared path and throws if the
 * module returns null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideDepartmentDatastoreFactory implements Factory<DepartmentDatastore> {
  private final DatastoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DatastoreModule_ProvideDepartmentDatastoreFactory(DatastoreModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DepartmentDatastore get() {
    // Context is fetched before Gson because arguments evaluate left to right. The datastore is
    // not cached here.
    return provideDepartmentDatastore(module, contextProvider.get(), gsonProvider.get());
  }

  public static DatastoreModule_ProvideDepartmentDatastoreFactory create(DatastoreModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DatastoreModule_ProvideDepartmentDatastoreFactory(module, contextProvider, gsonProvider);
  }

  public static DepartmentDatastore provideDepartmentDatastore(DatastoreModule instance,
      Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepartmentDatastore(context, gson));
  }
}
