/*
 * Checks HttpHelper's request tags and callback routing against the server. Every reply is
 * recorded as a "name ok|error code body" string in replies, so the test can count and match them.
 * A request cancelled by its tag must give no reply. A GET under another tag must succeed with the
 * splash body. A POST to an unknown path must reach onError with a JSON body.
 */
package com.zenbeno.libs.http;

import com.lzy.okgo.model.Response;
import com.zenbeno.hengran.AppTest;
import com.zenbeno.libs.http.callback.HttpCallBackListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpHelperTest extends AppTest {

    private final List<String> replies = new ArrayList<>();

    private HttpCallBackListener<String> record(final String name) {
        return new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                replies.add(name + " ok " + requestCode + " " + response.body());
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                // A null response is written as "null", so a failure without a response is still
                // recorded.
                replies.add(name + " error " + requestCode + " " + (response == null ? null : response.body()));
            }
        };
    }

    @Test
    public void cancelledScreenGetsNoReplyAndFailuresGoToOnError() {
        Object screen = new Object();
        Map<Object, Object> params = new HashMap<>();
        params.put("title", null);
        HttpHelper.getInstance().get(1, screen, server.baseUrl() + "/api/splash", params, record("gone"));
        HttpHelper.getInstance().cancel(screen);
        HttpHelper.getInstance().get(2, "other", server.baseUrl() + "/api/splash", params, record("kept"));
        HttpHelper.getInstance().post(3, "other", server.baseUrl() + "/api/nothing", params, record("missing"));
        // Only the two uncancelled requests are expected. settle() then gives the cancelled
        // request's reply a chance to arrive, and the count must still be 2.
        waitFor("both replies", () -> replies.size() == 2);
        settle();
        assertEquals(2, replies.size());
        assertTrue(replies.toString(), replies.stream().anyMatch(r -> r.startsWith("kept ok 2 {") && r.contains("head_url")));
        assertTrue(replies.toString(), replies.stream().anyMatch(r -> r.startsWith("missing error 3 {")));
    }
}
