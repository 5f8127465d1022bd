package com.zenbeno.hengran.mvp.splash;

import com.zenbeno.hengran.AppTest;
import com.zenbeno.hengran.mvp.splash.view.SplashActivity;

import org.junit.Test;

public class SmokeTest extends AppTest {
    @Test
    public void starts() {
        SplashActivity a = launch(SplashActivity.class);
        settle();
        advance(5000);
        System.out.println("NEXT " + next());
    }
}
