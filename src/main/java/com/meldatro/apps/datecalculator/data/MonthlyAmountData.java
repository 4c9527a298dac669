/*
 * Plain holder for five monetary amounts of a deposit calculation, each stored as a double and
 * mapped to a JSON key of the same name. It does no arithmetic itself: other code sets and reads
 * the values, and toString lists all five for logging.
 */
package com.meldatro.apps.datecalculator.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown JSON keys are ignored on read; because every field is a primitive double, NON_NULL never
 * drops any of them on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public final class MonthlyAmountData implements Serializable {
    @JsonProperty("depositAmount")
    private double depositAmount;

    @JsonProperty("beforeInterestAmount")
    private double beforeInterestAmount;

    @JsonProperty("afterInterestAmount")
    private double afterInterestAmount;

    @JsonProperty("interestTaxAmount")
    private double interestTaxAmount;

    @JsonProperty("amountAfterTax")
    private double amountAfterTax;

    /**
     * Every amount starts at 0.0, and a key missing from the JSON leaves that value in place.
     */
    public MonthlyAmountData() {
        this.depositAmount = 0.0d;
        this.beforeInterestAmount = 0.0d;
        this.afterInterestAmount = 0.0d;
        this.interestTaxAmount = 0.0d;
        this.amountAfterTax = 0.0d;
    }

    public final double getAfterInterestAmount() {
        return this.afterInterestAmount;
    }

    public final double getAmountAfterTax() {
        return this.amountAfterTax;
    }

    public final double getBeforeInterestAmount() {
        return this.beforeInterestAmount;
    }

    public final double getDepositAmount() {
        return this.depositAmount;
    }

    public final double getInterestTaxAmount() {
        return this.interestTaxAmount;
    }

    public final void setAfterInterestAmount(double afterInterestAmount) {
        this.afterInterestAmount = afterInterestAmount;
    }

    public final void setAmountAfterTax(double amountAfterTax) {
        this.amountAfterTax = amountAfterTax;
    }

    public final void setBeforeInterestAmount(double beforeInterestAmount) {
        this.beforeInterestAmount = beforeInterestAmount;
    }

    public final void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public final void setInterestTaxAmount(double interestTaxAmount) {
        this.interestTaxAmount = interestTaxAmount;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, which makes it easy to compare a loaded instance
        // with the values that were set.
        return "MonthlyAmountData(depositAmount=" + this.depositAmount + ", beforeInterestAmount=" + this.beforeInterestAmount + ", afterInterestAmount=" + this.afterInterestAmount + ", interestTaxAmount=" + this.interestTaxAmount + ", amountAfterTax=" + this.amountAfterTax + ")";
    }
}
