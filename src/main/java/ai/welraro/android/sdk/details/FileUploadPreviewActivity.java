/*
 * Previews a file before it is uploaded: the toolbar shows the file's name and size, image-like
 * types load into a FullScreenImageLayout, and other types show a file-type icon with a
 * preview-unavailable message. Callers open it for a result through start. The upload button
 * returns RESULT_OK and the Up button returns RESULT_CANCELED, so the caller decides whether to
 * upload.
 */
package ai.welraro.android.sdk.details;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.SdkBaseActivity;
import ai.welraro.android.sdk.image.ImageLoader;
import ai.welraro.android.sdk.messaging.MessagingActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.text.DecimalFormat;

import androidx.core.content.ContextCompat;
import unnamed.StringChecks;

public class FileUploadPreviewActivity extends SdkBaseActivity {

    public RelativeLayout startUploadButton;
    public FullScreenImageLayout imageLayout;
    public LinearLayout errorViewHolder;
    public ProgressBar progressBar;
    public ImageView errorImage;
    public TextView errorText;
    public ImageView fullscreenImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_upload_preview);
        imageLayout = (FullScreenImageLayout) findViewById(R.id.il_imagelayout);
        errorViewHolder = (LinearLayout) findViewById(R.id.linearLayout_error_view_holder);
        progressBar = (ProgressBar) findViewById(R.id.progress_fullscreen);
        errorImage = (ImageView) findViewById(R.id.imageview_error_image);
        errorText = (TextView) findViewById(R.id.textView_imageLoading_error);
        fullscreenImage = (ImageView) findViewById(R.id.fullscreen_image);
        startUploadButton = (RelativeLayout) findViewById(R.id.start_file_upload);

        // getExtras is assumed non-null, which holds when the screen is opened through start. The
        // size extra is in megabytes.
        Bundle bundle = getIntent().getExtras();
        final String filePath = bundle.getString("file_path");
        double fileSizeInMb = bundle.getDouble("file_size");
        String fileName = bundle.getString("file_name");
        String mimeType = bundle.getString("mime_type");


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        toolbar.setTitle(fileName);
        // Sizes under 1 MB are shown in kb by multiplying by 1024, so 0.5 gives 512.00 kb. 2.5
        // gives 2.50 Mb, and 0.0005 gives .51 kb because the pattern requires no integer digit. A
        // zero or negative size leaves no subtitle.
        if (fileSizeInMb > 0) {
            DecimalFormat df = new DecimalFormat("##.00");
            String format = fileSizeInMb < 1 ? df.format(fileSizeInMb * 1024) + " kb" : df.format(fileSizeInMb) + " Mb";
            toolbar.setSubtitle(format);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        startUploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // octet-stream is treated as an image too, so untyped files still get a load attempt. A
        // null or empty type falls to the icon branch.
        if (StringChecks.notNullNonEmpty(mimeType) && (mimeType.contains("image") || mimeType.contains("octet-stream"))) {
            imageLayout.loadImage(filePath);

        } else {
            int drawableId = ImageLoader.getFileTypeDrawable(mimeType);
            errorImage.setImageDrawable(ContextCompat.getDrawable(this, drawableId));
            // The error holder is reused for the icon and message, and the spinner and image are
            // hidden because nothing will load.
            errorViewHolder.setVisibility(View.VISIBLE);
            errorText.setText(getString(R.string.preview_unavailable));
            progressBar.setVisibility(View.GONE);
            fullscreenImage.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up sets RESULT_CANCELED explicitly; the upload button is the only path here that
            // returns RESULT_OK.
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The size is passed in megabytes, and the result arrives under REQUEST_FILE_UPLOAD_PREVIEW.
     */
    public static void start(Activity activity, String fileName, double fileSizeInMb, String mimeType, String path) {
        Intent intent = new Intent(activity, FileUploadPreviewActivity.class);
        intent.putExtra("file_size", fileSizeInMb);
        intent.putExtra("file_path", path);
        intent.putExtra("mime_type", mimeType);
        intent.putExtra("file_name", fileName);
        activity.startActivityForResult(intent, MessagingActivity.REQUEST_FILE_UPLOAD_PREVIEW);
    }
}
