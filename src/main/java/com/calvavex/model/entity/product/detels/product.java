/*
 * Holds one product summary as package-access fields, mostly strings, plus a list of EarningsRules
 * and a list of tag strings; Products3 groups these into its three lists. Each accessor reads or
 * overwrites one field with no conversion, so rates and amounts stay text here while EarningsRules
 * carries its rates as floats.
 */
package com.calvavex.model.entity.product.detels;

import java.util.List;

public class product {
	String type;
	String acceptingBank;
	String activitys;
	String bonusRate;
	String category;
	String displayTotalAmount;
	/**
	 * earningsRules and productTags are returned as the same list references that were set, so
	 * edits through the getters change this object.
	 */
	List<EarningsRules> earningsRules;
	/**
	 * finalMaxRate, finalMinRate, finalRate, maxRate, minRate and interestRate are all strings;
	 * none is derived from another or from earningsRules.
	 */
	String finalMaxRate;
	String finalMinRate;
	String finalRate;
	String finalStatus;
	String interestRate;
	/**
	 * Insurance is the only capitalised field in this class, yet its accessors still use the usual
	 * names getInsurance and setInsurance.
	 */
	String Insurance;
	String maxRate;
	String minAmount;
	String name;
	String minRate;
	String numberOfShoppers;
	List<String> productTags;
	String riskLevel;
	String rookie;
	String serial;
	String soldAmount;
	String startTime;
	String status;
	String term;
	String totalAmount;
	/**
	 * repaid is declared last, and its accessors are written on single lines at the end of the
	 * class.
	 */
	String repaid;


	public String getAcceptingBank() {
		return acceptingBank;
	}

	public void setAcceptingBank(String acceptingBank) {
		this.acceptingBank = acceptingBank;
	}

	public String getActivitys() {
		return activitys;
	}

	public void setActivitys(String activitys) {
		this.activitys = activitys;
	}

	public String getBonusRate() {
		return bonusRate;
	}

	public void setBonusRate(String bonusRate) {
		this.bonusRate = bonusRate;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDisplayTotalAmount() {
		return displayTotalAmount;
	}

	public void setDisplayTotalAmount(String displayTotalAmount) {
		this.displayTotalAmount = displayTotalAmount;
	}

	/**
	 * The list may hold several EarningsRules, each with its own holding time and rates, in
	 * whatever order the setter received them.
	 */
	public List<EarningsRules> getEarningsRules() {
		return earningsRules;
	}

	public void setEarningsRules(List<EarningsRules> earningsRules) {
		this.earningsRules = earningsRules;
	}

	public String getFinalMaxRate() {
		return finalMaxRate;
	}

	public void setFinalMaxRate(String finalMaxRate) {
		this.finalMaxRate = finalMaxRate;
	}

	public String getFinalMinRate() {
		return finalMinRate;
	}

	public void setFinalMinRate(String finalMinRate) {
		this.finalMinRate = finalMinRate;
	}

	public String getFinalRate() {
		return finalRate;
	}

	public void setFinalRate(String finalRate) {
		this.finalRate = finalRate;
	}

	public String getFinalStatus() {
		return finalStatus;
	}

	public void setFinalStatus(String finalStatus) {
		this.finalStatus = finalStatus;
	}

	public String getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(String interestRate) {
		this.interestRate = interestRate;
	}

	public String getInsurance() {
		return Insurance;
	}

	/**
	 * The parameter is lower-case and the field upper-case, so the assignment reaches the field
	 * without this.
	 */
	public void setInsurance(String insurance) {
		Insurance = insurance;
	}

	public String getMaxRate() {
		return maxRate;
	}

	public void setMaxRate(String maxRate) {
		this.maxRate = maxRate;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMinRate() {
		return minRate;
	}

	public void setMinRate(String minRate) {
		this.minRate = minRate;
	}

	public String getNumberOfShoppers() {
		return numberOfShoppers;
	}

	public void setNumberOfShoppers(String numberOfShoppers) {
		this.numberOfShoppers = numberOfShoppers;
	}

	/**
	 * Returns null if setProductTags was never called; an empty list and null are distinct.
	 */
	public List<String> getProductTags() {
		return productTags;
	}

	public void setProductTags(List<String> productTags) {
		this.productTags = productTags;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public String getRookie() {
		return rookie;
	}

	public void setRookie(String rookie) {
		this.rookie = rookie;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getSoldAmount() {
		return soldAmount;
	}

	public void setSoldAmount(String soldAmount) {
		this.soldAmount = soldAmount;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * type is a string here, whereas Productdetels.DataEntity stores Type as an int.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
/**
 * Stores the value as given, null included; getRepaid returns it unchanged.
 */
public void setRepaid(String repaid){this.repaid=repaid;}
	public String getRepaid(){return  repaid;}
}
