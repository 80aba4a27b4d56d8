// Stand-in for Glide's ModelLoader: turns a model into a fetcher of its data.
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.data.DataFetcher;

public interface ModelLoader<Model, Data> {
    /**
     * Glide's version also takes Options and returns LoadData that wraps the fetcher.
     */
    DataFetcher<Data> buildLoadData(Model model, int width, int height);
}
