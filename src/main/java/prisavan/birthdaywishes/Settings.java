/*
 * Lets the user pick one of three themes (light, gold or dark) with three checkboxes that act like
 * radio buttons. The saved name under theme_plus in the "all" preferences sets the initial checks.
 * Checking a box stores the new name and recreates the activity, which runs onCreate again and
 * reloads the checks from the saved value.
 */
package prisavan.birthdaywishes;

import core.BaseActivity;
import common.IdRes;
import common.LayoutRes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

public class Settings extends BaseActivity
{
    private CheckBox goldCheck;
    private CheckBox darkCheck;
    private CheckBox lightCheck;
    SharedPreferences.Editor editor;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
       super.onCreate(savedInstanceState);
       setContentView(LayoutRes.activity_settings);
        final ImageView backButton = findViewById(IdRes.settings_back);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        darkCheck = findViewById(IdRes.dark_theme_check);
        goldCheck = findViewById(IdRes.gold_theme_check);
        lightCheck = findViewById(IdRes.light_theme_check);

        SharedPreferences prf = getSharedPreferences("all",MODE_PRIVATE);
            editor = prf.edit();
        // A missing value counts as the light theme. Any value other than light or gold, including
        // an unknown one, shows the dark box as checked.
        String theme = prf.getString("theme_plus", "AppTheme_Light");

        // The checks are set before any listener is attached, so showing the saved state neither
        // writes preferences nor recreates the activity.
        if(theme.equals("AppTheme_Light"))
        {
            lightCheck.setChecked(true);
            darkCheck.setChecked(false);
            goldCheck.setChecked(false);
        }

        else if(theme.equals("AppTheme_Gold"))
        {
            lightCheck.setChecked(false);
            darkCheck.setChecked(false);
            goldCheck.setChecked(true);
        }

        else
        {
            lightCheck.setChecked(false);
            darkCheck.setChecked(true);
            goldCheck.setChecked(false);
        }

        darkCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                // Unchecking fires with b false and is ignored. The setChecked(false) calls on the
                // other two boxes fire their listeners with false too, so those listeners neither
                // write nor recreate in turn.
                if(b)
                {
                    lightCheck.setChecked(false);
                    // This box is already checked, so setting it to true again does not fire its
                    // listener a second time.
                    darkCheck.setChecked(true);
                    goldCheck.setChecked(false);

                    // apply writes to disk in the background, but the in-memory preferences
                    // already hold the new value when recreate runs onCreate again.
                    getSharedPreferences("all" ,MODE_PRIVATE).edit().putString("theme_plus","AppTheme_Dark").apply();
                    recreate();
                }

            }
        });

        goldCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if(b)
                {
                    lightCheck.setChecked(false);
                    darkCheck.setChecked(false);
                    goldCheck.setChecked(true);

                    // Same pattern as the dark box, storing AppTheme_Gold.
                    getSharedPreferences("all" ,MODE_PRIVATE).edit().putString("theme_plus","AppTheme_Gold").apply();
                    recreate();
                }
            }
        });


        lightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if(b)
                {
                    lightCheck.setChecked(true);
                    darkCheck.setChecked(false);
                    goldCheck.setChecked(false);

                    // Same pattern again, storing AppTheme_Light.
                    getSharedPreferences("all" ,MODE_PRIVATE).edit().putString("theme_plus","AppTheme_Light").apply();
                    recreate();
                }
            }
        });

        setTitle("");

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
