/*
 * A modal dialog with no title that holds only an indeterminate progress bar.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner the editor shows while an effect is being computed; it cannot be cancelled by the user.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This also blocks dismissal by back press, so the code that shows the dialog must call
        // dismiss itself.
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
