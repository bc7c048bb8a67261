// Stand-in for FlycoTabLayout's tab entity: title plus selected/unselected icon of one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
