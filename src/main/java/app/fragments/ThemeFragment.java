/*
 * Lets the user pick a gold, dark or light theme and then restart into it. onViewCreated finds the
 * three choice buttons, a title, a container and a fourth button, registers this fragment for all
 * four buttons, and stores the root view in a field. Each choice writes its theme name under
 * "theme_plus" in the "all" SharedPreferences and recolors this screen at once. The fourth button
 * starts MainActivity and finishes the current activity.
 */
package app.fragments;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import prisavan.birthdaywishes.MainActivity;

public class ThemeFragment extends Fragment implements View.OnClickListener{

    private Button themeButton;
    private TextView titleText;
    private LinearLayout themeContainer;
    /**
     * Distinct from the local of the same name in onCreateView. It is set only in onViewCreated,
     * and onClick uses it to recolor the root background.
     */
    private View rootView;

    public ThemeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup parent, Bundle savedInstanceState) {

        View rootView = inflater.inflate(LayoutRes.fragment_theme, parent, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {

        Button goldButton = rootView.findViewById(IdRes.theme_gold);
        Button darkButton = rootView.findViewById(IdRes.theme_dark);
        Button lightButton = rootView.findViewById(IdRes.theme_light);
        themeButton = rootView.findViewById(IdRes.theme_button);
        titleText = rootView.findViewById(IdRes.theme_title);
        themeContainer = rootView.findViewById(IdRes.theme_container);

        goldButton.setOnClickListener(this);
        darkButton.setOnClickListener(this);
        themeButton.setOnClickListener(this);
        lightButton.setOnClickListener(this);
        // The root is stored last, after every lookup and listener registration; onClick reads it
        // only in the three theme branches.
        this.rootView=rootView;
    }

    @Override
    public void onClick(View view) {

        int id=view.getId();

        if (id==IdRes.theme_gold){
            if (getActivity() != null) {

                // apply() queues the write and returns without waiting, so the new value is
                // visible to later reads at once while the disk write may finish later; the
                // recoloring below does not wait on it.
                getActivity().getSharedPreferences("all", Context.MODE_PRIVATE).edit().putString("theme_plus", "AppTheme_Gold").apply();

                // Only this fragment's views change here. The title and the button share one text
                // color, the button and container each get the gold drawable, and the button label
                // is set again to theme_button_text.
                rootView.setBackgroundColor(getActivity().getResources().getColor(ColorRes.gold_background));
                titleText.setTextColor(getResources().getColor(ColorRes.gold_text));
                themeButton.setTextColor(getResources().getColor(ColorRes.gold_text));
                themeButton.setBackgroundResource(DrawableRes.gold_button);
                themeContainer.setBackgroundResource(DrawableRes.gold_container);
                themeButton.setText(getString(StringRes.theme_button_text));

            }
        }  else if (id==IdRes.theme_dark) {
            if (getActivity() != null) {
                // Same pattern as gold with the dark key, colors and drawables; only the order of
                // the container and button calls differs, which has no effect because each call
                // sets a separate property.
                getActivity().getSharedPreferences("all", Context.MODE_PRIVATE).edit().putString("theme_plus", "AppTheme_Dark").apply();

                rootView.setBackgroundColor(getActivity().getResources().getColor(ColorRes.dark_background));
                titleText.setTextColor(getResources().getColor(ColorRes.dark_text));
                themeContainer.setBackgroundResource(DrawableRes.dark_container);
                themeButton.setTextColor(getResources().getColor(ColorRes.dark_text));
                themeButton.setBackgroundResource(DrawableRes.dark_button);
                themeButton.setText(getString(StringRes.theme_button_text));

            }
        }  else if (id==IdRes.theme_light) {
            if (getActivity() != null) {
                // In the light branch the background is set before the preference is written. The
                // order does not matter, because neither step reads what the other changes.
                rootView.setBackgroundColor(getActivity().getResources().getColor(ColorRes.light_background));
                getActivity().getSharedPreferences("all", Context.MODE_PRIVATE).edit().putString("theme_plus", "AppTheme_Light").apply();

                titleText.setTextColor(getResources().getColor(ColorRes.light_text));
                themeButton.setTextColor(getResources().getColor(ColorRes.light_text));
                themeContainer.setBackgroundResource(DrawableRes.light_container);
                themeButton.setBackgroundResource(DrawableRes.light_button);
                themeButton.setText(getString(StringRes.theme_button_text));

            }
        } else  {

            // Every id besides the three choices lands here, and themeButton is the only other
            // view registered. startActivity is called before finish, so the new MainActivity is
            // requested before the current activity closes.
            Intent intent=new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

    }
}
