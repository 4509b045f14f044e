/*
 * Runs the whole app under Robolectric in one scripted pass. It resolves the package's launch
 * intent and builds that activity, lets main-looper time run so the splash can start the game,
 * then builds whichever activity was started. It then sets up the reward video, interstitial and
 * banner and plays the script's calls. Looper time is passed between calls so posted loads, ad
 * lengths and endings happen in order. The game object, callback, extra and text come from system
 * properties.
 */
package com.game.zstb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.AdvertModel;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android and the game would: Android launches the package, the splash runs,
 * then the game's scripts call into this Java. Run by the README's start command, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    /**
     * JUnitCore runs start(), and the exit code is 0 only when it passed, so a shell can check the
     * run.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Six seconds outlasts the five seconds after which the splash tests expect the game to
        // have been started.
        passTime(6);
        Activity game = launch(shadowOf(splash).getNextStartedActivity());

        AdvertModel.getInstance().showRewardVideoInit();
        AdvertModel.getInstance().showInsertAdvertInit();
        AdvertModel.getInstance().showBannerInit(UnityPlayer.currentActivity);
        // Zero seconds still runs the already-posted fills, so all three ads are loaded before the
        // script asks for them.
        passTime(0);

        test script = new test();
        script.chaPing();
        // Six seconds outlasts the interstitial's 5000 ms, so it closes before the reward video is
        // asked for.
        passTime(6);
        String object = System.getProperty("game.object");
        String callback = System.getProperty("game.callback");
        String extra = System.getProperty("game.extra");
        script.jiLi(object, callback, extra);
        // Sixteen seconds outlasts the 15000 ms video, so the first call plays to its end; the
        // second is then tapped away.
        passTime(16);
        script.jiLi(object, callback, extra);
        ViewGroup content = game.findViewById(android.R.id.content);
        // The ad placed over the content is its last child, and clicking it ends the ad without
        // reward.
        content.getChildAt(content.getChildCount() - 1).performClick();
        passTime(0);
        script.testSrc(System.getProperty("game.text"));
        passTime(16);
    }

    /**
     * The class comes from the intent's component name, so an intent without a component or naming
     * a non-Activity fails here; setup() takes the activity through create, start and resume.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * idleFor runs every main-looper task due within the span; zero runs only tasks already due.
     */
    private static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
