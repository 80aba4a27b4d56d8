// Stand-in for androidx.fragment.app.Fragment: the framework's android.app.Fragment, which the
// AppCompatActivity stand-in's fragment manager adds and replaces.
package androidx.fragment.app;

/**
 * Unlike AndroidX, whose Fragment does not extend the framework Fragment.
 */
public class Fragment extends android.app.Fragment {
}
