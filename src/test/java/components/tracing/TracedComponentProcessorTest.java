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

import M2.c_2;

@RunWith(RobolectricTestRunner.class)
public class TracedComponentProcessorTest {
    @Test
    public void namedFactoriesRunInsideATraceSectionEvenWhenTheyThrow() {
        c_2 unnamed = new c_2(null, container -> "plain");
        c_2 named = new c_2("db", container -> new ArrayList<>(ShadowTrace.getCurrentSections()));
        c_2 failing = new c_2("broken", container -> {
            throw new IllegalStateException("no db");
        });
        List<c_2> out = new TracedComponentProcessor().a(() -> Arrays.asList(unnamed, named, failing));
        assertSame(unnamed, out.get(0));
        assertEquals("db", out.get(1).i());
        assertEquals(Arrays.asList("db"), out.get(1).h().a(null));
        try {
            out.get(2).h().a(null);
            fail();
        } catch (IllegalStateException expected) {
        }
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertEquals(Arrays.asList("db", "broken"), new ArrayList<>(ShadowTrace.getPreviousSections()));
    }
}
