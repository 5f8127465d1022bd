/*
 * Changes the window flags so the status bar sits over the app's content. The result depends on
 * the API level.
 */
package com.zenbeno.libs.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarHelper {

    //内容延伸到状态栏下，状态栏为 alpha(0~1) 透明度的黑色
    public static void immersiveStatusBar(Activity activity, float alpha) {
        Window window = activity.getWindow();
        // On API 21 and above, the window draws its own status bar colour, and the layout flags
        // let content extend under it while the insets stay stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Alpha is scaled to 0–255 black, so 0.5 gives 127. Values outside 0–1 fall outside
            // that range.
            window.setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19–20 the system's translucent bar is used and alpha is ignored. Below API 19
            // nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
