/*
 * Holds a parsed reply whose "data" array becomes a list of Clinic objects, together with
 * "message" and "status_code".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FeedListResponse {

    /**
     * This is null when the reply has no "data" key. An empty array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<Clinic> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<Clinic> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
