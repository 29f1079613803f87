/*
 * Holds an id and a name pair that can come from the "id" and "medical_professional" JSON keys or
 * be built in code through the constructor.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalProfessional {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("medical_professional")
    private String medicalProfessional;

    /**
     * Builds an entry in code. Gson does not call this constructor when parsing, because the class
     * has no no-argument constructor, so it allocates the object and sets the fields directly.
     */
    public MedicalProfessional(String id, String medicalProfessional) {
        this.id = id;
        this.medicalProfessional = medicalProfessional;
    }

    public String getId() {
        return id;
    }

    public String getMedicalProfessional() {
        return medicalProfessional;
    }
}
