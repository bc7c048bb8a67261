package com.ralvalix.ssmuying.bean.yuesao;

/**
 * One city that has babysitters, offered in the list filter.
 */
public class Distinct {
    private String name;

    public String getName() {
        return name;
    }
}
