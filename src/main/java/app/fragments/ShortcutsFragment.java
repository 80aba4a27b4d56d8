/*
 * Offers three shortcuts to message categories 16, 15 and 14. onViewCreated registers this
 * fragment as the click listener for all three. onClick matches IdRes constants directly, so the
 * fields are needed only for that registration. Each match passes the number in its id to
 * openMessage, which sends it as an "idc" extra through MainActivity.startWhenAllowed.
 */
package app.fragments;

import res.IdRes;
import res.LayoutRes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import prisavan.birthdaywishes.MainActivity;
import prisavan.birthdaywishes.Messages;

public class ShortcutsFragment extends Fragment implements View.OnClickListener{
    private LinearLayout shortcutOne, shortcutTwo, shortcutThree;

    public ShortcutsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View rootView = inflater.inflate(LayoutRes.fragment_shortcuts, parent, false);

        shortcutOne=rootView.findViewById(IdRes.category_16);
        shortcutTwo=rootView.findViewById(IdRes.category_15);
        shortcutThree=rootView.findViewById(IdRes.category_14);

        return rootView;

    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // The superclass call comes first, and then the three shortcuts found in onCreateView
        // receive this fragment as their listener.
        super.onViewCreated(rootView, savedInstanceState);

        shortcutOne.setOnClickListener(this);
        shortcutTwo.setOnClickListener(this);
        shortcutThree.setOnClickListener(this);

    }

    private void openMessage(int id) {
        Intent intent=new Intent(getActivity(), Messages.class).putExtra("idc",id);

        if (getActivity()!=null) {
            ((MainActivity)getActivity()).startWhenAllowed(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Matching on resource constants means any id other than these three falls through with no
        // action. For example, category_15 opens category 15.
        int id=view.getId();
        if (id==IdRes.category_16){
            openMessage(16);
        }  else if (id==IdRes.category_15) {
            openMessage(15);
        } else if (id==IdRes.category_14) {
            openMessage(14);
        }
    }
}
