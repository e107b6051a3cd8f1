/*
 * Gson adapter for an Integer field whose JSON may be a plain number, an array, null or another
 * shape. Reading always yields a single Integer, and writing always emits a plain number or JSON
 * null.
 */
package com.cyrazo.medical.core.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NumberOrArrayAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        // Reading the whole value into a tree first lets the code check its shape before picking
        // one of the cases below.
        JsonElement el = JsonParser.parseReader(in);

        if (el == null || el.isJsonNull()) {
            return null;
        }

        // 1) رقم جاهز
        if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isNumber()) {
            // The value is converted with getAsInt, so 12 gives 12.
            return el.getAsInt();
        }

        // 2) مصفوفة، نأخذ أول عنصر إذا كان رقمًا، والمصفوفة الفارغة تعيد null
        if (el.isJsonArray()) {
            JsonArray arr = el.getAsJsonArray();
            // An empty array counts as no value.
            if (arr.size() == 0) return null;

            JsonElement first = arr.get(0);
            // Only the first element is checked: [7, 9] gives 7, but ["7"] falls through to the
            // final return 0, as an object or the string "7" does.
            if (first.isJsonPrimitive() && first.getAsJsonPrimitive().isNumber()) {
                return first.getAsInt();
            }
        }

        // 3) أي حالة أخرى (object مثلاً) -> نعيد 0
        return 0;
    }
}
