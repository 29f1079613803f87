/*
 * Holds a parsed reply that carries one "busi_access_key" string next to "message" and
 * "status_code". The key stays null when the reply omits it.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessKeyResponse {

    @Expose
    @SerializedName("busi_access_key")
    private String busiAccessKey;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    public String getBusiAccessKey() {
        return busiAccessKey;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusCode() {
        return statusCode;
    }

}
