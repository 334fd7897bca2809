/*
 * Builds the login screen's privacy notice as styled text with two clickable spans, and forwards
 * the three provider logins to a ThirdPartyLoginPresenter. initView calls super first, then builds
 * the text and hands it to setPrivacyText, which does nothing here; a subclass overrides it to
 * show the text. The loading, error and action-done callbacks of LoginActionView are empty.
 * LoginFragment supplies the LinkMovementMethod that lets the spans receive clicks.
 */
package app.login.fragment;

import android.app.Activity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.refresh.BaseRefreshBindingFragment;
import app.login.ui.ThirdPartyLoginPresenter;
import login.view.LoginActionView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.login.google.R;

import app.ui.holder.ViewBinder;

public abstract class BaseLoginFragment<Presenter extends ThirdPartyLoginPresenter, VB extends ViewBinder> extends BaseRefreshBindingFragment<Presenter, VB> implements LoginActionView {

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String title, String message) {

    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        String termsText = LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms);
        // Text order is privacy_1, space, terms, space, privacy_3, space, policy; for example,
        // with a 10-character privacy_1 and a 5-character terms string, the terms span covers
        // builder offsets 11 to 16.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(LibApplication.instance.getResources().getString(R.string.playmods_text_login_privacy_1));
        spannableStringBuilder.append(" ");
        SpannableString termsSpan = new SpannableString(termsText);
        // The span covers the whole terms string, and appending the SpannableString moves it to
        // wherever the string lands in the builder.
        termsSpan.setSpan(new ClickableSpan() {
            public void onClick(@NonNull View view) {
                // A click passes the host activity, the terms page address and the terms title to
                // trackEvent.
                LibApplication.instance.trackEvent(activityForTermsLink(BaseLoginFragment.this), "https://docs.example/legal/service_clause.html", LibApplication.instance.getResources().getString(R.string.playmods_text_about_terms));
            }

            // Overriding without calling super replaces ClickableSpan's default link style, so the
            // text is blue with no underline.
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(LibApplication.instance.getResources().getColor(R.color.color_blue));
                paint.setUnderlineText(false);
            }
        }, 0, termsSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(termsSpan);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append(LibApplication.instance.getResources().getString(R.string.playmods_text_login_privacy_3));
        spannableStringBuilder.append(" ");
        String policyText = LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy);
        SpannableString policySpan = new SpannableString(policyText);
        // Same span as for terms, but with the policy page address and title.
        policySpan.setSpan(new ClickableSpan() {
            public void onClick(@NonNull View view) {
                LibApplication.instance.trackEvent(activityForPolicyLink(BaseLoginFragment.this), "https://docs.example/legal/privacy_policy.html", LibApplication.instance.getResources().getString(R.string.playmods_text_about_policy));
            }

            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(LibApplication.instance.getResources().getColor(R.color.color_blue));
                paint.setUnderlineText(false);
            }
        }, 0, policyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(policySpan);
        this.setPrivacyText(spannableStringBuilder);
    }

    public void setPrivacyText(SpannableStringBuilder spannableStringBuilder) {
    }

    /**
     * Static accessors that let the span click handlers read the fragment's activity field.
     */
    public static Activity activityForTermsLink(BaseLoginFragment baseLoginFragment) {
        return baseLoginFragment.activity;
    }

    public static Activity activityForPolicyLink(BaseLoginFragment baseLoginFragment) {
        return baseLoginFragment.activity;
    }

    /**
     * Reached from FacebookLoginClickListener through the click advice; any Throwable from the
     * presenter call propagates back to that listener.
     */
    public void facebookLogin() throws Throwable {
        this.presenter.c7();
    }

    public void googleLogin() throws Throwable {
        this.presenter.h7();
    }

    public void otherLogin() throws Throwable {
        this.presenter.j7();
    }

    @Override
    public void onActionDone() {

    }
}
