/*
 * Holds a parsed reply that carries a single "page_tag" string next to "message" and
 * "status_code". Each field is null when its key is missing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageTagResponse {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("page_tag")
    private String pageTag;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public String getMessage() {
        return message;
    }

    public String getPageTag() {
        return pageTag;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
