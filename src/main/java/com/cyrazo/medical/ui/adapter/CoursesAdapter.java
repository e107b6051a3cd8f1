/*
 * Binds a list of Course objects to list_item_course rows that show each course's title and
 * description. The ViewHolder finds the two text views once; onBindViewHolder only sets text, so
 * the adapter keeps no state beyond the caller's list.
 */
package com.cyrazo.medical.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.Course;

import java.util.List;

/**
 * Lists courses with title and description. Rows have no click action.
 */
public class CoursesAdapter extends RecyclerView.Adapter<CoursesAdapter.CourseViewHolder> {

    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<Course> courseList;

    public CoursesAdapter(List<Course> courseList) {
        this.courseList = courseList;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context inflates the row, and attachToRoot is false so RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_course, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        Course course = courseList.get(position);
        // Both texts are set on every bind, so a reused row never keeps an earlier course's text.
        holder.tvCourseTitle.setText(course.getTitle());
        holder.tvDescription.setText(course.getDescription());
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    static class CourseViewHolder extends RecyclerView.ViewHolder {
        TextView tvCourseTitle, tvDescription;

        public CourseViewHolder(View itemView) {
            super(itemView);
            tvCourseTitle = itemView.findViewById(R.id.tvCourseTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
