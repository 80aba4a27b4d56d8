// Stand-in for androidx.fragment.app.FragmentManager as AppCompatActivity.getSupportFragmentManager()
// hands it out: beginTransaction() opens a transaction on the activity's framework fragment manager.
package androidx.fragment.app;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
