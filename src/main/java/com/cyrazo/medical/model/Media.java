/*
 * Public string fields for a media item, all null until set.
 */
package com.cyrazo.medical.model;

public class Media {
    public String external_url;
    public String source_url;
    public String file_path;
    public String video_url;
}
