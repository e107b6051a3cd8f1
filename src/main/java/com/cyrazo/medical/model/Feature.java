package com.cyrazo.medical.model;

/**
 * Marked deprecated, so every use of this class draws a compiler warning.
 */
@Deprecated
public class Feature {
    public long id;
    public String key;
    public String name;       // الاسم المعروض
    public String description;// وصف اختياري
}
