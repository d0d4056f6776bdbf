/*
 * A leanback card that inflates its own layout into itself and keeps references to a poster image
 * and five text views, which presenters fill through the getters. setMainImage swaps the poster
 * drawable. It hides the image view when given null and shows it otherwise.
 */
package com.quasadex.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.quasadex.R;

public class MyImageCardView extends BaseCardView {

    private ImageView _imageView;
    private TextView _tvtitle;
    private TextView _tvyear;
    private TextView _tvratting;
    private TextView _tvcc;
    private TextView _tvgener;


    public MyImageCardView(Context context) {
        super(context);
        // Building in the constructor fills the view fields before any presenter reads them
        // through the getters.
        buildCardView();
    }
    /**
     * Passing this card as the parent attaches the inflated views as its children. The lookups
     * that follow search only within that layout.
     */
    protected void buildCardView() {
        LayoutInflater.from(getContext()).inflate(R.layout.my_imgcardview, this);
        _imageView = findViewById(R.id.imgmovietitle);
        _tvtitle = findViewById(R.id.tvtitle);
        _tvyear = findViewById(R.id.tvyear);
        _tvratting = findViewById(R.id.tvratting);
        _tvcc = findViewById(R.id.tvcc);
        _tvgener = findViewById(R.id.tvgener);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

    }

    public ImageView get_imageView() {
        return _imageView;
    }

    public TextView getTitle() {
        return _tvtitle;
    }
    public TextView get_tvyear() {
        return _tvyear;
    }
    public TextView get_tvratting() {
        return _tvratting;
    }
    public TextView get_tvcc() {
        return _tvcc;
    }
    public TextView get_tvgener() {
        return _tvgener;
    }

    public void setMainImage(Drawable drawable) {
        this.setMainImage(drawable, true);
    }

    public void setMainImage(Drawable drawable, boolean fade) {
        // If the layout had no view with this id, the call returns early and leaves the card
        // unchanged.
        if (_imageView == null) {
            return;
        }

        _imageView.setImageDrawable(drawable);
        if (drawable == null) {
            _imageView.setAlpha(1.0f);
            // INVISIBLE rather than GONE keeps the image's space, so the card's layout does not
            // shift when the poster is cleared.
            _imageView.setVisibility(View.INVISIBLE);
        } else {
            _imageView.setVisibility(View.VISIBLE);

        }
    }
}
