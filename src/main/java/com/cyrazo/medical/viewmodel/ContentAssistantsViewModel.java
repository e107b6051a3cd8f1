/*
 * Fetches the content assistants list once, when the view model is constructed, and keeps that
 * LiveData so every caller of the getter observes the same stream.
 */
package com.cyrazo.medical.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.cyrazo.medical.model.ContentAssistant;
import com.cyrazo.medical.repo.ContentAssistantsRepository;

import java.util.List;

public class ContentAssistantsViewModel extends AndroidViewModel {

    private ContentAssistantsRepository repository;
    private LiveData<List<ContentAssistant>> contentAssistants;

    public ContentAssistantsViewModel(@NonNull Application application) {
        super(application);
        repository = new ContentAssistantsRepository(application);
        // The request is made here rather than in the getter, so it happens once per view model
        // and the result is kept for as long as the view model lives.
        contentAssistants = repository.getContentAssistants();
    }

    /**
     * Returns the stored reference without asking the repository again.
     */
    public LiveData<List<ContentAssistant>> getContentAssistants() {
        return contentAssistants;
    }
}
