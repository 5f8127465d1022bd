// Stand-in for Umeng analytics (statistics service): plain stand-in that only logs, written from this app's callers.
// The served analytics 8.0.0 jar needs Umeng's common SDK, whose classes fail the JVM's bytecode verifier.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i("MobclickAgent", "event " + eventId + " " + map);
    }
}
