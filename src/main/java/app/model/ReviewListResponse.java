package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply whose "data" array becomes a list of Friend objects, together with
 * "message" and "status_code".
 */
public class ReviewListResponse {

    /**
     * This is null when "data" is missing. An empty array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<Friend> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<Friend> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
