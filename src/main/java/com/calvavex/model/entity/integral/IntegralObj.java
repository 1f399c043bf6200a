/*
 * Carries one response record as eleven private strings: response time and code, partner id,
 * charset, signature fields, and balance, available balance and bonus. Accessors only copy values
 * in and out, with no parsing or checks.
 */
package com.calvavex.model.entity.integral;

public class IntegralObj {
 private  String response_time;
 private  String partner_id;
 private  String _input_charset;
 /**
  * sign, sign_type and sign_version are stored as received; nothing here computes or checks them.
  */
 private  String sign;
 private  String sign_type;
 private  String sign_version;
 private  String response_code;
 private  String response_message;
 /**
  * Amounts are kept as text, so callers must parse them before any arithmetic or comparison; a
  * null stays null.
  */
 private  String balance;
 private  String available_balance;
 private  String bonus;

    public void setResponse_time(String response_time) {
        this.response_time = response_time;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    /**
     * Accessor names keep the field's underscores, so under JavaBeans naming set_input_charset and
     * get_input_charset form the property _input_charset, and setResponse_time forms
     * response_time.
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

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setAvailable_balance(String available_balance) {
        this.available_balance = available_balance;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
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

    public String getBalance() {
        return balance;
    }

    public String getAvailable_balance() {
        return available_balance;
    }

    public String getBonus() {
        return bonus;
    }
}
