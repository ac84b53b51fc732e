/*
 * Static helpers for the payment UI. Most of them read resources, colors, drawables and fonts
 * through PaymentApplication's context, so callers need not pass one. They also format amounts
 * with grouping separators and, where the method adds it, a rupee sign. Others build emphasized
 * spans, size and show dialogs, set up a toolbar back button and toggle shimmer placeholders. The
 * only shared state is the cached screen width, which getScreenWidth fills on first use and
 * setAlertDialogWidth reads.
 */
package payment.ril.com.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.DecimalFormat;
import java.util.Calendar;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentApplication;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.dialog.CvvInfoBottomFragment;
import payment.ril.com.widget.PECustomTypefaceSpan;
import payment.ril.com.widget.PETextView;

import unnamed.StringHelper;

public class PeUiUtils {

    /**
     * The full screen width
     */
    public static int mScreenWidth;


    /**
     * converts dp to px
     */
    public static int dpToPx(final int dp) {
         // Uses the system display density rather than the application's resources, and the cast
         // truncates toward zero: 3 dp at density 2.75 is 8.25, returned as 8.
         return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Resources getResource() {
        return (PaymentApplication.getContext().getResources());
    }

    public static String getString(final int resource) {
            return PaymentApplication.getContext().getString(resource);
    }

    public static String getString(final int resource,Object ...args) {
            // The resource string serves as a String.format pattern, so args fill its placeholders
            // in order.
            return String.format(getString(resource),args);
    }


    public static int getInteger(final int resource) {
        return getResource().getInteger(resource);
    }

    public static int getDimensionPixelSize(final int resource) {
        return getResource().getDimensionPixelSize(resource);
    }

    public static int getColor(final int resource) {
        return ContextCompat.getColor(PaymentApplication.getContext(), resource);
    }

    public static Drawable getDrawable(final int resource) {
        return ContextCompat.getDrawable(PaymentApplication.getContext(), resource);
    }

    /**
     * The utility method to get width of the screen
     *
     * @return width of the screen in pixels (as integer)
     */
    public static int getScreenWidth() {
        // The public mScreenWidth field caches the width, and a value of zero means it has not
        // been measured yet. The first call reads the default display's size and keeps its x. If
        // no WindowManager is available the width stays 0, and the next call tries again. The
        // class lock stops two threads from measuring at the same time.
        synchronized (PeUiUtils.class) {
            if (mScreenWidth == 0) {
                final WindowManager windowManager = (WindowManager)
                        PaymentApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);

                    mScreenWidth = size.x;
                }
            }
            return mScreenWidth;
        }
    }

    public static Typeface getTypeFace(Context context, int fontCode) {
        // Delegates to the FontsManager singleton, passing fontCode through unchanged.
        return FontsManager.getInstance().getTypefaceWithFont(context, fontCode);
    }



    /**
     * Formats formatStr with valueToEmphasis as the first argument and optionalarg as the second.
     * It then puts one font span over the whole result and a second over the emphasized value,
     * starting one character before it; both typefaces use font code 7. Example: pattern "Save %s
     * on %s" with "50" and "cards" gives "Save 50 on cards". The value starts at index 5, so the
     * second span covers 4 to 7.
     */
    public static SpannableStringBuilder getSpannableString(String formatStr , String valueToEmphasis , String optionalarg) {

        Typeface avenirNextMedium = FontsManager.getInstance().getTypefaceWithFont (
                PaymentApplication.getContext (), 7);
        Typeface helveticaBold = FontsManager.getInstance ().getTypefaceWithFont (
                PaymentApplication.getContext (), 7);
        String formattedString = String.format (formatStr, valueToEmphasis ,optionalarg);
        int valueToEmphasisIndex = formattedString.indexOf (valueToEmphasis);
        SpannableStringBuilder ssb = new SpannableStringBuilder (formattedString);
        ssb.setSpan (new PECustomTypefaceSpan ("",avenirNextMedium),
                0, formattedString.length (),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan (new PECustomTypefaceSpan ("", helveticaBold),
                valueToEmphasisIndex  - 1, valueToEmphasisIndex + valueToEmphasis.length (), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }




    public static void setAlertDialogWidth(final Dialog alertDialog) {
        // Any exception while resizing is swallowed, so the dialog keeps whatever size it had.
        try {
            if (alertDialog == null) {
                return;
            }

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            if (alertDialog.getWindow() != null) {
                layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
                // The existing window attributes are copied first so that only width and height
                // change. The width becomes 80 percent of the cached screen width, so a 1080 px
                // screen gives 864 px.
                layoutParams.width = (int) (PeUiUtils.getScreenWidth() * 0.80D);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                alertDialog.getWindow().setAttributes(layoutParams);
            }
        } catch (Exception exception) {
            //Do nothing...
        }
    }


    public static void setBackBtnToolbar(Toolbar toolbar, AppCompatActivity activity) {
        if (activity == null) {
            return;
        }

        // The toolbar is made the action bar before it is configured: title and logo are hidden
        // and the up arrow is shown.
        activity.setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }




    /**
     * The pattern keeps at most two decimals and groups the integer part by threes; the steps
     * below pad the fraction to exactly two digits. For example, 1234f formats as "1,234" and
     * becomes "1,234.00". 1234.5f formats as "1,234.5", splits into "1,234" and "5", and gains a
     * trailing 0 to give "1,234.50".
     */
    public static String getRsFormattedString(float amount) {
        try {
            final DecimalFormat decimalFormatter = new DecimalFormat("#,###,##0.##");
            String strAmount = decimalFormatter.format(amount);
            if (strAmount == null) {
                return "";
            }

            if (!strAmount.contains(".")) {
                strAmount = strAmount + ".00";
            }
            String[] subStr = strAmount.split("\\.");
            if (subStr.length > 1) {
                int len = subStr[1].length();
                if (len == 1) strAmount = strAmount + "0";
            }
            return strAmount;
        } catch (Exception exception) {
            // On any exception the plain float text is returned, for example "12.5", with no
            // grouping or padding.
            return amount + "";
        }
    }

    public static String getRsSymbolFormattedString(float amount) {
        // Prepends the rupee sign to the getFormatString result, so 99f gives the sign followed by
        // "99.00".
        return StringHelper.builderOf("\u20b9").append(getFormatString(amount)).toString();
    }

    /**
     * Same pattern, padding and fallback as getRsFormattedString. For example, 0.256f rounds to
     * "0.26" and is kept as is, while 0.5f gives "0.5" and then "0.50".
     */
    public static String getFormatString(float amount) {
        try {
            final DecimalFormat decimalFormatter = new DecimalFormat("#,###,##0.##");

            String strAmount = decimalFormatter.format(amount);
            if (strAmount == null) {
                return "";
            }

            if (!strAmount.contains(".")) {
                strAmount = strAmount + ".00";
            }
            String[] subStr = strAmount.split("\\.");
            if (subStr.length > 1) {
                int len = subStr[1].length();
                if (len == 1) strAmount = strAmount + "0";
            }
            return strAmount;
        } catch (Exception exception) {
            return amount + "";
        }
    }

    public static void showCVVDialog(Context context) {
        // The plain dialog is used when neither the revamp nor the luxury flag is set, or when the
        // context is not an AppCompatActivity. The bottom-sheet branch therefore runs only with an
        // AppCompatActivity, which is what its cast needs.
        if((!InstanceData.getmInstance().isRevamp() && !InstanceData.getmInstance().isLuxury()) || !(context instanceof AppCompatActivity)) {
            // Inflated without a parent because the builder supplies the container; the confirm
            // text only dismisses the dialog.
            View view = LayoutInflater.from(context).inflate(R.layout.pe_dialog_cvv, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            final AlertDialog dialog = builder.create();

            PETextView tvConfirm = view.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            CvvInfoBottomFragment cvvInfoBottomFragment = CvvInfoBottomFragment.newInstance();
            cvvInfoBottomFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), "CvvInfoBottomFragment");

        }

    }

    public static String[] getYears() {
        // Returns 30 consecutive years as strings, starting with the current one; a current year Y
        // yields Y through Y+29.
        int mYear = Calendar.getInstance().get(Calendar.YEAR);
        String[] yearArray = new String[30];
        for (int i = 0; i < 30; i++) {
            yearArray[i] = mYear + i + "";
        }
        return yearArray;
    }

    public static String getRsSymbolFormattedString2(float amount) {
        // This pattern has no mandatory integer digit and the method does not pad the fraction. So
        // 99f gives the sign plus "99", 12.5f gives "12.5", and 0.5f gives ".5".
        final DecimalFormat decimalFormatter = new DecimalFormat ("#,###,###.##");
        String strAmount = decimalFormatter.format(amount);
        if (strAmount == null) {
            return "";
        }

        strAmount = StringHelper.concat("\u20b9", strAmount);
        return strAmount;
    }

    public static String getFormattedString(float amount) {
        // Same pattern as getRsSymbolFormattedString2 but with the fraction padded to two digits.
        // For example, 0.5f formats as ".5", splits into an empty part and "5", and ends as ".50",
        // while 7f becomes "7.00".
        final DecimalFormat decimalFormatter = new DecimalFormat ("#,###,###.##");
        String strAmount = decimalFormatter.format(amount);
        if (strAmount == null) {
            return "";
        }

        if (!strAmount.contains(".")) {
            strAmount = StringHelper.concat(strAmount , ".00");
        }
        String[] subStr = strAmount.split("\\.");
        if(subStr.length > 1) {
            int len = subStr[1].length ();
            if(len == 1)  strAmount = StringHelper.concat(strAmount, "0");
        }
        return strAmount;

    }

    public static void displayAJIOWalletInfoDialog(String content, Context context) {

        // Builds a plain Dialog from the wallet-info layout. The three text lookups are cast to
        // PETextView, so that layout must use PETextView for those ids. The dismiss icon is
        // hidden, leaving the footer text as the visible way to close it.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.pe_acash_dialog);
        TextView textView = (PETextView) dialog.findViewById(R.id.pending_text);
        TextView subHeading = (PETextView) dialog.findViewById(R.id.description);
        TextView footerText = (PETextView) dialog.findViewById(R.id.footer);
        ImageView dismiss = dialog.findViewById(R.id.dismiss);
        dismiss.setVisibility(View.GONE);

        textView.setText("What is Acme Wallet?");
        subHeading.setText(content);
        footerText.setText("Okay, Got It");
        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Ignores a null layout; otherwise starts the animation and makes the layout visible.
     */
    public static void startShimmer(ShimmerFrameLayout shimmerFrameLayout) {
        if(shimmerFrameLayout!=null){
            shimmerFrameLayout.startShimmer();
            shimmerFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores a null layout; otherwise stops the animation and hides the layout with GONE, so it
     * no longer takes up space.
     */
    public static void stopShimmer(ShimmerFrameLayout shimmerFrameLayout) {
        if(shimmerFrameLayout!=null) {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }

}
