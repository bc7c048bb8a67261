package com.ralvalix.ssmuying.bean.nav;

/**
 * Reply of the hotel-by-id call. Nothing reads a member of it.
 */
public class ConfineCenterDetailBean {
}
