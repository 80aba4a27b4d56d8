// Stand-in for androidx.appcompat.app.D_2, the minified null check MessageAdapter runs on a
// placeholder row's element before it binds or reports the row.
package androidx.appcompat.app;

public final class D_2 {
    private D_2() {
    }

    public static void a(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
