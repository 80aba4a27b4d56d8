// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper: opens a database file and hands its life cycle to a Callback.
package androidx.sqlite.db;

import android.content.Context;

public interface SupportSQLiteOpenHelper {
    /** Opens (creating or upgrading first when needed) and returns the database. */
    SupportSQLiteDatabase getWritableDatabase();

    /** Closes the open database, if any. */
    void close();

    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        Configuration(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static final class Builder {
            private final Context context;
            private String name;
            private Callback callback;

            Builder(Context context) {
                this.context = context;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder callback(Callback callback) {
                this.callback = callback;
                return this;
            }

            public Configuration build() {
                if (callback == null) throw new IllegalArgumentException("Must set a callback to create the configuration.");
                return new Configuration(context, name, callback);
            }
        }
    }

    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        /**
         * onOpen is abstract in this stub, while in the library it has an empty default.
         */
        public abstract void onOpen(SupportSQLiteDatabase db);
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
