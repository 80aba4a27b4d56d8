/*
 * Builds the home screen and sends each entry's click to one of three routes. onCreateView finds
 * the entries by id and wires their listeners: the drag-effect and photo entries start activities
 * directly; the three tab entries go through onButtonClick to animateThenOpen, which waits for an
 * interstitial ad result before switching MainActivity's tab; and the three category entries go
 * through openMessageFrom to openMessage, which hands a Messages intent to
 * MainActivity.startWhenAllowed. The LinearLayout fields are shared between onCreateView and the
 * later ad and animation callbacks, so those callbacks depend on onCreateView having assigned
 * every field first.
 */
package app.fragments;

import res.AnimRes;
import res.IdRes;
import res.LayoutRes;
import ads.InterstitialAds;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import prisavan.birthdaywishes.Drag_Effect;
import prisavan.birthdaywishes.MainActivity;
import prisavan.birthdaywishes.Messages;
import prisavan.birthdaywishes.Photo;

/**
 * Home screen with eight entries: three switch MainActivity tabs, three open message categories,
 * one opens Drag_Effect and one opens Photo.
 */
public class HomeFragment extends Fragment{
    /**
     * Assigned once in onCreateView; the listeners and the ad and animation callbacks read these
     * fields later, both to compare view ids and to start the shared animation on every entry.
     */
    LinearLayout homeItemOne,homeItemTwo, homeItemThree,homeItemFour,homeItemFive,
            homeItemSix, homeItemSeven, homeItemEight;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View rootView = inflater.inflate(LayoutRes.fragment_home, parent, false);

        // Field order does not follow tab order: homeItemOne holds home_second_tab, homeItemTwo
        // holds home_third_tab and homeItemSix holds home_first_tab. animateThenOpen relies on
        // these pairings to choose showSecondTab, showThirdTab or showFirstTab.
        homeItemOne=rootView.findViewById(IdRes.home_second_tab);
        homeItemTwo=rootView.findViewById(IdRes.home_third_tab);
        // Each category id found here matches the number its listener passes below: category_27
        // sends 27, category_13 sends 13 and category_26 sends 26.
        homeItemThree=rootView.findViewById(IdRes.category_27);
        homeItemFour=rootView.findViewById(IdRes.category_13);
        homeItemFive=rootView.findViewById(IdRes.category_26);
        homeItemSix=rootView.findViewById(IdRes.home_first_tab);
        homeItemSeven=rootView.findViewById(IdRes.home_drag_effect);
        homeItemEight=rootView.findViewById(IdRes.home_photo);



        // The drag-effect and photo entries call startActivity directly, without startWhenAllowed
        // and without the tab animation.
        homeItemSeven.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Intent intent= new Intent(getActivity(), Drag_Effect.class);
                startActivity(intent);
            }


        });

        homeItemEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Photo.class));
            }
        });

        homeItemOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the clicked entry itself lets animateThenOpen later compare its id with
                // homeItemOne, homeItemTwo and homeItemSix to pick the tab.
                onButtonClick(HomeFragment.this,homeItemOne);
            }
        });

        homeItemTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonClick(HomeFragment.this,homeItemTwo);
            }
        });

        homeItemThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category opens only while the fragment is attached to an activity; a click
                // arriving after detach does nothing.
                if (getActivity()!=null){openMessageFrom(HomeFragment.this,27);};


            }
        });

        homeItemFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity()!=null){openMessageFrom(HomeFragment.this,13);};

            }
        });

        homeItemFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity()!=null){openMessageFrom(HomeFragment.this,26);};
            }
        });

        homeItemSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonClick(HomeFragment.this,homeItemSix);
            }
        });





        // The listeners reach the views through HomeFragment.this and its fields, so callbacks
        // that fire later still see the views assigned above.
        return rootView;



    }

    /**
     * The ad result decides the path. NOT_LOADED or FAILED plays the animation on all eight
     * entries, then switches tab when it ends. DISMISSED switches at once. Any other result
     * switches nothing.
     */
    private void animateThenOpen(View v) {
        // Accessing the animation here
        Animation animation = AnimationUtils.loadAnimation(getActivity(), AnimRes.home_item_animation);

        // The returned result decides whether the tab opens after the animation or at once
        InterstitialAds.show(getActivity(), 0, new InterstitialAds.AdCallback() {
            // This runs when InterstitialAds reports a result, which can be well after the click.
            // getActivity() is checked again because the fragment may have detached in the
            // meantime.
            @Override
            public void onAdResult(int result) {
                // Checking if the context is not null
                if (getActivity() != null) {
                    // Checking the returned result
                    if (result == InterstitialAds.RESULT_NOT_LOADED || result == InterstitialAds.RESULT_FAILED) {
                        // The tab switch is deferred to onAnimationEnd, so the entries animate
                        // before the tab changes. The listener closes over v to know which entry
                        // was clicked.
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Check if context is not null
                                if (getActivity() != null) {
                                    // Checking which view was clicked
                                    if (v.getId() == homeItemOne.getId()) {
                                        if (getActivity() != null) {
                                            // The cast assumes the host is MainActivity; any other
                                            // host activity would throw ClassCastException here.
                                            MainActivity mainActivity = (MainActivity) getActivity();
                                            if (mainActivity != null) {
                                                mainActivity.showSecondTab();
                                            }
                                        }
                                    } else if (v.getId() == homeItemTwo.getId()) {
                                        MainActivity mainActivity = (MainActivity) getActivity();
                                        if (mainActivity != null) {
                                            mainActivity.showThirdTab();
                                        }
                                    } else if (v.getId() == homeItemSix.getId()) {
                                        MainActivity mainActivity = (MainActivity) getActivity();
                                        if (mainActivity != null) {
                                            mainActivity.showFirstTab();
                                        }
                                    }
                                }
                            }
                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        // launching the animation
                        homeItemOne.startAnimation(animation);
                        // One Animation instance drives all eight entries, so they play in step.
                        homeItemTwo.startAnimation(animation);
                        homeItemThree.startAnimation(animation);
                        homeItemFour.startAnimation(animation);
                        homeItemFive.startAnimation(animation);
                        homeItemSix.startAnimation(animation);
                        homeItemSeven.startAnimation(animation);
                        homeItemEight.startAnimation(animation);
                    } else if (result == InterstitialAds.RESULT_DISMISSED) {
                        // Checking if the context is not null
                        if (getActivity() != null) {
                            // Checking which view was clicked
                            if (v.getId() == homeItemOne.getId()) {
                                // Uses the same mapping as onAnimationEnd, applied at once with no
                                // animation: homeItemOne opens the second tab, homeItemTwo the
                                // third and homeItemSix the first. Any other view opens nothing.
                                if (getActivity() != null) {
                                    MainActivity mainActivity = (MainActivity) getActivity();
                                    if (mainActivity != null) {
                                        mainActivity.showSecondTab();
                                    }
                                }
                            } else if (v.getId() == homeItemTwo.getId()) {
                                MainActivity mainActivity = (MainActivity) getActivity();
                                if (mainActivity != null) {
                                    mainActivity.showThirdTab();
                                }
                            } else if (v.getId() == homeItemSix.getId()) {
                                MainActivity mainActivity = (MainActivity) getActivity();
                                if (mainActivity != null) {
                                    mainActivity.showFirstTab();
                                }
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * A static bridge from the anonymous listeners to the instance method; it only forwards v to
     * animateThenOpen.
     */
    private static void onButtonClick(HomeFragment homeFragment, View v) {
        homeFragment.animateThenOpen(v);
    }

    /**
     * Builds an explicit Messages intent carrying the category number under the key "idc" and
     * leaves the moment of launch to MainActivity.startWhenAllowed. For example, a tap on
     * category_27 sends idc=27. When the fragment is detached, nothing is started.
     */
    private void openMessage(int id) {
        Intent intent=new Intent(getActivity(), Messages.class).putExtra("idc",id);

        if (getActivity()!=null) {
            ((MainActivity)getActivity()).startWhenAllowed(intent);
        }
    }

    /**
     * The static counterpart of onButtonClick for category entries; it forwards i unchanged as the
     * idc value.
     */
    private static void openMessageFrom(HomeFragment homeFragment,int i) {
            homeFragment.openMessage(i);
        }
    }
