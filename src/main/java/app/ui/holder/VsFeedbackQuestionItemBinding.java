package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.plugin.virtual_space.ui.R;

/**
 * Binds a layout whose root is itself the RadioButton, so there are no child lookups.
 */
public final class VsFeedbackQuestionItemBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        // The root view and the bound widget are the same object.
        return radioButton;
    }

    @NonNull
    @Override
    public VsFeedbackQuestionItemBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.layout_vs_feedback_question_item);
    }

    @NonNull
    @Override
    public VsFeedbackQuestionItemBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public VsFeedbackQuestionItemBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          return inflate(p1, p2, p3, false);
    }

    @NonNull
    @Override
    public VsFeedbackQuestionItemBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public RadioButton radioButton;

    @Override
    public VsFeedbackQuestionItemBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // A null p1 falls back to p2. A RadioButton is not a ViewGroup, so with a parent given and
        // attachToRoot true the inflater returns that parent and this cast fails.
        radioButton = (RadioButton) (p1 == null ? p2 : p1);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
