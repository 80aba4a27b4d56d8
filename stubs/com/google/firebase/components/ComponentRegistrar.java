// Stand-in for the component runtime's registrar (not served): a library's list of components.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component> getComponents();
}
