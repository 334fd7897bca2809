/*
 * Binds a scrollable form: a game-selection area with empty text, icon and name, a radio group of
 * questions with a free-text input, an upload area with two texts, a screenshot selector, three
 * picture slots, an email input and a submit button. bindView resolves each by id under one root
 * and wraps each picture slot in its own VsPictureItemHolder, so callers reach slot views through
 * those holders. The inflate overloads narrow step by step to the four-argument form, which
 * inflates and calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.picture.PictureSelector;

public final class FeedbackHolder extends ViewBinder {
    public ScrollView rootView;
    public RelativeLayout gameSelectLayout;
    public TextView gameEmptyText;
    public ImageView gameIcon;
    public TextView gameNameText;
    public RadioGroup questionGroup;
    public EditText otherQuestionInput;
    public RelativeLayout uploadLayout;
    public TextView uploadLogSelectText;
    public TextView uploadLogText;
    public PictureSelector screenshotSelector;
    public VsPictureItemHolder picture1Binder;
    public VsPictureItemHolder picture2Binder;
    public VsPictureItemHolder picture3Binder;
    public EditText emailInput;
    public Button submitButton;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public FeedbackHolder bindView(android.view.View view, android.view.View parent, int position) {
        // The root must be a ScrollView; view is used when non-null, otherwise parent.
        rootView = (ScrollView) (view!=null ? view:parent);
        gameSelectLayout = rootView.findViewById(R.id.fragment_vs_feedback_select_game);
        gameEmptyText = rootView.findViewById(R.id.fragment_vs_feedback_select_game_empty);
        gameIcon = rootView.findViewById(R.id.fragment_vs_feedback_select_game_icon);
        gameNameText = rootView.findViewById(R.id.fragment_vs_feedback_select_game_name);
        questionGroup = rootView.findViewById(R.id.fragment_vs_feedback_question_rg);
        otherQuestionInput = rootView.findViewById(R.id.fragment_vs_feedback_question_other);
        uploadLayout = rootView.findViewById(R.id.fragment_vs_feedback_upload_layout);
        uploadLogSelectText = rootView.findViewById(R.id.fragment_vs_feedback_upload_log_select);
        uploadLogText = rootView.findViewById(R.id.fragment_vs_feedback_upload_log);
        screenshotSelector = rootView.findViewById(R.id.fragment_vs_feedback_screenshots);
        // Three separate holders are created, one per picture slot id, so the slots never share a
        // holder instance; each cast throws ClassCastException if attach returns another type.
        picture1Binder = (VsPictureItemHolder) new VsPictureItemHolder()
                .attach(rootView.findViewById(R.id.fragment_vs_feedback_picture_1));
        picture2Binder = (VsPictureItemHolder) new VsPictureItemHolder()
                .attach(rootView.findViewById(R.id.fragment_vs_feedback_picture_2));
        picture3Binder = (VsPictureItemHolder) new VsPictureItemHolder()
                .attach(rootView.findViewById(R.id.fragment_vs_feedback_picture_3));
        // These lookups return null if the layout lacks the id, and later use of such a field then
        // throws NullPointerException.
        emailInput = rootView.findViewById(R.id.fragment_vs_feedback_email);
        submitButton = rootView.findViewById(R.id.fragment_vs_feedback_submit);
        return this;
    }

    @Override
    public FeedbackHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.fragment_vs_feedback);
    }

    @Override
    public FeedbackHolder inflate(LayoutInflater inflater, int layoutId) {
        // A null parent means the inflated layout comes back unattached, and the attachToRoot true
        // added by the next overload has no effect.
        return inflate(inflater,layoutId,null);
    }

    @Override
    public FeedbackHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public FeedbackHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        // bindView does not read position, so the 0 has no effect on the binding.
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
