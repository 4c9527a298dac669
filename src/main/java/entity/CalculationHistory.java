package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved calculation. result holds the CalculationData as JSON (CalculationData.toJsonString).
 */
@Entity(tableName = "calculation_history")
public class CalculationHistory {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String result;
}
