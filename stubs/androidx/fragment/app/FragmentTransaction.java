// Stand-in for androidx.fragment.app.FragmentTransaction: replace, commit and
// commitAllowingStateLoss, on a framework fragment transaction.
package androidx.fragment.app;

/**
 * Only these three; AndroidX also offers add, remove, addToBackStack and more.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }
}
