/*
 * Rewraps each component a registrar supplies: a component with a name gets a factory whose build
 * runs between ComponentTrace.begin and end calls, while an unnamed one passes through unchanged,
 * and the returned list keeps the registrar's order.
 */
package components.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentProcessor implements ComponentRegistrarProcessor {
    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        List list = new ArrayList<>();
        for (Component component : registrar.getComponents()) {
            String name = component.getName();
            Component traced = component;
            if (name != null) {
                traced = component.withFactory(chain -> {
                    // The finally block ends the trace even when the factory throws, so begin and
                    // end calls stay paired.
                    try {
                        ComponentTrace.begin(name);
                        return component.getFactory().create(chain);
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
