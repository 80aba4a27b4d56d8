/*
 * Shows nine more message categories, numbered 17 to 25, and opens the chosen one in Messages.
 * onCreateView looks up the entries, and onViewCreated registers this fragment as their shared
 * click listener. onClick turns the clicked id into a category number, and openMessage passes that
 * number as an "idc" extra through MainActivity.startWhenAllowed.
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

public class SecondaryMessagesFragment extends Fragment implements View.OnClickListener{
    LinearLayout menuItemOne,menuItemTwo,menuItemThree,menuItemFour,menuItemFive,menuItemSix,
            menuItemSeven,menuItemEight,menuItemNine;

    public SecondaryMessagesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup parent, Bundle savedInstanceState) {

        View rootView = inflater.inflate(LayoutRes.fragment_secondary_messages, parent, false);

        // The entries run in the fragment's order, not numeric order. In onClick each field sends
        // the number in its own id: menuItemOne sends 25, menuItemThree sends 17 and menuItemNine
        // sends 19.
        menuItemOne=rootView.findViewById(IdRes.category_25);
        menuItemTwo=rootView.findViewById(IdRes.category_24);
        menuItemThree=rootView.findViewById(IdRes.category_17);
        menuItemFour=rootView.findViewById(IdRes.category_23);
        menuItemFive=rootView.findViewById(IdRes.category_22);
        menuItemSix=rootView.findViewById(IdRes.category_21);
        menuItemSeven=rootView.findViewById(IdRes.category_18);
        menuItemEight=rootView.findViewById(IdRes.category_20);
        menuItemNine=rootView.findViewById(IdRes.category_19);

        return rootView;

    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Listeners are attached only here, after onCreateView has assigned every field.
        menuItemOne.setOnClickListener(this);
        menuItemTwo.setOnClickListener(this);
        menuItemThree.setOnClickListener(this);
        menuItemFour.setOnClickListener(this);
        menuItemFive.setOnClickListener(this);
        menuItemSix.setOnClickListener(this);
        menuItemSeven.setOnClickListener(this);
        menuItemEight.setOnClickListener(this);
        menuItemNine.setOnClickListener(this);
    }

    /**
     * Nothing starts while the fragment is detached; otherwise startWhenAllowed on the host
     * MainActivity decides when Messages opens.
     */
    private void openMessage(int id) {
        Intent intent=new Intent(getActivity(), Messages.class).putExtra("idc",id);

        if (getActivity()!=null) {
            ((MainActivity)getActivity()).startWhenAllowed(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Checks the fields' ids in order, and the first match wins; a view outside these nine
        // triggers nothing.
        int id=view.getId();
        if (id==menuItemOne.getId()){
            openMessage(25);
        }  else if (id==menuItemTwo.getId()) {
            openMessage(24);
        } else if (id==menuItemThree.getId()) {
            openMessage(17);
        } else if (id==menuItemFour.getId()) {
            openMessage(23);
        } else if (id==menuItemFive.getId()) {
            openMessage(22);
        } else if (id==menuItemSix.getId()) {
            openMessage(21);
        } else if (id==menuItemSeven.getId()) {
            openMessage(18);
        } else if (id==menuItemEight.getId()) {
            openMessage(20);
        }  else if (id==menuItemNine.getId()) {
            openMessage(19);
        }
    }
}
