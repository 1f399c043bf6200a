/*
 * A callback contract of three methods: two receive a URL string, and end() takes no arguments.
 */
package com.calvavex.controller;

public interface PayIntFace {
    public void comfirmPayUrl(String url);
    
    public void payRequestUrl(String url);
    
    public void end();
    
}
