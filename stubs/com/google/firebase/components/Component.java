// Stand-in for the component runtime's component (Component): an optional name and the factory
// that builds the component's instance from the runtime's container.
package com.google.firebase.components;

/**
 * Firebase's class also holds provided interfaces and dependencies; this one holds only the name
 * and factory.
 */
public final class Component {
    private final String name;
    private final ComponentFactory factory;

    public Component(String name, ComponentFactory factory) {
        this.name = name;
        this.factory = factory;
    }

    /** The component's name, or null. */
    public String getName() {
        return name;
    }

    public ComponentFactory getFactory() {
        return factory;
    }

    /** A copy of this component with another factory. */
    public Component withFactory(ComponentFactory factory) {
        return new Component(name, factory);
    }
}
