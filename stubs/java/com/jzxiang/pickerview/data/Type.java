// Stand-in for the jzxiang pickerview's com.jzxiang.pickerview.data.Type (which columns the picker shows);
// only the year-month type the app uses.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH
}
