// Stand-in for Glide's DataFetcher: fetches one model's data on a Glide worker thread.
package com.bumptech.glide.load.data;

import java.io.IOException;

/**
 * Glide's loadData answers through a callback; this stub's returns the data.
 */
public interface DataFetcher<T> {
    /** Blocks until the data is there. */
    T loadData() throws IOException;

    /** Frees what loadData opened. */
    void cleanup();
}
