/*
 * Shows eleven message categories and opens the chosen one in Messages. onCreateView only looks up
 * the entries. onViewCreated then registers this fragment as their single click listener, so
 * listeners are attached only after every field is set. onClick maps the clicked view's id to a
 * category number and passes it to openMessage, which adds that number as an "idc" extra and hands
 * the intent to MainActivity.startWhenAllowed.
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

public class MessagesFragment extends Fragment implements View.OnClickListener{
    private LinearLayout menuItemOne,menuItemTwo,menuItemThree,menuItemFour,menuItemFive,menuItemSix,
            menuItemSeven,menuItemEight,menuItemNine,menuItemTen,menuItemEleven;

    public MessagesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup parent, Bundle savedInstanceState) {

        View rootView = inflater.inflate(LayoutRes.fragment_messages, parent, false);



        menuItemOne=rootView.findViewById(IdRes.category_1);
        menuItemTwo=rootView.findViewById(IdRes.category_2);
        // Field names follow their order in the fragment, not category numbers: menuItemThree
        // holds category_4 and menuItemFour holds category_6. onClick sends 4 and 6 for them, so
        // each sent value equals the number in its id.
        menuItemThree=rootView.findViewById(IdRes.category_4);
        menuItemFour=rootView.findViewById(IdRes.category_6);
        menuItemFive=rootView.findViewById(IdRes.category_5);
        menuItemSix=rootView.findViewById(IdRes.category_7);
        menuItemSeven=rootView.findViewById(IdRes.category_8);
        menuItemEight=rootView.findViewById(IdRes.category_9);
        menuItemNine=rootView.findViewById(IdRes.category_10);
        menuItemTen=rootView.findViewById(IdRes.category_11);
        menuItemEleven=rootView.findViewById(IdRes.category_12);

        return rootView;

    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Registration happens here instead of in onCreateView; onCreateView has already run, so
        // every field is non-null from the lookups.
        menuItemOne.setOnClickListener(this);
        menuItemTwo.setOnClickListener(this);
        menuItemThree.setOnClickListener(this);
        menuItemFour.setOnClickListener(this);
        menuItemFive.setOnClickListener(this);
        menuItemSix.setOnClickListener(this);
        menuItemSeven.setOnClickListener(this);
        menuItemEight.setOnClickListener(this);
        menuItemNine.setOnClickListener(this);
        menuItemTen.setOnClickListener(this);
        menuItemEleven.setOnClickListener(this);
    }

    /**
     * Launch timing is left to startWhenAllowed; this method only builds the intent. For example,
     * a tap on category_6 yields idc=6. The cast assumes MainActivity hosts the fragment.
     */
    private void openMessage(int id) {
        Intent intent=new Intent(getActivity(), Messages.class).putExtra("idc",id);

        if (getActivity()!=null) {
            ((MainActivity)getActivity()).startWhenAllowed(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Compares against the fields' ids, not against resource constants. The chain stops at the
        // first match, and an id matching none of the eleven entries does nothing.
        int id=view.getId();
        if (id==menuItemOne.getId()){
            openMessage(1);
        }  else if (id==menuItemTwo.getId()) {
            openMessage(2);
        } else if (id==menuItemThree.getId()) {
            openMessage(4);
        } else if (id==menuItemFour.getId()) {
            openMessage(6);
        } else if (id==menuItemFive.getId()) {
            openMessage(5);
        } else if (id==menuItemSix.getId()) {
            openMessage(7);
        } else if (id==menuItemSeven.getId()) {
            openMessage(8);
        } else if (id==menuItemEight.getId()) {
            openMessage(9);
        }  else if (id==menuItemNine.getId()) {
            openMessage(10);
        }  else if (id==menuItemTen.getId()) {
            openMessage(11);
        }  else if (id==menuItemEleven.getId()) {
            openMessage(12);
        }


    }
}
