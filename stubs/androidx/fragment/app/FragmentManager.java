// Stand-in for androidx.fragment.app.FragmentManager as AppCompatActivity.f0() hands it out:
// o() opens a transaction on the activity's framework fragment manager.
package androidx.fragment.app;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public FragmentTransaction o() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
