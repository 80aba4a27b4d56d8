package components.tracing;

import M2.j_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentProcessor implements j_2 {
    @Override
    public List a(ComponentRegistrar registrar) {
        List list = new ArrayList<>();
        for (M2.c_2 component : (List<M2.c_2>) registrar.getComponents()) {
            String name = component.i();
            M2.c_2 traced = component;
            // Only components with a name are wrapped; the rest are added unchanged. The finally
            // ends the trace even if the factory throws.
            if (name != null) {
                traced = component.r(chain -> {
                    try {
                        ComponentTrace.begin(name);
                        // This calls the original component's factory, not the wrapped one, so the
                        // wrapper never calls itself.
                        return component.h().a(chain);
                    } finally {
                        ComponentTrace.end();
                    }
                });
            }
            list.add(traced);
        }
        return list;
    }
}
