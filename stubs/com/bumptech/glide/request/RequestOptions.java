// Stand-in for Glide's RequestOptions: the decode format every request uses.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Holds only the decode format; Glide's carries many other options.
 */
public class RequestOptions {
    private final DecodeFormat format;

    private RequestOptions(DecodeFormat format) {
        this.format = format;
    }

    public static RequestOptions formatOf(DecodeFormat format) {
        return new RequestOptions(format);
    }

    public DecodeFormat getFormat() {
        return format;
    }
}
