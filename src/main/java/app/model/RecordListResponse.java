package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply whose "data" array becomes a list of Country objects, with "message" and
 * "status_code" beside it.
 */
public class RecordListResponse {
    /**
     * This stays null when the reply has no "data" key. Check it before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<Country> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<Country> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
