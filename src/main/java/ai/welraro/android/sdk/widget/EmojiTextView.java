/*
 * A text view that splits its content into plain text and emojis. setText first shows the text
 * with its emojis stripped, then passes the full text to the shared EmojiLoader to render the
 * emojis. The tint comes from a layout attribute read in init, white when the attribute is absent.
 * A per-call color resource can be given instead.
 */
package ai.welraro.android.sdk.widget;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.emoji.EmojiLoader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import androidx.core.content.ContextCompat;

/**
 * TextView that shows its text with emojis loaded through {@link EmojiLoader}.
 *
 */
@Keep
public class EmojiTextView extends WelraroTextView {

    /**
     * Color used to tint the emojis of the text.
     */
    public int emojiTintColor;

    /**
     * Each constructor runs init after the superclass constructor, so the tint is set before any
     * setText call.
     */
    public EmojiTextView(Context context) {
        super(context);
        init(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Without attributes, or in the layout editor, reading is skipped and emojiTintColor is
        // set to white.
        if (attrs == null || isInEditMode()) {
            emojiTintColor = Color.WHITE;
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmojiTextView);
        // A missing attribute and an explicit white give the same result, since both set white.
        if (array.hasValue(R.styleable.EmojiTextView_welraroEmojiTintColor)) {
            emojiTintColor = array.getColor(R.styleable.EmojiTextView_welraroEmojiTintColor, Color.WHITE);
        } else {
            emojiTintColor = Color.WHITE;
        }
        // TypedArray instances are pooled, so this one is recycled once the color is read.
        array.recycle();
    }

    public void setText(String text) {

        EmojiLoader emojiLoader = EmojiLoader.getInstance();
        String textWithoutEmoji = emojiLoader.removeEmojisAndTrimAtEnd(text);
        super.setText(textWithoutEmoji);
        // White counts as "no tint" and goes to the untinted overload, so an explicit white tint
        // is never passed to the loader.
        if (Color.WHITE == emojiTintColor) {
            emojiLoader.loadWelraroEmojiText(this, text);
        }
        else {
            emojiLoader.loadWelraroEmojiText(this, text, emojiTintColor);
        }
    }

    /**
     * emojiTintColorId is a color resource id, resolved here through the context. It overrides
     * emojiTintColor for this call only and always uses the tinted overload.
     */
    public void setText(String text, int emojiTintColorId) {
        EmojiLoader emojiLoader = EmojiLoader.getInstance();
        String textWithoutEmoji = emojiLoader.removeEmojisAndTrimAtEnd(text);
        super.setText(textWithoutEmoji);
        emojiLoader.loadWelraroEmojiText(this, text, ContextCompat.getColor(getContext(), emojiTintColorId));
    }
}
