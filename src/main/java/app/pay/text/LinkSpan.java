/*
 * Turns HTML text into styled text whose links act through LinkSpan, a touch span holding a URL
 * and a click callback. buildHtmlLinks and HtmlTextBuilder.build both can turn line breaks into br
 * tags, parse with Html.fromHtml and lay a LinkSpan over the range of each URLSpan, with a
 * callback that calls handleLink; the builder can also swap image spans for AsyncImageSpan.
 * handleLink sends playmods-scheme links into the app as an AdBean built from the URI and opens
 * any other URL in the browser. setHtmlText applies this to a TextView and installs
 * LinkTouchMovement as its movement method.
 */
package app.pay.text;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;

import app.callback4.Receiver;
import app.ui.linktouch.LinkTouchMovement;
import app.ui.linktouch.LinkTouchSpan;
import app.util.BrowserLauncher;
import app.util.ViewUtils;

public class LinkSpan extends LinkTouchSpan {

    public String url;
    public Receiver<LinkSpan> callback;
    public int normalColor;
    public int pressedColor;

    public LinkSpan(String u, Receiver<LinkSpan> cb) {
        this.url = u;
        this.callback = cb;

        this.clickable = true;
        // Colors are ARGB: the pressed color is the same blue at alpha 0x80, about half opacity.
        normalColor = 0xFF5AADF9;
        pressedColor = 0x805AADF9;
    }

    public static void handleLink(LinkSpan linkSpan) {
        String url = linkSpan.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        if ("playmods".equals(uri.getScheme())) {
            // An opaque URI such as playmods:detail?objId=5 has no parsable path or query, so it
            // is re-parsed as playmods:/detail?objId=5, which yields path /detail and objId 5.
            if (uri.isOpaque()) {
                uri = Uri.parse("playmods:/" + uri.getEncodedSchemeSpecificPart());
            }
            String path = uri.getPath();
            if (TextUtils.isEmpty(path) && uri.getHost() != null) {
                path = uri.getHost();
            }
            // One leading slash is stripped, so /detail gives type detail; absent query parameters
            // leave the matching AdBean fields null.
            String type = path.startsWith("/") ? path.substring(1) : path;
            AdBean adBean = new AdBean();
            adBean.type = type;
            adBean.objId = uri.getQueryParameter("objId");
            adBean.objValue = uri.getQueryParameter("objValue");
            adBean.name = uri.getQueryParameter("name");

            AdBean.checkAndGoto(LibApplication.instance, adBean);
        } else {
            BrowserLauncher.getInstance().openUrl(url);
        }
    }

    /**
     * 处理带网页链接的HTML标签，生成 {@link LinkSpan} 来实现网页链接跳转（在{@link TextView}中
     *
     * @param context 上下文
     * @param text    文本
     * @return 可能已被改变的文本
     */
    public static CharSequence formatHtml(Context context, String text) {
        return buildHtmlLinks(text, true);
    }

    /**
     * CRLF is replaced before lone CR and LF, so a Windows line break becomes one br rather than
     * two.
     */
    public static CharSequence buildHtmlLinks(String text, boolean convertBrOutside) {
        if (convertBrOutside) {
            text = text.replace("\r\n", "<br>");
            text = text.replace("\r", "<br>");
            text = text.replace("\n", "<br>");
        }

        Spanned htmlString = Html.fromHtml(text);
        if ((htmlString instanceof Spannable)) {
            Spannable span = (Spannable) htmlString;

            int index = 0;
            int length = text.length();
            // Each URLSpan from the parsed HTML gets a LinkSpan on exactly its range; the LinkSpan
            // is added alongside and the URLSpan stays attached.
            URLSpan[] spans = span.getSpans(index, length, URLSpan.class);
            for (final URLSpan urlSpan : spans) {

                CharSequence subSeq = span.subSequence(span.getSpanStart(urlSpan), span.getSpanEnd(urlSpan));
                String content = subSeq.toString();

                span.setSpan(new LinkSpan(urlSpan.getURL(), new Receiver<LinkSpan>() {
                            @Override
                            public void accept(LinkSpan linkSpan) {
                                LinkSpan.handleLink(linkSpan);
                            }
                        }),
                        span.getSpanStart(urlSpan),
                        span.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Returns the parsed text even when it is not Spannable, in which case no LinkSpan is
        // added.
        return htmlString;
    }

    public static void setHtmlText(TextView textView, String text) {
        textView.setText(
                formatHtml(ViewUtils.unwrapContext(textView.getContext()), text));
        textView.setMovementMethod(LinkTouchMovement.getInstance());
    }

    /**
     * Builder form of buildHtmlLinks that also passes an image getter and tag handler to
     * Html.fromHtml and can replace image spans; newline replacement is on by default and image
     * replacement off.
     */
    public static class HtmlTextBuilder {
        private CharSequence source;
        private Html.ImageGetter imageGetter;
        private Html.TagHandler tagHandler;
        private boolean replaceNewlines = true;
        private boolean useImageSpans = false;
        private TextView textView;

        public HtmlTextBuilder setTextView(TextView textView) {
            this.textView = textView;
            return this;
        }

        public HtmlTextBuilder setImageGetter(Html.ImageGetter imageGetter) {
            this.imageGetter = imageGetter;
            return this;
        }

        public HtmlTextBuilder setReplaceNewlines(boolean replaceNewlines) {
            this.replaceNewlines = replaceNewlines;
            return this;
        }

        public HtmlTextBuilder setSource(CharSequence source) {
            this.source = source;
            return this;
        }

        public HtmlTextBuilder setTagHandler(Html.TagHandler tagHandler) {
            this.tagHandler = tagHandler;
            return this;
        }

        public HtmlTextBuilder setUseImageSpans(boolean useImageSpans) {
            this.useImageSpans = useImageSpans;
            return this;
        }

        public HtmlTextBuilder withContext(Context context) {
            return this;
        }

        /**
         * source must be set before build, since it is read with toString; with useImageSpans on,
         * textView must be set as well, because AsyncImageSpan reads its padding.
         */
        public CharSequence build() {
            String text = source.toString();
            if (replaceNewlines) {
                text = text.replace("\r\n", "<br>");
                text = text.replace("\r", "<br>");
                text = text.replace("\n", "<br>");
            }
            Spanned htmlString = Html.fromHtml(text, imageGetter, tagHandler);

            if (htmlString instanceof Spannable) {
                Spannable span = (Spannable) htmlString;

                int index = 0;
                int length = text.length();

                Class<CharacterStyle> spanType = CharacterStyle.class;

                // CharacterStyle covers URLSpan and ImageSpan as well as plain styles, so one pass
                // over the spans handles every case.
                CharacterStyle[] spans = span.getSpans(index, length, spanType);
                for (CharacterStyle urlSpan : spans) {
                    int spanStart = span.getSpanStart(urlSpan);
                    int spanEnd = span.getSpanEnd(urlSpan);

                    // 未替换的样式也会以相同标志重新设置
                    CharacterStyle replaceSpan = urlSpan;
                    if (urlSpan instanceof URLSpan) {
                        URLSpan linkSpan = (URLSpan) urlSpan;

                        CharSequence subSeq = span.subSequence(spanStart, spanEnd);
                        String content = subSeq.toString();

                        replaceSpan = new LinkSpan(linkSpan.getURL(), new Receiver<LinkSpan>() {
                            @Override
                            public void accept(LinkSpan linkSpan) {
                                LinkSpan.handleLink(linkSpan);
                            }
                        });
                    } else if (useImageSpans && urlSpan instanceof ImageSpan) {
                        // The replacement span loads the same source that the parsed img tag gave.
                        ImageSpan imageSpan = (ImageSpan) urlSpan;

                        replaceSpan = new AsyncImageSpan(LibApplication.instance, textView,
                                imageSpan.getSource());
                    }

                    // Setting a span that is already attached moves it to the given range and
                    // flags instead of adding a copy.
                    span.setSpan(replaceSpan,
                            spanStart,
                            spanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            return htmlString;
        }
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public void onClick(View widget) {
        this.callback.accept(this);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Base styling is applied first and only the text color is then overridden.
        super.updateDrawState(ds);

        // The pressed color is used only while the span is both pressed and clickable; otherwise
        // normalColor.
        if (this.pressed && this.clickable) {
            ds.setColor(pressedColor);
        } else {
            ds.setColor(normalColor);
        }
    }
}
