package com.calvavex.model;

/**
 * Bank cards of the user: card_list holds the records separated by "|", the fields of a record by "^".
 */
public class XlBankCard {
    String response_code;
    String card_list;

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getCard_list() {
        return card_list;
    }

    public void setCard_list(String card_list) {
        this.card_list = card_list;
    }
}
