/*
 * Holds one city entry parsed from "city_id" and "city_name". Both are Strings, so a JSON id of 12
 * is read as "12".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityInfo {

    @Expose
    @SerializedName("city_id")
    private String cityId;

    @Expose
    @SerializedName("city_name")
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

}
