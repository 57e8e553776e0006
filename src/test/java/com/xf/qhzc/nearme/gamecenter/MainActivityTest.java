/*
 * Drives MainActivity under Robolectric with the local ad SDK classes. For each ad type, it checks
 * that a shown ad can be closed through its on-screen control and then reports success, and that
 * an empty pos id makes it report failure. Each test starts from a fully set-up MainActivity.
 * AppConfig's public fields are saved before each test and put back after it, because tests
 * overwrite them. Reports are observed as MainActivity's log lines and dialogs through
 * ShadowDialog. Posted work runs only when a test idles the main looper.
 */
package com.xf.qhzc.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.xf.qhzc.nearme.gamecenter.AdManager.AppConfig;
import com.xf.qhzc.nearme.gamecenter.AdManager.OppoAdManager;
import com.xf.qhzc.nearme.gamecenter.AdSource.InterstitialActivity;
import com.xf.qhzc.nearme.gamecenter.AdSource.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Original value of each public AppConfig field, keyed by the field and filled before every
     * test.
     */
    private final Map<Field, Object> config = new HashMap<>();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        for (Field field : AppConfig.class.getFields()) {
            config.put(field, field.get(null));
        }
        // setup runs create, start and resume, so onCreate has already started the SDK and queued
        // any activity it launches.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void restoreConfig() throws Exception {
        // Without this, a pos id blanked in one test would still be empty in the next, since
        // static fields outlive the test.
        for (Map.Entry<Field, Object> entry : config.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock, so delayed
        // posts such as the splash timer stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastReport() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MainActivity");
        // Returns the newest message, so a test sees only the most recent report; null when
        // MainActivity logged nothing.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** Presses the first button in the view tree: the ad's close or skip control. */
    private static boolean pressControl(View view) {
        if (view instanceof Button) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first in child order, so the first Button found wins. In the ad views
            // used here the label comes before the control, so the control is what gets pressed.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressControl(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Plays an ad that must open a new dialog, then closes that dialog with its control. */
    private static void playAndCloseDialog(Runnable play) {
        int shown = ShadowDialog.getShownDialogs().size();
        play.run();
        // Exactly one new dialog must have been shown by play; the test fails if the ad reused or
        // skipped its dialog.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(pressControl(dialog.getWindow().getDecorView()));
        // Dialog delivers its dismiss listener through a posted message, so the ad's close report
        // only arrives after the looper is idled.
        idle();
        assertFalse(dialog.isShowing());
    }

    private ViewGroup decorTop() {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The newest layer added directly to the decor view is its last child; the banner and
        // native tests look for their container there.
        return (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
    }

    private List<ComponentName> startedActivities() {
        List<ComponentName> started = new ArrayList<>();
        // Drains the queue of started intents, so a later call only sees activities started after
        // this one.
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(intent.getComponent());
        }
        return started;
    }

    private <T extends Activity> ActivityController<T> startNext(Class<T> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * One setup must leave the instance published, permissions requested, the splash started and
     * the three preset helpers present. Calling initSdk again must not replace the interstitial
     * helper.
     */
    @Test
    public void startRequestsPermissionsStartsSplashAndCreatesHelpersOnce() {
        assertSame(main, MainActivity.getInstance());
        List<String> asked = Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains("android.permission.WRITE_EXTERNAL_STORAGE"));
        assertTrue(asked.contains("android.permission.ACCESS_FINE_LOCATION"));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        InterstitialActivity interstitial = main.interstitialActivity;
        assertNotNull(main.rewardVideoActivity);
        assertNotNull(main.interstitialVideoActivity);
        assertNotNull(main.nativeActivity);
        OppoAdManager.initSdk();
        assertSame(interstitial, main.interstitialActivity);
    }

    @Test
    public void sdkInitFailureStartsNothing() {
        AppConfig.APP_ID = "";
        // This drains the starts of the activity built in start, which still saw an app id, before
        // a second MainActivity is built with the blank one.
        assertTrue(startedActivities().contains(new ComponentName(main, SplashActivity.class)));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(startedActivities().contains(new ComponentName(main, SplashActivity.class)));
        assertNull(main.interstitialActivity);
        assertNull(main.rewardVideoActivity);
    }

    @Test
    public void splashFinishesWhenDismissedOrWhenItFails() {
        Activity splash = startNext(SplashActivity.class).get();
        assertFalse(splash.isFinishing());
        // The SplashAd used here dismisses itself after 3000 ms, so advancing the clock 5 seconds
        // fires that timer, and the dismissal finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());

        AppConfig.SPLASH_POS_ID = "";
        // With no pos id, SplashAd fails inside its constructor, so the activity is already
        // finishing when setup returns.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
    }

    @Test
    public void bannerScreenReportsCloseAndFailure() {
        main.playAdActivity();
        ActivityController<AdActivity> screen = startNext(AdActivity.class);
        FrameLayout flAd = screen.get().findViewById(R.id.fl_ad);
        // AdActivity's banner is expected at a fixed height of 300 pixels in its fl_ad container.
        assertEquals(300, flAd.getChildAt(0).getLayoutParams().height);
        assertTrue(pressControl(flAd));
        assertEquals("callBackBannerAd:1", lastReport());
        assertTrue(screen.get().isFinishing());
        screen.destroy();
        assertEquals(0, flAd.getChildCount());

        AppConfig.BANNER_POS_ID = "";
        main.playAdActivity();
        assertFalse(startNext(AdActivity.class).get().isFinishing());
        assertEquals("callBackBannerAd:0", lastReport());
    }

    @Test
    public void bottomBannerReloadsInOneContainerAndReports() {
        main.playBannerAd();
        idle();
        ViewGroup container = decorTop();
        // Layer count after the first banner; the second call must reuse the same container rather
        // than add another layer.
        int layers = ((ViewGroup) main.getWindow().getDecorView()).getChildCount();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        main.playBannerAd();
        idle();
        assertEquals(layers, ((ViewGroup) main.getWindow().getDecorView()).getChildCount());
        assertTrue(pressControl(container));
        assertEquals("callBackBannerAd:1", lastReport());

        AppConfig.BANNER_POS_ID = "";
        // A new MainActivity has no banner helper yet, so this call takes the init path with the
        // blank pos id.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.playBannerAd();
        assertEquals("callBackBannerAd:0", lastReport());
    }

    @Test
    public void interstitialShowsAndReports() {
        playAndCloseDialog(main::playInterAd);
        assertEquals("callBackInterAd:1", lastReport());

        AppConfig.INTERSTITIAL_POS_ID = "";
        main.playInterAd();
        assertEquals("callBackInterAd:0", lastReport());
    }

    @Test
    public void interstitialVideoCompletesAndReports() {
        playAndCloseDialog(main::playInterVideoAd);
        // Of the helper's log lines that start with onVideo, the first must be
        // onVideoPlayComplete.
        assertEquals("onVideoPlayComplete", ShadowLog.getLogsForTag("IVideoActivity").stream()
                .filter(log -> log.msg.startsWith("onVideo")).findFirst().get().msg);
        assertEquals("callBackInterAd:1", lastReport());

        AppConfig.INTERSTITIAL_VIDEO_POS_ID = "";
        main.playInterVideoAd();
        assertEquals("callBackInterAd:0", lastReport());
    }

    @Test
    public void nativeAdShowsAtItsSizeAndHidesOnClose() {
        main.playNativeAd();
        ViewGroup container = decorTop();
        View ad = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        float density = main.getResources().getDisplayMetrics().density;
        // The 600 dp size is converted with the screen density; at density 1.5 that is
        // Math.round(900.0), which is 900 pixels each way.
        assertEquals(Math.round(600 * density), ad.getLayoutParams().width);
        assertEquals(Math.round(600 * density), ad.getLayoutParams().height);
        assertTrue(pressControl(container));
        assertEquals(View.GONE, container.getVisibility());
        assertEquals("callBackInterAd:1,native:true", lastReport());

        AppConfig.NATIVE_POS_ID = "";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.playNativeAd();
        assertEquals("callBackInterAd:0,native:true", lastReport());
    }

    @Test
    public void mixShowsTopBannerAndInterstitial() {
        playAndCloseDialog(main::playMixAd);
        // The mix ad opens an interstitial dialog and also adds a banner; this idle lets the
        // banner settle before its position is read.
        idle();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) decorTop().getChildAt(0).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        playAndCloseDialog(main::playMixAd);
    }

    @Test
    public void rewardVideoReportsRewardAndFailure() {
        playAndCloseDialog(main::playVideoAd);
        // The reward is granted when the dialog closes, so the report is checked only after the
        // close.
        assertEquals("callBackVideoAd:1", lastReport());

        AppConfig.REWARD_VIDEO_POS_ID = "";
        main.playVideoAd();
        assertEquals("callBackVideoAd:0", lastReport());
    }

    /**
     * Destroying MainActivity must close every dialog and empty the banner container without
     * sending any report to the game.
     */
    @Test
    public void destroyReleasesEveryHelper() {
        main.playBannerAd();
        idle();
        ViewGroup banner = decorTop();
        controller.destroy();
        idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertEquals(0, banner.getChildCount());
        assertNull(lastReport());
    }
}
