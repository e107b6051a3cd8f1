package com.cyrazo.medical.core.dto;

/**
 * تمثّل حالات أي صفحة/كومبوننت أثناء التحميل.
 */
public enum PageState {
    /**
     * Declaration order fixes ordinal values; reordering changes ordinal() and compareTo results.
     */
    IDLE,
    LOADING,
    SUCCESS,
    ERROR
}
