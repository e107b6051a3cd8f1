/*
 * A practice PDF read by Gson, with id, name, description, and a file path from the JSON key
 * file_url. All fields are read-only once parsed.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class PracticePdf {
    private int id;
    private String name;
    private String description;
    /** A path; PracticePdfsActivity prefixes it with its files host. */
    @SerializedName("file_url")
    private String fileUrl;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getFileUrl() { return fileUrl; }
}
