/*
 * Turns HTML text into clickable links and routes their clicks. HtmlLinkSpan colors a link by its
 * pressed state and passes clicks to a Receiver. buildLinkedText and HtmlLinkBuilder parse HTML
 * with Html.fromHtml and lay an HtmlLinkSpan wired to handleClick over each URLSpan range.
 * handleClick sends "playmods" scheme links to AdBean.checkAndGoto and any other non-empty URL to
 * the browser. The builder can also swap parsed images for GameIconSpans.
 */
package app.text.span;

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

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;

import app.callback4.Receiver;
import app.ui.linktouch.LinkTouchSpan;
import app.ui.linktouch.LinkTouchMovement;
import app.util.BrowserLauncher;
import app.util.ViewUtils;

public class HtmlLinkSpan extends LinkTouchSpan {
    public String url;
    public Receiver<HtmlLinkSpan> callback;

    public int linkColor;
    public int pressedColor;

    public HtmlLinkSpan(final String url, final Receiver<HtmlLinkSpan> callback) {
        this.url = url;
        this.callback = callback;
        // Clickable from construction so the pressed color can apply. pressedColor differs from
        // linkColor only in its alpha byte, 0x80 instead of 0xFF.
        clickable = true;
        linkColor = 0xFF5AADF9;
        pressedColor = 0x805AADF9;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onClick(View widget) {
        // The callback decides what a click does; for spans built in this class it is handleClick.
        callback.accept(this);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass draw state is applied first, and the link color then overrides its color.
        super.updateDrawState(ds);
        if (pressed && clickable) {
            ds.setColor(pressedColor);
        } else {
            ds.setColor(linkColor);
        }
    }

    /**
     * Opens "playmods" scheme links inside the app and any other link in the browser.
     */
    public static void handleClick(HtmlLinkSpan span) {
        String url = span.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if ("playmods".equals(uri.getScheme())) {
            // Opaque URIs such as playmods:game?objId=5 have no parsed query, and
            // Uri.getQueryParameter throws on them. They are rebuilt as playmods:/game?objId=5,
            // whose path is /game.
            if (uri.isOpaque()) {
                uri = Uri.parse("playmods:/" + uri.getEncodedSchemeSpecificPart());
            }
            String type = uri.getPath();
            if (TextUtils.isEmpty(type) && uri.getHost() != null) {
                type = uri.getHost();
            }
            // The leading slash is stripped so both URI forms give a bare type such as "game".
            if (type.startsWith("/")) {
                type = type.substring(1);
            }
            AdBean ad = new AdBean();
            ad.type = type;
            ad.objId = uri.getQueryParameter("objId");
            ad.objValue = uri.getQueryParameter("objValue");
            ad.name = uri.getQueryParameter("name");
            AdBean.checkAndGoto(LibApplication.instance, ad);
        } else {
            BrowserLauncher.getInstance().openUrl(url);
        }
    }

    public static CharSequence parseHtml(Context context, String html) {
        // Same as buildLinkedText with newline replacement turned on.
        return HtmlLinkSpan.buildLinkedText(html, true);
    }

    public static CharSequence buildLinkedText(String html, boolean replaceNewlines) {
        if (replaceNewlines) {
            // Html.fromHtml collapses raw line breaks like other whitespace, so each one becomes a
            // br tag. \r\n is replaced first so it yields one br, not two.
            html = html
                    .replace("\r\n", "<br>")
                    .replace("\r", "<br>")
                    .replace("\n", "<br>");
        }
        CharSequence charSequence;
        Spanned spanned = Html.fromHtml(html);
        // Only a Spannable result can take new spans. Otherwise the parsed text is returned with
        // its plain URLSpans.
        if (spanned instanceof Spannable) {
            Spannable text = (Spannable) spanned;
            int len = html.length();
            URLSpan[] spans = text.getSpans(0, len, URLSpan.class);
            for (URLSpan span : spans) {
                text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
                final HtmlLinkSpan htmlLinkSpan = new HtmlLinkSpan(span.getURL(), new Receiver<HtmlLinkSpan>() {
                    @Override
                    public void accept(HtmlLinkSpan span) {
                        handleClick(span);
                    }
                });
                // The new span covers the same characters as the URLSpan, which stays attached.
                text.setSpan(htmlLinkSpan, text.getSpanStart(span), text.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        charSequence = spanned;
        return charSequence;
    }

    public static void setHtmlText(TextView view, String html) {
        view.setText(HtmlLinkSpan.parseHtml(
                ViewUtils.unwrapContext(view.getContext()), html));
        // TextView hands touch events to its movement method, so LinkTouchMovement is what
        // receives taps on the link spans.
        view.setMovementMethod(LinkTouchMovement.getInstance());
    }

    /**
     * Configurable form of buildLinkedText that also passes an image getter and tag handler to
     * Html.fromHtml and can replace images with GameIconSpans. setText must be called before
     * build. setView is also needed when image spans are enabled.
     */
    public static class HtmlLinkBuilder {
        private TextView view;
        private Html.TagHandler tagHandler;
        private Html.ImageGetter imageGetter;
        private CharSequence text;

        private boolean replaceNewlines = true;
        private boolean useImageSpans = false;

        public HtmlLinkBuilder setContext(Context context) {
            return this;
        }

        public HtmlLinkBuilder setUseImageSpans(boolean useImageSpans) {
            this.useImageSpans = useImageSpans;
            return this;
        }

        public HtmlLinkBuilder setImageGetter(Html.ImageGetter imageGetter) {
            this.imageGetter = imageGetter;
            return this;
        }

        public HtmlLinkBuilder setReplaceNewlines(boolean replaceNewlines) {
            this.replaceNewlines = replaceNewlines;
            return this;
        }

        public HtmlLinkBuilder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public HtmlLinkBuilder setTagHandler(Html.TagHandler tagHandler) {
            this.tagHandler = tagHandler;
            return this;
        }

        public HtmlLinkBuilder setView(TextView view) {
            this.view = view;
            return this;
        }

        public CharSequence build() {
            String html = text.toString();

            if (replaceNewlines) {
                html = html
                        .replace("\r\n", "<br>")
                        .replace("\r", "<br>")
                        .replace("\n", "<br>");
            }

            // With no image getter, Html.fromHtml still makes an ImageSpan for each img tag, with
            // the tag's src as its source.
            Spanned spanned = Html.fromHtml(html, imageGetter, tagHandler);
            if (spanned instanceof Spannable) {
                Spannable text = (Spannable) spanned;
                int len = html.length();
                CharacterStyle[] spans = text.getSpans(0, len, CharacterStyle.class);
                // Every CharacterStyle is set again. Re-setting a span that is already attached
                // only moves it, so other spans keep their range and get exclusive flags.
                for (CharacterStyle span : spans) {
                    int start = text.getSpanStart(span);
                    int end = text.getSpanEnd(span);
                    if (span instanceof URLSpan) {
                        URLSpan urlSpan = (URLSpan) span;
                        String title = text.subSequence(start, end).toString();
                        span = new HtmlLinkSpan(urlSpan.getURL(),
                                new Receiver<HtmlLinkSpan>() {
                                    @Override
                                    public void accept(HtmlLinkSpan span) {
                                        handleClick(span);
                                    }
                                });

                    } else if (useImageSpans && span instanceof ImageSpan) {
                        ImageSpan is = (ImageSpan) span;
                        // GameIconSpan reads the view's padding in its constructor, so view must
                        // be non-null here.
                        span = new GameIconSpan(DalberaApplication.instance2, view, is.getSource());
                    }
                    text.setSpan(span, start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spanned;
        }
    }
}
