// Stand-in for Glide's Registry: the model loader for each model/data pair.
package com.bumptech.glide;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Registry {
    private final Map<List<Class<?>>, ModelLoader<?, ?>> loaders = new HashMap<>();

    /** Replaces the loader for modelClass to dataClass with the one factory builds. */
    public synchronized <M, D> Registry replace(Class<M> modelClass, Class<D> dataClass, ModelLoaderFactory<M, D> factory) {
        // build takes no argument here, while Glide's ModelLoaderFactory.build receives a
        // MultiModelLoaderFactory.
        loaders.put(List.of(modelClass, dataClass), factory.build());
        return this;
    }

    @SuppressWarnings("unchecked")
    synchronized <M, D> ModelLoader<M, D> get(Class<M> modelClass, Class<D> dataClass) {
        return (ModelLoader<M, D>) loaders.get(List.of(modelClass, dataClass));
    }
}
