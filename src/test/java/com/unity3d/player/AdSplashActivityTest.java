/*
 * Checks how the splash activity sizes its ad container, and that it starts UnityPlayerActivity
 * exactly once however the ad ends. Each test builds a fresh controller. started() consumes the
 * next started intent, so a second call returning null proves there was no second start. The ad's
 * own fill is posted and runs during setup(), and the shown ad ends itself after five seconds of
 * looper time.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdSplashActivityTest {
    private static final String GAME = UnityPlayerActivity.class.getName();
    private final ActivityController<AdSplashActivity> controller = Robolectric.buildActivity(AdSplashActivity.class);

    /**
     * Returns null when no activity was started; otherwise pops one intent and gives its class
     * name.
     */
    private String started() {
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void passSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void portraitSplashShowsAdInItsContainerThenStartsGameOnce() {
        AdSplashActivity splash = controller.setup().get();
        ViewGroup.LayoutParams size = splash.container.getLayoutParams();
        assertEquals(320, size.width);
        assertEquals(399, size.height);
        // ATSplashAd sizes its view from key_width and key_height, so matching numbers show those
        // extras carry the container's own size.
        ViewGroup.LayoutParams ad = splash.container.getChildAt(0).getLayoutParams();
        assertEquals(320, ad.width);
        assertEquals(399, ad.height);
        assertNull(started());

        // The shown ad's 5000 ms end fires its dismiss, which is what starts the game.
        passSeconds(5);
        assertEquals(GAME, started());
        assertNull(started());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSplashTakesNinetyPercentOfTheWidthAndTheFullHeight() {
        ViewGroup.LayoutParams size = controller.setup().get().container.getLayoutParams();
        // Robolectric's default screen is 470 wide in landscape; 470 × 0.9 = 423 after truncation,
        // and the height keeps the full 320.
        assertEquals(423, size.width);
        assertEquals(320, size.height);
    }

    @Test
    public void adEndingWhilePausedStartsGameOnlyOnResume() {
        // The ad ends while the activity is paused, and the test expects the start to wait for
        // resume.
        controller.setup().pause();
        passSeconds(5);
        assertNull(started());
        controller.resume();
        assertEquals(GAME, started());
    }

    @Test
    public void loadReportedAfterTimeoutShowsNothingAndTimeoutJumps() {
        AdSplashActivity splash = controller.setup().get();
        // setup() already ran the fill and showed the ad, so a late load flagged as a timeout must
        // not add a second view.
        splash.onAdLoaded(true);
        assertEquals(1, splash.container.getChildCount());
        assertNull(started());
        splash.onAdLoadTimeout();
        assertEquals(GAME, started());
    }

    @Test
    public void noAdErrorStartsGameAfterItsWait() throws InterruptedException {
        // No looper time passes here: the test sleeps 3.5 s of real time, so this wait is expected
        // to run off the main looper's clock.
        controller.setup().get().onNoAdError(new AdError("4001", "no fill"));
        assertNull(started());
        Thread.sleep(3500);
        assertEquals(GAME, started());
    }

    @Test
    public void dismissTimeoutAndResumeTogetherStartGameOnce() {
        // Timeout, ad end and resume all fire, and only one start may result.
        controller.setup().pause().get().onAdLoadTimeout();
        passSeconds(5);
        controller.resume();
        assertEquals(GAME, started());
        assertNull(started());
    }
}
