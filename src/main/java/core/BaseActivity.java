/*
 * Chooses one of three themes from a stored preference string each time a subclass screen is
 * created.
 */
package core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import prisavan.birthdaywishes.R;

/**
 * Base of the app's screens: before the window is built it applies the theme stored as
 * "theme_plus" in the "all" preferences, light when none is stored.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String theme = getSharedPreferences("all", MODE_PRIVATE).getString("theme_plus", "AppTheme_Light");
        // Exact string matches only: any other stored value, including a misspelled one, gets the
        // light theme.
        if (theme.equals("AppTheme_Dark")) {
            setTheme(R.style.AppTheme_Dark);
        } else if (theme.equals("AppTheme_Gold")) {
            setTheme(R.style.AppTheme_Gold);
        } else {
            setTheme(R.style.AppTheme_Light);
        }
        // setTheme runs before super.onCreate so that the window and the views built afterwards
        // use the chosen theme.
        super.onCreate(savedInstanceState);
    }
}
