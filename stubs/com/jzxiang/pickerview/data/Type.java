// Stand-in for the pickerview wheel set: which date/time fields the TimePickerDialog offers.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY
}
