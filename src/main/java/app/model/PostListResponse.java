package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds a parsed reply whose "data" array becomes Post objects, with a "post_count" string,
 * "message" and "status_code".
 */
public class PostListResponse {
    @Expose
    @SerializedName("data")
    private List<Post> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The count is a String. Convert it before use, for example Integer.parseInt("12") gives 12,
     * and a null or empty value throws.
     */
    @Expose
    @SerializedName("post_count")
    private String postCount;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<Post> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getPostCount() {
        return postCount;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
