/*
 * Holds a parsed reply that carries two counters, "fnd_req_count" and "noti_count", plus both a
 * "message" and a "msg" text and the "status_code".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCountResponse {
    /**
     * The counters are Strings, so parse them before doing arithmetic. For example,
     * Integer.parseInt("3") gives 3, while a null or non-numeric value throws.
     */
    @Expose
    @SerializedName("fnd_req_count")
    private String fndReqCount;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("noti_count")
    private String notiCount;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public String getFndReqCount() {
        return fndReqCount;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotiCount() {
        return notiCount;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
