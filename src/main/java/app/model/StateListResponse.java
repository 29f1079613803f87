package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply whose "data" array becomes StateInfo entries, together with the reply's
 * "message" and "status_code".
 */
public class StateListResponse {
    /**
     * This is null when "data" is absent. An empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<StateInfo> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<StateInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
