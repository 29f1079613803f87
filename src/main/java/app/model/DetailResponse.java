/*
 * Holds a parsed reply whose "data" is one String, not an object or an array. A reply where "data"
 * is a JSON object fails to parse into this class.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailResponse {
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    /**
     * Returns the "data" text as received, or null if it is absent.
     */
    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
