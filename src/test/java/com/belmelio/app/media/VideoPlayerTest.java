/*
 * Drives video playback under Robolectric from two entry points. One is the long-stay detail
 * page's gallery play button, which must start VideoPlayerActivity with the property's video URL.
 * The other is a MediaPlayerActivity built directly for chat videos. The first test replays the
 * started intent into a real activity build, checks the ExoPlayer shared by the activity and its
 * StyledPlayerView, works the pause, play and full-screen controls, then stops the activity to see
 * the player released. A third test shows that an empty URL makes the player screen finish
 * straight away.
 */
package com.belmelio.app.media;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.help.HelpJobsTest;
import com.belmelio.app.longstay.LongStayJobsTest;
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity;
import com.belmelio.app.ui.activity.VideoPlayerActivity;
import com.belmelio.app.ui.sendbirdgc.utils.MediaPlayerActivity;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.HotelImagePagerAdapter;
import unnamed.ViewIds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playing a video: the long-stay page of a property with a video
 * (the server's residency_video) opens its gallery on the video, whose play button opens the player
 * screen (TaggedClickListener 10, "extra_video_url"). Robolectric decodes no media: the served
 * ExoPlayer is checked to be set up with the property's video and playing, and the screen's pause,
 * play and full-screen controls to act on it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VideoPlayerTest extends BackendTest {
    /**
     * The expected video URL. The long-stay page must put exactly this into the intent, and both
     * players must end up pointed at it; the chat test also passes it in directly.
     */
    private static final String VIDEO = "https://cdn.travelapp.example/videos/koolkost-seminyak.mp4";

    /**
     * The qualifiers fix the phone's size and density for the gallery layout and for the
     * middle-of-phone tap used below.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theLongStayVideoPlaysFromItsPageAndItsControlsWork() throws Exception {
        LongStayDetailPageActivity detail = LongStayJobsTest.openDetail("koolkost-seminyak-bali", "KoolKost Seminyak");
        ViewPager photos = detail.findViewById(ViewIds2.vp_ls_image);
        // A non-null adapter alone is not enough: the cast adapter must also report getHasVideo()
        // before the play overlay is searched. 20_000 is the limit handed to waitUntil.
        waitUntil(() -> photos.getAdapter() != null && ((HotelImagePagerAdapter) photos.getAdapter()).getHasVideo(), 20_000);
        View play = null;
        // Keeps the last attached page whose play overlay is visible. If no page shows it, play
        // stays null when it is tapped.
        for (int i = 0; i < photos.getChildCount(); i++) {
            if (photos.getChildAt(i).findViewById(R.id.play).getVisibility() == View.VISIBLE) {
                play = photos.getChildAt(i).findViewById(R.id.play);
            }
        }
        // Clearing the queue first means the next started activity read below can only be the one
        // this tap opens, not one left from opening the detail page.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        HelpJobsTest.tapAtMiddleOfPhone(detail.getWindow(), play);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent must name the player screen and carry the URL under extra_video_url, the key
        // the later build of that screen is given.
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(VIDEO, intent.getStringExtra("extra_video_url"));
        // The captured intent is replayed into a real build, so the screen sees exactly what the
        // page sent.
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity screen = controller.get();
        StyledPlayerView view = screen.findViewById(R.id.playerView);
        // The screen and its view must hold the same player instance, or the controls below would
        // act on a player the view does not show.
        assertSame(screen.getPlayer(), view.getPlayer());
        // The current media item's local configuration holds the URI it was set up with; matching
        // it to VIDEO proves the extra reached the player.
        assertEquals(VIDEO, screen.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // Playback is requested on open, so play-when-ready is already true and the play button is
        // hidden.
        assertTrue(screen.getPlayer().getPlayWhenReady());
        assertEquals(View.GONE, screen.getPlayButton().getVisibility());

        // Pause and play each flip play-when-ready and swap which of the two buttons is visible;
        // both halves of the swap are checked every time.
        screen.getPauseButton().performClick();
        assertFalse(screen.getPlayer().getPlayWhenReady());
        assertEquals(View.VISIBLE, screen.getPlayButton().getVisibility());
        assertEquals(View.GONE, screen.getPauseButton().getVisibility());

        screen.getPlayButton().performClick();
        assertTrue(screen.getPlayer().getPlayWhenReady());
        assertEquals(View.GONE, screen.getPlayButton().getVisibility());
        assertEquals(View.VISIBLE, screen.getPauseButton().getVisibility());

        // The first tap asks for landscape and the next click returns to portrait, so the icon
        // toggles the requested orientation.
        HelpJobsTest.tapAtMiddle(screen.getWindow(), screen.getFullscreenIcon());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        screen.getFullscreenIcon().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());

        // Leaving the screen releases the player.
        controller.pause().stop();
        // Both references must be cleared: the screen's own getter and the one held by the view.
        assertNull(screen.getPlayer());
        assertNull(view.getPlayer());
    }

    /**
     * Built straight from an intent with the url extra. Robolectric's shadow records the URI the
     * VideoView was given and the START state it reaches once playback is started.
     */
    @Test
    public void chatVideoPlaysTheMessagesUrl() {
        // As the chat's file-message click opens it for a video (MessageClickListener.openFile).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class)
                .putExtra("url", VIDEO);
        MediaPlayerActivity screen = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        // The VideoView is reached by position, so it must stay the first child of the layout's
        // root group inside the content frame.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        VideoView video = (VideoView) root.getChildAt(0);
        assertEquals(VIDEO, shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    /**
     * An empty extra_video_url counts as no video: setup() completes, but the screen is already
     * finishing.
     */
    @Test
    public void noVideoUrlClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("extra_video_url", "");
        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertTrue(screen.isFinishing());
    }
}
