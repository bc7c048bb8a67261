package com.ralvalix.ssmuying.module.nav.account.scoresign;

import com.ralvalix.ssmuying.R;
import com.ralvalix.ssmuying.module.nav.NavActivity;
import com.ralvalix.ssmuying.module.nav.account.AccountTestCase;
import com.ralvalix.ssmuying.module.nav.account.login.LoginActivity;
import com.ralvalix.ssmuying.utils.SpManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScoreSigninTest extends AccountTestCase {

    /** Signs in once a day: the me tab shows the new score; the second sign-in gets the already-signed answer; the score grows once. */
    @Test
    public void signInOncePerDay() {
        login("13800000004", PASSWORD);
        NavActivity nav = meTab();
        waitUntil(() -> "260".equals(text(nav, R.id.tv_score)));
        tap(nav, R.id.ll_signin);
        ScoreSigninActivity screen = nextActivity(ScoreSigninActivity.class);
        tap(screen, R.id.tv_sign);
        waitUntil(() -> "签到成功".equals(lastToast()));
        waitUntil(() -> "270".equals(text(nav, R.id.tv_score))); // the me tab behind reloads
        tap(screen, R.id.tv_sign);
        waitUntil(() -> "账号已签到".equals(lastToast()));

        NavActivity again = meTab();
        waitUntil(() -> "270".equals(text(again, R.id.tv_score)));
    }

    /** A login-needed reply (here an unknown token) sends the user to the login screen. */
    @Test
    public void loginNeededReplyOpensLogin() {
        SpManager.setUserId("a4");
        SpManager.putString("token", "expired");
        ScoreSigninActivity screen = Robolectric.buildActivity(ScoreSigninActivity.class).setup().get();
        tap(screen, R.id.tv_sign);
        waitUntil(() -> "请先登录".equals(lastToast()));
        nextActivity(LoginActivity.class);
    }
}
