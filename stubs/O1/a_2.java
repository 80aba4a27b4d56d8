// Stand-in for the sign-in library's Parcelable base (minified O1.a_2): subclasses write themselves
// with O1.c_2 and are read back by their CREATOR with O1.b_2.
package O1;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
