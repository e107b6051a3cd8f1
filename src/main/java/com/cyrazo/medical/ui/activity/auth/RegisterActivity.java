/*
 * Collects the sign-up form, builds one RegisterRequest from it and hands it to
 * AuthRepository.register. The five place spinners form a chain: only the country list is
 * requested at start, and a pick in each spinner requests the next list for the picked id, filled
 * through SpinnerChain.into. Level, term and gender come from fixed local lists and are turned
 * into values by their position.
 */
package com.cyrazo.medical.ui.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.request.auth.RegisterRequest;
import com.cyrazo.medical.ui.common.SpinnerChain;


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
    private SpinnerChain lists;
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
        // The place spinners are given to SpinnerChain in cascade order, country first, along with
        // a callback that shows its messages as short toasts.
        lists = new SpinnerChain(this, m -> Toast.makeText(this, m, Toast.LENGTH_SHORT).show(),
                spCountry, spUniversity, spBranch, spCollege, spMajor);

        // A picked country's id requests that country's universities into spUniversity; the two
        // lambdas tell the chain which field of each returned item is the id and which is the
        // shown name. The next three listeners repeat this one level down.
        spCountry.setOnItemSelectedListener(SpinnerChain.onPick(id -> authRepo.universities(id, lists.into(spUniversity, u -> u.id, u -> u.name, null))));
        spUniversity.setOnItemSelectedListener(SpinnerChain.onPick(id -> authRepo.branches(id, lists.into(spBranch, b -> b.id, b -> b.name, null))));
        spBranch.setOnItemSelectedListener(SpinnerChain.onPick(id -> authRepo.colleges(id, lists.into(spCollege, c -> c.id, c -> c.name, null))));
        spCollege.setOnItemSelectedListener(SpinnerChain.onPick(id -> authRepo.majors(id, lists.into(spMajor, m -> m.id, m -> m.name, null))));
        // Only the first list is loaded at start; the others wait for a pick higher up the chain.
        authRepo.countries(lists.into(spCountry, c -> c.id, c -> c.name, null));

        btnRegister.setOnClickListener(v -> register());
    }

    private void register() {
        // Name, e-mail, phone and student number are trimmed, while both passwords are sent as
        // typed. Level and term are 1-based: position 0 sends 1 and the third entry sends 3.
        // Gender sends GENDERS by position, so position 1 sends "female". Spinners with nothing
        // selected give null ids.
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

        // The button stays disabled for the whole request so a second tap cannot send a duplicate
        // registration; it is re-enabled only on error, since success leaves this screen.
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

    private static Integer selectedId(Spinner sp) {
        // SpinnerChain returns ids as Long while the request takes Integer: 42L becomes 42, and no
        // selection stays null instead of being unboxed.
        Long id = SpinnerChain.selectedId(sp);
        return id != null ? id.intValue() : null;
    }

    private static String text(EditText et) {
        // Only trims, so an empty field is sent as an empty string and left to the server's
        // validation.
        return et.getText().toString().trim();
    }

    private void setLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        btnRegister.setEnabled(!loading);
    }
}
