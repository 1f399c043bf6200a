/*
 * Holds the state of a purchase screen: the product details, bank card and bank info entries, the
 * chosen card id and a few flags, plus references to the screen's input and display views. It has
 * no logic; each view field is null until its setter is called, so the screen must register its
 * views before anything reads them through the getters.
 */
package com.calvavex.controller.view_controller.entity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvavex.model.entity.BankCardCanSignObj;
import com.calvavex.model.entity.product.detels.Productdetels;
import com.calvavex.view.HideText;

import java.util.ArrayList;
import java.util.List;

public class Entity_BuyActivity {


	/**
	 * Stays null until assigned, unlike banks, so readers must check it before iterating.
	 */
	public List<BankCardCanSignObj.DataEntity.ItemsEntity.BankCardEntity> lis = null;
	/**
	 * canbuy starts as an empty string, so readers compare text rather than test for null.
	 */
	public String canbuy = "";
	public String proid;
	/**
	 * Null means no card has been chosen yet.
	 */
	public String bankCardId = null;
	public Productdetels.DataEntity product = null;
	/**
	 * Starts empty, so entries can be added without a null check.
	 */
	public List<BankCardCanSignObj.DataEntity.ItemsEntity.BankInfoEntity> banks = new ArrayList<BankCardCanSignObj.DataEntity.ItemsEntity.BankInfoEntity>();
	/**
	 * Kept as the string "true", not a boolean, so readers must compare text.
	 */
	public String isUseable = "true";
	public boolean rookie = false;

	/**
	 * Kept apart from the other view fields but follows the same set-then-get pattern.
	 */
	TextView textView_if_income;

	public void setTextView_if_income(TextView textView_if_income) {
		this.textView_if_income = textView_if_income;
	}

	public TextView getTextView_if_income() {
		return textView_if_income;
	}

	// 添加银行卡
	LinearLayout line_bank, linear_name, linear_sfz;
	HideText ed_name, ed_sfz;
	EditText ed_card, ed_amount;
	// 标题 适用银行 银行名称
	TextView title, bank_title, text_bank;
	// 多少天 年化收益率
	TextView num, income;
	// 服务协议提示
	CheckBox checkbox;
	// 单笔限额 剩余额度
	TextView limit;
	// 确认支付
	Button next;
	// 适用银行图标
	ImageView image_bank;

	TextView text_buy;

	public TextView getBank_title() {
		return bank_title;
	}

	public void setBank_title(TextView bank_title) {
		this.bank_title = bank_title;
	}

	public CheckBox getCheckbox() {
		return checkbox;
	}

	public void setCheckbox(CheckBox checkbox) {
		this.checkbox = checkbox;
	}

	public EditText getEd_card() {
		return ed_card;
	}

	public void setEd_card(EditText ed_card) {
		this.ed_card = ed_card;
	}

	public EditText getEd_amount() {
		return ed_amount;
	}

	public void setEd_amount(EditText ed_amount) {
		this.ed_amount = ed_amount;
	}

	public HideText getEd_name() {
		return ed_name;
	}

	public void setEd_name(HideText ed_name) {
		this.ed_name = ed_name;
	}

	public HideText getEd_sfz() {
		return ed_sfz;
	}

	public void setEd_sfz(HideText ed_sfz) {
		this.ed_sfz = ed_sfz;
	}

	public ImageView getImage_bank() {
		return image_bank;
	}

	public void setImage_bank(ImageView image_bank) {
		this.image_bank = image_bank;
	}

	public TextView getIncome() {
		return income;
	}

	public void setIncome(TextView income) {
		this.income = income;
	}

	public TextView getLimit() {
		return limit;
	}

	public void setLimit(TextView limit) {
		this.limit = limit;
	}

	public LinearLayout getLine_bank() {
		return line_bank;
	}

	public void setLine_bank(LinearLayout line_bank) {
		this.line_bank = line_bank;
	}

	public LinearLayout getLinear_name() {
		return linear_name;
	}

	public void setLinear_name(LinearLayout linear_name) {
		this.linear_name = linear_name;
	}

	public LinearLayout getLinear_sfz() {
		return linear_sfz;
	}

	public void setLinear_sfz(LinearLayout linear_sfz) {
		this.linear_sfz = linear_sfz;
	}

	public Button getNext() {
		return next;
	}

	public void setNext(Button next) {
		this.next = next;
	}

	public TextView getNum() {
		return num;
	}

	public void setNum(TextView num) {
		this.num = num;
	}

	public TextView getText_buy() {
		return text_buy;
	}

	public void setText_buy(TextView text_buy) {
		this.text_buy = text_buy;
	}

	/**
	 * Setters store the reference handed in and getters return it unchanged; nothing copies or
	 * checks it.
	 */
	public void setTitle(TextView title) {
		this.title = title;
	}

	public TextView getTitle() {
		return title;
	}
	public void setText_bank(TextView text_bank) {
		this.text_bank = text_bank;
	}
	public TextView getText_bank() {
	return text_bank;
	}


}
