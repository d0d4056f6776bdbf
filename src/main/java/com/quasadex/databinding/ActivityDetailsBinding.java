/*
 * Typed holder for the details layout's eighteen bound views, filled positionally by
 * ActivityDetailsBindingImpl once it has located each view. The static inflate overloads all end
 * in ViewDataBinding.inflateInternal with R.layout.activity_details. bind wraps a view that was
 * already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.quasadex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasadex.R;

/**
 * Holds one final reference per view with an id in R.layout.activity_details. Every field is set
 * once in the constructor and never reassigned.
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {
  /**
   * This is an ImageView, not a Button; the Impl fills it from slot 6, the slot that
   * R.id.btnCCaption maps to.
   */
  @NonNull
  public final ImageView btnCCaption;

  @NonNull
  public final Button btnaddtofav;

  @NonNull
  public final Button btnplay;

  @NonNull
  public final Button btnresume;

  @NonNull
  public final Button btremovetofav;

  @NonNull
  public final Button buttonCancle;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgmain;

  /**
   * Filled from R.id.layout_Warning in slot 16; the field name drops the underscore of the id.
   */
  @NonNull
  public final LinearLayout layoutWarning;

  /**
   * Filled from R.id.progress_bar in slot 15; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCast;

  @NonNull
  public final TextView textGenre;

  @NonNull
  public final TextView textRetting;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtduration;

  @NonNull
  public final TextView txtyear;

  /**
   * Parameter order must match the positional casts in ActivityDetailsBindingImpl.
   */
  protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCCaption, Button btnaddtofav, Button btnplay, Button btnresume,
      Button btremovetofav, Button buttonCancle, Button buttonOK, TextView count,
      TextView description, ImageView imgmain, LinearLayout layoutWarning, ProgressBar progressBar,
      TextView textCast, TextView textGenre, TextView textRetting, TextView title,
      TextView txtduration, TextView txtyear) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0 because
    // it watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCCaption = btnCCaption;
    this.btnaddtofav = btnaddtofav;
    this.btnplay = btnplay;
    this.btnresume = btnresume;
    this.btremovetofav = btremovetofav;
    this.buttonCancle = buttonCancle;
    this.buttonOK = buttonOK;
    this.count = count;
    this.description = description;
    this.imgmain = imgmain;
    this.layoutWarning = layoutWarning;
    this.progressBar = progressBar;
    this.textCast = textCast;
    this.textGenre = textGenre;
    this.textRetting = textRetting;
    this.title = title;
    this.txtduration = txtduration;
    this.txtyear = txtyear;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with
    // true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached anywhere and its root layout
    // parameters are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, null, false, component);
  }

  public static ActivityDetailsBinding bind(@NonNull View view) {
    // Meant only for a view inflated from R.layout.activity_details, since the cast in the
    // overload below assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailsBinding)bind(component, view, R.layout.activity_details);
  }
}
