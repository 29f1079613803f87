/*
 * Holds one contact entry parsed from the "mobile" and "status" keys, both kept as plain Strings.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInfo {
    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("status")
    private String status;

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

}
