package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed poll reply. The poll's id, title and status sit at the top level, and its options
 * are in the "data" array as PollOption objects, beside "message" and "status_code".
 */
public class PollListResponse {
    /**
     * This is null when "data" is absent. An empty array gives an empty list of options.
     */
    @Expose
    @SerializedName("data")
    private List<PollOption> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The poll id is kept as a String even if the JSON sends a number, so 15 arrives as "15".
     */
    @Expose
    @SerializedName("poll_id")
    private String pollId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    @Expose
    @SerializedName("title")
    private String title;

    public List<PollOption> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getPollId() {
        return pollId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTitle() {
        return title;
    }

}
