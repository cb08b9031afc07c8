package com.welrabex.auction.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.BaseApplication;
import com.welrabex.auction.work.util.UserInfoUtils;

import io.reactivex.Observable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import retrofit2.http.GET;

/**
 * The session rules every client shares, against a server that answers what each test
 * gives it.
 */
public class CommonClientTest extends AppTestCase {

    interface Api {
        @GET("/api/test")
        Observable<Response<String>> get();
    }

    static class Client extends CommonClient {
        final Api api = getRetrofit(BaseApplication.getInstance()).create(Api.class);
    }

    private MockWebServer web;
    private Client client;

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
        System.setProperty("auction.host", web.url("/").toString());
        client = new Client();
        System.setProperty("auction.host", SERVER.url());
    }

    @After
    public void tearDown() throws Exception {
        web.shutdown();
    }

    /** The value or the error the client hands on for the body the server answers. */
    private Object answer(String body) {
        web.enqueue(new MockResponse().setBody(body));
        Object[] out = new Object[1];
        client.api.get().compose(client.<String>flatResult()).subscribe(v -> out[0] = v, e -> out[0] = e);
        waitFor(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void code200PassesDataOnWithTheTokenAndIsLogged() throws Exception {
        UserInfoUtils.saveUserToken(app(), "token-1");
        assertEquals("好", answer("{\"code\":200,\"msg\":\"成功\",\"data\":\"好\"}"));
        assertEquals("token-1", web.takeRequest().getHeader("accessToken"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("/api/test")));
    }

    @Test
    public void failsOnNullDataOn401AndOnOtherCodes() {
        assertEquals("数据为空", ((ApiException) answer("{\"code\":200,\"msg\":\"成功\"}")).getMessage());

        UserInfoUtils.saveUserToken(app(), "token-1");
        assertEquals("请重新登录", ((ApiException) answer("{\"code\":401}")).getMessage());
        assertNull(UserInfoUtils.getUserToken(app()));

        assertEquals("手机号已注册", ((ApiException) answer("{\"code\":500,\"msg\":\"手机号已注册\"}")).getMessage());
    }
}
