/*
 * Lists the PDF files of one clinical subject, whose id and name arrive as intent extras written
 * by createIntent. The id goes to ClinicalSubjectsViewModel, whose LiveData fills the list. Each
 * row can either open its file in another app or hand it to the system DownloadManager. Both
 * actions build a full address by prefixing the file's path with a fixed host, and they report any
 * problem with a toast instead of failing.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.ClinicalSubjectPdf;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.ClinicalSubjectPdfAdapter;
import com.cyrazo.medical.viewmodel.ClinicalSubjectsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ClinicalSubjectPdfsActivity extends BaseActivity implements ClinicalSubjectPdfAdapter.OnPdfClickListener {
    /**
     * Keys for the extras that createIntent writes and onCreate reads back.
     */
    public static final String EXTRA_SUBJECT_ID = "extra_subject_id";
    public static final String EXTRA_SUBJECT_NAME = "extra_subject_name";

    private RecyclerView recyclerView;
    private ProgressBar progress;
    private TextView empty;
    private final List<ClinicalSubjectPdf> data = new ArrayList<>();
    private ClinicalSubjectPdfAdapter adapter;
    private ClinicalSubjectsViewModel viewModel;
    private int subjectId;
    private String subjectName;
    
    /**
     * Builds the launch intent, pairing the id and name with the same keys that onCreate reads.
     */
    public static Intent createIntent(Context context, int subjectId, String subjectName) {
        Intent intent = new Intent(context, ClinicalSubjectPdfsActivity.class);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        intent.putExtra(EXTRA_SUBJECT_NAME, subjectName);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinical_subject_pdfs);
        
        // A missing id becomes -1, and that value is still passed to the view model unchanged.
        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, -1);
        subjectName = getIntent().getStringExtra(EXTRA_SUBJECT_NAME);
        // Uses the subject name as the screen title, with a fixed fallback when no name was
        // passed.
        setTitle(subjectName != null ? subjectName : "ملفات المادة");
        
        // The order matters: the views must exist before the adapter is attached, and the view
        // model must exist before loadPdfs observes it.
        initViews();
        setupRecyclerView();
        initViewModel();
        loadPdfs();
    }
    
    private void initViews() {
        recyclerView = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.empty);
    }
    
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClinicalSubjectPdfAdapter(data, this);
        recyclerView.setAdapter(adapter);
    }
    
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ClinicalSubjectsViewModel.class);
    }
    
    private void loadPdfs() {
        progress.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // Observing with this activity as owner ties updates to its lifecycle. Each emission
        // replaces the whole list.
        viewModel.getClinicalSubjectPdfs(subjectId).observe(this, pdfs -> {
            progress.setVisibility(View.GONE);
            // A null emission counts as a failed fetch and shows a toast, while an empty list only
            // shows the empty view.
            if (pdfs != null) {
                data.clear();
                data.addAll(pdfs);
                adapter.notifyDataSetChanged();
                empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "فشل جلب الملفات", Toast.LENGTH_LONG).show();
            }
        });
    }
    
    @Override
    public void onPdfClick(ClinicalSubjectPdf pdf) {
        String filePath = pdf.getFile();
        // Rejects paths that are null, empty or only whitespace before any address is built.
        if (filePath == null || filePath.trim().isEmpty()) {
            Toast.makeText(this, "لا يوجد رابط صالح للعرض", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // إنشاء URL كامل
        String fullUrl = "https://files.example" + filePath;
        
        // Any exception while starting a viewer, such as no installed app that can handle the
        // address, becomes a toast.
        try {
            // فتح الرابط في تطبيق خارجي
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(fullUrl));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "لا يوجد تطبيق لفتح هذا الملف", Toast.LENGTH_LONG).show();
        }
    }
    
    @Override
    public void onDownloadClick(ClinicalSubjectPdf pdf) {
        String filePath = pdf.getFile();
        if (filePath == null || filePath.trim().isEmpty()) {
            Toast.makeText(this, "لا يوجد رابط صالح للتحميل", Toast.LENGTH_SHORT).show();
            return;
        }
        
        String fullUrl = "https://files.example" + filePath;
        
        try {
            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(fullUrl));
            request.setTitle(pdf.getName());
            request.setDescription("يتم تحميل الملف...");
            request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            
            // Names the saved file after the last segment of the path, or after the item name when
            // there is no segment.
            String fileName = Uri.parse(fullUrl).getLastPathSegment();
            if (fileName == null || fileName.isEmpty()) {
                fileName = pdf.getName();
            }
            
            // Saves into the shared public Downloads folder. The notification stays after
            // completion so the user can find the finished file.
            request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, fileName);
            
            // enqueue returns at once and the download runs in the system service, so the toast
            // below only confirms that the download was queued.
            android.app.DownloadManager manager = (android.app.DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            
            Toast.makeText(this, "بدء التحميل...", Toast.LENGTH_SHORT).show();
            
        } catch (Exception e) {
            // Any exception while building or queueing the request, such as an address the system
            // cannot accept, ends here.
            Toast.makeText(this, "حدث خطأ أثناء بدء التحميل", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Returns true for the drawer setting that BaseActivity reads.
     */
    @Override
    protected boolean enableDrawer() {
        return true;
    }
}
