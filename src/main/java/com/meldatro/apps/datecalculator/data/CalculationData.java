/*
 * Holds the inputs and the last formatted output of a two-mode date calculator, and is saved as
 * JSON through its Jackson annotations and toJsonString. Callers set menuType and the matching
 * menu1 or menu2 fields, then call startCalculationResult, which fills input with a text summary
 * of the inputs and result with the computed answer. Mode 0 measures the span between two dates in
 * five ways, and mode 1 shifts a start date by a signed number of days. getMainResultContents and
 * getCalculationResultShareText only join the stored input and result strings, so they show
 * nothing new until startCalculationResult has run.
 */
package com.meldatro.apps.datecalculator.data;

import com.meldatro.apps.datecalculator.R;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import common.utils.DateUtils;
import common.utils.JsonUtils;

import h2.ResourceStrings;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;
import java.util.Date;

import log.AppLog;
import log.AppLog.AppLogger;

/**
 * Unknown JSON keys are skipped on read, and null fields such as a null date are left out on
 * write; the int fields are always written because they can never be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public final class CalculationData implements Serializable {
    @JsonProperty("menu1StartDate")
    private Date menu1StartDate = new Date();

    @JsonProperty("menu1EndDate")
    private Date menu1EndDate = new Date();

    @JsonProperty("menu2StartDate")
    private Date menu2StartDate = new Date();

    /**
     * The constructor overwrites this initializer with 1, so a new instance, including one Jackson
     * builds before applying JSON, starts at 1 day unless the JSON supplies a value.
     */
    @JsonProperty("menu2NumberOfDaysElapsed")
    private int menu2NumberOfDaysElapsed = 7;

    /**
     * Direction multiplier for mode 1: -1 subtracts the days and shows a minus sign, and 1 adds
     * them.
     */
    @JsonProperty("menu2NumberOfDaysElapsedType")
    private int menu2NumberOfDaysElapsedType = 1;

    @JsonProperty("input")
    private String input = "";

    @JsonProperty("result")
    private String result = "";

    /**
     * Selects the branch in startCalculationResult: 0 for the span between two dates, 1 for adding
     * days to a date; any other value leaves input and result as empty strings after a run.
     */
    @JsonProperty("menuType")
    private int menuType = 0;

    /**
     * Read as 0 or 1: it is compared with 1 to pick the label, and it is also added to the day
     * count as a number of extra days.
     */
    @JsonProperty("menu1IncludesStartDate")
    private int menu1IncludesStartDate = 0;

    @JsonProperty("menu2IncludesStartDate")
    private int menu2IncludesStartDate = 0;

    public CalculationData() {

        this.menu1StartDate = new Date();
        this.menu1EndDate = new Date();
        this.menu1IncludesStartDate = 0;
        this.menu2StartDate = new Date();
        this.menu2NumberOfDaysElapsed = 1;
        this.menu2NumberOfDaysElapsedType = 1;
        this.menu2IncludesStartDate = 0;
        this.input = "";
        this.result = "";

    }

    @JsonIgnore
    public final String getCalculationResultShareText() {
        return "[" + ResourceStrings.INSTANCE.getString(R.string.common_dateCalculator) + "]"
                + "\n" + getMainResultContents();
    }

    public final String getInput() {
        return this.input;
    }

    @JsonIgnore
    public final String getMainResultContents() {
        // Input summary, a blank line, then the result; both parts are empty strings until a
        // calculation runs or values are loaded from JSON.
        return this.input + "\n\n" + this.result;
    }

    public final Date getMenu1EndDate() {
        return this.menu1EndDate;
    }

    public final int getMenu1IncludesStartDate() {
        return this.menu1IncludesStartDate;
    }

    public final Date getMenu1StartDate() {
        return this.menu1StartDate;
    }

    public final int getMenu2IncludesStartDate() {
        return this.menu2IncludesStartDate;
    }

    public final int getMenu2NumberOfDaysElapsed() {
        return this.menu2NumberOfDaysElapsed;
    }

    public final int getMenu2NumberOfDaysElapsedType() {
        return this.menu2NumberOfDaysElapsedType;
    }

    public final Date getMenu2StartDate() {
        return this.menu2StartDate;
    }

    public final int getMenuType() {
        return this.menuType;
    }

    public final String getResult() {
        return this.result;
    }

    @JsonIgnore
    public final int isCalculationCheck() {

        return 0;
    }

    public final void setInput(String input) {
        this.input = input;
    }

    public final void setMenu1EndDate(Date menu1EndDate) {
        this.menu1EndDate = menu1EndDate;
    }

    public final void setMenu1IncludesStartDate(int menu1IncludesStartDate) {
        this.menu1IncludesStartDate = menu1IncludesStartDate;
    }

    public final void setMenu1StartDate(Date menu1StartDate) {
        this.menu1StartDate = menu1StartDate;
    }

    public final void setMenu2IncludesStartDate(int menu2IncludesStartDate) {
        this.menu2IncludesStartDate = menu2IncludesStartDate;
    }

    public final void setMenu2NumberOfDaysElapsed(int menu2NumberOfDaysElapsed) {
        this.menu2NumberOfDaysElapsed = menu2NumberOfDaysElapsed;
    }

    public final void setMenu2NumberOfDaysElapsedType(int menu2NumberOfDaysElapsedType) {
        this.menu2NumberOfDaysElapsedType = menu2NumberOfDaysElapsedType;
    }

    public final void setMenu2StartDate(Date menu2StartDate) {
        this.menu2StartDate = menu2StartDate;
    }

    public final void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    /**
     * Rebuilds input and result from the current fields: sb collects the input summary and sb2 the
     * answer, and both overwrite the stored text at the end, so each run replaces the previous
     * output. Labels, date patterns and unit words all come from ResourceStrings.
     */
    @JsonIgnore
    public final void startCalculationResult() {

        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        if (this.menuType == 0) {
            AppLogger logger = AppLog.logger;
            sb.append("[");
            sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_menuTitle1));
            sb.append("]");
            sb.append("\n");
            sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_calculationType_label));
            sb.append(" : ");
            String menu1StartDateText = DateUtils.format(this.menu1StartDate.getTime(), ResourceStrings.INSTANCE.getString(R.string.antaloiMonthlyFeeCalculator_format_date));
            logger.log("menu1StartDateText : " + menu1StartDateText);
            sb.append(menu1StartDateText);
            sb.append("\n");
            sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_targetDate_label));
            sb.append(" : ");
            String menu1EndDateText = DateUtils.format(this.menu1EndDate.getTime(), ResourceStrings.INSTANCE.getString(R.string.antaloiMonthlyFeeCalculator_format_date));
            logger.log("menu1EndDateText : " + menu1EndDateText);
            sb.append(menu1EndDateText);
            sb.append("\n");
            sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_calculationType_label));
            sb.append(" : ");
            if (this.menu1IncludesStartDate == 1) {
                sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_includesStartPeriod));
            } else {
                sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_notIncludesStartPeriod));
            }
            // The count can be negative when the end date precedes the start; the inclusive flag
            // then pushes it one step further from zero in the same direction, so with the flag at
            // 1, 10 becomes 11 and -10 becomes -11.
            int daysBetween = (int) DateUtils.daysBetween(this.menu1StartDate, this.menu1EndDate);
            logger.log("diffDay : " + daysBetween);
            if (daysBetween < 0) {
                daysBetween += this.menu1IncludesStartDate * -1;
            } else if (daysBetween >= 0) {
                daysBetween += this.menu1IncludesStartDate;
            }
            logger.log("diffDay :: " + daysBetween);

            LocalDate localDate = DateUtils.toLocalDate(this.menu1StartDate);
            LocalDate localDate2 = DateUtils.toLocalDate(this.menu1EndDate);

            // The end date moves by the same day in the same direction as the count, so the
            // year/month/day breakdown agrees with the adjusted daysBetween.
            LocalDate plusDays;
            if (daysBetween < 0) {
                if (localDate2 != null) {
                    plusDays = localDate2.minusDays(this.menu1IncludesStartDate);
                } else {
                    plusDays = null;
                }
            } else {
                if (localDate2 != null) {
                    plusDays = localDate2.plusDays(this.menu1IncludesStartDate);
                } else {
                    plusDays = null;
                }
            }
            // Period.between gives calendar years, months and days, each negative when the shifted
            // end falls before the start.
            Period period = Period.between(localDate, plusDays);
            int years = period.getYears();
            int months = period.getMonths();
            int days = period.getDays();
            StringBuffer sb3 = new StringBuffer();
            sb3.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_post_calculationResultType1));
            sb3.append(" : ");

            // 년
            String timeType1Text = ResourceStrings.INSTANCE.format(R.string.common_year_1, years);
            // The plural resource is chosen only for values above 1, so 0, 1 and every negative
            // value use the singular form; each unit below follows the same rule.
            if (years > 1) {
                timeType1Text = ResourceStrings.INSTANCE.format(R.string.common_year, years);
            }

            // 월
            String timeType2Text = ResourceStrings.INSTANCE.format(R.string.common_month_1, months);
            if (months > 1) {
                timeType2Text = ResourceStrings.INSTANCE.format(R.string.common_month, months);
            }

            // 일
            String timeType3Text = ResourceStrings.INSTANCE.format(R.string.common_day_1, days);
            if (days > 1) {
                timeType3Text = ResourceStrings.INSTANCE.format(R.string.common_day, days);
            }
            sb3.append(timeType1Text + " " + timeType2Text + " " + timeType3Text);

            sb3.append("\n");
            // 년
            int daysType2Year = daysBetween / 365;
            String timeType2YearText = ResourceStrings.INSTANCE.format(R.string.common_year_1, daysType2Year);
            if (daysType2Year > 1) {
                timeType2YearText = ResourceStrings.INSTANCE.format(R.string.common_year, daysType2Year);
            }

            // 일
            int daysType2Day = daysBetween % 365;
            String timeType2DayText = ResourceStrings.INSTANCE.format(R.string.common_day_1, daysType2Day);
            if (daysType2Day > 1) {
                timeType2DayText = ResourceStrings.INSTANCE.format(R.string.common_day, daysType2Day);
            }

            sb3.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_post_calculationResultType2));
            sb3.append(" : ");
            sb3.append(timeType2YearText + " " + timeType2DayText);

            sb3.append("\n");
            // 개월
            int totalMonths = months + (years * 12);
            String timeType3MonthText = ResourceStrings.INSTANCE.format(R.string.common_month_1, totalMonths);
            if (totalMonths > 1) {
                timeType3MonthText = ResourceStrings.INSTANCE.format(R.string.common_month, totalMonths);
            }
            // 일
            String timeType3DayText = ResourceStrings.INSTANCE.format(R.string.common_day_1, days);
            if (days > 1) {
                timeType3DayText = ResourceStrings.INSTANCE.format(R.string.common_day, days);
            }

            sb3.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_post_calculationResultType3));
            sb3.append(" : ");
            sb3.append(timeType3MonthText + " " + timeType3DayText);

            sb3.append("\n");
            // 주
            int totalWeeks = daysBetween / 7;
            String timeType4WeekText = ResourceStrings.INSTANCE.format(R.string.dateCalculator_week, totalWeeks);
            if (totalWeeks > 1) {
                timeType4WeekText = ResourceStrings.INSTANCE.format(R.string.dateCalculator_weeks, totalWeeks);
            }

            // 일
            int weekDays = daysBetween % 7;
            String timeType4DayText = ResourceStrings.INSTANCE.format(R.string.common_day_1, weekDays);
            if (weekDays > 1) {
                timeType4DayText = ResourceStrings.INSTANCE.format(R.string.common_day, weekDays);
            }
            sb3.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_post_calculationResultType4));
            sb3.append(" : ");
            sb3.append(timeType4WeekText + " " + timeType4DayText);

            sb3.append("\n");
            // 일수
            String timeType5DayText = ResourceStrings.INSTANCE.format(R.string.common_day_1, daysBetween);
            if (daysBetween > 1) {
                timeType5DayText = ResourceStrings.INSTANCE.format(R.string.common_day, daysBetween);
            }
            sb3.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_post_calculationResultType5));
            sb3.append(" : ");
            logger.log(timeType5DayText);
            sb3.append(timeType5DayText);

            logger.log("=+=+");
            logger.log(sb3.toString());
            // Only the five-line breakdown goes into the result; the dates and the inclusive
            // option stay in the input summary.
            sb2.append(sb3.toString());

        } else if (this.menuType == 1) {
            sb.append("[");
            sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_menuTitle2));
            sb.append("]");
            sb.append("\n");
            sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_calculationType_label));
            sb.append(" : ");
            String menu2StartDateText = DateUtils.format(this.menu2StartDate.getTime(), ResourceStrings.INSTANCE.getString(R.string.antaloiMonthlyFeeCalculator_format_date));
            AppLog.logger.log("menu2StartDateText : " + menu2StartDateText);
            sb.append(menu2StartDateText);
            sb.append("\n");
            sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_addPeriodDays));
            sb.append(" : ");
            // Only a direction of exactly -1 shows a minus sign; any other value is shown with a
            // plus.
            if (this.menu2NumberOfDaysElapsedType == -1) {
                sb.append("-");
            } else {
                sb.append("+");
            }
            sb.append(this.menu2NumberOfDaysElapsed);
            sb.append("\n");
            sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_calculationType_label));
            sb.append(" : ");
            if (this.menu2IncludesStartDate == 1) {
                sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_includesStartPeriod));
            } else {
                sb.append(ResourceStrings.INSTANCE.getString(R.string.dateCalculator_notIncludesStartPeriod));
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.menu2StartDate);
            // The shift is (days + inclusive flag) × direction, so 7 days with direction -1 and
            // flag 1 moves the date back 8 days. With 0 days the date is left unchanged even when
            // the flag is 1.
            if (this.menu2NumberOfDaysElapsed != 0) {
                calendar.add(Calendar.DATE, (this.menu2NumberOfDaysElapsed * this.menu2NumberOfDaysElapsedType) + (this.menu2IncludesStartDate * this.menu2NumberOfDaysElapsedType));
            }
            // In this mode the result is only the shifted date, formatted with the same pattern as
            // the input dates.
            String timeInfo = DateUtils.format(calendar.getTimeInMillis(), ResourceStrings.INSTANCE.getString(R.string.antaloiMonthlyFeeCalculator_format_date));
            sb2.append(timeInfo);
        }

        this.input = sb.toString();
        this.result = sb2.toString();
    }

    public final String toJsonString() {
        // Serializes through the shared JsonUtils instance; the @JsonProperty fields give the key
        // names, and the getters marked @JsonIgnore are left out.
        return JsonUtils.getInstance().toJson(this);
    }

    @Override
    public String toString() {
        // Lists every stored field, including the generated input and result text, for logging.
        return "CalculationData(menuType=" + this.menuType + ", menu1StartDate=" + this.menu1StartDate + ", menu1EndDate=" + this.menu1EndDate + ", menu1IncludesStartDate=" + this.menu1IncludesStartDate + ", menu2StartDate=" + this.menu2StartDate + ", menu2NumberOfDaysElapsed=" + this.menu2NumberOfDaysElapsed + ", menu2NumberOfDaysElapsedType=" + this.menu2NumberOfDaysElapsedType + ", menu2IncludesStartDate=" + this.menu2IncludesStartDate + ", input='" + this.input + "', result='" + this.result + "')";
    }


}
