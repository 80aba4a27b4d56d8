/*
 * Keeps one Room database tied to the application context and closes and reopens it when called
 * with a different application. open attaches a creation callback that runs the seed asset's
 * statements. Room invokes that callback only when the database file is first created, so later
 * launches keep the data already stored. getInstance's class lock covers the swap of both static
 * fields.
 */
package data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import prisavan.birthdaywishes.Database.Data_Base;
import prisavan.birthdaywishes.Database.Data_Base_Impl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Hands out the one Data_Base of the app, on the file wishes.db. Its first creation runs the seed
 * SQL asset.
 */
public final class AppRepository {
    static final String DATABASE_NAME = "wishes.db";
    static final String SEED_ASSET = "seed.sql";

    private static Data_Base instance;
    private static Context owner;

    private AppRepository() {
    }

    /** The one Data_Base of the running application (a new application gets its own). */
    public static synchronized Data_Base getInstance(Context context) {
        // Identity check on the application context. In the usual single application, every call
        // after the first returns the cached database.
        if (instance == null || owner != context.getApplicationContext()) {
            if (instance != null) {
                // The old database is closed before the reference is replaced, so only one
                // connection stays open.
                instance.close();
            }
            owner = context.getApplicationContext();
            instance = open(owner);
        }
        return instance;
    }

    /** Builds a Data_Base_Impl on the database file; the file is opened by the first query. */
    static Data_Base open(final Context context) {
        RoomDatabase.Callback seed = new RoomDatabase.Callback() {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Statements must end with a semicolon followed by optional spaces and a line
                // break. For example, "A;\nB;\n" splits into A and B, because Java drops the
                // trailing empty piece, while "A; B;" on one line stays a single piece.
                for (String statement : readSeed(context).split(";\\s*\\n")) {
                    // Blank pieces, as from empty lines between statements, are skipped.
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
            }
        };
        Data_Base_Impl db = new Data_Base_Impl();
        db.init(new DatabaseConfiguration(context, DATABASE_NAME, new FrameworkSQLiteOpenHelperFactory(),
                Collections.singletonList(seed), true));
        return db;
    }

    private static String readSeed(Context context) {
        try (InputStream in = context.getAssets().open(SEED_ASSET)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An unreadable asset becomes an unchecked exception thrown inside the creation
            // callback, so opening fails instead of going on without the seed.
            throw new IllegalStateException("Cannot read the seed asset " + SEED_ASSET, e);
        }
    }
}
