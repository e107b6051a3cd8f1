/*
 * Loads the current user and shows it both in read-only fields and in an edit form; it can also
 * save edits, change the password or delete the account through ProfileRepository. The academic
 * spinners form a chain in which each selection requests the next level's list. SpinnerChain fills
 * that list, using the user's stored id as the initial pick. The chain starts only after the
 * profile arrives, because its suppliers read the me field. save collects text fields, the chain's
 * selected ids and 1-based spinner positions into one map for update. setLoading toggles the
 * progress overlay and the save button around the load, save and delete requests.
 */
package com.cyrazo.medical.ui.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.databinding.ActivityProfileBinding;
import com.cyrazo.medical.databinding.DialogChangePasswordBinding;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.repo.ProfileRepository;
import com.cyrazo.medical.response.MessageResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.common.SpinnerChain;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * الملف الشخصي: يعرض بيانات المستخدم ويعدّلها، ويغيّر كلمة المرور، ويحذف الحساب. The academic
 * lists (country → university → branch → college → major) load one after another and start on the
 * user's own choices.
 */
public class ProfileActivity extends BaseActivity {

    /** Sent values, in the order of the gender list the screen shows. */
    private static final String[] GENDERS = {"male", "female"};

    private ActivityProfileBinding binding;
    private ProfileRepository profileRepo;
    private AuthRepository authRepo;
    private SpinnerChain lists;
    /**
     * Set by show, so it is null until the profile loads. The chain's initial-pick suppliers read
     * it, and countries is requested only after show has set it.
     */
    private User me;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.profile_title));

        profileRepo = new ProfileRepository(this);
        authRepo = new AuthRepository(this);
        // Receives the five academic spinners from country down to major, with showError as the
        // handler for failed list loads.
        lists = new SpinnerChain(this, this::showError, binding.spCountry, binding.spUniversity,
                binding.spBranch, binding.spCollege, binding.spMajor);

        // Picking a country loads its universities into spUniversity and preselects
        // me.university_id. The next three listeners repeat this one level down each, ending at
        // majors.
        binding.spCountry.setOnItemSelectedListener(SpinnerChain.onPick(id -> authRepo.universities(id,
                lists.into(binding.spUniversity, u -> u.id, u -> u.name, () -> me.university_id))));
        binding.spUniversity.setOnItemSelectedListener(SpinnerChain.onPick(id -> authRepo.branches(id,
                lists.into(binding.spBranch, b -> b.id, b -> b.name, () -> me.branch_id))));
        binding.spBranch.setOnItemSelectedListener(SpinnerChain.onPick(id -> authRepo.colleges(id,
                lists.into(binding.spCollege, c -> c.id, c -> c.name, () -> me.college_id))));
        binding.spCollege.setOnItemSelectedListener(SpinnerChain.onPick(id -> authRepo.majors(id,
                lists.into(binding.spMajor, m -> m.id, m -> m.name, () -> me.major_id))));

        binding.btnSave.setOnClickListener(v -> save());
        binding.btnChangePassword.setOnClickListener(v -> showChangePassword());
        binding.btnDeleteAccount.setOnClickListener(v -> confirmDelete());

        // Blocks saving until the profile has loaded, so an empty form cannot be submitted.
        setLoading(true);
        profileRepo.getProfile(new ApiCallback<User>() {
            @Override public void onSuccess(User user) {
                setLoading(false);
                // A null user leaves the form empty and no countries are requested, so the spinner
                // chain never starts.
                if (user == null) return;
                show(user);
                fillForm(user);
                // Countries are fetched only now, after show has set me; the lower lists follow
                // through the selection listeners above.
                authRepo.countries(lists.into(binding.spCountry, c -> c.id, c -> c.name, () -> me.country_id));
            }

            @Override public void onError(String message) {
                setLoading(false);
                showError(message);
            }
        });
    }

    @Override
    protected int getBottomSelectedId() { return R.id.nav_profile; }

    /** The read-only part: header and the academic names. */
    private void show(User user) {
        // Replaced on both load and save, so any later chain loads preselect the ids the server
        // last returned.
        me = user;
        binding.tvProfileName.setText(user.name);
        binding.tvEmail.setText(user.email);
        binding.tvPhone.setText(user.phone);
        binding.tvCountry.setText(user.country != null ? user.country.name : "");
        binding.tvDisplayUniversity.setText(user.university != null ? user.university.name : "");
        binding.tvDisplayBranch.setText(user.branch != null ? user.branch.name : "");
        binding.tvDisplayCollege.setText(user.college != null ? user.college.name : "");
        binding.tvDisplayMajor.setText(user.major != null ? user.major.name : "");
        // Levels are 1-based into this array. For example, with six entries, level 3 shows
        // levels[2], while level 0 or 9 falls back to the number itself.
        String[] levels = getResources().getStringArray(R.array.levels_array);
        binding.tvDisplayLevel.setText(user.level == null ? ""
                : user.level >= 1 && user.level <= levels.length ? levels[user.level - 1] : String.valueOf(user.level));
        binding.tvDisplayCurrentTerm.setText(user.current_term != null ? String.valueOf(user.current_term) : "");
        binding.tvDisplayStudentNumber.setText(user.student_number);
        // Only a non-empty avatar is loaded, made absolute first; otherwise ivPhoto keeps whatever
        // it already shows.
        if (user.avatar != null && !user.avatar.isEmpty()) {
            Glide.with(this).load(ApiClient.toAbsoluteFileUrl(user.avatar)).into(binding.ivPhoto);
        }
    }

    /** The edit fields start from the profile. */
    private void fillForm(User user) {
        binding.etName.setText(user.name);
        binding.etEmail.setText(user.email);
        binding.etPhone.setText(user.phone);
        binding.etStudentNumber.setText(user.student_number);
        select(binding.spLevel, user.level);
        select(binding.spCurrentTerm, user.current_term);
        // Gender becomes a 1-based position for select: "male" gives 1 and "female" gives 2. An
        // unknown value gives indexOf -1 plus 1, which is 0, and select ignores it.
        select(binding.spGender, user.gender == null ? null : Arrays.asList(GENDERS).indexOf(user.gender) + 1);
    }

    private void save() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("name", text(binding.etName));
        fields.put("email", text(binding.etEmail));
        fields.put("phone", text(binding.etPhone));
        fields.put("student_number", text(binding.etStudentNumber));
        // Spinner order must match keys so each id lands under its own key. A spinner with no
        // selected id is left out of the map rather than sent as null.
        Spinner[] chain = {binding.spCountry, binding.spUniversity, binding.spBranch, binding.spCollege, binding.spMajor};
        String[] keys = {"country_id", "university_id", "branch_id", "college_id", "major_id"};
        for (int i = 0; i < keys.length; i++) {
            Long id = SpinnerChain.selectedId(chain[i]);
            if (id != null) fields.put(keys[i], id);
        }
        // Positions are sent 1-based, mirroring select in fillForm; for example, the third row
        // sends 3.
        fields.put("level", binding.spLevel.getSelectedItemPosition() + 1);
        fields.put("current_term", binding.spCurrentTerm.getSelectedItemPosition() + 1);
        // The selected position indexes GENDERS directly, so row 0 sends "male" and row 1 sends
        // "female".
        fields.put("gender", GENDERS[binding.spGender.getSelectedItemPosition()]);

        setLoading(true);
        profileRepo.update(fields, new ApiCallback<User>() {
            @Override public void onSuccess(User user) {
                setLoading(false);
                // The returned user refreshes the read-only part and me; the edit fields are not
                // refilled from it.
                if (user != null) show(user);
                toast("تم حفظ التعديلات");
            }

            @Override public void onError(String message) {
                setLoading(false);
                showError(message);
            }
        });
    }

    /** current, new and confirmation; a mismatch is refused before anything is sent. */
    private void showChangePassword() {
        DialogChangePasswordBinding d = DialogChangePasswordBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(d.getRoot()).create();
        d.btnCancel.setOnClickListener(v -> dialog.dismiss());
        d.btnSave.setOnClickListener(v -> {
            String current = d.etCurrent.getText().toString();
            String password = d.etNew.getText().toString();
            String confirmation = d.etConfirm.getText().toString();
            // Only the new password and its confirmation are compared locally; the current
            // password and empty values are not checked here.
            if (!password.equals(confirmation)) {
                d.etConfirm.setError("كلمتا المرور غير متطابقتين");
                return;
            }
            // Disabled while the request runs; it is re-enabled only on error, because success
            // dismisses the dialog.
            d.btnSave.setEnabled(false);
            profileRepo.changePassword(current, password, confirmation, new ApiCallback<MessageResponse>() {
                @Override public void onSuccess(MessageResponse data) {
                    dialog.dismiss();
                    // toast ignores null, so a missing body or message shows nothing.
                    toast(data != null ? data.message : null);
                }

                @Override public void onError(String message) {
                    d.btnSave.setEnabled(true);
                    showError(message);
                }
            });
        });
        dialog.show();
    }

    /** Asks (dialog_delete_account); on yes the account is deleted and welcome opens. */
    private void confirmDelete() {
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_account, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_confirm_delete).setOnClickListener(v -> {
            // The dialog closes before the request starts, and the loading overlay covers the
            // wait.
            dialog.dismiss();
            setLoading(true);
            profileRepo.delete(new ApiCallback<MessageResponse>() {
                @Override public void onSuccess(MessageResponse data) {
                    toast(data != null ? data.message : null);
                    // On success the loading state is left on and openWelcome is called directly.
                    openWelcome();
                }

                @Override public void onError(String message) {
                    setLoading(false);
                    showError(message);
                }
            });
        });
        dialog.show();
    }

    /** Selects the 1-based value's row when it exists. */
    private static void select(Spinner sp, Integer value) {
        // Null or out-of-range values leave the spinner's current row unchanged; for example, 0,
        // or any value above getCount(), is ignored.
        if (value != null && value >= 1 && value <= sp.getCount()) sp.setSelection(value - 1);
    }

    private static String text(EditText et) {
        // Trimmed, so leading or trailing spaces are never sent to update.
        return et.getText().toString().trim();
    }

    /**
     * Null messages are skipped silently, which lets callers pass an optional server message
     * without checking it.
     */
    private void toast(String message) {
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void setLoading(boolean loading) {
        binding.progressContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Shared by the profile load, save and delete flows. Only the main save button is
        // disabled; the dialog buttons are not affected.
        binding.btnSave.setEnabled(!loading);
    }
}
