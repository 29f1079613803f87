package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply whose "data" array becomes a list of Degree objects, beside "message" and
 * "status_code".
 */
public class SummaryListResponse {

    /**
     * This stays null when the reply omits "data". Check it before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<Degree> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<Degree> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
