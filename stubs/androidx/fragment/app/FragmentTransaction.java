// Stand-in for androidx.fragment.app.FragmentTransaction: m = replace, f = commit,
// i = commitAllowingStateLoss, on a framework fragment transaction.
package androidx.fragment.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** replace(containerViewId, fragment) */
    public FragmentTransaction m(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commit() */
    public int f() {
        return transaction.commit();
    }

    /** commitAllowingStateLoss() */
    public int i() {
        return transaction.commitAllowingStateLoss();
    }
}
