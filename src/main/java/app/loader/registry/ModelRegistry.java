/*
 * Keeps an ordered list of entries, each a model class, a data class and a factory, and builds
 * model loaders from it on request. getLoader and build(Class) walk the entries, have each
 * matching entry's factory build a loader, and return the results singly, combined or as a list.
 * loadingEntries marks entries whose loaders are being built, so a factory that calls back into
 * the registry skips them instead of recursing. register, getLoader, getDataClasses and
 * build(Class) synchronize on the registry, and a failed build clears loadingEntries before
 * rethrowing.
 */
package app.loader.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.image.core.loader.EncodeOptions;
import app.image.core.util.Preconditions;

public class ModelRegistry {

  /**
   * Default used by the one-argument constructor to wrap several matching loaders in a
   * MultiModelLoader.
   */
  public static final MultiLoaderFactory defaultFactory = new MultiLoaderFactory();

  /**
   * Single shared instance handed out by emptyModelLoader for every type pair.
   */
  public static final ModelLoader<Object, Object> emptyLoader = new EmptyModelLoader();

  public final MultiLoaderFactory factory;
  public final List<Entry<?, ?>> entries = new ArrayList<>();
  // Entries whose loaders are being built; skipped to break recursive lookups.
  public final Set<Entry<?, ?>> loadingEntries = new HashSet<>();
  /**
   * Passed to each MultiModelLoader that factory creates.
   */
  public final Pools.Pool<List<Throwable>> listPool;

  public ModelRegistry(@NonNull Pools.Pool<List<Throwable>> pool) {
    this(pool, defaultFactory);
  }

  @VisibleForTesting
  public ModelRegistry(@NonNull Pools.Pool<List<Throwable>> pool, @NonNull MultiLoaderFactory factory) {
    listPool = pool;
    this.factory = factory;
  }

  /**
   * Appends, so earlier registrations are tried first in every lookup.
   */
  public synchronized <Model, Data> void register(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    addEntry(modelClass, dataClass, factory, true);
  }

  @NonNull
  public synchronized <Model, Data> ModelLoader<Model, Data> getLoader(
          @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    try {
      List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
      // Set when a matching candidate might have been skipped because it was mid-build; this
      // decides between the empty loader and an exception below.
      boolean ignoredAnyEntries = false;
      for (Entry<?, ?> entry : entries) {
        if (loadingEntries.contains(entry)) {
          ignoredAnyEntries = true;
          continue;
        }
        if (entry.handles(modelClass, dataClass)) {
          // Marked before building so that a lookup made by the factory while building sees this
          // entry as loading and skips it.
          loadingEntries.add(entry);
          @SuppressWarnings("unchecked")
          ModelLoader<Model, Data> loader = (ModelLoader<Model, Data>) build(entry);
          loaders.add(loader);
          // Unmarked only on success; on failure the catch clears the whole set instead.
          loadingEntries.remove(entry);
        }
      }

      // Two or more matches are combined into one loader through factory, in entry order.
      if (loaders.size() > 1) {
        return factory.create(loaders, listPool);
      } else if (loaders.size() == 1) {
        return loaders.get(0);
      } else {
        // Nothing matched: if an entry was skipped as mid-build, a nested lookup gets the empty
        // loader instead of failing the outer build.
        if (ignoredAnyEntries) {
          return emptyModelLoader();
        } else {
          throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
        }
      }
    } catch (Throwable throwable) {
      // Clears every mark so a failed build cannot leave entries skipped by later lookups; the
      // same Throwable is then rethrown.
      loadingEntries.clear();
      throw throwable;
    }
  }

  public final <Model, Data> void addEntry(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory,
      boolean append) {
    Entry<Model, Data> entry = new Entry<>(modelClass, dataClass, factory);
    // append adds at the end; false inserts at index 0, so the entry is tried before all existing
    // ones.
    entries.add(append ? entries.size() : 0, entry);
  }

  @NonNull
  public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
    List<Class<?>> result = new ArrayList<>();
    for (Entry<?, ?> entry : entries) {
      // Each data class is listed once, in the order its first matching entry appears.
      boolean containsDataClass = result.contains(entry.dataClass);
      if (!containsDataClass && entry.handlesModel(modelClass)) {
        result.add(entry.dataClass);
      }
    }
    return result;
  }

  /**
   * Unlike getLoader, matches on model class alone, returns one loader per matching entry, and
   * returns an empty list when none match.
   */
  @NonNull
  public synchronized <Model> List<ModelLoader<Model, ?>> build(@NonNull Class<Model> modelClass) {
    try {
      List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
      for (Entry<?, ?> entry : entries) {
        // Mid-build entries are just left out here; there is no empty-loader fallback or
        // exception.
        if (loadingEntries.contains(entry)) {
          continue;
        }
        if (entry.handlesModel(modelClass)) {
          loadingEntries.add(entry);
          loaders.add(build(entry));
          loadingEntries.remove(entry);
        }
      }
      return loaders;
    } catch (Throwable throwable) {
      loadingEntries.clear();
      throw throwable;
    }
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final <Model, Data> ModelLoader<Model, Data> build(@NonNull Entry<?, ?> entry) {
    // The factory receives this registry, so any lookups it makes while building pass through the
    // loadingEntries guard.
    ModelLoader<?, ?> loader = entry.factory.build(this);
    Preconditions.checkNotNull(loader);
    return (ModelLoader<Model, Data>) loader;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static <Model, Data> ModelLoader<Model, Data> emptyModelLoader() {
    // The unchecked cast is harmless because the instance never handles any model and so never
    // produces typed data.
    return (ModelLoader<Model, Data>) emptyLoader;
  }

  private static class Entry<Model, Data> {

    // A class we can load resources of.
    public final Class<Model> modelClass;
    // The type of resource we can load.
    public final Class<Data> dataClass;
    // Builds the loader for this entry.
    public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

    public Entry(
        @NonNull Class<Model> modelClass,
        @NonNull Class<Data> dataClass,
        @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }

    public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
      // The entry's model and data classes must each be the requested class or a supertype of it,
      // e.g. an (Object, InputStream) entry matches a (String, InputStream) request.
      return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
    }

    public boolean handlesModel(@NonNull Class<?> modelClass) {
      // An entry registered for Object therefore matches every model class.
      return this.modelClass.isAssignableFrom(modelClass);
    }
  }

  /**
   * Kept as its own type so a different factory can be supplied through the testing constructor.
   */
  static class MultiLoaderFactory {
    @NonNull
    public <Model, Data> MultiModelLoader<Model, Data> create(
        @NonNull List<ModelLoader<Model, Data>> modelLoaders,
        @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
      return new MultiModelLoader<>(modelLoaders, throwableListPool);
    }
  }

  /**
   * Reports that it handles no model and returns null load data for any input.
   */
  private static class EmptyModelLoader implements ModelLoader<Object, Object> {
    @Override
    public boolean handles(@NonNull Object model) {
      return false;
    }

    @Nullable
    @Override
    public LoadData<Object> buildLoadData(@NonNull Object model, int width, int height,
            @NonNull EncodeOptions options) {
      return null;
    }
  }
}
