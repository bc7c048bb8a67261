package com.ralvalix.ssmuying.module.nav.account.signin;

import com.ralvalix.ssmuying.R;
import com.ralvalix.ssmuying.module.nav.NavActivity;
import com.ralvalix.ssmuying.module.nav.account.AccountTestCase;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class MatronSigninTest extends AccountTestCase {

    /** The babysitter's entry opens the sign-in; with no location service the tap reports the failed fix. */
    @Test
    public void signInReportsLocation() {
        login("13800000002", PASSWORD);
        NavActivity nav = meTab();
        waitUntil(() -> nav.findViewById(R.id.tv_signin).isShown());
        assertFalse(nav.findViewById(R.id.rl_room).isShown());
        tap(nav, R.id.tv_signin);
        MatronSigninActivity screen = nextActivity(MatronSigninActivity.class);
        tap(screen, R.id.tv_to_work);
        waitUntil(() -> "定位失败:没有可用的定位服务，无法获取位置".equals(lastToast()));
    }
}
