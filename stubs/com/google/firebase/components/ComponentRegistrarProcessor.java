// Stand-in for the component runtime's registrar processor (ComponentRegistrarProcessor): turns a
// registrar's components into the ones the runtime registers.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List processRegistrar(ComponentRegistrar registrar);
}
