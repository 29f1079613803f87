/*
 * Holds a parsed list reply. Gson maps the JSON keys "data", "message" and "status_code" onto
 * these fields, and the getters return them as parsed.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ArticleListResponse {

    @Expose
    @SerializedName("data")
    private List<Job> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<Job> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
