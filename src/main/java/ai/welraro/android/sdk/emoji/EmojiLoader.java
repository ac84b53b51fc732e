/*
 * Turns chat text carrying :name: emoji tokens and *, _, ` and ~ style markers into styled text;
 * HTML b, i, u and br tags are first converted to those markers. Every marker match is grouped by
 * its last character. Emoji tokens are fetched as images from a versioned asset URL and set as
 * ImageSpans, and paired markers become style spans. The marker characters and unresolved tokens
 * are collected as ranges and deleted last, working from the end of the text backwards. The
 * TextView entry points run this work through WelraroAsync and pass the result to a callback,
 * which by default sets it on the view if the view still exists.
 */
package ai.welraro.android.sdk.emoji;

import ai.welraro.android.sdk.Callback;
import ai.welraro.android.sdk.WelraroException;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.image.ImageLoader;
import ai.welraro.android.sdk.sync.AsyncListener;
import ai.welraro.android.sdk.sync.WelraroAsync;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;
import unnamed.ImageRequest;
import unnamed.ImageTransformation;
import unnamed.SdkContextHolder;
import unnamed.StringHelper;

@Keep
public class EmojiLoader {
    /**
     * Emoji images are drawn as a square whose side is this fraction of the TextView text size, so
     * a 40 px text size gives 34 px emojis.
     */
    public static final float EMOJI_SIZE = 0.85f;

    /**
     * Matches a colon-wrapped name of letters, digits and underscores, such as :green_heart:, and
     * group 1 holds the name without colons.
     */
    public static final String REGEX_TYPE_EMOJI = ":([a-zA-Z0-9_]+):";
    /**
     * One-character style markers: * for bold, _ for italic, ~ for strikethrough and ` for
     * underline, as applied in processTextStyles.
     */
    public static final String REGEX_TEXT_STYLE = "(\\*|_|~|`)";
    /**
     * A match starting at a colon consumes the whole emoji token, so underscores inside an emoji
     * name are not taken as italic markers.
     */
    public static final String REGEX_CONCATENATED = REGEX_TEXT_STYLE +
            "|" + REGEX_TYPE_EMOJI;

    /**
     * Compiled once per instance and shared by every parsing method below.
     */
    public final Pattern concatenatedPattern = Pattern.compile(REGEX_CONCATENATED);

    public static EmojiLoader instance;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static EmojiLoader getInstance() {
        if (instance == null) {
            instance = new EmojiLoader();
        }
        return instance;
    }

    /**
     * Counts leading whitespace as the index where the trimmed text begins, so "  hi" gives 2.
     * Empty or all-whitespace input trims to "", which is found at index 0, so the count is 0.
     */
    private int numOfSpacesToRemove(String expression) {
        String temp = expression.trim();
        return expression.indexOf(temp);
    }

    /**
     * Deletes the collected ranges from the builder. Sorting with reversedPointsComparator puts
     * later ranges first, so each deletion leaves the indices of the ranges still waiting
     * unchanged. Spans that are already set shift with the text.
     */
    private void removeInvalidPositions(SpannableStringBuilder stringBuilder, List<Point> emojiAndTextWithoutEmojiList) {
        Collections.sort(emojiAndTextWithoutEmojiList, reversedPointsComparator);
        for (Point match : emojiAndTextWithoutEmojiList) {
            stringBuilder.replace(match.x, match.y, "");
        }
    }

    /**
     * Loads one emoji as a Drawable through ImageLoader, showing the placeholder until the image
     * arrives, and passes the result to listener.
     */
    public void getEmojiDrawable(final Context context, final String emojiName, int emojiColor, final AsyncListener<Drawable> listener) {
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = getEmojiUrl(emojiName, SdkContextHolder.getInstance().getAssetVersion());
        builder.placeholderResId = R.drawable.ic_placeholder_haptiklib;
        builder.cacheChoice = ImageRequest.CacheChoice.SOURCE;

        // The tint transformation is added unless the argument equals the transparent colour
        // resource id.
        if (emojiColor != android.R.color.transparent) {
            builder.transformations = new ImageTransformation[]{new ImageTransformation(emojiColor)};
        }

        ImageLoader.getDrawable(context, builder.build(), listener);
    }

    /**
     * emojiName must include its surrounding colons, because the first and last characters are cut
     * off without a check; a name shorter than two characters throws.
     */
    public String getEmojiUrl(String emojiName, String assetVersion) {
        // for example: :green_heart: becomes <base url><asset version>/emoji_green_heart.png
        emojiName = emojiName.substring(1, emojiName.length() - 1);
        StringBuilder builder = StringHelper.newBuilder("/emoji_");
        builder.append(emojiName);
        builder.append(".png");

        String emojiUrlPostfix = builder.toString();
        return StringHelper.concat("https://mobileassets.cdn.example/", assetVersion, emojiUrlPostfix);
    }

    /**
     * Returns every match of pattern in text, in text order, as MatchResult snapshots that stay
     * valid after the matcher moves on.
     */
    public List<MatchResult> getMatchersForText(String text, Pattern pattern) {
        Matcher m = pattern.matcher(text);
        List<MatchResult> matchResults = new ArrayList<>();
        while (m.find()) {
            matchResults.add(m.toMatchResult());
        }
        return matchResults;
    }

    /**
     * Groups matches by their last character: every emoji token goes under ":" and each style
     * marker under its own character. Each list keeps text order, which processTextStyles relies
     * on to pair opening and closing markers. The HashMap gives no order between keys.
     */
    public Map<String, List<MatchResult>> getMatchersMap(String text, Pattern pattern) {
        Map<String, List<MatchResult>> matchResultListMap = new HashMap<>();
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            MatchResult matchResult = m.toMatchResult();
            String key = matchResult.group();
            key = key.substring(key.length() - 1);
            List<MatchResult> matchResultList = matchResultListMap.get(key);
            if (matchResultList == null) {
                matchResultList = new ArrayList<>();
            }
            matchResultList.add(matchResult);
            matchResultListMap.put(key, matchResultList);
        }
        return matchResultListMap;
    }

    /**
     * Passes a null colour, so _mono emojis take the view's current text colour. The result is set
     * on the view, and a failure leaves the view unchanged.
     */
    public void loadWelraroEmojiText(TextView titleTextView, String text) {
        // The weak reference lets the view be collected while the background work is still
        // running.
        final WeakReference<TextView> textViewWeakReference = new WeakReference<>(titleTextView);

        loadWelraroEmojiText(titleTextView, text, null, new Callback<CharSequence>() {
            @Override
            public void success(CharSequence response) {
                TextView textView = textViewWeakReference.get();
                if (textView != null)
                    textView.setText(response, TextView.BufferType.NORMAL);
            }

            @Override
            public void failure(WelraroException ex) {
                // ignore failure case
            }
        });
    }

    /**
     * Here color is passed on as the final colour value. The Integer overload below resolves its
     * argument through ContextCompat first.
     */
    public void loadWelraroEmojiText(TextView titleTextView, String text, int color) {
        loadWelraroEmojiTextWithDirectColor(titleTextView, text, color, null);
    }

    /**
     * When given, emojiColor is a colour resource id resolved against the view's context. When it
     * is null, the view's current text colour is used.
     */
    public void loadWelraroEmojiText(TextView titleTextView, String text, Integer emojiColor, final Callback<CharSequence> callback) {
        int emojiColorResId;
        if (emojiColor != null) {
            emojiColorResId = ContextCompat.getColor(titleTextView.getContext(), emojiColor);
        } else {
            emojiColorResId = titleTextView.getCurrentTextColor();
        }

        loadWelraroEmojiTextWithDirectColor(titleTextView, text, emojiColorResId, callback);
    }

    public void loadWelraroEmojiTextWithDirectColor(TextView titleTextView, String text, int emojiColorResId, final Callback<CharSequence> callback) {
        // show the rupee sign as text instead of an emoji image
        text = text.replace(":rupee_mono:", "₹");

        final WeakReference<TextView> textViewWeakReference = new WeakReference<>(titleTextView);

        // A caller-supplied callback receives the result. Without one, the result is set on the
        // view if the view is still alive.
        if (callback != null) {
            createWelraroEmojiSpannable(titleTextView, text, emojiColorResId, callback);
        }
        else {
            Callback<CharSequence> innerCallback = new Callback<CharSequence>() {
                @Override
                public void success(CharSequence response) {
                    TextView textView = textViewWeakReference.get();
                    if (textView != null)
                        textView.setText(response, TextView.BufferType.NORMAL);
                }

                @Override
                public void failure(WelraroException ex) {
                    // ignore failure case
                }
            };
            createWelraroEmojiSpannable(titleTextView, text, emojiColorResId, innerCallback);
        }
    }

    private void createWelraroEmojiSpannable(TextView titleTextView, final String text, final int emojiColorResId, final Callback<CharSequence> callback) {
        // The application context and text size are read here on the calling thread, so the
        // background job neither touches the view nor holds the activity.
        final Context context = titleTextView.getContext().getApplicationContext();
        final float textSize = titleTextView.getTextSize();

        // The callable runs off the calling thread because getBitmapFromUrl loads each emoji image
        // synchronously.
        WelraroAsync.get(new Callable<CharSequence>() {
            @Override
            public CharSequence call() throws Exception {
                String newText = replaceStringContainingHtmlToEmoji(text);
                return createWelraroEmojiSpannable(context, newText, textSize * EMOJI_SIZE, emojiColorResId);
            }
        }, new AsyncListener() {
            @Override
            public void onResponse(Object data) {
                CharSequence spannable = (CharSequence) data;
                // An empty or null result is reported as a failure with a null exception;
                // createWelraroEmojiSpannable returns null for empty text.
                if (TextUtils.isEmpty(spannable)) {
                    if (callback != null) {
                        callback.failure(null);
                    }
                } else {
                    callback.success(spannable);
                }
            }
        });
    }

    /**
     * Sets spans at the original indices and deletes marker characters and unresolved emoji tokens
     * only at the end, so every MatchResult index stays valid while spans are set. Returns null
     * for empty text.
     */
    public CharSequence createWelraroEmojiSpannable(Context applicationContext, String text, float size, int emojiColor) {
        if(!text.isEmpty()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

            List<Point> emojiAndTextWithoutEmojiList = new ArrayList<>();

            Map<String, List<MatchResult>> matchersMap = getMatchersMap(text, concatenatedPattern);
            for (String key : matchersMap.keySet()) {
                List<MatchResult> matches = matchersMap.get(key);
                // there will be two cases here, either emojis or any special char for text operation like *,~,_
                if (key.startsWith(":")) {
                    // decode emoji logic
                    for (MatchResult matchResult : matches) {
                        int emojiStartIndex = matchResult.start();
                        int emojiEndIndex = matchResult.end();
                        String keyText = matchResult.group();
                        // if emoji is invalid it will return null
                        Bitmap emojiBitmap = EmojiLoader.this.getBitmapFromUrl(applicationContext,
                                EmojiLoader.this.getEmojiUrl(keyText, SdkContextHolder.getInstance().getAssetVersion()));
                        // A null bitmap means the image could not be loaded, so the token is
                        // deleted instead of shown.
                        if (emojiBitmap != null) {
                            Drawable dr = new BitmapDrawable(applicationContext.getResources(), emojiBitmap);

                            // Only tokens ending in _mono are tinted. SRC_IN keeps the image's
                            // alpha and replaces its colour with emojiColor, and mutate keeps the
                            // tint from reaching other drawables that share the same state.
                            if (keyText.endsWith("_mono:")) {
                                dr.mutate().setColorFilter(emojiColor, PorterDuff.Mode.SRC_IN);
                            }

                            // size is truncated to whole pixels, so 34.8 becomes 34.
                            dr.setBounds(0, 0, (int) size, (int) size);
                            // The image span covers the whole token, so the image is drawn in
                            // place of the colon-name text; this range is not added to the
                            // deletion list.
                            spannableStringBuilder.setSpan(new ImageSpan(dr, ImageSpan.ALIGN_BASELINE), emojiStartIndex, emojiEndIndex,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // add match to emoji and text without emoji list
                            updateInvalidPositionMatchesForEmojis(emojiAndTextWithoutEmojiList, emojiStartIndex, emojiEndIndex, text);
                        }
                    }
                } else {
                    processTextStyles(key, matches, spannableStringBuilder, emojiAndTextWithoutEmojiList);
                }
            }

            // iterate over the list having invalid positions of characters in reverse and remove those characters from text
            removeInvalidPositions(spannableStringBuilder, emojiAndTextWithoutEmojiList);
            return spannableStringBuilder;
        } else return null;
    }

    /**
     * Parses the same way as createWelraroEmojiSpannable but loads no images: every emoji token is
     * deleted and only style spans remain. It runs synchronously, and for empty text it returns an
     * empty builder.
     */
    public CharSequence createTextStyleSpannableAndRemoveEmojis(String text) {
        // convert html tags to style markers
        String newText = replaceStringContainingHtmlToEmoji(text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(newText);

        List<Point> emojiAndTextWithoutEmojiList = new ArrayList<>();

        Map<String, List<MatchResult>> matchersMap = getMatchersMap(newText, concatenatedPattern);
        for (String key : matchersMap.keySet()) {
            List<MatchResult> matches = matchersMap.get(key);
            // there will be two cases here, either emojis or any special char for text operation like *,~,_
            if(key.startsWith(":")) {
                // decode emoji logic, here emojis will be removed from the text
                for (MatchResult matchResult : matches) {
                    int emojiStartIndex = matchResult.start();
                    int emojiEndIndex = matchResult.end();
                    // add match to emoji and text without emoji list which will be used later to remove the characters
                    updateInvalidPositionMatchesForEmojis(emojiAndTextWithoutEmojiList, emojiStartIndex, emojiEndIndex, newText);
                }
            } else {
                processTextStyles(key, matches, spannableStringBuilder, emojiAndTextWithoutEmojiList);
            }
        }

        // iterate over the list having invalid positions of characters in reverse and remove those characters from text
        removeInvalidPositions(spannableStringBuilder, emojiAndTextWithoutEmojiList);
        return spannableStringBuilder;
    }

    private void processTextStyles(String key, List<MatchResult> matches, SpannableStringBuilder spannableStringBuilder, List<Point> emojiAndTextWithoutEmojiList) {
        // here bold, italic, underline and strikethrough texts will be handled
        // sanity check to handle odd number of matches
        int matchCountSanityCheck = 2;
        // Consecutive matches are paired as opening and closing markers, 0 with 1 and 2 with 3.
        // With three * matches the bound is 3 - 2 + 1 = 2, so only index 0 runs and the last,
        // unpaired marker stays in the text unstyled.
        for (int index = 0; index < matches.size() - matchCountSanityCheck + 1; index += matchCountSanityCheck) {
            MatchResult startMatchResult = matches.get(index);
            MatchResult endMatchResult = matches.get(index + 1);
            // start index for style text
            int styleStartIndex = startMatchResult.start();
            // end index for style text
            int styleEndIndex = endMatchResult.end();

            // apply custom style to text
            if (key.startsWith("*")) {
                // The span runs from the opening marker through the closing one. Once those
                // one-character marker ranges are deleted, it covers exactly the enclosed text.
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), styleStartIndex,
                        styleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (key.startsWith("_")) {
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), styleStartIndex,
                        styleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (key.startsWith("`")) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), styleStartIndex,
                        styleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (key.startsWith("~")) {
                spannableStringBuilder.setSpan(new StrikethroughSpan(), styleStartIndex,
                        styleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // store the indices of starting and ending keys in the string
            emojiAndTextWithoutEmojiList.add(new Point(styleStartIndex, styleStartIndex + 1));
            emojiAndTextWithoutEmojiList.add(new Point(styleEndIndex - 1, styleEndIndex));
        }
    }

    /**
     * Records the token range for deletion. A token at the very start of the text also takes the
     * whitespace after it, so ":smile:  hi" records (0,7) and (7,9).
     */
    private void updateInvalidPositionMatchesForEmojis(List<Point> emojiAndTextWithoutEmojiList, int emojiStartIndex, int emojiEndIndex, String text) {
        emojiAndTextWithoutEmojiList.add(new Point(emojiStartIndex, emojiEndIndex));
        if (emojiStartIndex == 0) {
            // if emoji starts at start index, check for trailing space
            int trim = numOfSpacesToRemove(text.substring(emojiEndIndex));
            // if number of space is greater than zero, spaces follow the emoji and are removed too
            if (trim > 0) {
                int startIndex = emojiEndIndex;
                int endIndex = emojiEndIndex + trim;
                emojiAndTextWithoutEmojiList.add(new Point(startIndex, endIndex));
            }
        }
    }

    /**
     * Fetches the bitmap synchronously through ImageLoader, with the same placeholder and cache
     * settings as getEmojiDrawable.
     */
    private Bitmap getBitmapFromUrl(Context context, String url) {
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = url;
        builder.placeholderResId = R.drawable.ic_placeholder_haptiklib;
        builder.cacheChoice = ImageRequest.CacheChoice.SOURCE;

        return ImageLoader.getBitmapSync(context, builder.build());
    }

    /**
     * Replace String containing HTML to emoji standard.
     * Bold, italic and underline tags become *, _ and ` markers, line breaks become \n.
     *
     * @param htmlString string containing html with bold, italic and underline tags.
     * @return String containing equivalent style markers.
     */
    public String replaceStringContainingHtmlToEmoji(String htmlString) {
        // Conversion runs only when an opening b, i, u or br tag is present. Text holding only
        // closing tags is returned unchanged.
        if (htmlString.contains("<b>") || htmlString.contains("<i>") || htmlString.contains("<u>") || htmlString.contains("<br>")) {
            htmlString = htmlString.replaceAll("<\\/*[b]>", "*");
            htmlString = htmlString.replaceAll("<\\/*[i]>", "_");
            htmlString = htmlString.replaceAll("<\\/*[u]>", "`");
            htmlString = htmlString.replaceAll("<br>", "\n");
            return htmlString;
        } else {
            return htmlString;
        }
    }

    /**
     * @return String containg emojis and extraction format characters removed and space trimmed
     */
    public String removeEmojisAndTrimAtEnd(String text) {
        // Null or empty input is returned as is.
        if(TextUtils.isEmpty(text)) {
            return text;
        }
        String contentWithEmojis = replaceStringContainingHtmlToEmoji(text);
        List<MatchResult> matchResults = getMatchersForText(contentWithEmojis, concatenatedPattern);
        if (matchResults.isEmpty()) {
            // When nothing matches, the converted text is returned without trimming.
            return contentWithEmojis;
        }
        // Deleting from the last match to the first keeps the positions of the matches not yet
        // deleted valid. Every emoji token and every style marker is removed, paired or not, and
        // trim() then strips whitespace from both ends.
        Collections.reverse(matchResults);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(contentWithEmojis);
        for (MatchResult match : matchResults) {
            stringBuilder.replace(match.start(), match.end(), "");
        }

        return stringBuilder.toString().trim();
    }

    /**
     * Orders ranges from last to first: a range that ends at or before another's start compares as
     * greater, so it sorts after that range.
     */
    public final Comparator<Point> reversedPointsComparator = new Comparator<Point>() {
        @Override
        public int compare(Point it1, Point it2) {
            if (it1.x == it2.x && it1.y == it2.y) {
                return 0;
            } else if (it1.y <= it2.x) {
                return 1;
            } else {
                return -1;
            }
        }
    };
}
