/*
 * Holds typed references to the views of the fragment_new_task layout, whose root is a
 * RelativeLayout: a ProgressBar, a RecyclerView, a SwipeRefreshLayout and a TextView. Each inflate
 * overload builds the view tree without attaching it, adds it to parent when asked, and passes it
 * to bind. bind looks up the four views under the root in field order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentNewTaskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar pbNewTask;

    @NonNull
    public final RecyclerView rvNewTask;

    @NonNull
    public final SwipeRefreshLayout srlNewTask;

    @NonNull
    public final TextView tvNoContentNewTask;

    /**
     * Only bind calls this, after all four lookups have succeeded, so every field it stores is
     * non-null.
     */
    private FragmentNewTaskBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbNewTask,
            @NonNull RecyclerView rvNewTask, @NonNull SwipeRefreshLayout srlNewTask,
            @NonNull TextView tvNoContentNewTask) {
        this.rootView = rootView;
        this.pbNewTask = pbNewTask;
        this.rvNewTask = rvNewTask;
        this.srlNewTask = srlNewTask;
        this.tvNoContentNewTask = tvNoContentNewTask;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, which bind casts to
        // RelativeLayout. Attaching is done afterwards by addView, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_new_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewTaskBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the one that was not found.
        int id;
        missingId: {
            id = R.id.pb_new_task;
            ProgressBar pbNewTask = ViewBindings.findChildViewById(rootView, id);
            if (pbNewTask == null) {
                break missingId;
            }

            id = R.id.rv_new_task;
            RecyclerView rvNewTask = ViewBindings.findChildViewById(rootView, id);
            if (rvNewTask == null) {
                break missingId;
            }

            id = R.id.srl_new_task;
            SwipeRefreshLayout srlNewTask = ViewBindings.findChildViewById(rootView, id);
            if (srlNewTask == null) {
                break missingId;
            }

            id = R.id.tv_no_content_new_task;
            TextView tvNoContentNewTask = ViewBindings.findChildViewById(rootView, id);
            if (tvNoContentNewTask == null) {
                break missingId;
            }

            // The cast runs last. If the root is not a ViewGroup, the first lookup already returns
            // null and the error names pb_new_task.
            return new FragmentNewTaskBinding((RelativeLayout) rootView, pbNewTask, rvNewTask,
                    srlNewTask, tvNoContentNewTask);
        }
        // For example, if only tv_no_content_new_task is missing, the three earlier lookups pass
        // and the message ends with a name of the form package:id/tv_no_content_new_task.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
