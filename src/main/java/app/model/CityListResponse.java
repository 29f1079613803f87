/*
 * Holds a parsed reply whose "data" array becomes a list of CityInfo entries, with "message" and
 * "status_code" beside it.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CityListResponse {

    /**
     * This is null if the reply lacks "data". An empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<CityInfo> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<CityInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
