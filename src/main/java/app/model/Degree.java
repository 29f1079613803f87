/*
 * Carries one degree name and its "grad_id" from JSON, filled by Gson and exposed read-only
 * through two getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Degree {
    @Expose
    @SerializedName("degree")
    private String degree;
    @Expose
    @SerializedName("grad_id")
    private String gradId;

    public String getDegree() {
        return degree;
    }

    public String getGradId() {
        return gradId;
    }
}
