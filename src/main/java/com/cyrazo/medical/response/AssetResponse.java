package com.cyrazo.medical.response;

/**
 * Has no fields, so any response body content is discarded.
 */
public class AssetResponse {
}
