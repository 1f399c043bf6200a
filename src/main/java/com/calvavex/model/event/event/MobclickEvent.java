/*
 * Four string keys for buy-flow events, each equal to its constant's name.
 */
package com.calvavex.model.event.event;

public class MobclickEvent {
public static final String event_buy_press = "event_buy_press";
public static final String event_buy_amount = "event_buy_amount";
public static final String event_buy_success = "event_buy_success";
public static final String event_buy_cancel = "event_buy_cancel";
}
