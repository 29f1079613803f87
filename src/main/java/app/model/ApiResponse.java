/*
 * Holds the reply envelope Gson builds from JSON: a "data" list of BusinessInfo entries, plus
 * "message" and "status_code" strings, read through getters only.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ApiResponse {

    /**
     * Starts as null and stays null when the reply has no "data" key, so check it before
     * iterating.
     */
    @Expose
    @SerializedName("data")
    private List<BusinessInfo> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<BusinessInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
