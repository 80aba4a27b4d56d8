// Stand-in for androidx.room.util.TableInfo: a table's columns, foreign keys and indices, as declared by the entity
// or as read back from sqlite (pragma_table_info, pragma_foreign_key_list, pragma_index_list/_info).
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public record TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {

    /** Reads the table as sqlite has it; a missing table has no columns. */
    public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
        Map<String, Column> columns = new HashMap<>();
        Cursor c = db.query("SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", new Object[]{tableName}, null);
        try {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new Column(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(4), c.getString(3), 2));
            }
        } finally {
            c.close();
        }
        Map<Integer, ForeignKey> keys = new HashMap<>();
        Cursor f = db.query("SELECT id, \"table\", on_delete, on_update, \"from\", \"to\" FROM pragma_foreign_key_list(?) ORDER BY id, seq", new Object[]{tableName}, null);
        try {
            while (f.moveToNext()) {
                ForeignKey key = keys.computeIfAbsent(f.getInt(0), id -> new ForeignKey(f.getString(1), f.getString(2), f.getString(3), new ArrayList<>(), new ArrayList<>()));
                key.columnNames().add(f.getString(4));
                key.referenceColumnNames().add(f.getString(5));
            }
        } finally {
            f.close();
        }
        Set<Index> indices = new HashSet<>();
        Cursor x = db.query("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", new Object[]{tableName}, null);
        try {
            while (x.moveToNext()) {
                List<String> names = new ArrayList<>();
                Cursor i = db.query("SELECT name FROM pragma_index_info(?) ORDER BY seqno", new Object[]{x.getString(0)}, null);
                try {
                    while (i.moveToNext()) names.add(i.getString(0));
                } finally {
                    i.close();
                }
                indices.add(new Index(x.getString(0), x.getInt(1) != 0, names));
            }
        } finally {
            x.close();
        }
        return new TableInfo(tableName, columns, new HashSet<>(keys.values()), indices);
    }

    /**
     * One column: its declared type, NOT NULL, position in the primary key (0 when not in it) and default as SQL text.
     * createdFrom tells where it was described (1 the entity, 2 the database) and takes no part in equality.
     */
    public record Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        @Override
        public boolean equals(Object o) {
            // Types match ignoring case here, unlike Room, which compares their SQLite affinity,
            // so INT and INTEGER differ only in this stub.
            return o instanceof Column other && name.equals(other.name) && type.equalsIgnoreCase(other.type)
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition
                    && Objects.equals(defaultValue, other.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type.toUpperCase(), notNull, primaryKeyPosition, defaultValue);
        }
    }

    public record ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
            List<String> referenceColumnNames) {
    }

    public record Index(String name, boolean unique, List<String> columns) {
    }
}
