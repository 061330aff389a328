/*
 * Checks two reply paths against a local GameServer. With HttpCallbackDecode, code 200 leads to
 * the three-argument onDataSuccess and then the one-argument one. With NetRequest, any code
 * reaches onDataSuccess, and only an unparsable body or a transport error fails. calls logs each
 * callback in order, so each test checks both which callbacks ran and their order.
 */
package com.quasanex.app.huov7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.sdk.http.HttpCallbackDecode;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.model.NewUserShowBean;
import com.quasanex.app.huov7.olduser_recurrence.model.IsRecurrenceUserResultBean;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.quasanex.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    private GameServer server;
    /**
     * JUnit makes a new test object for each test, so each test starts with an empty log.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppApi.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void decode(String reply) {
        // Sets the reply first, then posts type=2 so a test can check that the param reached the
        // server.
        server.answer("freshman/showControl", reply);
        HttpParams params = new HttpParams();
        params.put("type", 2);
        RxVolley.post(AppApi.getUrl("freshman/showControl"), params,
                new HttpCallbackDecode<NewUserShowBean>(RuntimeEnvironment.getApplication(), "") {
                    @Override
                    public void onDataSuccess(NewUserShowBean data) {
                        // Logs isTaskPop and stage, or "null" when the reply had no data.
                        calls.add("data " + (data == null ? "null" : data.isTaskPop() + " " + data.getStage()));
                    }

                    @Override
                    public void onDataSuccess(NewUserShowBean data, String code, String msg) {
                        calls.add("full " + code + " " + msg);
                        // Calling super keeps the default path, which these tests show goes on to
                        // the one-argument onDataSuccess.
                        super.onDataSuccess(data, code, msg);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        calls.add("fail " + code + " " + msg);
                    }
                });
        server.settle();
    }

    @Test
    public void decodeHandsDataToFullFormThenData() {
        decode("{\"code\":200,\"msg\":\"ok\",\"data\":{\"isTaskPop\":true,\"isShowAccess\":false,\"stage\":2}}");
        assertEquals(List.of("full 200 ok", "data true 2"), calls);
        // The server sees params as strings, so the int 2 arrives as "2".
        assertEquals("2", server.last("freshman/showControl").params.get("type"));
    }

    @Test
    public void decodeWithoutDataHandsOnNull() {
        decode("{\"code\":200,\"msg\":\"ok\"}");
        // A 200 reply without data still succeeds: first the full form, then data as null.
        assertEquals(List.of("full 200 ok", "data null"), calls);
    }

    @Test
    public void decodeOtherCodeFails() {
        decode("{\"code\":1002,\"msg\":\"not logged in\"}");
        // Code 1002 reaches only onFailure, with the reply's code and msg.
        assertEquals(List.of("fail 1002 not logged in"), calls);
    }

    @Test
    public void netRequestHandsEveryCodeToData() {
        // Code 500 with data: NetRequest still parses it and passes it on, leaving the code for
        // the callback to check.
        server.answer("homepage/isReturnUser", "{\"code\":500,\"msg\":\"busy\",\"data\":{\"isReturnUser\":1}}");
        NetRequest.with(null).setParams(new HttpParams()).send(AppApi.getUrl("homepage/isReturnUser"),
                new HttpJsonCallBackDialog<IsRecurrenceUserResultBean>() {
                    @Override
                    public void onDataSuccess(IsRecurrenceUserResultBean data) {
                        calls.add(data.getCode() + " " + data.getData().isReturnUser());
                    }
                });
        server.settle();
        // The bean keeps the reply's code, 500, beside its data.
        assertEquals(List.of("500 1"), calls);
    }

    @Test
    public void netRequestReplyThatIsNotTheBeanFails() {
        // An HTML body fails to parse. NetRequest reports that through onDataFailure with -1,
        // which by default calls onFailure.
        server.answer("homepage/isReturnUser", "<html>busy</html>");
        NetRequest.with(null).send(AppApi.getUrl("homepage/isReturnUser"),
                new HttpJsonCallBackDialog<IsRecurrenceUserResultBean>() {
                    @Override
                    public void onDataSuccess(IsRecurrenceUserResultBean data) {
                        calls.add("data");
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String code) {
                        calls.add("fail " + errorNo);
                    }
                });
        server.settle();
        assertEquals(List.of("fail -1"), calls);
    }

    @Test
    public void refusedConnectionFails() throws Exception {
        int port;
        // Binding port 0 takes a free port, and closing the socket releases it, so nothing listens
        // when the requests connect.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/user/isLogin";
        NetRequest.with(null).send(url, new HttpJsonCallBackDialog<IsRecurrenceUserResultBean>() {
            @Override
            public void onDataSuccess(IsRecurrenceUserResultBean data) {
                calls.add("data");
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String code) {
                calls.add("fail " + errorNo);
            }
        });
        // The same refused connection through HttpCallbackDecode, which reports the code as the
        // string "-1".
        RxVolley.post(url, new HttpParams(), new HttpCallbackDecode<Object>(RuntimeEnvironment.getApplication(), "") {
            @Override
            public void onDataSuccess(Object data) {
                calls.add("data");
            }

            @Override
            public void onFailure(String code, String msg) {
                calls.add("fail " + code);
            }
        });
        // Both failures arrive asynchronously, so the loop keeps settling for up to five seconds
        // until both are logged.
        long end = System.currentTimeMillis() + 5000;
        while (calls.size() < 2 && System.currentTimeMillis() < end) {
            server.settle();
        }
        assertEquals(List.of("fail -1", "fail -1"), calls);
        // Neither request reached the server.
        assertNull(server.last("user/isLogin"));
        assertTrue(server.requests().isEmpty());
    }
}
