/*
 * Holds the settings for one decode request: model, target classes, size, options and
 * transformations. It answers registry lookups for that request: which resource classes the model
 * can reach, the load path for a data class, the source encoder and the transformation. It also
 * builds the model's load data and cache keys on demand. Registry lookups borrow a shared
 * MultiClassKey from an AtomicReference, overwrite it with this request's classes, read the map
 * under its lock, then put the key back. getCacheKeys calls getLoaders, and each fills its list
 * once behind a flag, returning the same list afterwards.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class DecodeHelper<Transcode> {
    /**
     * Filled by getLoaders with the LoadData each model loader built, not with the loaders
     * themselves.
     */
    public final ArrayList loaders = new ArrayList();
    /**
     * Holds the distinct source and alternate keys of the load data in first-seen order, and is
     * filled by getCacheKeys.
     */
    public final ArrayList cacheKeys = new ArrayList();
    public com.bumptech.glide.F8qdfC7KDZ glideContext;
    public Object model;
    public Options options;
    public Class<?> resourceClass;
    public Class<Transcode> transcodeClass;
    public boolean ignoreUnknownTransforms;
    public DiskCacheStrategies strategy;
    public CacheKey sourceKey;
    public int height;
    public int width;
    public Priority2 priority;
    public Map<Class<?>, Transformation<?>> transformations;
    /**
     * Guards getCacheKeys and is set before its list is rebuilt.
     */
    public boolean loadersInitialized;
    public boolean hasFallback;
    /**
     * Guards getLoaders so the load data is built only once.
     */
    public boolean loadersBuilt;
    public DecodeJob.DiskCacheProvider callback;


    /**
     * Lists the resource classes that some data class of the model decodes into and that have at
     * least one transcode path to transcodeClass. The result is cached in the converter registry.
     */
    public final List<Class<?>> getRegisteredResourceClasses() {
        Registry registry = glideContext.vZAIUmffYj;
        Class<?> modelClass = model.getClass();
        Class<?> resourceClass = this.resourceClass;
        Class<Transcode> transcodeClass = this.transcodeClass;

        ConverterRegistry converterRegistry = registry.xgPBpldabL;
        // Reuses the pooled key when it is free and allocates a new one when another caller holds
        // it. The key's fields are then overwritten with this request's classes.
        MultiClassKey multiKey = converterRegistry.cachedKey.getAndSet(null);
        if (multiKey == null) {
            multiKey = new MultiClassKey(modelClass, resourceClass, transcodeClass);
        } else {
            multiKey.first = modelClass;
            multiKey.second = resourceClass;
            multiKey.third = transcodeClass;
        }
        List resourceClasses;
        synchronized (converterRegistry.entries) {
            resourceClasses = converterRegistry.entries.getOrDefault(multiKey, null);
        }

        // Hands the borrowed key back for the next lookup. Registration below passes the three
        // classes, not this key.
        converterRegistry.cachedKey.set(multiKey);
        if (resourceClasses == null) {
            resourceClasses = new ArrayList();
            // For each data class of the model, each reachable resource class is added at most
            // once. The contains check skips duplicates that appear under several data classes.
            Iterator<Class<?>> modelIter = registry.yUlEn2vg80.getDataClasses(modelClass).iterator();
            while (true) {
                if (!modelIter.hasNext()) {

                    // An empty result is registered too, so a later lookup for the same classes
                    // finds it cached. The stored copy is an unmodifiable view.
                    converterRegistry.register(modelClass, resourceClass, transcodeClass, Collections.unmodifiableList(resourceClasses));
                    break;
                }
                loop:
                {
                    Class<?> modelSuper = modelIter.next();


                    Iterator<Class<?>> resourceIter = registry.F8qdfC7KDZ.getResourceClasses(modelSuper, resourceClass).iterator();
                    while (resourceIter.hasNext()) {
                        Class<?> resourceCls = resourceIter.next();
                        if (!registry.u8DNSCV9wE.getTranscodeClasses(resourceCls, transcodeClass).isEmpty() && !resourceClasses.contains(resourceCls)) {
                            resourceClasses.add(resourceCls);
                        }
                    }
                }
            }
        }
        return resourceClasses;
    }

    /**
     * Finds or builds the LoadPath from dataClass through resourceClass to transcodeClass, using
     * the registry's LoadPathCache.
     */
    public final <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
        Registry registry = glideContext.vZAIUmffYj;
        Class<?> resourceClass = this.resourceClass;
        Class<Transcode> transcodeClass = this.transcodeClass;


        LoadPathCache loadPathCache = registry.REBH49npUj;
        AtomicReference<MultiClassKey> multiKeyRef = loadPathCache.keyRef;
        // Uses the same borrow-and-return pattern as above; a fresh key is made when the slot is
        // empty.
        MultiClassKey multiKey = multiKeyRef.getAndSet(null);
        if (multiKey == null) {
            multiKey = new MultiClassKey();
        }
        multiKey.first = dataClass;
        multiKey.second = resourceClass;
        multiKey.third = transcodeClass;


        LoadPath retval;
        synchronized (loadPathCache.cache) {
            retval = loadPathCache.cache.getOrDefault(multiKey, null);
        }


        loadPathCache.keyRef.set(multiKey);


        // A cached EMPTY_PATH returns null at once without rebuilding. A plain null means nothing
        // is cached yet, so the path is built.
        if (!LoadPathCache.EMPTY_PATH.equals(retval)) {
            if (retval == null) {
                ArrayList multiLoad = registry.iQYRwilBue(dataClass, resourceClass, transcodeClass);
                retval = null;
                // With no decode paths, retval stays null, and that null is passed to put as well
                // as returned.
                if (!multiLoad.isEmpty()) {
                    retval = new LoadPath(dataClass, resourceClass, transcodeClass, multiLoad, registry.mlvrn4BMyU);
                }
                LoadPathCache registryLoadPathCache = registry.REBH49npUj;
                registryLoadPathCache.put(dataClass, resourceClass, transcodeClass, retval);
            }
        } else {
            return null;
        }
        return (LoadPath<Data, ?, Transcode>) retval;
    }

    /**
     * Returns the encoder of the first registered entry whose data class is the class of x or a
     * supertype of it, so registration order settles overlapping entries. Throws
     * NoSourceEncoderAvailableException when no entry matches.
     */
    public final <X> Encoder<X> getSourceEncoder(X x) throws Registry.NoSourceEncoderAvailableException {
        EncoderRegistry encoderRegistry = this.glideContext.vZAIUmffYj.vZAIUmffYj_3;
        Class<?> dataClass = x.getClass();
        Encoder encoder = null;
        synchronized (encoderRegistry) {
            Iterator iterator = encoderRegistry.entries.iterator();
            while (iterator.hasNext()) {
                EncoderRegistry.Entry entry = (EncoderRegistry.Entry) iterator.next();
                if (entry.dataClass.isAssignableFrom(dataClass)) {
                    encoder = entry.encoder;
                    break;
                }
            }
        }
        if (encoder == null) {
            throw new Registry.NoSourceEncoderAvailableException(x.getClass());
        }
        return encoder;
    }

    /**
     * Tries an exact class match first. Failing that, it takes the first entry, in map iteration
     * order, whose key is a supertype of cls.
     */
    public final <Z> Transformation<Z> getTransformation(Class<Z> cls) {
        Transformation<Z> transformation = (Transformation) this.transformations.get(cls);
        if (transformation == null) {
            for (Map.Entry<Class<?>, Transformation<?>> entry : this.transformations.entrySet()) {
                if (((Class) entry.getKey()).isAssignableFrom(cls)) {
                    transformation = (Transformation) entry.getValue();
                    break;
                }
            }
        }
        if (transformation != null) {
            return transformation;
        }
        // Returns the unit transformation when the map has entries or ignoreUnknownTransforms is
        // false. Only an empty map with the flag true reaches the exception; for example, an empty
        // map with the flag false still returns UnitTransformation.
        if (!this.transformations.isEmpty() || !this.ignoreUnknownTransforms) {
            return UnitTransformation.INSTANCE;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing transformation for ");
        stringBuilder.append(cls);
        stringBuilder.append(". If you wish to ignore unknown resource types, use the optional transformation methods.");
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    /**
     * Gets the model's loaders from the registry and keeps the LoadData each builds for this
     * width, height and options; loaders that return null are dropped.
     */
    public final ArrayList getLoaders() {
        if (!this.loadersBuilt) {
            // The flag is set before building, so a later call returns the list as it stands even
            // if an earlier build threw partway.
            this.loadersBuilt = true;
            this.loaders.clear();
            List modelLoaders = this.glideContext.vZAIUmffYj.jlFRFHM5KJ(this.model);
            int size = modelLoaders.size();
            int i = 0;
            while (i < size) {
                ModelLoader.LoadData buildLoadData = ((ModelLoader) modelLoaders.get(i)).buildLoadData(this.model, this.width, this.height, this.options);
                if (buildLoadData != null) {
                    this.loaders.add(buildLoadData);
                }
                i++;
            }
        }
        return this.loaders;
    }

    /**
     * Collects each LoadData's sourceKey, then its alternateKeys, skipping any key already present
     * by equals. For example, loaders with source A and alternates [B], and source A and
     * alternates [A, C], give [A, B, C].
     */
    public final ArrayList getCacheKeys() {
        if (!this.loadersInitialized) {
            this.loadersInitialized = true;
            this.cacheKeys.clear();
            List loaders = getLoaders();
            int i = 0;
            int size = loaders.size();
            while (i < size) {
                ModelLoader.LoadData loader = (ModelLoader.LoadData) loaders.get(i);
                if (!this.cacheKeys.contains(loader.sourceKey)) {
                    this.cacheKeys.add(loader.sourceKey);
                }
                int j = 0;
                while (true) {
                    int i2 = j;
                    if (i2 >= loader.alternateKeys.size()) {
                        break;
                    }
                    if (!this.cacheKeys.contains(loader.alternateKeys.get(i2))) {
                        this.cacheKeys.add(loader.alternateKeys.get(i2));
                    }
                    j = i2 + 1;
                }
                i++;
            }
        }
        return this.cacheKeys;
    }
}
