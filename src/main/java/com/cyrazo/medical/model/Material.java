package com.cyrazo.medical.model;

/** مادة من كتالوج المواد (قائمة بترقيم cursor). */
public class Material {
    public long id;
    public String name;
    public String code;
    public VisibilityInfo.Scope scope;
}
