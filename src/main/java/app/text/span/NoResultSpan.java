/*
 * Builds the no-results message from three string resources, with the middle part as a blue
 * clickable span. Clicks on that span reach the given listener through ClickableColorSpan.onClick.
 */
package app.text.span;

import android.text.SpannableStringBuilder;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.callback.face.FaceChangeListener;
import app.util.ViewUtils;

public class NoResultSpan extends ClickableColorSpan {

    public static CharSequence buildNoResultText(FaceChangeListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String noResult = LibApplication.instance.getString(R.string.playmods_text_search_none);
        builder.append(noResult);

        NoResultSpan no = new NoResultSpan();
        // clickable must be set because the inherited pressed dimming applies only to clickable
        // spans.
        no.clickable = true;
        no.listener = listener;
        no.color = LibApplication.instance.getResources().getColor(net.pro.playmods.R.color.color_blue);
        ViewUtils.appendSpan(builder, no, LibApplication.instance.getString(R.string.playmods_text_search_none_2));

        builder.append(LibApplication.instance.getString(R.string.playmods_text_search_none_3));
        return builder;
    }
}
