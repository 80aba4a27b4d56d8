// Stand-in for the component runtime's registrar processor (minified M2.j_2): turns a registrar's
// components into the ones the runtime registers.
package M2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface j_2 {
    List a(ComponentRegistrar registrar);
}
