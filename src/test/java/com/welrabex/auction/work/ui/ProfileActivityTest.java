/*
 * Tests the profile screen. A token is stored through UserInfoUtils before launch, since the
 * screen loads the user with it. The first test covers loading, picking and uploading an avatar,
 * the switch button and saving. The second covers a denied storage permission, and the third a
 * token the server does not know, which ends with the stored token removed.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;
import com.welrabex.auction.work.util.UserInfoUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The profile screen of a signed-in user. */
public class ProfileActivityTest extends AppTestCase {

    private ProfileActivity open() {
        return launch(new Intent(app(), ProfileActivity.class));
    }

    /** Loads the user, uploads a picked avatar, saves it with the typed nick and closes; switch opens login. */
    @Test
    public void loadsUploadsAvatarAndSaves() throws Exception {
        String phone = newPhone();
        String token = register(phone);
        UserInfoUtils.saveUserToken(app(), token);
        ProfileActivity profile = open();
        EditText name = profile.findViewById(R.id.profile_name);
        // The name field fills asynchronously, and it shows the phone before any nick is set.
        waitFor(() -> phone.equals(name.getText().toString()));
        assertEquals(phone, ((TextView) profile.findViewById(R.id.profile_mobile)).getText().toString());

        // With the permission granted, the avatar tap starts the picker intent directly.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.findViewById(R.id.profile_avatar_box).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Glide tags the view under this id once a load into it begins, so the tag appearing means
        // the picked avatar is being shown.
        waitFor(() -> profile.findViewById(R.id.profile_avatar).getTag(R.id.glide_custom_view_target_tag) != null);
        // The switch starts LoginActivity, and the test then goes on with the same profile screen.
        profile.findViewById(R.id.profile_switch).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        idle();
        name.setText("Nick");
        profile.findViewById(R.id.profile_save).performClick();
        waitFor(profile::isFinishing);
        JsonObject user = call("/api/user/me", null, token).getAsJsonObject("data");
        assertEquals("Nick", user.get("nick").getAsString());
        // headUrl points to an uploaded file, so the save sent the uploaded avatar together with
        // the nick.
        assertTrue(user.get("headUrl").getAsString().startsWith(SERVER.url() + "/files/upload-"));
    }

    /** A denied storage permission shows the denial. */
    @Test
    public void deniedPermissionShowsToast() {
        // Nothing is granted here, so the avatar tap asks for the permission.
        signIn();
        ProfileActivity profile = open();
        profile.findViewById(R.id.profile_avatar_box).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        // The denial is fed back by hand, using the recorded request code and permissions.
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        waitForToast("权限被拒绝");
    }

    /** A stored token the server doesn't know: the load fails with "请重新登录" and the token is dropped. */
    @Test
    public void unknownTokenIsDropped() {
        // A token that the server does not know.
        UserInfoUtils.saveUserToken(app(), "unknown");
        open();
        waitForToast("获取用户信息失败：请重新登录");
        // After the failed load the stored token is gone.
        assertNull(UserInfoUtils.getUserToken(app()));
    }
}
