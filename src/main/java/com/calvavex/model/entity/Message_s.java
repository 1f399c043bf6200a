/*
 * Wraps one page of messages, reached through pager with its page number and count.
 */
package com.calvavex.model.entity;

import com.calvavex.model.entity.integral.pager;

public class Message_s {
    pager<Message_item> pager;

    public pager<Message_item> getPager() {
        return pager;
    }

    public void setPager(pager<Message_item> pager) {
        this.pager = pager;
    }
}
