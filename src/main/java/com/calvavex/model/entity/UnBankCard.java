/*
 * Holds a response code and message as strings; the code is kept as text, so callers compare it as
 * a string rather than a number.
 */
package com.calvavex.model.entity;

public class UnBankCard {
    String response_code;
    String response_message;

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getResponse_message() {
        return response_message;
    }

    public void setResponse_message(String response_message) {
        this.response_message = response_message;
    }
}
