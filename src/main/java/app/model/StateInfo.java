package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one state entry parsed from "state_id" and "state_name". Both are Strings, so an id of 4
 * arrives as "4".
 */
public class StateInfo {
    @Expose
    @SerializedName("state_id")
    private String stateId;

    @Expose
    @SerializedName("state_name")
    private String stateName;

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

}
