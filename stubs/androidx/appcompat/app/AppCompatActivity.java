// Stand-in for androidx.appcompat.app.AppCompatActivity on the framework's android.app.Activity:
// getSupportFragmentManager() the (framework) fragment manager, registerForActivityResult launchers answered from
// onActivityResult / onRequestPermissionsResult, setSupportActionBar = setActionBar.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class AppCompatActivity extends Activity {
    /** Request codes of the launchers start here, clear of the codes the screens use themselves. */
    private static final int FIRST_LAUNCHER_CODE = 0x4C00;
    private final List<ActivityResultLauncher<?>> launchers = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        // Each call wraps the framework manager in a new object, whereas AppCompatActivity keeps
        // one androidx manager per activity.
        return new FragmentManager(getFragmentManager());
    }

    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
                                                                      ActivityResultCallback<O> callback) {
        // Codes count up from FIRST_LAUNCHER_CODE with no lifecycle check, whereas androidx throws
        // when registering after the activity has started.
        ActivityResultLauncher<I> launcher = new ActivityResultLauncher<>(this, contract, callback,
                FIRST_LAUNCHER_CODE + launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultLauncher<?> launcher : launchers) {
            if (launcher.deliver(requestCode, new ActivityResult(resultCode, data))) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        for (ActivityResultLauncher<?> launcher : launchers) {
            if (launcher.deliver(requestCode, granted)) {
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
