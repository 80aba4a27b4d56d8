// Stand-in for Glide's ModelLoaderFactory: what Registry holds for a model/data pair.
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory<Model, Data> {
    /**
     * Glide's build takes a MultiModelLoaderFactory; this one takes none.
     */
    ModelLoader<Model, Data> build();
}
