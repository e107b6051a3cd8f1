/*
 * Gives UI code LiveData for the clinical subjects and for the PDFs of one chosen subject, passing
 * every request straight to a repository built from the Application context at construction.
 */
package com.cyrazo.medical.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.cyrazo.medical.model.ClinicalSubject;
import com.cyrazo.medical.model.ClinicalSubjectPdf;
import com.cyrazo.medical.repo.ClinicalSubjectsRepository;

import java.util.List;

public class ClinicalSubjectsViewModel extends AndroidViewModel {

    private ClinicalSubjectsRepository repository;

    public ClinicalSubjectsViewModel(@NonNull Application application) {
        super(application);
        repository = new ClinicalSubjectsRepository(application);
    }

    public LiveData<List<ClinicalSubject>> getClinicalSubjects() {
        return repository.getClinicalSubjects();
    }

    /**
     * subjectId goes to the repository unchanged, and each call asks the repository again instead
     * of reusing an earlier result for the same id.
     */
    public LiveData<List<ClinicalSubjectPdf>> getClinicalSubjectPdfs(int subjectId) {
        return repository.getClinicalSubjectPdfs(subjectId);
    }
}
