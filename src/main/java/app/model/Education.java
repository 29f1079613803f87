/*
 * Describes one education entry parsed from JSON: college, address, start and end, plus the
 * "gra_name" and "gra_id" pair. Every value, including start and end, stays a raw string, so any
 * date parsing or ordering is left to callers.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Education {

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("college")
    private String college;
    @Expose
    @SerializedName("end")
    private String end;
    @Expose
    @SerializedName("gra_name")
    private String graName;
    @Expose
    @SerializedName("start")
    private String start;
    @Expose
    @SerializedName("gra_id")
    private String graId;

    public String getAddress() {
        return address;
    }

    public String getCollege() {
        return college;
    }

    public String getEnd() {
        return end;
    }

    public String getGraName() {
        return graName;
    }

    public String getGraId() {
        return graId;
    }

    public String getStart() {
        return start;
    }

}
