/*
 * Link span that keeps URLSpan's link drawing but clears the underline after the base class sets
 * it.
 */
package com.calvitro.mobile.utility;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderline extends URLSpan {

	public URLSpanNoUnderline(String url) {
		super(url);
	}

	@Override
	public void updateDrawState(TextPaint textPaint) {
		super.updateDrawState(textPaint);
		textPaint.setUnderlineText(false);
	}

}
