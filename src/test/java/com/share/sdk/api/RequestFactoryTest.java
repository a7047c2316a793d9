/*
 * Exercises RequestFactory. Text, image and music requests are written to a Bundle and read back
 * by fromBundle. buildShare is checked both ways: it starts ACTION_SEND to an installed app and
 * reports to the callback, or, when the app is missing, it opens the market page with a toast and
 * no callback. ShareParams is also checked across a Parcel. The results list collects the codes
 * passed to the callback.
 */
package com.share.sdk.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;

import com.share.sdk.request.BaseRequest;
import com.share.sdk.request.ImageRequest;
import com.share.sdk.request.MusicRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestFactoryTest {
    private static final String TARGET = "com.target.app";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> results = new ArrayList<Integer>();

    /**
     * Writes to one bundle and then reads it back, so each getter check below covers the round
     * trip as well as the factory's argument mapping.
     */
    private static BaseRequest throughBundle(BaseRequest request) {
        Bundle bundle = new Bundle();
        request.writeToBundle(bundle);
        return RequestFactory.fromBundle(bundle);
    }

    @Test
    public void requestsHoldTheirArgumentsAndComeBackThroughABundle() {
        // A text request comes back as an image request with the same title and content.
        ImageRequest text = (ImageRequest) throughBundle(RequestFactory.createTextRequest("body", "head"));
        // createTextRequest takes the content first and the title second.
        assertEquals("head|body", text.getTitle() + "|" + text.getContent());

        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        ImageRequest i = (ImageRequest) throughBundle(RequestFactory.createImageRequest(
                "t", "c", "http://l", "http://i", bitmap, "id", "pkg", "ex", "src"));
        assertEquals("t|c|http://l|http://i|id|pkg|ex|src", i.getTitle() + "|" + i.getContent() + "|"
                + i.getLink() + "|" + i.getImageUrl() + "|" + i.getAppId() + "|" + i.getAppName() + "|"
                + i.getExtra() + "|" + i.getSource());
        // The same Bitmap object comes back, not a copy.
        assertSame(bitmap, i.getImage());

        MusicRequest m = (MusicRequest) throughBundle(RequestFactory.createMusicRequest("t", "c", "mUrl",
                4, "web", "img", "fType", "fName", "lyric", "desc", "data", 3.5, "ex", "src"));
        assertEquals(4, m.getType());
        // The expected string pins which argument each getter returns, and that is not argument
        // order. getMusicUrl gives "fName", getDataUrl and getAppId both give "lyric", and
        // getAlbum gives "data". "mUrl" and "desc" are returned by none of the checked getters.
        assertEquals("t|c|web|img|fName|lyric|lyric|fType|data|src|ex|3.5", m.getTitle() + "|"
                + m.getContent() + "|" + m.getTargetUrl() + "|" + m.getImageUrl() + "|" + m.getMusicUrl() + "|"
                + m.getDataUrl() + "|" + m.getAppId() + "|" + m.getAppName() + "|" + m.getAlbum() + "|"
                + m.getExtra() + "|" + m.getSource() + "|" + m.getDuration());
        assertNull(RequestFactory.fromBundle(null));
    }

    @Test
    public void shareGoesToTheInstalledAppWithItsExtras() {
        PackageInfo target = new PackageInfo();
        target.packageName = TARGET;
        target.versionCode = 2;
        // The target package must look installed before buildShare runs; otherwise the missing-app
        // path is taken.
        shadowOf(app.getPackageManager()).installPackage(target);
        RequestFactory.buildShare(app, "a b", "c", 1, TARGET, "http://x").run(results::add);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(TARGET, sent.getPackage());
        assertEquals("ANSEWR", sent.getStringExtra("shareType"));
        assertEquals("share://1?title=a%20b&content=c&link=http%3A%2F%2Fx", sent.getStringExtra("reqeustURI"));
        assertEquals(app.getPackageName(), sent.getStringExtra("appId"));
        // The callback ran exactly once, with 0.
        assertEquals("[0]", results.toString());
    }

    @Test
    public void missingAppIsOfferedForDownloadWithoutACallback() {
        RequestFactory.buildShare(app, "t", "c", 1, TARGET, null).run(results::add);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + TARGET, market.getDataString());
        // Only the market intent is started, never the share itself.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(results.isEmpty());
        assertEquals("请先安装来往", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareParamsSurviveAParcel() {
        Parcel parcel = Parcel.obtain();
        // A null content is written, and it is read back as null.
        RequestFactory.buildShare(app, "t", null, 3, TARGET, "http://x").getParams().writeToParcel(parcel, 0);
        // Rewind before reading, because a Parcel reads from its current position.
        parcel.setDataPosition(0);
        ShareParams back = ShareParams.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("3|t|null|http://x", back.getType() + "|" + back.getTitle() + "|"
                + back.getContent() + "|" + back.getLink());
    }
}
