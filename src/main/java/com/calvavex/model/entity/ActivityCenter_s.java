/*
 * Wraps one page of activity items; the items and page counters sit inside pager.
 */
package com.calvavex.model.entity;

import com.calvavex.model.entity.integral.pager;

public class ActivityCenter_s {
    pager<ActivityCenter_item> pager;

    public pager<ActivityCenter_item> getPager() {
        return pager;
    }

    public void setPager(pager<ActivityCenter_item> pager) {
        this.pager = pager;
    }
}
