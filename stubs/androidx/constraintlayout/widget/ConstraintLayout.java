// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: a framework RelativeLayout, so a
// layout places its children with RelativeLayout's android: attributes.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * app:layout_constraint attributes have no effect here.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
