package com.welrabex.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.welrabex.auction.work.ui.MainActivity;
import com.welrabex.auction.work.ui.StartPrivacyActivity;
import com.welrabex.auction.work.ui.WelcomeActivity;

import org.junit.Test;

/**
 * The launcher screen, the consent screen on a first start, the main screen afterwards.
 * `mvn test -Dtest=LaunchTest` starts the app this way against the back-end stand-in.
 */
public class LaunchTest extends AppTestCase {

    private Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
        return main.setClassName(app(), info.activityInfo.name);
    }

    @Test
    public void firstStartAsksConsentThenOpensMain() {
        WelcomeActivity welcome = launch(launcherIntent());
        assertTrue(welcome.isFinishing());
        StartPrivacyActivity privacy = next();
        privacy.findViewById(R.id.start_privacy_agree).performClick();
        idle();
        MainActivity main = next();
        assertTrue(privacy.isFinishing());

        launch(launcherIntent());
        assertEquals(MainActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
