package com.cyrazo.medical.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.cyrazo.medical.repo.ApiCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.LongConsumer;
import java.util.function.Supplier;

/**
 * Lists that load one after another (country → university → branch → college → major). Each list
 * keeps its items' ids as its tag; filling one empties the lists after it.
 */
public class SpinnerChain {

    private final Context context;
    private final List<Spinner> chain;
    private final Consumer<String> onError;

    public SpinnerChain(Context context, Consumer<String> onError, Spinner... chain) {
        this.context = context;
        this.onError = onError;
        this.chain = Arrays.asList(chain);
    }

    /**
     * Fills sp with the items' names and selects the wanted id's row when the list holds it
     * (wanted may be null).
     */
    public <T> ApiCallback<List<T>> into(Spinner sp, Function<T, Long> id, Function<T, String> name,
                                         Supplier<Integer> wanted) {
        return new ApiCallback<List<T>>() {
            @Override public void onSuccess(List<T> items) {
                for (Spinner next : chain.subList(chain.indexOf(sp), chain.size())) {
                    next.setTag(Collections.<Long>emptyList());
                    next.setAdapter(null);
                }
                List<Long> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (T item : items) {
                    ids.add(id.apply(item));
                    names.add(name.apply(item));
                }
                sp.setTag(ids);
                sp.setAdapter(new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_dropdown_item, names));
                Integer want = wanted != null ? wanted.get() : null;
                int pos = want != null ? ids.indexOf(want.longValue()) : -1;
                if (pos > 0) sp.setSelection(pos);
            }

            @Override public void onError(String message) {
                onError.accept(message);
            }
        };
    }

    /** Loads the next list with the picked row's id. */
    public static AdapterView.OnItemSelectedListener onPick(LongConsumer load) {
        return new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                Long id = selectedId((Spinner) parent);
                if (id != null) load.accept(id);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) { }
        };
    }

    /** The picked row's id, or null when the list is empty. */
    @SuppressWarnings("unchecked")
    public static Long selectedId(Spinner sp) {
        List<Long> ids = (List<Long>) sp.getTag();
        int pos = sp.getSelectedItemPosition();
        return ids != null && pos >= 0 && pos < ids.size() ? ids.get(pos) : null;
    }
}
