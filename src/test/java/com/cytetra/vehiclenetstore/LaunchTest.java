/*
 * Walks the app's way in. WelcomeActivity shows a timed splash, then goes to GuidanceActivity on a
 * first launch or when the stored versionName differs, and to MainActivity otherwise. When
 * location is denied, the splash starts PermissionsActivity and acts on the result code it gets
 * back. The guide's pages, dots and skip buttons each lead to MainActivity. A tokenn extra in the
 * launch intent makes the splash log in against the stub server. next(...) expects the named
 * activity to be the next one started, and pass advances the clock that times the splash.
 */
package com.cytetra.vehiclenetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cytetra.vehiclenetstore.permissions.PermissionGroups;
import com.cytetra.vehiclenetstore.permissions.PermissionsActivity;
import com.cytetra.vehiclenetstore.ui.activity.GuidanceActivity;
import com.cytetra.vehiclenetstore.ui.activity.MainActivity;
import com.cytetra.vehiclenetstore.ui.activity.WelcomeActivity;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.sgcc.evs.evshome.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The way in: splash, permission screen, guide pages, and the token login of the splash. */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheGuideAndItsSkipOpensTheMainScreen() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        pass(1900);
        // At 1900 ms the splash is still open. At 2000 ms it is finishing.
        assertFalse("the splash stays 2 s", welcome.isFinishing());
        pass(100);
        assertTrue(welcome.isFinishing());

        GuidanceActivity guide = next(GuidanceActivity.class);
        click(guide.findViewById(R.id.skipId1));
        next(MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aLaterLaunchGoesStraightToTheMainScreenAndANewVersionShowsTheGuideAgain() {
        launch(WelcomeActivity.class);
        pass(2000);
        next(GuidanceActivity.class);

        launch(WelcomeActivity.class);
        pass(2000);
        // The first launch stored the current version, so the second launch skips the guide.
        next(MainActivity.class);

        // A different stored versionName makes the next launch look like an update, so the guide
        // shows again.
        PreferencesHelper.getInstance().putString("versionName", "0.0.1-old");
        launch(WelcomeActivity.class);
        pass(2000);
        next(GuidanceActivity.class);
    }

    @Test
    public void aRefusedLocationPermissionClosesTheWelcomeScreenAndAGrantedOneGoesOn() {
        // With the location group denied, the splash starts PermissionsActivity once its delay
        // ends.
        shadowOf(app()).denyPermissions(PermissionGroups.LOCATION);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        pass(2000);
        // The request intent is kept so the permission screen's result can be delivered back to
        // the splash.
        Intent request = shadowOf(app()).peekNextStartedActivity();
        PermissionsActivity permissions = next(PermissionsActivity.class);
        assertEquals(Arrays.asList(PermissionGroups.LOCATION),
                Arrays.asList(shadowOf(permissions).getLastRequestedPermission().requestedPermissions));
        // Even one denied entry among the two makes the result PERMISSIONS_DENIED and finishes the
        // permission screen.
        permissions.onRequestPermissionsResult(0, PermissionGroups.LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(permissions.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(permissions).getResultCode());
        // Hands the permission screen's result code to the welcome screen, as the framework's
        // onActivityResult would.
        shadowOf(welcome).receiveResult(request, shadowOf(permissions).getResultCode(), null);
        assertTrue("without location the app closes", welcome.isFinishing());
        // Takes the system dialog's intent off the started queue, so the next launch's next() sees
        // its own activity.
        shadowOf(app()).getNextStartedActivity(); // the system's permission dialog

        // Granted on the permission screen: the splash goes on, after 2 s more, to the guide.
        welcome = launch(WelcomeActivity.class);
        pass(2000);
        request = shadowOf(app()).peekNextStartedActivity();
        permissions = next(PermissionsActivity.class);
        // The permissions are granted in the shadow as well as in the result arrays, so later
        // permission checks pass too.
        shadowOf(app()).grantPermissions(PermissionGroups.LOCATION);
        permissions.onRequestPermissionsResult(0, PermissionGroups.LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(PermissionsActivity.PERMISSIONS_GRANTED, shadowOf(permissions).getResultCode());
        shadowOf(welcome).receiveResult(request, shadowOf(permissions).getResultCode(), null);
        assertFalse(welcome.isFinishing());
        pass(2000);
        // A granted result does not finish the splash at once. It waits another 2000 ms, then
        // moves on.
        assertTrue(welcome.isFinishing());
        next(GuidanceActivity.class);
    }

    @Test
    public void everyOtherSkipAndTheLastPagesButtonOpenTheMainScreen() {
        int[] pages = {1, 2, 3};
        // Each button is paired with the page it sits on: skipId2 on page 1, skipId3 on page 2 and
        // buttonId on page 3.
        int[] ids = {R.id.skipId2, R.id.skipId3, R.id.buttonId};
        for (int i = 0; i < ids.length; i++) {
            GuidanceActivity guide = launch(GuidanceActivity.class);
            ((ViewPager) guide.findViewById(R.id.WelComeId)).setCurrentItem(pages[i]);
            // pass lets the page change settle before the click.
            pass(1000);
            click(guide.findViewById(ids[i]));
            next(MainActivity.class);
            assertTrue(guide.isFinishing());
        }
    }

    @Test
    public void theMarkedGuideDotFollowsThePageUntilTheDotsHideOnTheThird() {
        GuidanceActivity guide = launch(GuidanceActivity.class);
        ViewGroup dots = (ViewGroup) guide.findViewById(R.id.points);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.WelComeId);
        // There are four dots, and on page 0 the first one is marked.
        assertEquals(Arrays.asList(R.drawable.chicked, R.drawable.unchick, R.drawable.unchick, R.drawable.unchick), marks(dots));
        pages.setCurrentItem(1);
        pass(1000);
        assertEquals(Arrays.asList(R.drawable.unchick, R.drawable.chicked, R.drawable.unchick, R.drawable.unchick), marks(dots));
        pages.setCurrentItem(2);
        pass(1000);
        // On page 2 the whole dot row is hidden.
        assertEquals(View.GONE, dots.getVisibility());
    }

    private static List<Integer> marks(ViewGroup dots) {
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Reads which drawable resource each dot's background was created from.
            marks.add(shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
        }
        return marks;
    }

    @Test
    public void aTokenInTheLaunchIntentLogsInWhenTheServerKnowsIt() throws IOException {
        PreferencesHelper prefs = PreferencesHelper.getInstance();
        launch(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class).putExtra("tokenn", "not-a-session"));
        waitUntil("the server's answer", () -> ShadowToast.showedToast("登录已失效，请重新登录"));
        // An unknown token shows the expired-login toast and leaves the stored sessionId empty.
        assertEquals("", prefs.getString("sessionId"));

        String session = sessionOf("13800000001");
        launch(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class).putExtra("tokenn", session));
        // The login is asynchronous, so the test waits until a sessionId has been stored.
        waitUntil("the session to be stored", () -> !prefs.getString("sessionId").isEmpty());
        assertEquals(session, prefs.getString("sessionId"));
        assertEquals(session, prefs.getString("token"));
        // The same session is stored as both sessionId and token, along with the server's user id
        // 1001.
        assertEquals("1001", prefs.getString("userId"));
    }

    /** A session the server issued, as an earlier login on another screen would have got it. */
    private static String sessionOf(String mobile) throws IOException {
        // Logs in with OkHttp by posting the three form keys straight to submitByThreeKeys,
        // without going through the app.
        Request login = new Request.Builder().url(server.baseUrl() + "submitByThreeKeys")
                .post(new FormBody.Builder().add("key1", mobile).add("key2", "abc123!").add("key3", "0").build())
                .build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            String cookie = response.header("Set-Cookie");
            // The session is the cookie's value: the text between the first '=' and the first ';'.
            // For example, s=abc; Path=/ gives abc.
            return cookie.substring(cookie.indexOf('=') + 1, cookie.indexOf(';'));
        }
    }
}
