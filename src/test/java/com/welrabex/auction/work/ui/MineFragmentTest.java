/*
 * Tests the mine tab. Before login the header shows 点击登录. Logging in through the header's login
 * screen must switch it to the nick set on the server, and a later header click must start the
 * profile screen. Each of five rows must start its own screen. startedScreen reads the class name
 * of the next activity started on the application's shadow.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;

/** The mine tab's header (login or profile, the server's nick) and its rows. */
public class MineFragmentTest extends AppTestCase {

    private String startedScreen() {
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void headerLogsInThenShowsNickAndOpensProfile() {
        String phone = newPhone();
        String token = register(phone);
        // The nick contains the phone, so it is unique to this test's account.
        call("/api/user/edit", "{\"nick\":\"昵称" + phone + "\"}", token);
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.main_tab_mine).performClick();
        idle();
        TextView name = main.findViewById(R.id.mine_name);
        assertEquals("点击登录", name.getText().toString());

        main.findViewById(R.id.mine_user_box).performClick();
        LoginActivity login = next();
        ((EditText) login.findViewById(R.id.login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(PASSWORD);
        login.findViewById(R.id.login_login).performClick();
        // The header must update without the tab being reopened.
        waitFor(() -> name.getText().toString().equals("昵称" + phone));
        main.findViewById(R.id.mine_user_box).performClick();
        assertEquals(ProfileActivity.class.getName(), startedScreen());
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.main_tab_mine).performClick();
        idle();
        int[] rows = {R.id.mine_product, R.id.mine_service, R.id.mine_feedback, R.id.mine_help, R.id.mine_about};
        Class<?>[] screens = {ProductManageActivity.class, ServiceManageActivity.class, FeedbackListActivity.class,
                HelpActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each row's started intent is read before the next row is clicked, so rows and
            // screens pair up in order.
            main.findViewById(rows[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), startedScreen());
        }
    }
}
