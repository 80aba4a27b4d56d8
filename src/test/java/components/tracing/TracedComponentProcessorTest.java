/*
 * Checks that processRegistrar keeps unnamed components as they are. A named component's factory
 * is wrapped so that each call opens a trace section under its name. The section closes even when
 * the factory throws.
 */
package components.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.firebase.components.Component;

@RunWith(RobolectricTestRunner.class)
public class TracedComponentProcessorTest {
    @Test
    public void namedFactoriesRunInsideATraceSectionEvenWhenTheyThrow() {
        Component unnamed = new Component(null, container -> "plain");
        // Returns a copy of the open sections, capturing the stack while this factory runs.
        Component named = new Component("db", container -> new ArrayList<>(ShadowTrace.getCurrentSections()));
        Component failing = new Component("broken", container -> {
            throw new IllegalStateException("no db");
        });
        List<Component> out = new TracedComponentProcessor().processRegistrar(() -> Arrays.asList(unnamed, named, failing));
        // The same object comes back, so an unnamed component is not wrapped at all.
        assertSame(unnamed, out.get(0));
        assertEquals("db", out.get(1).getName());
        assertEquals(Arrays.asList("db"), out.get(1).getFactory().create(null));
        try {
            out.get(2).getFactory().create(null);
            fail();
        } catch (IllegalStateException expected) {
        }
        // No section is left open after the throw, and finished sections are recorded in call
        // order.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertEquals(Arrays.asList("db", "broken"), new ArrayList<>(ShadowTrace.getPreviousSections()));
    }
}
