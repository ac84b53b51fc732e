/*
 * Builds one row per product review, showing its star rating, headline, date in the device's long
 * date format, comment text and reviewer name.
 */
package com.vallelia.ajio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.calvitro.mobile.model.product.ProductReview;

import java.util.List;

public class ReviewAdapter extends ArrayAdapter<ProductReview> {
    private final Context context;
    private final List<ProductReview> reviews;

    public ReviewAdapter(Context context, List<ProductReview> reviews) {
        super(context, R.layout.review_row, reviews);
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call without reusing convertView; the annotation silences
        // the lint warning about that.
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.review_row, parent, false);
        ProductReview review = reviews.get(position);
        RatingBar reviewRate = (RatingBar) rowView.findViewById(R.id.ratingBar_review);
        reviewRate.setRating(review.getRating());
        TextView txtTitle = (TextView) rowView.findViewById(R.id.lbl_title);
        txtTitle.setText(review.getHeadline());
        TextView txtDate = (TextView) rowView.findViewById(R.id.lbl_date);
        // The long date format follows the device's locale and settings, so the same review date
        // reads differently per user.
        java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(getContext());
        String strReviewerDate = dateFormat.format(review.getDateTime());
        txtDate.setText(strReviewerDate);
        TextView txtDetails = (TextView) rowView.findViewById(R.id.lbl_details);
        txtDetails.setText(review.getComment());
        TextView txtReviewer = (TextView) rowView.findViewById(R.id.lbl_reviewer);
        // The reviewer's name is read from the review's principal.
        txtReviewer.setText(review.getPrincipal().getName());
        return rowView;
    }
}
