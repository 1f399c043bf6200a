/*
 * Holds one response record as fourteen strings: response time and code, partner id, charset,
 * signature fields, a detail list, and paging and total figures. Each setter stores its argument
 * and each getter returns it unchanged, with no parsing, checking or required call order.
 */
package com.calvavex.model.entity;

public class tradesObj {

    private String response_time;
    private String partner_id;
    private String _input_charset;
    /**
     * sign, sign_type and sign_version are stored as given; this class neither computes nor
     * compares a signature.
     */
    private String sign;
    private String sign_type;
    private String sign_version;
    private String response_code;
    private String response_message;
    /**
     * detail_list is one String, so any entries inside it must be split out by the reader.
     */
    private String detail_list;
    /**
     * Paging and total figures are strings, so they sort as text: "10".compareTo("9") is negative.
     * Numeric use needs parsing, for example Integer.parseInt, which throws NumberFormatException
     * on text like "1.5".
     */
    private String page_no;
    private String page_size;
    private String total_item;
    private String total_income;
    private String total_payout;

    public void setResponse_time(String response_time) {
        this.response_time = response_time;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    /**
     * The accessor names set_input_charset and get_input_charset keep the field's leading
     * underscore, so bean-style property lookup sees the name _input_charset.
     */
    public void set_input_charset(String _input_charset) {
        this._input_charset = _input_charset;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setSign_version(String sign_version) {
        this.sign_version = sign_version;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public void setResponse_message(String response_message) {
        this.response_message = response_message;
    }

    public void setDetail_list(String detail_list) {
        this.detail_list = detail_list;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setTotal_item(String total_item) {
        this.total_item = total_item;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public void setTotal_payout(String total_payout) {
        this.total_payout = total_payout;
    }

    public String getResponse_time() {
        return response_time;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String get_input_charset() {
        return _input_charset;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getSign_version() {
        return sign_version;
    }

    public String getResponse_code() {
        return response_code;
    }

    public String getResponse_message() {
        return response_message;
    }

    public String getDetail_list() {
        return detail_list;
    }

    public String getPage_no() {
        return page_no;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getTotal_item() {
        return total_item;
    }

    public String getTotal_income() {
        return total_income;
    }

    public String getTotal_payout() {
        return total_payout;
    }
}
