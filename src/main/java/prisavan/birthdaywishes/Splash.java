/*
 * Shows a splash screen for three seconds while ad consent and the Mobile Ads SDK start, then
 * opens MainActivity or, on a first run, swaps in ThemeFragment. A first run is detected by the
 * "tockir" preference still holding the text "null", and a token is generated and stored then.
 * When "logint" is non-zero, consent is gathered before ads start; otherwise ads start at once.
 * The countdown's ticks also initialize the shared ad manager.
 */
package prisavan.birthdaywishes;

import core.BaseActivity;
import common.IdRes;
import common.LayoutRes;

import ads.AdManagerHolder;
import ads.ConsentManager;

import com.google.android.ump.FormError;

import app.fragments.BlankFragment;
import app.fragments.ThemeFragment;

import utils.AppState;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class Splash extends BaseActivity
{
    /**
     * Guards startAds, which can be reached both from onCreate and from the consent callback.
     */
    private final AtomicBoolean adStarted = new AtomicBoolean(false);
    int loginCount;
    private CountDownTimer timer;
    private ConsentManager consentInfo;
    private void startAds()
    {
        // Do not call the function twice
        if (adStarted.getAndSet(true))
        {
            return;
        }

        // Initialize the Mobile Ads SDK in a background thread
        new Thread(this::initMobileAds).start();

    }

    /**
     * Runs on the thread started by startAds. The completion callback is empty, so nothing waits
     * for initialization to finish.
     */
    private void initMobileAds()
    {
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus ->
        {
        });
    }


    private void onConsentUpdate(FormError formError)
    {
        // A consent form error is only logged. The checks below still run, so ads can start under
        // consent that was obtained earlier.
        if (formError != null)
        {
            // Consent gathering failed.
            String errorMessage = String.format("%s: %s", formError.getErrorCode(), formError.getMessage());
            Log.w("here",errorMessage);
        }


        if (consentInfo.canRequestAds())
        {
            // Consent has been gathered.
            startAds();
        }
        // Invalidates the options menu when privacy options are required, so the menu is rebuilt.
        if (consentInfo.isPrivacyOptionsRequired())
        {
            invalidateOptionsMenu();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
       super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why the layout is set
        // only after the window flags.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // layoutInDisplayCutoutMode only exists from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= 28)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            final WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        setContentView(LayoutRes.activity_splash);
        final BlankFragment blankFragment = new BlankFragment();


        // BlankFragment fills the container during the countdown; onFinish may replace it with
        // ThemeFragment.
        getSupportFragmentManager().beginTransaction().replace(IdRes.splash_container, blankFragment).commit();
        final SharedPreferences pf = getSharedPreferences("all",MODE_PRIVATE);
        loginCount = pf.getInt("logint",0);
        // The literal text "null" is the default and means no token has been stored yet.
        final String token = pf.getString("tockir", "null");
        if (token.equals("null"))
        {
            final Random rand = new Random();
            // nextInt(98) yields 0 to 97, so the suffix is 1 to 98. The token is the current time
            // in milliseconds with that number appended as text; for example, 12345 and 7 give
            // "123457".
            final int random = rand.nextInt(98)+1;
            final String randVal = String.valueOf(random);
            final String tockir = (new Date().getTime() + randVal);
            pf.edit().putString("tockir",tockir).apply();
        }

        // When logint is at its default of 0, the consent step is skipped and ads start directly.
        if(loginCount != 0)
        {
            consentInfo = ConsentManager.getInstance(getApplicationContext());
            consentInfo.gatherConsent(this, formError -> onConsentUpdate(formError));

            // Check if you can initialize the Google Mobile Ads SDK in parallel
            // while checking for new consent information.
            if (consentInfo.canRequestAds())
            {
                startAds();
            }
        }
        else
        {
            startAds();
        }
        // Three seconds in total with a tick each second; the static flag lets the ad manager
        // initialize only once while it stays 1, even if the splash is shown again. onDestroy
        // cancels it, so a recreated splash leads on only once.
        timer = new CountDownTimer(3000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                if (AppState.initFlag == 0)
                {
                    AppState.initFlag = 1;
                    AdManagerHolder.instance.initialize(getApplication());
                }
            }
            @Override
            public void onFinish()
            {
                // token was read before a value was written, so a first run still takes this
                // branch even though tockir now holds a value.
                if(token.equals("null"))
                {
                    ThemeFragment fragment = new ThemeFragment();
                    // commitAllowingStateLoss avoids an IllegalStateException if the timer
                    // finishes after the activity's state has been saved.
                    getSupportFragmentManager().beginTransaction().replace(IdRes.splash_container,fragment).commitAllowingStateLoss();
                }
                else
                {
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    finish();
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy()
    {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Back is swallowed so the splash cannot be left before the timer decides where to go.
        return;
    }
}
