/*
 * Holds one poll option from JSON: its "option" text, its "per" value and its "poll_opt" value,
 * all kept as strings behind read-only getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollOption {
    @Expose
    @SerializedName("option")
    private String option;
    @Expose
    @SerializedName("per")
    private String per;
    @Expose
    @SerializedName("poll_opt")
    private String pollOpt;

    public String getOption() {
        return option;
    }

    public String getPer() {
        return per;
    }

    public String getPollOpt() {
        return pollOpt;
    }
}
