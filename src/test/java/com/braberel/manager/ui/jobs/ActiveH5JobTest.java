/*
 * Opens the activity H5 screen with an h5Url extra while signed in as u1, and checks that the web
 * view loaded that URL with the user's id appended. It then calls the screen's play method as the
 * page would and follows the started intent into the player.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.braberel.manager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activity H5 page: opened for the signed-in user; a camera the page asks to play opens the player. */
@RunWith(RobolectricTestRunner.class)
public class ActiveH5JobTest {

    @Test
    public void pageIsOpenedForTheUserAndPlaysTheCameraItAsksFor() throws Exception {
        signedIn("tk1", "u1");
        Activity h5 = launch(intent("com.braberel.manager.ui.playonline.ActiveH5Activity")
                .putExtra("h5Url", "http://localhost/h5/active"));
        // The screen holds a com.tencent.smtt.sdk WebView; getView returns the
        // android.webkit.WebView underneath, whose shadow records the last loaded URL.
        View web = ((com.tencent.smtt.sdk.WebView) h5.findViewById(R.id.webView)).getView();
        assertEquals("http://localhost/h5/active?userId=u1", shadowOf((WebView) web).getLastLoadedUrl());

        // what the page calls through its "hxwebview" interface
        h5.getClass().getMethod("play", String.class).invoke(h5, "{\"cameraName\":\"东门\",\"videoUrl\":\"rtsp://localhost/cam/1\"}");
        // play was reached by reflection with JSON carrying cameraName and videoUrl; the player
        // shows the name as its title and the URL as its video source.
        Intent play = started(h5);
        Activity player = launch(play);
        assertEquals("东门", ((TextView) player.findViewById(R.id.tool_title)).getText().toString());
        assertEquals("rtsp://localhost/cam/1", shadowOf((VideoView) player.findViewById(R.id.surveillance_video)).getVideoURIString());
    }
}
