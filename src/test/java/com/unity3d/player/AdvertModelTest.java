/*
 * Drives AdvertModel through the game's script class, the way the game calls it. Before each test
 * a game activity is built and its content view is kept. Each test then asks for an interstitial,
 * a reward video, a banner or testSrc. It passes main-looper time so posted loads fill and shown
 * ads run their 5 s or 15 s. Results are read from the content view's child count and from
 * ShadowLog by tag; the UnityPlayer tag holds exactly the messages the game would receive.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.game.zstb.test;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdvertModelTest {
    private final test script = new test();
    private ViewGroup content;

    @Before
    public void startGame() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // AdvertModel keeps the first game activity it sees, in this test or an earlier one.
        content = AdvertModel.getActivity().findViewById(android.R.id.content);
    }

    private static void passSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void tapAd() {
        // A full-screen ad is added last to content, so this taps it, ending it early and, for the
        // video, without reward.
        content.getChildAt(content.getChildCount() - 1).performClick();
    }

    /**
     * Only the message text for one tag, in logging order.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void appStartMakesTheAdSdkApplication() {
        assertSame(RuntimeEnvironment.getApplication(), AdSdkApplication.getApp());
    }

    @Test
    public void chaPingShowsTheInterstitialOnceLoadedAndReloadsAfterItEnds() {
        AdvertModel.getInstance().showInsertAdvertInit();
        int before = content.getChildCount();
        // Before any looper time the posted fill has not run, so the ad is not ready and nothing
        // is shown.
        script.chaPing();
        assertEquals(before, content.getChildCount());
        passSeconds(0);
        script.chaPing();
        assertEquals(before + 1, content.getChildCount());
        passSeconds(5);
        assertEquals(before, content.getChildCount());
        // The close at five seconds reloads, and that fill runs within the same idle span, so the
        // next call shows at once.
        script.chaPing();
        assertEquals(before + 1, content.getChildCount());
    }

    @Test
    public void jiLiSendsOkAfterAWatchedVideoAndNoAfterOneTappedAway() {
        AdvertModel.getInstance().showRewardVideoInit();
        passSeconds(0);
        // Fifteen seconds plays the video to its end, giving OK. The reload after closing is
        // filled in the same span, so the second call shows an ad that is then tapped away, giving
        // NO.
        script.jiLi("Player", "OnReward", "coin");
        passSeconds(15);
        script.jiLi("Player", "OnReward", "coin");
        tapAd();
        assertEquals(List.of("Player.OnReward(OK,coin)", "Player.OnReward(NO,coin)"), logged("UnityPlayer"));
    }

    @Test
    public void testSrcLogsTheStringAndTheResultAndSendsNothingToUnity() {
        AdvertModel.getInstance().showRewardVideoInit();
        passSeconds(0);
        script.testSrc("hello");
        passSeconds(15);
        // testSrc logs its text under unity3d, and AdvertModel logs the reward result. Yet nothing
        // reaches UnitySendMessage.
        assertEquals(List.of("hello"), logged("unity3d"));
        assertTrue(logged("AdvertModel").contains("isReward==true"));
        assertEquals(List.of(), logged("UnityPlayer"));
    }

    @Test
    public void bannerIsAFullWidthAdViewAtTheBottomCentreHoldingALoadedBanner() {
        Activity game = AdvertModel.getActivity();
        AdvertModel.getInstance().showBannerInit(game);
        passSeconds(0);
        AdView adView = (AdView) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) adView.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, place.gravity);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, place.width);
        ATBannerView banner = (ATBannerView) adView.getChildAt(0);
        // ATBannerView sizes its placeholder from adaptive_width, so 320 here shows that extra
        // carries 320.
        assertEquals(320, banner.getLayoutParams().width);
        assertEquals(320, banner.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void rewardVideoAskedBeforeLoadShowsNothingAndOnlyTheLatestListenerHearsTheResult() {
        AdvertModel.getInstance().showRewardVideoInit();
        int before = content.getChildCount();
        // The reward video has not filled yet, so the early request shows nothing and never
        // reaches Unity.
        script.jiLi("Player", "OnReward", "early");
        passSeconds(0);
        assertEquals(before, content.getChildCount());
        script.jiLi("Player", "OnReward", "first");
        // The second call replaces the listener while the first ad is showing. One tap ends that
        // ad, and only the latest extra, with NO, is sent.
        script.jiLi("Player", "OnReward", "second");
        tapAd();
        assertEquals(List.of("Player.OnReward(NO,second)"), logged("UnityPlayer"));
    }
}
