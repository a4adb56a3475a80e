/*
 * Builds SplashActivity under Robolectric and reads which activity it started and whether it
 * finished. One test starts with empty storage; the other stores a user id and a saved session
 * first. Before each test, setup grants the listed permissions and empties the cache database, so
 * both tests start from the same state.
 */
package com.brirelor.model1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import app.store.UserSession;
import app.util.SpUtil;
import com.brirelor.model1.activity.HomeActivity;
import com.brirelor.model1.activity.LoginActivity;
import com.brirelor.model1.activity.SplashActivity;
import com.brirelor.model1.bean.entity.User;
import com.brirelor.model1.room.CacheDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start path: SplashActivity routes to LoginActivity on a fresh install and to HomeActivity with a cached login. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void grantAndClear() {
        // The route is tested with these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Clears the cache database so no user saved by another test affects the route.
        CacheDatabase.getInstance().clearAllTables();
    }

    private static String routeFromSplash() {
        // setup() takes the activity through create, start and resume before the started intent is
        // read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash must close itself after it routes.
        assertTrue(splash.isFinishing());
        // If nothing was started, next is null and this line throws.
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallRoutesToLogin() {
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void cachedLoginRoutesToHome() {
        // Writes the stored id and the saved session together, the same pair TestLogin stores
        // after a real login.
        SpUtil.put("data", "userid", "10001");
        User user = new User();
        user.userId = "10001";
        UserSession.getInstance().saveUser(user);
        assertEquals(HomeActivity.class.getName(), routeFromSplash());
    }
}
