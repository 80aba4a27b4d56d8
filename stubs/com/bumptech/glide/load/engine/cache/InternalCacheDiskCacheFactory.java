// Stand-in for Glide's InternalCacheDiskCacheFactory: the cache it makes, a size-capped
// folder of fetched image data in the app's cache dir, keyed by the SHA-256 of the address.
package com.bumptech.glide.load.engine.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Glide's factory only builds a DiskCache through build(); this stub is the cache itself, with get
 * and put, and evicts by file modification time.
 */
public class InternalCacheDiskCacheFactory {
    private final File dir;
    private final long maxSize;

    public InternalCacheDiskCacheFactory(Context context, long maxSize) {
        this.dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        this.maxSize = maxSize;
    }

    /** The stored data for key, or null. */
    public synchronized byte[] get(String key) {
        File file = file(key);
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            file.setLastModified(System.currentTimeMillis());
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores data for key, then drops the least recently used files over the size cap. */
    public synchronized void put(String key, byte[] data) {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(data);
        } catch (IOException e) {
            return;
        }
        File[] files = dir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long size = 0;
        for (File f : files) {
            size += f.length();
            if (size > maxSize) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%064x", new BigInteger(1, hash)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
