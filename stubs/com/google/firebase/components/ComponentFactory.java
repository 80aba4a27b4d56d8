// Stand-in for the component runtime's factory (ComponentFactory): builds a component's instance.
package com.google.firebase.components;

public interface ComponentFactory {
    /**
     * Firebase's factory is generic in the instance type.
     */
    Object create(ComponentContainer container);
}
