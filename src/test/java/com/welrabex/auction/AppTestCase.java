package com.welrabex.auction;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.auction.work.ui.MainActivity;
import com.welrabex.auction.work.util.UserInfoUtils;
import com.welrabex.auction.work.web.AuctionClient;
import com.welrabex.auction.work.web.HelpClient;

import example.server.StubServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the screen tests: one back-end stand-in per JVM, the app pointed at it through the
 * auction.host setting, and helpers to follow started screens and wait for server answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final StubServer SERVER = startServer();

    protected static final String PASSWORD = "secret1";

    private static int phones;

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    private static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty("auction.host", server.url());
        return server;
    }

    /** A phone number no test has used yet in this JVM. */
    protected static String newPhone() {
        return String.format("138%08d", ++phones);
    }

    /**
     * Calls the stand-in directly (POST when json is given, else GET) and returns its envelope;
     * for setting up data and reading back what the screens stored.
     */
    protected static JsonObject call(String path, String json, String token) {
        Request.Builder builder = new Request.Builder().url(SERVER.url() + path);
        if (json != null) {
            builder.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        if (token != null) {
            builder.header("accessToken", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new user on the stand-in and returns its token. */
    protected static String register(String phone) {
        call("/api/sms/login?phone=" + phone, null, null);
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\",\"code\":\""
                + SERVER.lastCode(phone) + "\"}";
        return call("/api/user/register", body, null).getAsJsonObject("data").get("token").getAsString();
    }

    /** Registers a new user and stores its token as a login does; returns the token. */
    protected String signIn() {
        String token = register(newPhone());
        UserInfoUtils.saveUserToken(app(), token);
        return token;
    }

    protected BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** Builds and shows the activity the intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        ActivityController<T> controller;
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            controller = Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Shows the screen that the last startActivity call (from app code) opened. */
    protected <T extends Activity> T next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return launch(intent);
    }

    /** Opens the main screen's mine tab and taps one of its rows, as a person reaches those screens. */
    protected <T extends Activity> T fromMine(int row) {
        Activity main = launch(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.main_tab_mine).performClick();
        idle();
        main.findViewById(row).performClick();
        return next();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as server answers arrive on it. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Waits for a toast with the text and returns it. */
    protected String waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return text;
    }

    /** Scrolls the list to its end, as a person does to see the next page. */
    protected void loadMore(RecyclerView list) {
        list.scrollBy(0, -1);
        list.scrollBy(0, 100000);
    }

    /** Pages on until the list holds all rows, so its last page has come. */
    protected void loadAll(RecyclerView list, int rows) {
        while (list.getAdapter().getItemCount() < rows) {
            int shown = list.getAdapter().getItemCount();
            loadMore(list);
            waitFor(() -> list.getAdapter().getItemCount() > shown);
        }
    }

    /**
     * Scrolls to the list's end while the list clients can't reach the stand-in, as on a lost
     * network, and waits for the failure toast; then lets them reach it again.
     */
    protected void loadMoreOffline(RecyclerView list) throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            connect("http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            loadMore(list);
            waitForToast("获取列表失败，请稍后重试");
        } finally {
            connect(SERVER.url());
        }
    }

    /** Pulls the list to refresh, waits for its first page, then pages on after a failed load-more. */
    protected void refreshAndPageOnAfterAFailure(RecyclerView list, int firstPage) throws Exception {
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == firstPage);
        loadMoreOffline(list);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() > firstPage);
    }

    /** Points the app at the host; the list clients are built anew on their next use. */
    private static void connect(String host) throws Exception {
        System.setProperty("auction.host", host);
        for (Class<?> client : new Class<?>[]{AuctionClient.class, HelpClient.class}) {
            Field field = client.getDeclaredField("client");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = controllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }
}
