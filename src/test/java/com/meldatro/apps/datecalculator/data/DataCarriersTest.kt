/*
 * Robolectric tests that data classes keep their fields across Parcel and JSON round trips. An
 * offer with two pricing phases goes through its own CREATOR and through the shared JsonUtils
 * mapper. It is then compared by its JSON text and by a few named fields. An amounts object and a
 * calculation go through JSON and are compared by toString.
 */
package com.meldatro.apps.datecalculator.data

import android.os.Parcel
import common.utils.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataCarriersTest {

    private val json = JsonUtils.getInstance()

    private fun offer() = OfferDetails().apply {
        basePlanId = "monthly"
        offerIdToken = "token"
        pricingPhases.pricingPhaseList = listOf(
            PricingPhase().apply { formattedPrice = "$1.00"; priceCurrencyCode = "USD"; priceAmountMicros = 1_000_000; billingPeriod = "P1W" },
            PricingPhase().apply { formattedPrice = "$9.99"; priceCurrencyCode = "USD"; priceAmountMicros = 9_990_000; billingPeriod = "P1M" })
    }

    private fun assertSameOffer(expected: OfferDetails, actual: OfferDetails) {
        // Equal JSON text covers every serialized field at once, while the checks below name a few
        // values so that a failure points at them.
        assertEquals(json.toJson(expected), json.toJson(actual))
        assertEquals(listOf("$1.00", "$9.99"), actual.pricingPhases.pricingPhaseList.map { it.formattedPrice })
        assertEquals(9_990_000, actual.pricingPhases.pricingPhaseList[1].priceAmountMicros)
        assertEquals("P1W", actual.pricingPhases.pricingPhaseList[0].billingPeriod)
    }

    private fun parcelled(write: (Parcel) -> Unit): OfferDetails {
        val parcel = Parcel.obtain()
        write(parcel)
        // Rewinds the parcel so CREATOR reads from the first written value; the parcel is recycled
        // after reading.
        parcel.setDataPosition(0)
        return OfferDetails.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun offerDetailsSurviveParcelAndJson() {
        val offer = offer()
        val fromParcel = parcelled { offer.writeToParcel(it, 0) }
        assertEquals("monthly", fromParcel.basePlanId)
        assertEquals("token", fromParcel.offerIdToken)
        assertSameOffer(offer, fromParcel)
        val text = json.toJson(offer)
        // The JSON names the phases holder pricingPhaseList as well, so the key appears once with
        // an object and once with the array inside it.
        assertTrue(text.contains("\"pricingPhaseList\":{") && text.contains("\"pricingPhaseList\":[{"))
        assertSameOffer(offer, json.fromJson(text, OfferDetails::class.java))

        // A hand-written parcel of two strings and a null phases holder must read back as an empty
        // phase list rather than failing.
        val withoutPhases = parcelled { it.writeString("a"); it.writeString("b"); it.writeParcelable(null, 0) }
        assertEquals(emptyList<PricingPhase>(), withoutPhases.pricingPhases.pricingPhaseList)
    }

    @Test
    fun amountsAndCalculationsSurviveJson() {
        val amounts = MonthlyAmountData().apply { depositAmount = 1.5; beforeInterestAmount = 2.25; afterInterestAmount = 3.0; interestTaxAmount = 0.1; amountAfterTax = 2.9 }
        // Fractional amounts such as 2.25 and 0.1 go through JSON and back, and the two objects
        // are compared by their toString text.
        assertEquals(amounts.toString(), json.fromJson(json.toJson(amounts), MonthlyAmountData::class.java).toString())

        val calculation = CalculationData().apply {
            setMenuType(1)
            setMenu1StartDate(Date(1_000))
            setMenu1EndDate(Date(2_000))
            setMenu2StartDate(Date(3_000))
            setMenu2NumberOfDaysElapsed(12)
            setMenu2NumberOfDaysElapsedType(-1)
            setMenu1IncludesStartDate(1)
            setInput("in")
            setResult("out")
        }
        val text = calculation.toJsonString()
        assertEquals(calculation.toString(), json.fromJson(text, CalculationData::class.java).toString())
        // None of these names may appear in the toJsonString output, so they stay out of the saved
        // JSON.
        for (ignored in listOf("mainResultContents", "calculationResultShareText", "calculationCheck")) {
            assertFalse(text.contains(ignored))
        }
    }
}
