/*
 * Holds one pricing step of an offer: a display price, a currency code, an integer price amount
 * and a billing period, filled from JSON or from a Parcel. writeToParcel writes the four fields in
 * a fixed order and the Parcel constructor reads them back in that same order, so the two must
 * change together. CREATOR lets Android rebuild instances through that constructor.
 */
package com.meldatro.apps.datecalculator.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are skipped on read; null strings are left out on write, while the long amount is
 * always written.
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
@JsonInclude(
        value = JsonInclude.Include.NON_NULL
)
public final class PricingPhase implements Parcelable {
    @JsonProperty("formattedPrice")
    private String formattedPrice;

    @JsonProperty("priceCurrencyCode")
    private String priceCurrencyCode;

    /**
     * Kept as a long, so it travels through writeLong and readLong and defaults to 0 instead of
     * null.
     */
    @JsonProperty("priceAmountMicros")
    private long priceAmountMicros;

    @JsonProperty("billingPeriod")
    private String billingPeriod;
    public static final PricingPhaseCreator CREATOR = new PricingPhaseCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public PricingPhase() {
        this.formattedPrice = "";
        this.priceCurrencyCode = "";
        this.priceAmountMicros = 0L;
        this.billingPeriod = "";
    }

    /**
     * The empty-string assignments are overwritten at once by the Parcel reads, so each string
     * ends up as whatever readString returns, which is null if a null was written.
     */
    public PricingPhase(Parcel parcel) { this.formattedPrice = "";
                                        this.priceCurrencyCode = "";
                                        this.billingPeriod = "";
                                        this.formattedPrice = parcel.readString();
                                        this.priceCurrencyCode = parcel.readString();
                                        this.priceAmountMicros = parcel.readLong();
                                        this.billingPeriod = parcel.readString();
                                        }

    public final String getBillingPeriod() { return this.billingPeriod;}

    public final String getFormattedPrice() { return this.formattedPrice;}

    public final long getPriceAmountMicros() { return this.priceAmountMicros;}

    public final String getPriceCurrencyCode() { return this.priceCurrencyCode;}

    public final void setBillingPeriod(String billingPeriod) { this.billingPeriod = billingPeriod;}

    public final void setFormattedPrice(String formattedPrice) { this.formattedPrice = formattedPrice;}

    public final void setPriceAmountMicros(long priceAmountMicros) { this.priceAmountMicros = priceAmountMicros;}

    public final void setPriceCurrencyCode(String priceCurrencyCode) { this.priceCurrencyCode = priceCurrencyCode;}

    @Override
    public void writeToParcel(Parcel parcel, int flags) { parcel.writeString(this.formattedPrice);
                        parcel.writeString(this.priceCurrencyCode);
                        parcel.writeLong(this.priceAmountMicros);
                        parcel.writeString(this.billingPeriod);
                        }

    /**
     * Creates PricingPhase instances.
     */
    public static final class PricingPhaseCreator implements Parcelable.Creator<PricingPhase> {
        public PricingPhaseCreator() {
        }

        @Override
        public PricingPhase createFromParcel(Parcel parcel) {
            return new PricingPhase(parcel);
        }

        @Override
        public PricingPhase[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new PricingPhase[size];
        }
    }
}
