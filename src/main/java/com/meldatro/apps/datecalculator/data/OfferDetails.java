/*
 * Describes one offer, made up of a base plan id, an offer token and its pricing phases. It is
 * read from JSON through Jackson and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order (basePlanId, offerIdToken,
 * then the nested PricingPhases) because a Parcel is read back by position. The CREATOR field lets
 * Android rebuild instances through that constructor.
 */
package com.meldatro.apps.datecalculator.data;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public final class OfferDetails implements Parcelable {
    @JsonProperty("basePlanId")
    private String basePlanId;

    @JsonProperty("offerIdToken")
    private String offerIdToken;

    /**
     * The JSON key is pricingPhaseList, although the field holds a single PricingPhases object.
     */
    @JsonProperty("pricingPhaseList")
    private PricingPhases pricingPhases;
    /**
     * Android finds this public static CREATOR by name when unparceling.
     */
    public static final OfferDetailsCreator CREATOR = new OfferDetailsCreator();
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Defaults avoid nulls: two empty strings and an empty PricingPhases.
     */
    public OfferDetails() {
        this.pricingPhases = new PricingPhases();
        this.basePlanId = "";
        this.offerIdToken = "";
    }


    public OfferDetails(Parcel parcel) {

        this.pricingPhases = new PricingPhases();
        this.basePlanId = parcel.readString();
        this.offerIdToken = parcel.readString();

        // From API level 33 the typed readParcelable overload is used, and older devices use the
        // class-loader-only form. A null read is replaced with an empty PricingPhases, so a
        // freshly unparceled instance never holds null here.
        PricingPhases readParcelable = Build.VERSION.SDK_INT >= 33 ? parcel.readParcelable(PricingPhases.class.getClassLoader(), PricingPhases.class) : parcel.readParcelable(PricingPhases.class.getClassLoader());
        if (readParcelable == null) {
            readParcelable = new PricingPhases();

        }
        this.pricingPhases = readParcelable;
    }

    public final String getBasePlanId() { return this.basePlanId;}

    public final String getOfferIdToken() { return this.offerIdToken;}

    public final PricingPhases getPricingPhases() { return this.pricingPhases;}

    public final void setBasePlanId(String basePlanId) { this.basePlanId = basePlanId;}

    public final void setOfferIdToken(String offerIdToken) { this.offerIdToken = offerIdToken;}

    public final void setPricingPhases(PricingPhases pricingPhases) { this.pricingPhases = pricingPhases;}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.basePlanId);
        parcel.writeString(this.offerIdToken);
        // writeParcelable records the nested object's class and passes flags on to its own
        // writeToParcel.
        parcel.writeParcelable(this.pricingPhases, flags);

    }

    public static final class OfferDetailsCreator implements Parcelable.Creator<OfferDetails> {
        public OfferDetailsCreator() {}

        @Override
        public OfferDetails createFromParcel(Parcel parcel) {
            return new OfferDetails(parcel);
        }

        @Override
        public OfferDetails[] newArray(int size) {
            return new OfferDetails[size];
        }
    }
}
