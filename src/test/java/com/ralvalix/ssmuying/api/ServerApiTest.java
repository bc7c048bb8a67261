package com.ralvalix.ssmuying.api;

import com.ralvalix.ssmuying.AppTestCase;
import com.ralvalix.ssmuying.api.nav.NavApi;
import com.ralvalix.ssmuying.bean.BaseResponse;
import com.ralvalix.ssmuying.bean.nav.NavIndexBean;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ServerApiTest extends AppTestCase {

    @Test
    public void homeCallReachesTheStandInServerAndComesBackAsBeans() {
        AtomicReference<BaseResponse<NavIndexBean>> reply = new AtomicReference<>();
        NavApi.getNavIndexData().subscribe(reply::set);
        waitUntil(() -> reply.get() != null);
        assertEquals(200, reply.get().returnCode);
        NavIndexBean home = reply.get().returnData;
        assertFalse(home.getMaternityHotelsList().isEmpty());
        assertFalse(home.getBabysitterLowestPrice().isEmpty());
    }
}
