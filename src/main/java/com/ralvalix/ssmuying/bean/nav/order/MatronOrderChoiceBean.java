package com.ralvalix.ssmuying.bean.nav.order;

/**
 * One entry of the order-type grid, filled in code.
 */
public class MatronOrderChoiceBean {
    private int drawableRes;
    private String text;

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
