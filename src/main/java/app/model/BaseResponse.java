/*
 * Holds a parsed reply that has no payload, only the "message" text and the "status_code" value.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The status code is a String, so compare it with equals, for example
     * "200".equals(getStatusCode()), not as a number.
     */
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
