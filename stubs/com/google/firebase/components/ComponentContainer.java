// Stand-in for the component runtime's container (ComponentContainer), handed to a factory.
package com.google.firebase.components;

/**
 * Empty; Firebase's interface offers get and getProvider for dependencies.
 */
public interface ComponentContainer {
}
