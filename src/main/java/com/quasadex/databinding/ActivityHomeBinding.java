/*
 * Typed holder for the home layout's twelve bound views, including a leanback HorizontalGridView,
 * filled positionally by ActivityHomeBindingImpl. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_home. bind wraps a view already inflated
 * from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.quasadex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.quasadex.R;

/**
 * Holds one final reference per view with an id in R.layout.activity_home. Every field is set
 * once in the constructor and never reassigned.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * This is an ImageView even though its name starts with btn; the Impl fills it from slot 6.
   */
  @NonNull
  public final ImageView btnHCCaption;

  @NonNull
  public final RelativeLayout categorylayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView description;

  /**
   * A leanback HorizontalGridView, cast from slot 11, which is the slot of
   * R.id.horizontalgridview.
   */
  @NonNull
  public final HorizontalGridView horizontalgridview;

  /**
   * Filled from R.id.progress_bar in slot 12; the field name is that id in camel case.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from slot 1, the first id in the Impl's table. It is a RelativeLayout separate from the
   * root RelativeLayout in slot 0.
   */
  @NonNull
  public final RelativeLayout relfull;

  @NonNull
  public final TextView textHomeGenre;

  @NonNull
  public final TextView textHomeRetting;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtHomeduration;

  @NonNull
  public final TextView txtHomeyear;

  /**
   * Parameter order must match the positional casts in ActivityHomeBindingImpl.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnHCCaption, RelativeLayout categorylayout, TextView count, TextView description,
      HorizontalGridView horizontalgridview, ProgressBar progressBar, RelativeLayout relfull,
      TextView textHomeGenre, TextView textHomeRetting, TextView title, TextView txtHomeduration,
      TextView txtHomeyear) {
    // _localFieldCount is handed to ViewDataBinding as is; the Impl passes 0 because it observes
    // no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHCCaption = btnHCCaption;
    this.categorylayout = categorylayout;
    this.count = count;
    this.description = description;
    this.horizontalgridview = horizontalgridview;
    this.progressBar = progressBar;
    this.relfull = relfull;
    this.textHomeGenre = textHomeGenre;
    this.textHomeRetting = textHomeRetting;
    this.title = title;
    this.txtHomeduration = txtHomeduration;
    this.txtHomeyear = txtHomeyear;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with
    // true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Meant only for a view inflated from R.layout.activity_home, which the cast in the overload
    // below assumes.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
