/*
 * Is the envelope Gson builds for a notification reply: the "data" list of Notification objects
 * plus "message" and "status_code". It has the same shape as ApiResponse, with a different element
 * type.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NotificationResponse {

    @Expose
    @SerializedName("data")
    private List<Notification> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public List<Notification> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
