package com.cyrazo.medical.ui.common;

/** A spinner entry: ArrayAdapter shows the label (toString), the code reads the value. */
public class Option {
    private final String label;
    public final String value;

    public Option(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label;
    }
}
