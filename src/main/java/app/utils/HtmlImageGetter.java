/*
 * Shows HTML in a TextView with inline images supplied by per-source providers. setHtmlWithImages
 * first sets the raw text, then on the next pre-draw replaces it with Html.fromHtml, using an
 * instance of this getter. The getter looks up the provider registered under each img src and
 * sizes the drawable to a square of the view's text size. The listener removes itself first, so
 * the swap happens only once.
 */
package app.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class HtmlImageGetter implements Html.ImageGetter {

    public interface DrawableProvider{

        public Drawable getDrawable(String srcName);
    }

    private final HashMap<String,DrawableProvider> providers =new HashMap<>();
    private final WeakReference<TextView> viewRef;
    private final HashMap<String, Integer> indexCounts;
    private final String html;

    /**
     * Splits the HTML on srcName, which is read as a regex, and counts "<br/>" tags in the piece
     * indexed by how many times this source has been seen. Each call advances that per-source
     * index. When srcName does not occur there is one piece and the result is 0.
     */
    private int countBreaks(String srcName){
        String[] lineParts=html.split(srcName);

        Integer indexCount = indexCounts.get(srcName);
        if (indexCount==null)
            indexCount=0;

        if (lineParts.length>1) {
            int count = lineParts[indexCount].split("<br/>").length - 1;
            indexCounts.put(srcName, indexCount + 1);
            return count;
        }
        else{
            return 0;
        }
    }

    public static void setHtmlWithImages(final TextView textView, final String html, final Map<String,DrawableProvider> providers){

        textView.getViewTreeObserver().addOnPreDrawListener (
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        textView.getViewTreeObserver().removeOnPreDrawListener(this);
                        textView.setText(Html.fromHtml(html,new HtmlImageGetter(textView,html,providers),null));
                        // Returning false cancels this frame's draw, so the raw text set below is
                        // not drawn before the formatted text replaces it.
                        return false;
                    }
                }
        );

        textView.setText(html);

    }

    @Override
    public Drawable getDrawable(String source) {

        // Providers are keyed by the exact src string. A provider returning null makes this method
        // return null.
        Drawable f = providers.get(source).getDrawable(source);

        if (f==null)
            return null;

        Rect bounds = new Rect();
        countBreaks(source);

        int textSize = (int)viewRef.get().getPaint().getTextSize();
        // The image is a square the size of the text, for example 42x42 for 42px text.
        bounds.set(0, 0, textSize, textSize);
        f.setBounds(bounds);

        return f;
    }

    private HtmlImageGetter(TextView t,String html,Map<String,DrawableProvider> providers) {

        // Copies the caller's map, so later changes to it do not affect this getter.
        this.providers.putAll(providers);
        viewRef = new WeakReference<>(t);
        indexCounts =new HashMap<>();
        this.html=html;
    }



}
