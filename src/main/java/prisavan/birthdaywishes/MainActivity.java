/*
 * Runs the main screen: a header with an icon and a title, a fragment container, and buttons that
 * open other screens. The three tab methods each swap a new fragment into the container, set the
 * back icon and clear homeShown. Back presses and the header icon put the kept homeFragment back
 * and set homeShown again. So homeShown, the header text and icon, and the fragment shown must
 * always change together. Ads start loading one second after creation, and consent is asked only
 * when the stored "logint" value is 0.
 */
package prisavan.birthdaywishes;

import core.BaseActivity;
import core.DrawableRes;
import core.IdRes;
import core.LayoutRes;
import core.StringRes;

import ads.BannerAds;
import ads.ConsentManager;
import ads.InterstitialAds;

import data.AppRepository;

import app.fragments.HomeFragment;
import app.fragments.MessagesFragment;
import app.fragments.SecondaryMessagesFragment;
import app.fragments.ShortcutsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ump.FormError;

import prisavan.birthdaywishes.Remind.Remind;

public class MainActivity extends BaseActivity {
    private FrameLayout adContainer;
    private ConsentManager consentManager;
    private ImageView iconView;
    private TextView titleView;
    /**
     * Created once in onCreate and reused each time home is restored, while each tab gets a fresh
     * fragment.
     */
    private HomeFragment homeFragment;
    /**
     * True while homeFragment is in the container; it decides whether back and the header icon go
     * home, or close the screen and open search.
     */
    private boolean homeShown;

    /**
     * Registers onConsentResult as the callback for gathering, then refreshes the status here as
     * well as again inside the callback.
     */
    private void requestConsent() {
        consentManager = ConsentManager.getInstance(getApplicationContext());
        consentManager.gatherConsent(this, result -> onConsentResult(result));
        consentManager.refreshStatus();
    }

    /**
     * A non-null FormError means gathering failed; it is only logged, and the refresh and menu
     * check still run.
     */
    private void onConsentResult(FormError result) {
        if (result != null) {
            Log.e("here", String.format("%s: %s", result.getErrorCode(), result.getMessage()));
        }
        consentManager.refreshStatus();
        // invalidateOptionsMenu makes the system rebuild the options menu, so menu items that
        // depend on consent state can change.
        if (consentManager.isMenuUpdateRequired()) {
            invalidateOptionsMenu();
        }
    }

    /**
     * Starts intent only after the interstitial reports closed, failed or not ready; any other
     * adState starts nothing, so the caller cannot count on the screen opening at once.
     */
    public void startWhenAllowed(final Intent intent) {
        InterstitialAds.show(this, new InterstitialAds.AdCallback() {
            @Override
            public void onResult(int adState) {
                if (adState == InterstitialAds.AD_CLOSED || adState == InterstitialAds.AD_FAILED || adState == InterstitialAds.AD_NOT_READY) {
                    startActivity(intent);
                }
            }
        });
    }

    public void showFirstTab() {
        SecondaryMessagesFragment fragment = new SecondaryMessagesFragment();
        titleView.setText(getString(StringRes.secondaryMessagesTitle));
        homeShown = false;
        iconView.setImageResource(DrawableRes.backIcon);
        // replace adds no back stack entry, which is why onBackPressed brings home back by hand.
        getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, fragment).commit();
    }

    public void showSecondTab() {
        MessagesFragment fragment = new MessagesFragment();
        titleView.setText(getString(StringRes.messagesTitle));
        homeShown = false;
        iconView.setImageResource(DrawableRes.backIcon);
        getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, fragment).commit();
    }

    public void showThirdTab() {
        ShortcutsFragment fragment = new ShortcutsFragment();
        titleView.setText(getString(StringRes.shortcutsTitle));
        homeShown = false;
        iconView.setImageResource(DrawableRes.backIcon);
        getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // From a tab, back returns home instead of closing; only when home is already shown does
        // the default back behaviour run.
        if (!homeShown) {
            titleView.setText(getString(StringRes.homeTitle));
            homeShown = true;
            iconView.setImageResource(DrawableRes.searchIcon);
            getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, homeFragment).commit();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityMain);
        ImageView settingsButton = findViewById(IdRes.settingsButton);
        Button weeklyButton = findViewById(IdRes.newButton);
        Button favoriteButton = findViewById(IdRes.favoriteButton);
        Button reminderButton = findViewById(IdRes.remindButton);
        iconView = findViewById(IdRes.headerIcon);
        titleView = findViewById(IdRes.headerTitle);
        adContainer = findViewById(IdRes.mainAdContainer);
        // Ad loading waits 1000 ms and is skipped if the activity is already finishing by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    InterstitialAds.load(MainActivity.this);
                    BannerAds.load(MainActivity.this.adContainer,  MainActivity.this);
                }
            }
        }, 1000);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Settings.class));
            }
        });
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header icon doubles as back and search: from a tab it restores home, from
                // home it opens SearchMessage.
                if (!homeShown) {
                    iconView.setImageResource(DrawableRes.searchIcon);
                    getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, homeFragment).commit();
                    titleView.setText(getString(StringRes.homeTitle));
                    homeShown = true;
                    return;
                }
                startActivity(new Intent(MainActivity.this, SearchMessage.class));
            }
        });
        weeklyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, New.class));
            }
        });
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Favorites are read through the DAO right in the click handler; with none stored,
                // a toast is shown instead of opening Favorite.
                if (AppRepository.getInstance(MainActivity.this).getCatyDao().getFavorites().size() > 0) {
                    startActivity(new Intent(MainActivity.this, Favorite.class));
                    return;
                }
                Toast.makeText(MainActivity.this, getString(StringRes.noFavorites), Toast.LENGTH_SHORT).show();
            }
        });
        reminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Remind.class));
            }
        });
        // homeFragment must exist before any back press or icon click, since both put this same
        // instance back into the container.
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, homeFragment).commit();
        homeShown = true;
        // A missing "logint" entry reads as 0, so consent is requested unless a non-zero value has
        // been stored under that key.
        if (getSharedPreferences("all", MODE_PRIVATE).getInt("logint", 0) == 0) {
            requestConsent();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner loaded into adContainer before the activity goes away.
        BannerAds.destroy(adContainer);
        super.onDestroy();
    }
}
