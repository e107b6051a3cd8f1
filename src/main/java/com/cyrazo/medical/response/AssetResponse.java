package com.cyrazo.medical.response;

/**
 * One asset (a material's file, book, video …) as the assets list reads it.
 */
public class AssetResponse {
    public String title;
    public String category;
    public String file_url;
}
