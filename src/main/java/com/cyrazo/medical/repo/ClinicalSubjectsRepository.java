/*
 * Exposes clinical subjects and a subject's PDFs as LiveData backed by asynchronous API calls.
 * Each getter creates a fresh MutableLiveData, enqueues its request and returns at once, so the
 * value starts unset and is filled once when the call completes. That value is the mapped list on
 * a 2xx response with a body, or null on any other response or network failure. Callers must treat
 * null as the error signal, since no message or code is kept.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyrazo.medical.core.mapper.ClinicalSubjectMapper;
import com.cyrazo.medical.core.mapper.ClinicalSubjectPdfMapper;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.ClinicalSubject;
import com.cyrazo.medical.model.ClinicalSubjectPdf;
import com.cyrazo.medical.response.ClinicalSubjectPdfsResponse;
import com.cyrazo.medical.response.ClinicalSubjectsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicalSubjectsRepository {

    /**
     * Obtained once from ApiClient in the constructor and shared by both getters.
     */
    private ApiService apiService;

    public ClinicalSubjectsRepository(Context context) {
        apiService = ApiClient.get(context);
    }

    /**
     * Every call starts a new request and returns a new LiveData; nothing is cached between calls.
     */
    public LiveData<List<ClinicalSubject>> getClinicalSubjects() {
        MutableLiveData<List<ClinicalSubject>> data = new MutableLiveData<>();
        apiService.getClinicalSubjects().enqueue(new Callback<ClinicalSubjectsResponse>() {
            @Override
            public void onResponse(Call<ClinicalSubjectsResponse> call, Response<ClinicalSubjectsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(ClinicalSubjectMapper.fromDtoList(response.body().getData()));
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ClinicalSubjectsResponse> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * subjectId goes straight into the request, and the returned LiveData follows the same
     * null-on-failure rule as getClinicalSubjects.
     */
    public LiveData<List<ClinicalSubjectPdf>> getClinicalSubjectPdfs(int subjectId) {
        MutableLiveData<List<ClinicalSubjectPdf>> data = new MutableLiveData<>();
        apiService.getClinicalSubjectPdfs(subjectId).enqueue(new Callback<ClinicalSubjectPdfsResponse>() {
            @Override
            public void onResponse(Call<ClinicalSubjectPdfsResponse> call, Response<ClinicalSubjectPdfsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(ClinicalSubjectPdfMapper.fromDtoList(response.body().getData()));
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ClinicalSubjectPdfsResponse> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }
}
