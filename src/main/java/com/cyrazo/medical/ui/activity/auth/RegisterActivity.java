package com.cyrazo.medical.ui.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.request.auth.RegisterRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.LongConsumer;

/**
 * إنشاء حساب. Country → university → branch → college → major load one after another from the
 * server; the server validates and its field errors are shown. On success the session goes
 * through SplashActivity's router, as after login.
 */
public class RegisterActivity extends AppCompatActivity {

    /** Sent values, in the order of the gender list the screen shows. */
    private static final String[] GENDERS = {"male", "female"};

    private AuthRepository authRepo;
    private EditText etName, etEmail, etPhone, etPassword, etPassword2, etStudentNumber;
    private Spinner spCountry, spUniversity, spBranch, spCollege, spMajor, spLevel, spCurrentTerm, spGender;
    private List<Spinner> chain;
    private View btnRegister, progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        authRepo = new AuthRepository(this);

        etName = findViewById(R.id.etName);
        etEmail = findViewById(R.id.etEmail);
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        etPassword2 = findViewById(R.id.etPassword2);
        etStudentNumber = findViewById(R.id.etStudentNumber);
        spCountry = findViewById(R.id.spCountry);
        spUniversity = findViewById(R.id.spUniversity);
        spBranch = findViewById(R.id.spBranch);
        spCollege = findViewById(R.id.spCollege);
        spMajor = findViewById(R.id.spMajor);
        spLevel = findViewById(R.id.spLevel);
        spCurrentTerm = findViewById(R.id.spCurrentTerm);
        spGender = findViewById(R.id.spGender);
        btnRegister = findViewById(R.id.btnRegister);
        progress = findViewById(R.id.progress);
        chain = Arrays.asList(spCountry, spUniversity, spBranch, spCollege, spMajor);

        spCountry.setOnItemSelectedListener(onPick(id -> authRepo.universities(id, into(spUniversity, u -> u.id, u -> u.name))));
        spUniversity.setOnItemSelectedListener(onPick(id -> authRepo.branches(id, into(spBranch, b -> b.id, b -> b.name))));
        spBranch.setOnItemSelectedListener(onPick(id -> authRepo.colleges(id, into(spCollege, c -> c.id, c -> c.name))));
        spCollege.setOnItemSelectedListener(onPick(id -> authRepo.majors(id, into(spMajor, m -> m.id, m -> m.name))));
        authRepo.countries(into(spCountry, c -> c.id, c -> c.name));

        btnRegister.setOnClickListener(v -> register());
    }

    private void register() {
        RegisterRequest req = new RegisterRequest(
                text(etName), text(etEmail), text(etPhone),
                etPassword.getText().toString(), etPassword2.getText().toString(),
                null, null, null, null, // the device fields: AuthRepository fills them
                text(etStudentNumber),
                selectedId(spCountry), selectedId(spUniversity), selectedId(spBranch),
                selectedId(spCollege), selectedId(spMajor),
                null, null,
                spLevel.getSelectedItemPosition() + 1,
                spCurrentTerm.getSelectedItemPosition() + 1,
                GENDERS[spGender.getSelectedItemPosition()]);

        setLoading(true);
        authRepo.register(req, new ApiCallback<User>() {
            @Override public void onSuccess(User user) {
                LoginActivity.routeOn(RegisterActivity.this);
            }

            @Override public void onError(String message) {
                setLoading(false);
                Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Fills the list with the items' names (their ids kept as the tag) and empties the lists after it. */
    private <T> ApiCallback<List<T>> into(Spinner sp, Function<T, Long> id, Function<T, String> name) {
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
                sp.setAdapter(new ArrayAdapter<>(RegisterActivity.this,
                        android.R.layout.simple_spinner_dropdown_item, names));
            }

            @Override public void onError(String message) {
                Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
    }

    private AdapterView.OnItemSelectedListener onPick(LongConsumer load) {
        return new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                Integer id = selectedId((Spinner) parent);
                if (id != null) load.accept(id);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) { }
        };
    }

    @SuppressWarnings("unchecked")
    private static Integer selectedId(Spinner sp) {
        List<Long> ids = (List<Long>) sp.getTag();
        int pos = sp.getSelectedItemPosition();
        return ids != null && pos >= 0 && pos < ids.size() ? ids.get(pos).intValue() : null;
    }

    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    private void setLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        btnRegister.setEnabled(!loading);
    }
}
