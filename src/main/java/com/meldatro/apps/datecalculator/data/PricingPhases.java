/*
 * Carries an offer's pricing phases as a Parcelable between Android components and as JSON through
 * Jackson. Jackson builds it with the no-argument constructor and fills the list through the
 * setter, skipping unknown keys and leaving out a null list when writing. The parcel path writes
 * the list in writeToParcel and reads it back in the Parcel constructor, so the two must stay
 * matched.
 */
package com.meldatro.apps.datecalculator.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable and Jackson carrier for an offer's list of PricingPhase entries, under the JSON key
 * "pricingPhaseList".
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
@JsonInclude(
        value = JsonInclude.Include.NON_NULL
)
public final class PricingPhases implements Parcelable {
    @JsonProperty("pricingPhaseList")
    private List<PricingPhase> pricingPhaseList;
    /**
     * Android finds this field by the name CREATOR when it rebuilds instances from a parcel.
     */
    public static final PricingPhasesCreator CREATOR = new PricingPhasesCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public PricingPhases() {
        // Starting empty means JSON without the "pricingPhaseList" key yields an empty list
        // instead of null.
        this.pricingPhaseList = new ArrayList<>();
    }

    /**
     * Reads the list written by writeToParcel.
     */
    public PricingPhases(Parcel parcel) {
        // A list written as null comes back as null here, not as an empty list.
        this.pricingPhaseList = parcel.createTypedArrayList(PricingPhase.CREATOR);
    }

    public final List<PricingPhase> getPricingPhaseList() { return this.pricingPhaseList;}

    public final void setPricingPhaseList(List<PricingPhase> pricingPhaseList) { this.pricingPhaseList = pricingPhaseList;}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.pricingPhaseList);
    }

    public static final class PricingPhasesCreator implements Parcelable.Creator<PricingPhases> {
        public PricingPhasesCreator() {
        }

        @Override
        public PricingPhases createFromParcel(Parcel parcel) {
            return new PricingPhases(parcel);
        }

        @Override
        public PricingPhases[] newArray(int size) {
            return new PricingPhases[size];
        }
    }
}
