/*
 * Binds a feedback question item whose whole layout is a single RadioButton, kept in radioButton
 * and returned by getRootView. The inflate overloads default the layout id and a null parent, then
 * inflate the layout and hand the result to bindView, which casts it to RadioButton.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.plugin.virtual_space.ui.R;

public final class VsFeedbackQuestionItemBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return radioButton;
    }

    @NonNull
    @Override
    public VsFeedbackQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_vs_feedback_question_item);
    }

    @NonNull
    @Override
    public VsFeedbackQuestionItemBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public VsFeedbackQuestionItemBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          // Unlike the three-argument forms in the other bindings, this one defaults attachToRoot
          // to false. The inflater then returns the new RadioButton even when a parent is given,
          // so the cast in bindView holds.
          return inflate(inflater, layoutId, parent, false);
    }

    @NonNull
    @Override
    public VsFeedbackQuestionItemBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public RadioButton radioButton;

    @Override
    public VsFeedbackQuestionItemBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. A RadioButton is not a ViewGroup, so with a parent given and
        // attachToRoot true the inflater returns that parent and this cast fails.
        radioButton = (RadioButton) (view == null ? parent : view);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
