/*
 * Wraps android.os.Trace. Every begin needs a matching end on the same thread, or the sections
 * nest wrongly.
 */
package components.tracing;

import android.os.Trace;

/** Marks the building of a component as a section of the system trace. */
public final class ComponentTrace {
    private ComponentTrace() {
    }

    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void end() {
        Trace.endSection();
    }
}
